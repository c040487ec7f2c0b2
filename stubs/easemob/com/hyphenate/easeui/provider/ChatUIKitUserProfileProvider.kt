// Stand-in for Easemob ChatUIKit's user profile provider (SDK not served in a usable version): looks chat users'
// profiles up; getSyncUser answers from the UIKit cache first.
package com.hyphenate.easeui.provider

import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.model.ChatUIKitProfile

interface ChatUIKitUserProfileProvider {
    fun getUser(userId: String?): ChatUIKitProfile?
    fun fetchUsers(userIds: List<String>, onValueSuccess: (List<ChatUIKitProfile>) -> Unit)
}

fun ChatUIKitUserProfileProvider.getSyncUser(userId: String?): ChatUIKitProfile? =
    userId?.let { ChatUIKitClient.getCache().getUser(it) } ?: getUser(userId)
