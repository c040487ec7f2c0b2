// Stand-in for the AMap 3D map view (AMap's SDK is native Android code that can't run here; a map is a renderer):
// a plain view that hands out its map and keeps the camera across a saved state.
package com.amap.api.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val map = AMap(this)

    fun onCreate(state: Bundle?) {
        state?.getDoubleArray("amap_camera")?.let { map.cameraPosition = CameraPosition(LatLng(it[0], it[1]), it[2].toFloat()) }
    }

    fun onSaveInstanceState(state: Bundle) {
        map.cameraPosition?.let { state.putDoubleArray("amap_camera", doubleArrayOf(it.target.latitude, it.target.longitude, it.zoom.toDouble())) }
    }

    fun onResume() {}
    fun onPause() {}
    fun onDestroy() {
        map.destroyed = true
        map.markers.clear()
    }

    /** The map is ready once the view has been laid out: answered on the main thread. */
    fun getMapAsyn(callback: (AMap?) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(map) }
    }
}
