// Stand-in for AMap's POI search (a search is a server that can't be had here): answers on the main thread with places
// computed from the query. Around a bound: pageSize places of the asked categories spread inside the radius, nearest
// first. By keyword: places named after the keyword, around the bound's centre or else the known districts in turn.
package com.amap.api.services.poisearch

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.SearchServer

class PoiResult(val pois: ArrayList<PoiItem>)

class PoiSearch(context: Context, private val query: Query) {
    private var bound: SearchBound? = null
    private var listener: OnPoiSearchListener? = null

    class Query(val queryString: String, val category: String, val city: String) {
        var pageSize = 20
        var pageNum = 1
    }

    class SearchBound(val center: LatLonPoint, val radiusInMeters: Int)

    interface OnPoiSearchListener {
        fun onPoiSearched(result: PoiResult?, code: Int)
        fun onPoiItemSearched(item: PoiItem?, code: Int)
    }

    fun setBound(b: SearchBound) { bound = b }
    fun setOnPoiSearchListener(l: OnPoiSearchListener) { listener = l }

    fun searchPOIAsyn() {
        val keyword = query.queryString.trim()
        val types = query.category.split('|').map { it.trim() }.filter { it.isNotEmpty() }
        val b = bound
        val out = ArrayList<PoiItem>()
        if (keyword.isNotEmpty() || (b != null && types.isNotEmpty())) {
            val first = (query.pageNum.coerceAtLeast(1) - 1) * query.pageSize
            for (i in first until first + query.pageSize) {
                val title = if (keyword.isNotEmpty()) (if (i == 0) keyword else "$keyword(${i + 1}号店)") else "${types[i % types.size]}${i + 1}"
                val at = if (b != null) SearchServer.offset(b.center, b.radiusInMeters * (i + 1.0) / (first + query.pageSize + 1), i * 137.5)
                else SearchServer.offset(SearchServer.center(i), 150.0 * (i / 4 + 1), i * 90.0)
                out += SearchServer.place(title, i + 1, at)
            }
        }
        Handler(Looper.getMainLooper()).post { listener?.onPoiSearched(PoiResult(out), 1000) }
    }
}
