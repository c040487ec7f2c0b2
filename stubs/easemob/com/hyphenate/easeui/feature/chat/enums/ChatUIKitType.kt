// Stand-in for Easemob ChatUIKit's ChatUIKitType (SDK not served in a usable version): the kind of chat opened.
package com.hyphenate.easeui.feature.chat.enums

enum class ChatUIKitType { SINGLE_CHAT }
