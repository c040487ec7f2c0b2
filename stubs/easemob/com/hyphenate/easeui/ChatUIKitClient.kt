// Stand-in for Easemob ChatUIKit's ChatUIKitClient (SDK not served in a usable version): IM sign-in and sign-out
// over the in-memory EMClient, and the cache of chat users' profiles. There is no IM server: any non-empty id and
// password sign in.
package com.hyphenate.easeui

import android.content.Context
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.model.ChatUIKitProfile
import com.hyphenate.easeui.provider.ChatUIKitUserProfileProvider

object ChatUIKitClient {

    private const val ERROR_NOT_INITIALIZED = 1
    private const val ERROR_INVALID_USER = 101
    private const val ERROR_INVALID_PASSWORD = 102
    private const val ERROR_ALREADY_LOGGED_IN = 200

    private var context: Context? = null
    private val cache = ChatUIKitCache()

    private val userProvider = object : ChatUIKitUserProfileProvider {
        override fun getUser(userId: String?): ChatUIKitProfile? = userId?.let { cache.getUser(it) }
        override fun fetchUsers(userIds: List<String>, onValueSuccess: (List<ChatUIKitProfile>) -> Unit) {
            onValueSuccess(userIds.mapNotNull { cache.getUser(it) })
        }
    }

    /** Starts the client for this run of the app: nobody signed in, no conversations, no cached users. */
    fun init(context: Context) {
        this.context = context.applicationContext
        EMClient.getInstance().signOut()
        cache.clear()
    }

    fun isLoggedIn(): Boolean = EMClient.getInstance().isLoggedInBefore()

    fun login(userId: String, password: String, onSuccess: () -> Unit, onError: (Int, String?) -> Unit) {
        val client = EMClient.getInstance()
        when {
            context == null -> onError(ERROR_NOT_INITIALIZED, "ChatUIKitClient is not initialized")
            userId.isBlank() -> onError(ERROR_INVALID_USER, "user id is empty")
            password.isEmpty() -> onError(ERROR_INVALID_PASSWORD, "password is empty")
            client.isLoggedInBefore() -> onError(ERROR_ALREADY_LOGGED_IN, "${client.currentUser} is already logged in")
            else -> {
                client.signIn(userId)
                onSuccess()
            }
        }
    }

    fun logout(unbindDeviceToken: Boolean, onSuccess: () -> Unit, onError: (Int, String?) -> Unit) {
        EMClient.getInstance().logout(unbindDeviceToken, object : EMCallBack {
            override fun onSuccess() = onSuccess.invoke()
            override fun onError(code: Int, error: String?) = onError.invoke(code, error)
        })
    }

    fun getCurrentUser(): ChatUIKitProfile? =
        EMClient.getInstance().currentUser?.let { cache.getUser(it) ?: ChatUIKitProfile(it) }

    fun getUserProvider(): ChatUIKitUserProfileProvider? = userProvider

    fun getCache(): ChatUIKitCache = cache
}

/** The profiles of chat users known in this run. */
class ChatUIKitCache internal constructor() {

    private val users = HashMap<String, ChatUIKitProfile>()

    @Synchronized
    fun insertUser(profile: ChatUIKitProfile) {
        users[profile.id] = profile
    }

    @Synchronized
    fun getUser(userId: String): ChatUIKitProfile? = users[userId]

    @Synchronized
    internal fun clear() {
        users.clear()
    }
}
