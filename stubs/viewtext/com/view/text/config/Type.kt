// Stand-in for the tag-on-TextView library's Type (library not served): what a tag shows.
package com.view.text.config

enum class Type { TEXT }
