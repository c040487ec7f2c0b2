// Stand-ins for AMap search's core types (the search SDK talks to AMap's servers, which can't be had here):
// a point, a place, and the stand-in server's computed answers (places laid out around the point asked about).
package com.amap.api.services.core

import kotlin.math.cos
import kotlin.math.sin

data class LatLonPoint(val latitude: Double, val longitude: Double)

class PoiItem(val title: String, val snippet: String, val latLonPoint: LatLonPoint,
              val provinceName: String, val cityName: String, val adName: String)

/** The stand-in search server: regions by the nearest known district, places at computed offsets from a point. */
object SearchServer {
    private val REGIONS = listOf(
        arrayOf("湖北省", "武汉市", "洪山区", 30.4767, 114.4065), arrayOf("北京市", "北京市", "朝阳区", 39.9219, 116.4436),
        arrayOf("上海市", "上海市", "浦东新区", 31.2215, 121.5447), arrayOf("广东省", "广州市", "天河区", 23.1247, 113.3612))

    /** province, city, district of the known district nearest to the point */
    fun region(p: LatLonPoint): Array<String> {
        val r = REGIONS.minByOrNull { Math.pow(it[3] as Double - p.latitude, 2.0) + Math.pow(it[4] as Double - p.longitude, 2.0) }!!
        return arrayOf(r[0] as String, r[1] as String, r[2] as String)
    }

    fun center(i: Int) = REGIONS[i % REGIONS.size].let { LatLonPoint(it[3] as Double, it[4] as Double) }

    /** The point [meters] away from [p] in direction [degrees] (0 = north). */
    fun offset(p: LatLonPoint, meters: Double, degrees: Double): LatLonPoint {
        val rad = Math.toRadians(degrees)
        val dLat = meters * cos(rad) / 111320.0
        val dLng = meters * sin(rad) / (111320.0 * cos(Math.toRadians(p.latitude)))
        return LatLonPoint(p.latitude + dLat, p.longitude + dLng)
    }

    fun place(title: String, street: Int, p: LatLonPoint): PoiItem {
        val r = region(p)
        return PoiItem(title, "第${street}大街${street * 8}号", p, r[0], r[1], r[2])
    }
}
