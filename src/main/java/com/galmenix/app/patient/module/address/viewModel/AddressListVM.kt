/*
 * Drives an address picker screen: it starts a Baidu location request, trims the located city
 * name, asks SuggestDC for suggestions near that point, converts their coordinates and then
 * reports back through one stored callback. The caller should call location() before getAdapter(),
 * because the adapter is built from the suggestions whose arrival the callback signals. A city
 * picked elsewhere comes in through onResult and is pushed into the bound search view. Picking a
 * suggestion from either the list or the search view ends in onSuccess, which returns the entry to
 * the calling activity and finishes it. A missing location or an empty city resets the label and
 * opens the city picker.
 */
package com.galmenix.app.patient.module.address.viewModel

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.CoordinateConverter
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.address.SelectCity
import com.galmenix.app.patient.module.address.adapter.PoiAdapter
import com.galmenix.app.patient.module.address.data.HLatLng
import com.galmenix.app.patient.module.address.data.HPoiInfoEntity
import com.galmenix.app.patient.module.address.data.SuggestDC
import com.galmenix.app.patient.module.address.widget.AddressSearchView
import com.galmenix.app.patient.uikit.HPViewModel

class AddressListVM(val activity: Activity) : HPViewModel(activity) {
    val mCity = ObservableField<String>()
    private var mClient: LocationClient? = null
    /**
     * Single pending result callback: true with null on success, false with a message on failure.
     * Each location() call replaces it, and SuggestDC errors also report through it.
     */
    private var mCallback: ((Boolean, String?) -> Unit)? = null
    private var mLocationCity: String? = null
    private var mPoiResult: List<HPoiInfoEntity>? = null
    private var mSearchView: AddressSearchView? = null

    val onCityClick = View.OnClickListener {
        SelectCity.select(activity, mLocationCity)
    }

    fun location(callback: ((Boolean, String?) -> Unit)?) {
        mCallback = callback
        // Stops any earlier request and unregisters its listener before building a new client, so
        // a repeated call starts with no listener left over from the previous one.
        mClient?.stop()
        removeLocationListener()
        mClient = LocationClient(mContext)
        if (mLocationListener == null) {
            mLocationListener = object : BDAbstractLocationListener() {
                override fun onReceiveLocation(location: BDLocation?) {

                    // The listener unregisters itself after the first result, so each location()
                    // call handles one fix.
                    locationResult(location)
                    removeLocationListener()
                }
            }
        }
        mClient?.registerLocationListener(mLocationListener)
        mClient?.setLocOption(clientOption())
        mClient?.start()
    }

    private var mLocationListener: BDAbstractLocationListener? = null

    fun removeLocationListener() {
        mClient?.unRegisterLocationListener(mLocationListener)
        mLocationListener = null
    }

    fun initRecycler(recycler: RecyclerView?) {
        recycler?.layoutManager = LinearLayoutManager(mContext)
        recycler?.addItemDecoration(HHCommonUI.getRecyclerDiver(mContext))
    }

    private fun clientOption(): LocationClientOption {
        val option = LocationClientOption()
        option.openGps = true
        // Asks for gcj02 coordinates plus address, description and POI list; locationResult needs
        // the city name from the address.
        option.setCoorType("gcj02")
        option.setIsNeedAddress(true)
        option.setIsNeedLocationDescribe(true)
        option.setIsNeedLocationPoiList(true)
        return option
    }

    private fun locationResult(result: BDLocation?) {
        // Once a result arrives the client is stopped. An empty city counts as failure: the picker
        // opens and the callback is invoked twice, first with an empty message from
        // permissionFail, then with the network tip.
        mClient?.stop()
        if (result != null) {
            if (TextUtils.isEmpty(result.city)) {
                permissionFail(true)
                mCallback?.invoke(false, mContext.getString(R.string.hp_location_fail_tips_net))
                return
            }
            var city = result.city
            // Drop the trailing "city" suffix from the located name
            if (city.endsWith("市")) {
                city = city.substring(0, city.length - 1)
            }
            mLocationCity = city
            mCity.set(city)
            doPoi(LatLng(result.latitude, result.longitude))
        } else {
            permissionFail(true)
        }
    }

    private fun doPoi(latLng: LatLng) {
        // The lambda runs only when suggestions arrive; errors go through the onError handler set
        // in getDC.
        getDC()?.getSuggest(latLng) {
            mPoiResult = it.list
            mPoiResult?.forEach { entity ->
                // Convert each suggestion's coordinates from the common system to the map's
                entity.location?.apply {
                    val conv = CoordinateConverter()
                    conv.from(CoordinateConverter.CoordType.COMMON)
                    conv.coord(LatLng(this.lat, this.lng))
                    val desLatLng = conv.convert()
                    entity.location = HLatLng(desLatLng.latitude, desLatLng.longitude)
                }
            }
            // Reported only after every suggestion's coordinates are converted, so getAdapter sees
            // the converted list.
            mCallback?.invoke(true, null)
        }
    }

    private var mDC: SuggestDC? = null

    /**
     * Creates one SuggestDC lazily. Its error lambda reads mCallback when it fires, so errors
     * reach whichever callback is current at that moment.
     */
    private fun getDC(): SuggestDC? {
        if (mDC == null) {
            mDC = SuggestDC(mContext)
            mDC?.onError = {
                mCallback?.invoke(false, it)
            }
        }
        return mDC
    }

    fun getAdapter(): PoiAdapter {
        // A null name or address becomes an empty string, and with no suggestions yet the adapter
        // starts empty. The list is mapped in order, so a click at position 2 returns
        // mPoiResult[2]; getOrNull turns an out-of-range position into null, which onSuccess
        // ignores.
        val infos = mPoiResult?.map {
            return@map HPoiInfo(
                it.name ?: "",
                it.address ?: ""
            )
        }?.toMutableList() ?: arrayListOf()
        val adapter = PoiAdapter(infos)
        adapter.setOnItemClickListener { _, _, position ->
            onSuccess(mPoiResult?.getOrNull(position))
        }
        return adapter
    }

    /**
     * Reads the picked city from the picker's result Intent; a null or empty extra leaves the
     * current city as it was.
     */
    fun onResult(intent: Intent) {
        val city = intent.getStringExtra("city")
        if (!TextUtils.isEmpty(city)) {
            mCity.set(city)
            mSearchView?.updateCity(city)
        }
    }

    fun getSearchView(): AddressSearchView? {
        // Re-syncs the view with the current city label each time it is fetched.
        mSearchView?.updateCity(mCity.get())
        return mSearchView
    }

    fun initSearchView(view: AddressSearchView?) {
        mSearchView = view
        mSearchView?.mCityName?.setOnClickListener {
            SelectCity.select(activity, mLocationCity)
        }
        mSearchView?.onSelect = {
            onSuccess(it)
        }
    }

    /**
     * A null entry is ignored and the screen stays open. Otherwise location updates are stopped
     * before the activity finishes, with the entry under the "poi" key.
     */
    fun onSuccess(poi: HPoiInfoEntity?) {
        if (poi != null) {
            val intent = Intent()
            intent.putExtra("poi", poi)
            activity.setResult(Activity.RESULT_OK, intent)
            mClient?.stop()
            removeLocationListener()
            activity.finish()

        }
    }

    /**
     * Shows the failure label and opens the city picker with no current city. The callback, with
     * an empty message, fires only when asked to.
     */
    fun permissionFail(callback: Boolean = false) {
        mCity.set(mContext.getString(R.string.hp_address_location_fail))
        SelectCity.select(activity)
        if (callback) {
            mCallback?.invoke(false, "")
        }
    }
}
