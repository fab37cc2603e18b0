/*
 * Lists the user's addresses in a recycler screen backed by AddressDC and reloads them on every
 * resume, binding rows through SelectVM, which supplies the adapter and item lookups. Creating and
 * editing go one of two ways, chosen by AppointmentCheck.openAppointment: the Flutter routes
 * (creation first needs location permission and a map lookup) or the HPRoute screens. initData
 * sets a shared Manage.onCallback hook that pushes data into the view model, and onDestroy calls
 * Manage.clear. mVM stays null until initData runs, so the item handlers do nothing before then.
 */
package com.galmenix.app.patient.module.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.baidu.location.BDLocation
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.sdk.uikit.widget.HHTips
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.android.uikit.HHRecyclerAct
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.flutter.HHFlutterRoute
import com.galmenix.app.patient.module.address.adapter.HAddressAdapter
import com.galmenix.app.patient.module.address.data.AddressDC
import com.galmenix.app.patient.module.address.viewModel.SelectVM
import com.galmenix.app.patient.module.map.MapHelper
import com.galmenix.app.patient.module.map.OnCityCheck
import com.galmenix.app.patient.module.user.data.AppointmentCheck
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

class AddressManageAct : HHRecyclerAct<HAddressAdapter, AddressDC>() {
    /**
     * Created in initData; until then every call made through ?. on it is skipped.
     */
    private var mVM: SelectVM? = null


    override fun initView() {
        super.initView()
        findViewById<View>(R.id.bottom_layout).setOnClickListener {
            createAddress()
        }
        addDivier()
    }

    /**
     * When openAppointment is true, creation needs fine location permission: if granted, a map
     * lookup supplies province and city, and if denied, a tip is shown. Otherwise the native
     * create screen opens directly.
     */
    private fun createAddress() {
        if (AppointmentCheck.openAppointment(this)) {
            AndPermission.with(this)
                .runtime()
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .onGranted(Action<List<String>> {
                    forLocation()
                })
                .onDenied(Action<List<String>> {
                    permissionFail()
                })
                .start()
        } else {
            HPRoute.createAddress(this)
        }
    }

    private fun permissionFail() {
        HHTips().errorTips(this, getString(R.string.hp_location_fail_tips))
    }

    private fun forLocation() {
        MapHelper.checkMap(this, object : OnCityCheck {
            // Only the BDLocation callback is used; the city code and raw coordinates are ignored.
            override fun onCityCode(cityCode: String?) {
            }

            override fun onLocation(lat: Double, lng: Double) {
            }

            override fun onGetLocation(location: BDLocation?) {
                // A null location passes a null province and city on to the Flutter route.
                forCreateEnAddress(location?.province, location?.city)
            }
        })
    }

    private fun forCreateEnAddress(province: String?, city: String?) {
        HHFlutterRoute.forCreateEnAddress(this, province, city)
    }

    /**
     * A refresh reloads the list and rebinds the whole adapter on success.
     */
    override fun onRefresh() {
        mDataController.getList(object : HHDataControllerListener {
            override fun onResult(success: Boolean, msg: String?) {
                if (success) {
                    bindData()
                } else {
                    showError(msg)
                }
            }
        })
    }

    override fun createDataController(): AddressDC? {
        return AddressDC(this)
    }

    override fun onItemClick(position: Int) {
        // Drops rapid repeat taps so that one row can't open the editor twice.
        if(HHCommonUI.isFastClick()) {
            return
        }
        // A null item, whether because there is no view model yet or none is returned, makes the
        // click do nothing.
        val item = mVM?.getItem(position)
        if(item != null) {
            if (AppointmentCheck.openAppointment(this)) {
                // The Flutter editor gets only the id as a string, while the native route gets the
                // whole item.
                HHFlutterRoute.forEditAddress(this, item.id.toString())
            } else {
                HPRoute.editAddress(this, item)
            }
        }
    }

    override fun initData() {
        super.initData()
        mVM = SelectVM(this).apply {
            // Lets the view model run the activity's empty check itself.
            onEmptyCallback = {
                checkEmpty()
            }
        }
        // This shared hook is assigned here, and onDestroy calls Manage.clear to match it.
        Manage.onCallback = {
            mVM?.callbackData(it)
            showContent()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so edits made in the create or edit screens show up on return.
        loadData()
    }

    private fun bindData() {
        // A new adapter is built on every bind. The footer line is added only when one is
        // returned, but setAdapter receives it even when null.
        var adapter = mVM?.bind(mDataController.mData, false)
        if(adapter != null) {
            // The parent is used only for layout params and is null if it isn't a ViewGroup;
            // attachToRoot is false, so the footer enters the list only through addFooterView.
            val view = LayoutInflater.from(this).inflate(R.layout.hp_footer_line_layout, mRecyclerView.parent as? ViewGroup, false)
            adapter.addFooterView(view)
        }
        setAdapter(adapter)
        checkEmpty()

    }

    override fun bindContentlayout(): Int {
        return R.layout.activity_address_manage_layout
    }

    /**
     * A long press hands deletion to the view model and always consumes the event.
     */
    override fun onItemLongClick(position: Int): Boolean {
        mVM?.onDel(position)
        return true
    }

    /**
     * Child view taps act like row taps, including the fast-click guard.
     */
    override fun onItemChildClick(view: View?, position: Int) {
        onItemClick(position)
    }

    private fun checkEmpty() {
        val size = mVM?.size()?:0
        // The threshold is 1, not 0, so a size of 0 or 1 shows the empty state; for example, size
        // 1 shows it and size 2 does not.
        if(size <= 1) {
            showEmpty(R.drawable.hp_address_empty_icon, getString(R.string.hp_user_address_empty_tips))
        }
    }

    override fun onDestroy() {
        // Manage is cleared before super.onDestroy, and MapHelper is released after it.
        Manage.clear()
        super.onDestroy()
        MapHelper.release()
    }
}
