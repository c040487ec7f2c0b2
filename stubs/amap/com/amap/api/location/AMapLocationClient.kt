// Stand-in for the AMap location SDK (native code that can't run here; location is a device): it answers with the
// device's last known fix from Android's LocationManager, or with an error code when permission or a fix is missing.
package com.amap.api.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat

class AMapLocation(provider: String) : Location(provider) {
    var errorCode = 0
    var errorInfo = "success"
}

fun interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation?)
}

class AMapLocationClientOption {
    enum class AMapLocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }
    var locationMode = AMapLocationMode.Hight_Accuracy
    var isOnceLocation = false
    var isNeedAddress = true
}

class AMapLocationClient(private val context: Context) {
    private var option = AMapLocationClientOption()
    private var listener: AMapLocationListener? = null
    private var started = false

    fun setLocationOption(o: AMapLocationClientOption) { option = o }
    fun setLocationListener(l: AMapLocationListener) { listener = l }
    fun stopLocation() { started = false }
    fun onDestroy() { started = false; listener = null }

    /**
     * Delivers one result, on the next main-looper pass, whatever isOnceLocation says. The AMap
     * SDK instead keeps reporting at an interval in its default continuous mode until
     * stopLocation.
     */
    fun startLocation() {
        started = true
        Handler(Looper.getMainLooper()).post { if (started) listener?.onLocationChanged(locate()) }
    }

    private fun locate(): AMapLocation {
        val out = AMapLocation("amap")
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val fix = if (!agreed) null else if (!fine && !coarse) null else {
            val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val providers = if (option.locationMode == AMapLocationClientOption.AMapLocationMode.Device_Sensors) listOf(LocationManager.GPS_PROVIDER)
            else listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)
            providers.mapNotNull { runCatching { lm.getLastKnownLocation(it) }.getOrNull() }.maxByOrNull { it.time }
        }
        when {
            !agreed -> { out.errorCode = 555; out.errorInfo = "隐私合规未同意" }
            !fine && !coarse -> { out.errorCode = 12; out.errorInfo = "缺少定位权限" }
            fix == null -> { out.errorCode = 4; out.errorInfo = "暂无定位结果" }
            else -> { out.set(fix); out.provider = "amap" }
        }
        return out
    }

    companion object {
        private var shown = false
        private var agreed = false
        @JvmStatic fun updatePrivacyShow(context: Context?, isContains: Boolean, isShow: Boolean) { shown = isContains && isShow }
        @JvmStatic fun updatePrivacyAgree(context: Context?, isAgree: Boolean) { agreed = shown && isAgree }
    }
}
