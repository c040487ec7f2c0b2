// Stand-in for Easemob ChatUIKit's ChatUIKitProfile (SDK not served in a usable version): a chat user's id,
// nickname and avatar URL.
package com.hyphenate.easeui.model

data class ChatUIKitProfile(val id: String, var name: String? = null, var avatar: String? = null)
