/*
 * Declares an empty ConstraintLayout subclass that XML layouts can inflate through its
 * two-argument constructor.
 */
package com.sollelix.client.app.weight

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class CommonTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

}
