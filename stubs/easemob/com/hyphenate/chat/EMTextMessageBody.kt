// Stand-in for the Easemob IM SDK's EMTextMessageBody (SDK not served in a usable version): a plain text message.
package com.hyphenate.chat

class EMTextMessageBody(val message: String) : EMMessageBody()
