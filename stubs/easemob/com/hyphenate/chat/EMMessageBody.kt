// Stand-in for the Easemob IM SDK's EMMessageBody (SDK not served in a usable version): a message's content.
package com.hyphenate.chat

abstract class EMMessageBody
