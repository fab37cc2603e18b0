/*
 * Holds the map screen's state: the last device location, the current map center, the search
 * results and a zoom level. Location fixes arrive through location(), and address, poiStrs and
 * getMyLocation read from that fix. newCenter shifts the center by a pixel offset, setZoomLevel
 * fits the zoom to the last result, and detail opens one result in HospitalDetaiAct.
 */
package com.galmenix.app.patient.module.map

import android.content.Context
import android.content.Intent
import com.baidu.location.BDLocation
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.model.LatLng
import com.galmenix.app.patient.module.map.viewModel.MapLevel
import com.galmenix.app.patient.module.map.viewModel.ServiceResultVM

internal class MapService{
    var isLock = false
    var mCurrentLat: LatLng? = null
    var mResults: List<ServiceResultVM>? = null
    var firstLoad = true
    var zoomLevel = 18f
    private var mLocation: BDLocation? = null

    fun location(location: BDLocation?){
        mLocation = location
    }

    fun getMyLocation(): LatLng?{
        val l = mLocation ?: return null
        return LatLng(l.latitude, l.longitude)
    }

    fun isFirtLat(): Boolean{
        // When neither value is set, both sides fall back to 0, so this reports true.
        return (mLocation?.latitude ?: 0) == (mCurrentLat?.latitude ?: 0)
                && (mLocation?.longitude ?: 0) == (mCurrentLat?.longitude ?: 0)
    }

    fun address(): String?{
        val addr = mLocation?.poiList?.getOrNull(0)?.name
        // Prefers the first POI name and falls back to the address string when that name is null
        // or empty.
        return if(addr.isNullOrEmpty()) mLocation?.addrStr else {
            addr
        }
    }

    fun poiStrs(): List<String>? {
        return mLocation?.poiList?.mapNotNull {
            it.name
        }
    }

    fun visibleLatDiscount(map: BaiduMap?): Double{
        val bound = map?.mapStatus?.bound
        // This is southwest minus northeast, so a visible span of 0.01 degrees yields -0.01; it is
        // 0.0 when the map or its bound is missing.
        return if(bound != null) bound.southwest.latitude - bound.northeast.latitude else 0.0
    }

    fun newCenter(mapView: MapView?, moveCount: Float): LatLng?{
        val discount = visibleLatDiscount(mapView?.map)
        val h = mapView?.height
        val lat = mCurrentLat
        if(null == h || h <= 0 || lat == null) return null
        // Moves the latitude by degrees-per-pixel times moveCount: a span of -0.01, a height of
        // 1000 and a moveCount of 200 give -0.002. The longitude is kept.
        return LatLng(mCurrentLat?.latitude?.plus(discount/h.toDouble()*moveCount.toDouble()) ?: return null, mCurrentLat?.longitude ?: return null)
    }

    fun clientOption(): LocationClientOption{
        return LocationClientOption().apply {
            openGps = true
            scanSpan = 600000
            // Unlike MapHelper's gcj02, this requests bd09ll coordinates.
            setCoorType("bd09ll")
            setIsNeedAddress(true)
            setIsNeedLocationDescribe(true)
            setIsNeedLocationPoiList(true)
        }
    }

    fun doSearchLbs(){
        isLock = true
    }

    fun setZoomLevel(){
        zoomLevel = zoomLevel()
    }

    private fun zoomLevel(): Float{
        val vm = mResults?.lastOrNull()
        val loc = vm?.location
        // Reads the result location as longitude first, then latitude; a missing point keeps the
        // default zoom of 18.
        val lng = loc?.get(0)
        val lat = loc?.get(1)
        if(lng == null || lat == null) return 18f
        return MapLevel.level(mCurrentLat, LatLng(lat, lng))
    }

    fun detail(context: Context, index: Int){
        val vm = mResults?.getOrNull(index)
        if(vm == null) return
        val intent = Intent(context, HospitalDetaiAct::class.java)
        intent.putExtra("data", vm.createBundle())
        context.startActivity(intent)
    }
}
