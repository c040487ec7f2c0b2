// Stand-in for the Easemob IM SDK's EMCustomMessageBody (SDK not served in a usable version): an app-defined
// message, an event name with string parameters.
package com.hyphenate.chat

class EMCustomMessageBody(private val event: String) : EMMessageBody() {

    var params: Map<String, String> = emptyMap()

    fun event(): String = event
}
