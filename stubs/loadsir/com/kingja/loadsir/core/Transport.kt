// Stand-in for LoadSir's Transport (library not served): a hook that gets a state's view to adjust it (text,
// colours) before or while it is shown.
package com.kingja.loadsir.core

import android.content.Context
import android.view.View

fun interface Transport {
    fun order(context: Context?, view: View)
}
