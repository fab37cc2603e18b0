/*
 * Hosts a Baidu map that follows the device location and lets the user search for nearby
 * hospitals, then shows the results as markers and in a bottom sheet. initView wires the views and
 * initData starts the location client. Each location fix updates the shared MapService, then the
 * map's my-location layer and the ServiceView address. A search from ServiceView runs LbsBuilder;
 * its results go into mService.mResults, become indexed markers, and fill a bottom sheet whose
 * height shifts the map. When mService.isLock is true, back presses and sheet dismissal restore
 * the map instead of leaving, and goBack resets that state.
 */
package com.galmenix.app.patient.module.map

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.galmenix.android.sdk.base.utils.HHStringUtils
import com.galmenix.android.uikit.HHActivity
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.module.map.viewModel.LbsBuilder
import com.galmenix.app.patient.module.map.viewModel.MarkerCreate
import com.galmenix.app.patient.module.map.viewModel.ServiceResultVM
import com.galmenix.app.patient.module.map.viewModel.ServiceTags
import com.galmenix.app.patient.module.map.widget.MapGuideBuilder
import com.galmenix.app.patient.module.map.widget.ServiceResultView
import com.galmenix.app.patient.module.map.widget.ServiceView
import com.galmenix.app.patient.uikit.widget.bottomSheet.BottomSheetLayout
import com.galmenix.app.patient.uikit.widget.bottomSheet.OnSheetDismissedListener
import com.orhanobut.logger.Logger

class MapHomeAct : HHActivity() {
    private var mServiceView: ServiceView? = null
    private var mBottomView: BottomSheetLayout? = null
    var mapView: MapView? = null
    /**
     * Shared state for every handler here: current LatLng, zoom level, search results, firstLoad
     * and isLock. Most map moves read mCurrentLat from it, not from the camera.
     */
    private var mService = MapService()

    override fun onResume() {
        // MapView is forwarded the activity lifecycle calls, as the Baidu map SDK requires.
        mapView?.onResume()
        super.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mapView?.onDestroy()
        mServiceView?.destroy()
        super.onDestroy()
        // Stopping the client stops fixes reaching the listener, which touches mapView and
        // mServiceView.
        mLocClient?.stop()
    }

    override fun initView() {
        disableSwipe()
        initActionBar(findViewById<Toolbar>(com.galmenix.android.sdk.lego.R.id.toolbar))
        mResumeLocation = findViewById(R.id.location)
        mResumeLocation?.setOnClickListener {
            // Recentres on the last fix kept by mService and restores its address and POI list; if
            // getMyLocation returns null, the click does nothing.
            mService.getMyLocation()?.let {
                doShowSelfLocation(it)
                mServiceView?.setAddress(mService.address())
                mServiceView?.resumePoi(mService.poiStrs())
            }
        }
        mResultTips = findViewById(R.id.result_tips)
        mResultTips?.setOnClickListener {
            doShowResultUI()
        }
        mTypeBtn = findViewById(R.id.select_type)
        mKeyBtn = findViewById(R.id.select_key)
        initMapView()
        initServiceView()
        initBottomView()
        MapGuideBuilder(this).show(findViewById<View>(R.id.guide))
    }

    private var mResumeLocation: ImageButton? = null
    private fun initMapView() {
        mapView = findViewById(R.id.map)
        mapView?.showZoomControls(false)
        mapView?.map?.setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener {
            override fun onMarkerClick(p0: Marker?): Boolean {
                try {
                    val marker = p0!!
                    // A missing "id" gives 0; a non-numeric one throws and is logged by the catch
                    // below. The id is used as an index into mService.mResults by updateMarker and
                    // detail.
                    val id = marker.extraInfo.getString("id")?.toInt() ?: 0
                    val lat = marker.position
                    updateMarker(id, lat)
                    // The detail call waits 500 ms, so the info window and camera move from
                    // updateMarker start first.
                    mapView?.postDelayed({
                        mService.detail(this@MapHomeAct.context(), id)
                    }, 500)
                } catch (e: Exception) {
                    e.message?.apply { Logger.e(this) }
                }
                // Returning true consumes the click even when handling failed.
                return true
            }
        })
        mapView?.map?.isTrafficEnabled = true
        mapView?.map?.isCompassEnable=false
        mapView?.map?.uiSettings?.isRotateGesturesEnabled = false
    }

    fun context(): Context = this

    private fun initServiceView() {
        mServiceView = findViewById(R.id.service)
        mServiceView?.mOnSearch = { s, s1 ->
            doSearchLbs(s, s1)
        }
        // An address picked in ServiceView is shown with a marker at zoom 18 and then lifted above
        // the panel.
        mServiceView?.onUpdateAddress = {
            doShowLatlng(it, 18f, true)
            moveToTop()
        }
    }

    private fun initBottomView() {
        mBottomView = findViewById(R.id.bottom_control)
        mBottomView?.apply {
            this.addOnSheetDismissedListener(object : OnSheetDismissedListener {
                override fun onDismissed(bottomSheet: BottomSheetLayout?) {
                    // Only a locked state, meaning results are showing, restores the camera to the
                    // current point and zoom when the sheet closes.
                    if (mService.isLock) {
                        doResumeMap()
                    }
                }
            })
            this.setSheetListener(object : BottomSheetLayout.OnSheetAddListener {
                // The sheet reports its height on add, and autoMove uses it to keep the point
                // visible above it.
                override fun onAdd(height: Float) {
                    autoMove(height)
                }
            })
        }
    }

    private var mLocClient: LocationClient? = null
    override fun initData() {
        ServiceTags.update(applicationContext)
        openLocation()
    }

    private fun openLocation() {
        // The my-location layer must be on before setMyLocationData can draw anything.
        mapView?.map?.isMyLocationEnabled = true
        mLocClient = LocationClient(applicationContext)
        val listener = object : BDAbstractLocationListener() {
            override fun onReceiveLocation(p0: BDLocation?) {
                if (p0 == null) {
                    locationError()
                    return
                }
                // The fix is stored first so address() and poiStrs() below read this fix.
                mService.location(p0)
                val locationData = MyLocationData.Builder().accuracy(p0.radius)
                        .latitude(p0.latitude)
                        .longitude(p0.longitude).build()
                mapView?.map?.setMyLocationData(locationData)
                // Only the first fix moves the camera; later fixes just update the location dot
                // and address.
                autoZoom(p0)
                mServiceView?.setAddress(mService.address())
                mServiceView?.defaultPoi(mService.poiStrs())
            }
        }
        mLocClient?.registerLocationListener(listener)
        mLocClient?.locOption = mService.clientOption()
        mLocClient?.start()
    }

    // Falls back to a fixed default position when no location is received
    private fun locationError() {
        mServiceView?.setAddress("天安门")
        val lat = LatLng(39.915119, 116.403963)
        val locationData = MyLocationData.Builder().latitude(lat.latitude).longitude(lat.longitude).build()
        mapView?.map?.setMyLocationData(locationData)
        // No marker is added; the camera moves there at the default zoom 18.
        doShowLatlng(lat)
    }

    private fun autoZoom(location: BDLocation) {
        if (mService.firstLoad) {
            // The screen offset is computed once, on the first fix, and then firstLoad is cleared.
            mServiceView?.offset = AppUtils.screenOffset(this, findViewById<View>(R.id.main_frame))
            mService.firstLoad = false
            doShowSelfLocation(LatLng(location.latitude, location.longitude))
        }
    }

    private fun doShowSelfLocation(from: LatLng) {
        doShowLatlng(from)
        moveToTop()
    }

    /**
     * After the delay, the map is shifted as if a sheet as tall as ServiceView covered it. A null
     * height gives 0, and moveDistance(0) returns 0, so the map does not move.
     */
    private fun moveToTop(delay: Long = 400) {
        mServiceView?.postDelayed({
            doMoveInMap(mServiceView?.height?.toFloat() ?: 0f)
        }, delay)
    }

    /**
     * Null input does nothing. Otherwise the point becomes mCurrentLat, which later zooms, resumes
     * and searches use. addMark clears every overlay first, result markers included.
     */
    private fun doShowLatlng(from: LatLng?, level: Float = 18f, addMark: Boolean = false) {
        from?.let {
            mService.mCurrentLat = it
            val builder = com.baidu.mapapi.map.MapStatus.Builder()
            builder.target(it).zoom(level)
            mapView?.map?.animateMapStatus(com.baidu.mapapi.map.MapStatusUpdateFactory.newMapStatus(builder.build()))
            if (addMark) {
                val markerOptions = MarkerOptions().position(it)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.hp_map_selected_location))
                        .animateType(MarkerOptions.MarkerAnimateType.grow)
                mapView?.map?.clear()
                mapView?.map?.addOverlay(markerOptions)
            }
        }
    }

    /**
     * tag indexes mService.mResults; an out-of-range tag leaves the tip text null. The window is
     * offset upward by the marker height so it sits above the icon.
     */
    fun updateMarker(tag: Int, lat: LatLng) {
        val textView = TextView(context())
        textView.setBackgroundResource(R.drawable.hp_map_tips_bg)
        textView.setTextColor(ContextCompat.getColor(context(), R.color.hp_black_33))
        val vm = mService.mResults?.getOrNull(tag)
        textView.text = vm?.hospital
        val window = InfoWindow(BitmapDescriptorFactory.fromView(textView), lat, 0 - MarkerCreate.getMarkerHeight(),null)
        mapView?.map?.showInfoWindow(window)
        val builder = com.baidu.mapapi.map.MapStatus.Builder()
        builder.target(lat)
        mapView?.map?.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    private fun resultView(): View {
        val view = ServiceResultView(this)
        // A new view is built each time; the clicked row position goes to detail, which is the
        // same index the markers use.
        view.setResult(mService.mResults)?.setOnItemClickListener { _, _, position ->
            mService.detail(context(), position)
        }
        return view
    }

    /**
     * The zoom changes at once, and the offset for the sheet follows 400 ms later.
     */
    private fun autoMove(sheetHeight: Float) {
        scalZoom()
        mapView?.postDelayed({
            doMoveInMap(sheetHeight)
        }, 400)
    }

    private fun doMoveInMap(viewHeight: Float) {
        // If newCenter returns null, the camera stays where it is.
        var target = mService.newCenter(mapView, moveDistance(viewHeight))
        target?.let {
            val builder = com.baidu.mapapi.map.MapStatus.Builder()
            builder.target(it).zoom(mService.zoomLevel)
            mapView?.map?.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
        }
    }

    private fun scalZoom() {
        // Does nothing until some point has been recorded in mCurrentLat.
        mService.mCurrentLat?.let {
            mService.setZoomLevel()
            val builder = MapStatus.Builder()
            builder.target(it).zoom(mService.zoomLevel)
            mapView?.map?.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
        }
    }

    private fun doResumeMap() {
        doShowLatlng(mService.mCurrentLat, mService.zoomLevel)
    }

    // Vertical offset that centres the location in the map area left visible above the sheet
    private fun moveDistance(sheetHeight: Float): Float {
        // Example: map 1001 px, sheet 400: visible 601, result 1001/2 − 601/2 = 500 − 300.5 =
        // 199.5, since the first division is on Int. Returns 0 if either view is missing.
        if (mapView != null && mBottomView != null) {
            val visibleHeight = mapView!!.height - sheetHeight
            return mapView!!.height / 2 - visibleHeight / 2
        }
        return 0f
    }

    private var mTypeBtn: Button? = null
    private var mKeyBtn: Button? = null
    private var mResultTips: TextView? = null
    private fun doSearchLbs(type: String?, key: String?) {
        showTopTag(true)
        mTypeBtn?.text = type
        mKeyBtn?.text = key
        // mService is told a search started before the request is sent.
        mService.doSearchLbs()
        showProgress()
        // The search centres on mCurrentLat, which may be the fallback point if no fix arrived.
        LbsBuilder(this).setLatlng(mService.mCurrentLat).setTags(key).setType(type).builder().onSearch { result, message ->
            dismissProgrss()
            result?.apply {
                // Non-empty results flag the first item; an empty list shows an error and resets
                // through goBack; a null list only shows the message.
                if (!this.isEmpty()) {
                    this.first().firstDiscount = true
                    doShowResult(this)
                } else {
                    errorTips("没有查找到医院")
                    goBack()
                }

            } ?: errorTips(message)
        }
    }

    /**
     * Markers are added without clearing earlier overlays, one per result, in list order, so a
     * marker's index matches its row in the sheet.
     */
    private fun doShowResult(result: List<ServiceResultVM>) {
        mService.mResults = result
        doShowResultUI()
        result.forEachIndexed { index, serviceResultVM ->
            mapView?.map?.addOverlay(MarkerCreate.create(index, serviceResultVM))
        }
        mResultTips?.visibility = View.VISIBLE
        mResumeLocation?.visibility = View.GONE
        mResultTips?.text = HHStringUtils.formatHtml(getString(R.string.hp_map_service_result_tips, result.size))
    }

    private fun doShowResultUI() {
        mBottomView?.showWithSheetView(resultView())
    }

    private fun showTopTag(show: Boolean) {
        // Showing the type and key buttons clears the title; hiding them restores the emergency
        // title.
        val visiable = if (show) View.VISIBLE else View.GONE
        mKeyBtn?.visibility = visiable
        mTypeBtn?.visibility = visiable
        val title = if (show) "" else getString(R.string.hp_emergency_title)
        setTitle(title)
    }

    override fun onBackPressed() {
        // While locked, back leaves the results mode instead of closing the activity.
        if (mService.isLock) {
            goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        // Only the toolbar home item is handled; other items are left to the caller.
        return false
    }

    private fun goBack() {
        // isLock is cleared before dismissSheet, so if the dismiss listener fires, it does not
        // also resume the map.
        mService.isLock = false
        mService.zoomLevel = 18f
        showTopTag(false)
        mServiceView?.hidden(false)
        mServiceView?.resume()
        mResumeLocation?.visibility = View.VISIBLE
        mResultTips?.visibility = View.GONE
        // Overlays are cleared before doShowLatlng, so the marker it adds, shown unless
        // isFirtLat() is true, survives.
        mapView?.map?.clear()
        doShowLatlng(mService.mCurrentLat, 18f, !mService.isFirtLat())
        mBottomView?.dismissSheet()
        mapView?.map?.hideInfoWindow()
        moveToTop()
    }

    /**
     * Layout inflated by HHActivity for this screen.
     */
    override fun bindContentlayout(): Int {
        return R.layout.activity_map_home_layout
    }

}
