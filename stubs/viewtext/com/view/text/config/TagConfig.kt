// Stand-in for the tag-on-TextView library's TagConfig (library not served): the text, colours and sizes (px) of a
// tag drawn before a TextView's text.
package com.view.text.config

import android.graphics.Color

class TagConfig(val type: Type) {
    var text: String? = null
    var textColor: Int = Color.WHITE
    var backgroundColor: Int = Color.TRANSPARENT
    var strokeColor: Int = Color.TRANSPARENT
    var strokeWidth: Int = 0
    var leftPadding: Int = 0
    var rightPadding: Int = 0
    var marginRight: Int = 0
}
