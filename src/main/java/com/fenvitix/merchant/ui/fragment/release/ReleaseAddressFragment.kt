/*
 * Lets the user pick an address on an AMap map. The map centre comes from a location fix, the
 * default coordinates, a keyword search result or a drag, and it drives a 1000-metre nearby POI
 * search that fills the list. Tapping a row posts the name, detail and coordinates as a fragment
 * result and leaves the page. The map arrives asynchronously, so the code tolerates aMap being
 * null, and moveMapToLocation retries until it appears. currentLatLng and addressList are shared
 * by every path, while isSearching and isMovingBySearch keep searches from overlapping or
 * overwriting each other.
 */
package com.fenvitix.merchant.ui.fragment.release

import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.sollelix.client.app.base.BaseFragment
import com.fenvitix.merchant.app.ext.expandTouchArea
import com.fenvitix.merchant.data.model.bean.NearbyAddress
import com.fenvitix.merchant.databinding.FragmentReleaseAddressBinding
import com.fenvitix.merchant.ui.adapter.NearbyAddressAdapter
import com.fenvitix.merchant.ui.dialog.PermissionsDialog
import java.util.Timer
import java.util.TimerTask
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ReleaseAddressFragment : BaseFragment<BaseViewModel, FragmentReleaseAddressBinding>() {

    /**
     * Assigned in initMap; the lifecycle overrides at the bottom forward their events to it.
     */
    private var mapView: MapView? = null
    /**
     * Stays null until the getMapAsyn callback delivers the map, so callers either null-check it
     * or go through moveMapToLocation's retry path.
     */
    private var aMap: AMap? = null
    /**
     * Rebuilt on each startLocation call, which destroys the previous client first.
     */
    private var locationClient: AMapLocationClient? = null
    lateinit var adapter: NearbyAddressAdapter

    /**
     * Last known map centre, written by the location, search, camera and default-position paths;
     * setupMapAfterReady and the empty-search branch read it to decide where to centre and search.
     */
    var currentLatLng: LatLng? = null

    private var dialog: PermissionsDialog? = null
    private var locationSource: LocationSource? = null
    /**
     * Set when a keyword search is sent and cleared in its callback, so another performSearch
     * while one is in flight returns without querying.
     */
    private var isSearching = false
    /**
     * Replaced on every text change; cancelling the previous instance is what turns the 500 ms
     * delay into a debounce.
     */
    private var searchTimer: Timer? = null
    /**
     * Holds the rows last submitted to the adapter; each search clears and refills it and submits
     * a toList copy, so later edits here never change the list the adapter holds.
     */
    private val addressList = mutableListOf<NearbyAddress>()
    /**
     * Held true for 1000 ms after a keyword result moves the map, so onCameraChangeFinish keeps
     * those results instead of replacing them with nearby POIs.
     */
    private var isMovingBySearch = false // 标记是否是搜索导致的移动
    /**
     * One red marker at the map centre; once it exists, updateCenterMarker moves it instead of
     * adding another.
     */
    private var centerMarker: Marker? = null

    /**
     * Order matters: the adapter must exist before any search callback calls submitList, and
     * initMap's privacy calls run before requestLocationPermission creates a location client.
     */
    override fun initView(savedInstanceState: Bundle?) {

        ImmersionBar.with(this)
            .titleBar(mDatabind.clTitle)
            .statusBarDarkFont(true)
            .init()

        mDatabind.ivBack.expandTouchArea(10)
        mDatabind.ivBack.setOnClickListener { activity?.onBackPressed() }

        initRecyclerView()

        initMap(savedInstanceState)

        initSearch()

        requestLocationPermission()
    }


    private fun initRecyclerView() {
        adapter = NearbyAddressAdapter()
        mDatabind.rvNearbyAddresses.adapter = adapter
        mDatabind.rvNearbyAddresses.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())

        // 点击地址
        adapter.setOnItemClickListener { _, _, position ->
            val address = adapter.getItem(position)
            // A null item is ignored; otherwise the map recentres before onAddressSelected posts
            // the result and leaves the page.
            if (address != null) {
                moveMapToLocation(address.latitude, address.longitude)
                onAddressSelected(address)
            }
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        // 隐私合规设置
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)

        mapView = mDatabind.flMapContainer
        // The MapView must get onCreate with the saved state before the map is requested.
        mapView?.onCreate(savedInstanceState)
        
        // 使用getMapAsyn异步获取地图实例
        mapView?.getMapAsyn { map ->
            aMap = map
            // On a null map the user is told, setup is skipped and aMap stays null, so pending
            // moveMapToLocation retries run until their limit.
            if (aMap == null) {
                Log.e("ReleaseAddress", "getMapAsyn回调返回的map为null")
                Toast.makeText(context, "地图初始化失败，请检查SDK配置", Toast.LENGTH_SHORT).show()
                return@getMapAsyn
            }
            
            setupMapAfterReady()
        }
    }

    /**
     * Runs once the map exists and centres it on whichever position is known: an earlier location
     * fix, or else the default coordinates. Each branch adds the centre marker and may start a
     * nearby search; the camera listener is registered last.
     */
    private fun setupMapAfterReady() {
        if (aMap == null) {
            Log.e("ReleaseAddress", "setupMapAfterReady: aMap为null")
            return
        }
        
        // 设置地图类型
        aMap?.mapType = AMap.MAP_TYPE_NORMAL
        
        // 启用地图手势 - 确保地图可以交互
        aMap?.uiSettings?.isZoomGesturesEnabled = true
        aMap?.uiSettings?.isScrollGesturesEnabled = true
        
        // 如果当前位置已经获取，立即移动
        currentLatLng?.let { latLng ->
            Log.d("ReleaseAddress", "地图已准备好，移动到定位位置: ${latLng.latitude}, ${latLng.longitude}")
            try {
                aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
                // 添加中心标记
                setupCenterMarker()
                // 搜索附近地址
                if (addressList.isEmpty()) {
                    // A location fix that arrived first already started a nearby search from
                    // startLocation; a non-empty list means those results are in, so the query is
                    // not repeated.
                    searchNearbyAddresses(latLng.latitude, latLng.longitude)
                }
            } catch (e: Exception) {
                Log.e("ReleaseAddress", "移动地图到定位位置失败: ${e.message}")
                e.printStackTrace()
                // 如果moveCamera失败，尝试animateCamera
                try {
                    // This fallback only recentres and places the marker; no nearby search is
                    // started on this path.
                    aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
                    setupCenterMarker()
                } catch (e2: Exception) {
                    Log.e("ReleaseAddress", "animateCamera也失败: ${e2.message}")
                }
            }
        } ?: run {
            // 如果定位还没获取，先使用默认位置
            val defaultLatLng = LatLng(30.4767, 114.4065)
            // Storing the default makes later code, such as the empty-search branch, treat it as
            // the current centre.
            currentLatLng = defaultLatLng
            Log.d("ReleaseAddress", "地图已准备好，使用默认位置: ${defaultLatLng.latitude}, ${defaultLatLng.longitude}")
            try {
                aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLatLng, 16f))
                // 添加中心标记
                setupCenterMarker()
                // 搜索附近地址
                searchNearbyAddresses(defaultLatLng.latitude, defaultLatLng.longitude)
            } catch (e: Exception) {
                Log.e("ReleaseAddress", "移动地图到默认位置失败: ${e.message}")
                e.printStackTrace()
            }
        }
        
        // 监听地图移动，更新地址列表
        aMap?.setOnCameraChangeListener(object : com.amap.api.maps.AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition?) {
                // 相机正在移动
            }
            
            // When a camera move ends, its target becomes currentLatLng and the marker follows.
            // Unless a keyword result just moved the map, it also reloads nearby POIs and
            // reverse-geocodes the point; for example, dragging to another street replaces the
            // list with POIs within 1000 m of the new centre.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                cameraPosition?.target?.let { latLng ->
                    currentLatLng = latLng
                    updateCenterMarker(latLng)
                    if (!isMovingBySearch) {
                        searchNearbyAddresses(latLng.latitude, latLng.longitude)
                        // 反向地理编码，更新当前地址
                        reverseGeocode(latLng.latitude, latLng.longitude)
                    }
                }
            }
        })
    }

    /**
     * Adds a red marker at currentLatLng and stores it as centerMarker; nothing is added when
     * currentLatLng is null.
     */
    private fun setupCenterMarker() {
        currentLatLng?.let { latLng ->
            val markerOptions = MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
            centerMarker = aMap?.addMarker(markerOptions)
        }
    }

    /**
     * Creates the marker on first use, then only repositions it. While aMap is null, no marker is
     * added and centerMarker stays null, so creation is tried again on the next call.
     */
    private fun updateCenterMarker(latLng: LatLng) {
        if (centerMarker == null) {
            val markerOptions = MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
            centerMarker = aMap?.addMarker(markerOptions)
        } else {
            centerMarker?.position = latLng
        }
    }

    private fun initSearch() {
        // 搜索框回车键
        mDatabind.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only the keyboard's search action runs a search and is consumed; returning false
                // leaves other actions to default handling.
                performSearch()
                true
            } else {
                false
            }
        }

        // 搜索框文本变化监听（延迟搜索）
        mDatabind.etSearch.addTextChangedListener(object : android.text.TextWatcher {
            // Each edit cancels the pending task and schedules a new one, so typing four letters
            // quickly sends a single search 500 ms after the last letter, not four.
            override fun afterTextChanged(s: android.text.Editable?) {
                searchTimer?.cancel()
                searchTimer = Timer()
                searchTimer?.schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the Timer's own thread, so the work is posted to the
                        // UI thread; if activity is null, because the fragment is detached, the
                        // task does nothing.
                        activity?.runOnUiThread {
                            val keyword = s?.toString()?.trim()
                            // Text that trims to empty restores the nearby list around
                            // currentLatLng; nothing reloads when currentLatLng is null.
                            if (!keyword.isNullOrEmpty()) {
                                performSearch()
                            } else {
                                // 如果搜索框为空，恢复显示附近地址
                                currentLatLng?.let { latLng ->
                                    addressList.clear()
                                    // Clearing first removes stale keyword results while the
                                    // nearby query is running.
                                    adapter.submitList(emptyList()) // 清空列表数据
                                    searchNearbyAddresses(latLng.latitude, latLng.longitude)
                                }
                            }
                        }
                    }
                }, 500) // 延迟500ms搜索
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Reads the trimmed box text, rejects an empty keyword with a toast, and sends one keyword POI
     * query with empty type and city arguments, asking for page 1 of 20 results.
     */
    private fun performSearch() {

        val keyword = mDatabind.etSearch.text.toString().trim()
        if (keyword.isEmpty()) {
            Toast.makeText(context, "请输入搜索关键词", Toast.LENGTH_SHORT).show()
            return
        }

        // Both the IME action and the debounce timer call this, so the guard drops a request while
        // the previous one has not answered.
        if (isSearching) return
        isSearching = true

        val query = PoiSearch.Query(keyword, "", "")
        query.pageSize = 20
        query.pageNum = 1

        val poiSearch = PoiSearch(requireContext(), query)
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, code: Int) {
                // Cleared before the code is checked, so a failed search does not block later
                // ones.
                isSearching = false
                // Code 1000 is treated as success; any other code or a null result shows the retry
                // toast and leaves the list unchanged.
                if (code == 1000 && result != null) {
                    val pois = result.pois
                    Log.d("ReleaseAddress", "搜索POI结果 - pois数量: ${pois.size}")
                    pois.forEachIndexed { index, poi ->
                        Log.d("ReleaseAddress", "POI[$index]: title=${poi.title}, snippet=${poi.snippet}, latitude=${poi.latLonPoint.latitude}, longitude=${poi.latLonPoint.longitude}, provinceName=${poi.provinceName}, cityName=${poi.cityName}, adName=${poi.adName}")
                    }
                    if (pois.isNotEmpty()) {
                        // 先更新地址列表，然后移动地图
                        val nearbyAddresses = pois.map { poi ->
                            NearbyAddress(
                                name = poi.title ?: "",
                                address = poi.snippet ?: "",
                                latitude = poi.latLonPoint.latitude,
                                longitude = poi.latLonPoint.longitude,
                                distance = 0, // 搜索结果不需要距离，可以后续计算
                                region = "${poi.provinceName}${poi.cityName}${poi.adName}"
                            )
                        }
                        addressList.clear()
                        addressList.addAll(nearbyAddresses)
                        // 使用 submitList 提交新列表
                        adapter.submitList(addressList.toList())
                        
                        // 移动到第一个搜索结果
                        val firstPoi = pois[0]
                        // Raised before the move so the camera callback keeps these keyword
                        // results; it is reset on the main thread 1000 ms later, after which
                        // camera stops trigger nearby searches again.
                        isMovingBySearch = true
                        moveMapToLocation(firstPoi.latLonPoint.latitude, firstPoi.latLonPoint.longitude)
                        // 延迟重置标记，避免在移动时触发搜索
                        Handler(Looper.getMainLooper()).postDelayed({
                            isMovingBySearch = false
                        }, 1000)
                    } else {
                        // An empty result keeps the previous list and leaves the map where it is.
                        Toast.makeText(context, "未找到相关地址", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context, "搜索失败，请重试", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onPoiItemSearched(item: com.amap.api.services.core.PoiItem?, code: Int) {}
        })
        poiSearch.searchPOIAsyn()
    }

    /**
     * Starts a location attempt at once, shows the explanation dialog, then requests fine and
     * coarse location. When the second list passed to the callback is empty, location starts again
     * and the dialog closes; otherwise the dialog closes, a toast explains, and the map moves to
     * the default coordinates.
     */
    private fun requestLocationPermission() {

        // 先开启定位，再申请定位权限
        startLocation()

        // The explanation stays up while the system prompt is showing and is dismissed in either
        // branch of the callback.
        dialog = PermissionsDialog("位置权限使用说明：",
            "为方便您发布商品更好被同城伙伴发现，我们需要获取位置权限。")
        dialog?.show(parentFragmentManager,"PermissionsDialog")

        XXPermissions.with(this)
            .permission(PermissionLists.getAccessFineLocationPermission())
            .permission(PermissionLists.getAccessCoarseLocationPermission())
            .request { permissions, all ->
                if (all.isEmpty()) {
                    // 权限通过
                    startLocation()
                    dialog?.dismiss()
                } else {
                    // 权限拒绝
                    dialog?.dismiss()
                    Toast.makeText(context, "需要定位权限才能使用此功能", Toast.LENGTH_SHORT).show()
                    // 使用默认位置
                    currentLatLng = LatLng(30.4767, 114.4065)
                    moveMapToLocation(30.4767, 114.4065)
                }
            }
    }

    /**
     * Destroys any previous client before building a new one, so being called before and after the
     * permission grant leaves one client. It asks for a single high-accuracy fix with address
     * data. On success it centres the map and runs a nearby search; on a null location or non-zero
     * errorCode it falls back to the default coordinates.
     */
    private fun startLocation() {
        locationClient?.onDestroy()
        locationClient = AMapLocationClient(requireContext())
        val option = AMapLocationClientOption()
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.isOnceLocation = true // 单次定位
        option.isNeedAddress = true // 需要地址信息
        locationClient?.setLocationOption(option)
        locationClient?.setLocationListener(object : com.amap.api.location.AMapLocationListener {
            override fun onLocationChanged(location: AMapLocation?) {
                if (location != null && location.errorCode == 0) {
                    currentLatLng = LatLng(location.latitude, location.longitude)
                    Log.d("ReleaseAddress", "定位成功: ${location.latitude}, ${location.longitude}")
                    // The map may not exist yet, in which case moveMapToLocation's retry path
                    // applies; the nearby search below only needs a context.
                    moveMapToLocation(location.latitude, location.longitude)
                    // 搜索附近地址
                    searchNearbyAddresses(location.latitude, location.longitude)
                } else {
                    Log.e("ReleaseAddress", "定位失败: ${location?.errorInfo}")
                    // 使用默认位置
                    currentLatLng = LatLng(30.4767, 114.4065)
                    moveMapToLocation(30.4767, 114.4065)
                }
                // Stops after the first callback whether the fix succeeded or failed.
                locationClient?.stopLocation()
            }
        })
        locationClient?.startLocation()
    }

    /**
     * Records the point as currentLatLng first, so it counts as the centre even if the camera
     * cannot move yet. With a map, it jumps there at zoom 16 and moves the marker, falling back to
     * animateCamera if moveCamera throws; without one, it starts a polling loop.
     */
    private fun moveMapToLocation(latitude: Double, longitude: Double) {
        val latLng = LatLng(latitude, longitude)
        currentLatLng = latLng

        Log.d("ReleaseAddress", "moveMapToLocation: $latitude, $longitude, aMap=${aMap != null}")

        if (aMap != null) {
            try {
                // 使用moveCamera确保立即移动，不依赖定位图层
                aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
                updateCenterMarker(latLng)
                Log.d("ReleaseAddress", "地图已移动到位置: $latitude, $longitude")
            } catch (e: Exception) {
                Log.e("ReleaseAddress", "移动地图失败: ${e.message}")
                e.printStackTrace()
                // 如果moveCamera失败，尝试animateCamera
                try {
                    aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
                    updateCenterMarker(latLng)
                } catch (e2: Exception) {
                    Log.e("ReleaseAddress", "animateCamera也失败: ${e2.message}")
                }
            }
        } else {
            Log.w("ReleaseAddress", "地图未初始化，延迟移动地图")
            // 如果地图还没初始化，延迟移动
            val handler = Handler(Looper.getMainLooper())
            // Captured by the runnable, so every repost sees the same counter: the map is checked
            // at most 21 times, 300 ms apart, giving up after about 6.3 seconds. Each call made
            // while aMap is null starts its own loop.
            var retryCount = 0
            handler.postDelayed(object : Runnable {
                override fun run() {
                    if (aMap != null) {
                        try {
                            aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
                            updateCenterMarker(latLng)
                            Log.d("ReleaseAddress", "延迟后地图已移动到位置: $latitude, $longitude")
                        } catch (e: Exception) {
                            Log.e("ReleaseAddress", "延迟移动地图失败: ${e.message}")
                            e.printStackTrace()
                        }
                    } else if (retryCount < 20) {
                        // 重试
                        retryCount++
                        handler.postDelayed(this, 300)
                    } else {
                        Log.e("ReleaseAddress", "重试20次后仍无法移动地图")
                    }
                }
            }, 300)
        }
    }

    /**
     * Asks for up to 10 POIs in the pipe-separated categories within 1000 m of the point, measures
     * each from that same point and sorts nearest first, so POIs at 640 m and 85 m appear as 85
     * then 640. A failed query leaves the current list as it is.
     */
    private fun searchNearbyAddresses(latitude: Double, longitude: Double) {
        val query = PoiSearch.Query("", "餐饮服务|购物服务|生活服务|风景名胜|商务住宅", "")
        query.pageSize = 10
        query.pageNum = 1

        val poiSearch = PoiSearch(requireContext(), query)
        poiSearch.setBound(
            PoiSearch.SearchBound(
                LatLonPoint(latitude, longitude),
                1000 // 搜索1000米范围内
            )
        )
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, code: Int) {
                if (code == 1000 && result != null) {
                    val pois = result.pois
                    Log.d("ReleaseAddress", "附近地址POI结果 - pois数量: ${pois.size}")
                    pois.forEachIndexed { index, poi ->
                        Log.d("ReleaseAddress", "POI[$index]: title=${poi.title}, snippet=${poi.snippet}, latitude=${poi.latLonPoint.latitude}, longitude=${poi.latLonPoint.longitude}, provinceName=${poi.provinceName}, cityName=${poi.cityName}, adName=${poi.adName}")
                    }
                    // Distances use the coordinates this search was started with, not
                    // currentLatLng, so they stay correct if the map has moved since.
                    val nearbyAddresses = pois.map { poi ->
                        val distance = calculateDistance(
                            latitude, longitude,
                            poi.latLonPoint.latitude,
                            poi.latLonPoint.longitude
                        )
                        NearbyAddress(
                            name = poi.title ?: "",
                            address = poi.snippet ?: "",
                            latitude = poi.latLonPoint.latitude,
                            longitude = poi.latLonPoint.longitude,
                            distance = distance,
                            region = "${poi.provinceName}${poi.cityName}${poi.adName}"
                        )
                    }.sortedBy { it.distance }

                    // Replaces any keyword results too, so a nearby reply that lands after a
                    // keyword search overwrites that search's list.
                    addressList.clear()
                    addressList.addAll(nearbyAddresses)
                    adapter.submitList(addressList.toList()) // 提交新数据
                }
            }

            override fun onPoiItemSearched(item: com.amap.api.services.core.PoiItem?, code: Int) {}
        })
        poiSearch.searchPOIAsyn()
    }

    /**
     * Resolves the point within a 200 m radius using AMap coordinates; the formatted address is
     * only logged, so no UI or shared state changes.
     */
    private fun reverseGeocode(latitude: Double, longitude: Double) {
        val geocoderSearch = GeocodeSearch(requireContext())
        val query = RegeocodeQuery(
            LatLonPoint(latitude, longitude),
            200f, // 半径200米
            GeocodeSearch.AMAP
        )
        geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
                if (code == 1000 && result != null) {
                    val address = result.regeocodeAddress.formatAddress
                    // 可以更新UI显示当前地址
                    Log.d("ReleaseAddress", "当前地址: $address")
                }
            }

            override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {}
        })
        geocoderSearch.getFromLocationAsyn(query)
    }

    /**
     * Location.distanceBetween writes the distance in metres into results[0]; toInt truncates, so
     * 523.9 m becomes 523.
     */
    private fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Int {
        val results = FloatArray(1)
        Location.distanceBetween(lat1, lon1, lat2, lon2, results)
        return results[0].toInt()
    }

    /**
     * Packs the name and coordinates, with address_detail as region followed by address, so region
     * "AB" and address "C" give "ABC". The bundle goes to the activity's supportFragmentManager
     * under "selected_address", so the receiver must listen on that manager with that key, not on
     * parentFragmentManager.
     */
    private fun onAddressSelected(address: NearbyAddress) {
        // 返回结果给上一页
        Log.d("ReleaseAddress", "onAddressSelected被调用 - 选中地址: ${address.name}, ${address.address}, region: ${address.region}")
        
        val bundle = Bundle().apply {
            putString("address_name", address.name)
            putString("address_detail", address.region + address.address)
            putDouble("latitude", address.latitude)
            putDouble("longitude", address.longitude)
        }

        Log.d("ReleaseAddress", "准备设置FragmentResult - address_name: ${address.name}, address_detail: ${address.region}${address.address}")
        Log.d("ReleaseAddress", "parentFragmentManager: $parentFragmentManager")
        Log.d("ReleaseAddress", "activity supportFragmentManager: ${activity?.supportFragmentManager}")
        
        // 使用Activity级别的FragmentManager
        try {
            // A failure here is only logged; the page still navigates back below.
            requireActivity().supportFragmentManager.setFragmentResult("selected_address", bundle)
            Log.d("ReleaseAddress", "setFragmentResult调用成功")
        } catch (e: Exception) {
            Log.e("ReleaseAddress", "setFragmentResult调用失败: ${e.message}", e)
        }
        Log.d("ReleaseAddress", "准备返回上一页")

        // 返回上一页
        activity?.onBackPressed()
    }

    /* ---------------- MapView 生命周期 ---------------- */
    override fun onResume() {
        super.onResume()
        // MapView needs the fragment's lifecycle events; each override here forwards one after
        // calling super.
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the map's state into the bundle that comes back as savedInstanceState and reaches
        // mapView.onCreate in initMap.
        mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the map, then the location client and any pending debounce task.
        mapView?.onDestroy()
        locationClient?.onDestroy()
        searchTimer?.cancel()
    }
}
