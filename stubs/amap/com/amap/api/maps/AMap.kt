// Stand-in for the AMap map controller (the SDK is native code that can't run here; a map is a renderer): it keeps the
// camera and the markers, redraws its view, and reports each finished camera move (until its view is destroyed).
package com.amap.api.maps

import android.os.Handler
import android.os.Looper
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions

class AMap internal constructor(private val view: MapView) {
    var mapType = MAP_TYPE_NORMAL
    val uiSettings = UiSettings()
    var cameraPosition: CameraPosition? = null
        internal set
    internal val markers = ArrayList<Marker>()
    internal var destroyed = false
    private var listener: OnCameraChangeListener? = null

    fun setOnCameraChangeListener(l: OnCameraChangeListener?) { listener = l }

    fun moveCamera(update: CameraUpdate) {
        val pos = CameraPosition(update.target, update.zoom)
        cameraPosition = pos
        view.invalidate()
        listener?.onCameraChange(pos)
        Handler(Looper.getMainLooper()).post { if (!destroyed) listener?.onCameraChangeFinish(pos) }
    }

    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun addMarker(options: MarkerOptions): Marker = Marker(options.position).also { markers += it; view.invalidate() }

    interface OnCameraChangeListener {
        fun onCameraChange(position: CameraPosition?)
        fun onCameraChangeFinish(position: CameraPosition?)
    }

    companion object { const val MAP_TYPE_NORMAL = 1 }
}

class UiSettings {
    var isZoomGesturesEnabled = true
    var isScrollGesturesEnabled = true
}

class CameraUpdate internal constructor(val target: LatLng, val zoom: Float)

object CameraUpdateFactory {
    @JvmStatic fun newLatLngZoom(target: LatLng, zoom: Float) = CameraUpdate(target, zoom)
}

interface LocationSource
