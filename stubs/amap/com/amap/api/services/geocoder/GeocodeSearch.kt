// Stand-in for AMap's geocoding (a search is a server that can't be had here): a point is named after the nearest
// known district, answered on the main thread.
package com.amap.api.services.geocoder

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.SearchServer

class RegeocodeQuery(val point: LatLonPoint, val radius: Float, val latLonType: String)

class RegeocodeAddress(val formatAddress: String)

class RegeocodeResult(val regeocodeQuery: RegeocodeQuery, val regeocodeAddress: RegeocodeAddress)

class GeocodeResult

class GeocodeSearch(context: Context) {
    private var listener: OnGeocodeSearchListener? = null

    interface OnGeocodeSearchListener {
        fun onRegeocodeSearched(result: RegeocodeResult?, code: Int)
        fun onGeocodeSearched(result: GeocodeResult?, code: Int)
    }

    fun setOnGeocodeSearchListener(l: OnGeocodeSearchListener) { listener = l }

    fun getFromLocationAsyn(query: RegeocodeQuery) {
        val r = SearchServer.region(query.point)
        val address = RegeocodeAddress((if (r[0] == r[1]) r[1] else r[0] + r[1]) + r[2])
        Handler(Looper.getMainLooper()).post { listener?.onRegeocodeSearched(RegeocodeResult(query, address), 1000) }
    }

    companion object { const val AMAP = "autonavi" }
}
