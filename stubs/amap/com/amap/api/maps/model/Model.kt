// Stand-ins for AMap's map model types (the SDK is native code that can't run here): points, camera, markers.
package com.amap.api.maps.model

data class LatLng(val latitude: Double, val longitude: Double)

data class CameraPosition(val target: LatLng, val zoom: Float)

class BitmapDescriptor internal constructor(val hue: Float)

object BitmapDescriptorFactory {
    const val HUE_RED = 0f
    @JvmStatic fun defaultMarker(hue: Float) = BitmapDescriptor(hue)
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var icon: BitmapDescriptor? = null
        private set
    fun position(p: LatLng) = apply { position = p }
    fun icon(i: BitmapDescriptor) = apply { icon = i }
}

class Marker internal constructor(var position: LatLng?)
