// Stand-in for the Easemob IM SDK's EMClient (SDK not served in a usable version): who is signed in to the IM,
// and the in-memory chat manager of this run.
package com.hyphenate.chat

import com.hyphenate.EMCallBack

class EMClient private constructor() {

    private val chatManager = EMChatManager()

    var currentUser: String? = null
        private set

    fun chatManager(): EMChatManager = chatManager

    fun isLoggedInBefore(): Boolean = currentUser != null

    /** Signs out and forgets this user's conversations (unbindToken: no push token is kept here). */
    @Suppress("UNUSED_PARAMETER")
    fun logout(unbindToken: Boolean, callback: EMCallBack?) {
        signOut()
        callback?.onSuccess()
    }

    internal fun signIn(userId: String) {
        currentUser = userId
    }

    internal fun signOut() {
        currentUser = null
        chatManager.clear()
    }

    companion object {
        private val instance = EMClient()

        @JvmStatic
        fun getInstance(): EMClient = instance
    }
}
