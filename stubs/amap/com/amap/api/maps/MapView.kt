// Stand-in for the AMap 3D map view (AMap's SDK is native Android code that can't run here; a map is a renderer).
package com.amap.api.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
