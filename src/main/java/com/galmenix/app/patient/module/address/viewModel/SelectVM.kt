/*
 * Drives an address selection dialog. bind wraps the fetched list in HAddressAdapter, callbackData
 * merges a created or edited address into it, and onDel and doSelect send delete and select
 * requests through AddressDC, reporting back through callbacks. When
 * AppointmentCheck.openAppointment is true, adding an address asks for fine location permission,
 * looks up the position through MapHelper and opens the Flutter form with province and city.
 * Otherwise it opens the native create screen. onConfirm and mTitle switch the dialog between the
 * list view and the confirm view.
 */
package com.galmenix.app.patient.module.address.viewModel

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.baidu.location.BDLocation
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.sdk.uikit.widget.HHTips
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.flutter.HHFlutterRoute
import com.galmenix.app.patient.module.address.adapter.HAddressAdapter
import com.galmenix.app.patient.module.address.data.AddressDC
import com.galmenix.app.patient.module.address.data.HAddress
import com.galmenix.app.patient.module.address.data.HAddressList
import com.galmenix.app.patient.module.map.MapHelper
import com.galmenix.app.patient.module.map.OnCityCheck
import com.galmenix.app.patient.module.user.data.AppointmentCheck
import com.galmenix.app.patient.uikit.HPViewModel
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.yanzhenjie.permission.AndPermission

class SelectVM(context: Context) : HPViewModel(context) {
    /**
     * doSelect sends whatever id is held here, and it starts at 0.
     */
    var mSelectId: Long = 0
    private var mAdapter: HAddressAdapter? = null
    val mTitle: ObservableField<String> =
        ObservableField(context.getString(R.string.hp_address_dialog_title))
    val onAddClick = View.OnClickListener { forCreateAddress() }
    private fun forCreateAddress() {
        if (AppointmentCheck.openAppointment(mContext)) {
            AndPermission.with(mContext).runtime()
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .onGranted {
                    forLocation()
                }
                .onDenied {
                    // A denied permission only shows a tip, and no create screen opens.
                    permissionFail()
                }
                .start()
        } else {
            HPRoute.createAddress(mContext)
        }
    }

    private fun permissionFail() {
        val tips = HHTips()
        tips.errorTips(mContext, mContext.getString(R.string.hp_location_fail_tips))
    }

    private fun forLocation() {
        // Only onGetLocation acts. A null location passes null province and city on to the Flutter
        // route.
        MapHelper.checkMap(mContext, object : OnCityCheck {
            override fun onLocation(lng: Double, lat: Double) {
            }

            override fun onGetLocation(location: BDLocation?) {
                forCreateEnAddress(location?.province, location?.city)
            }

            override fun onCityCode(code: String?) {

            }

        })
    }

    private fun forCreateEnAddress(province: String?, city: String?) {
        HHFlutterRoute.forCreateEnAddress(mContext, province, city)
    }

    /**
     * Returns from the confirm view to the list, undoing what confirmUI sets.
     */
    val onBackClick = View.OnClickListener {
        onConfirm.set(false)
        mTitle.set(mContext.getString(R.string.hp_address_dialog_title))
    }

    val onConfirm = ObservableBoolean(false)
    var onAdd: ((HAddress) -> Unit)? = null

    /**
     * An empty list starts the create flow immediately unless autoCreate is false. Each call
     * builds a new adapter, and that adapter is the one later edits and deletes use.
     */
    fun bind(data: HAddressList, autoCreate: Boolean = true): HAddressAdapter {
        if (data.list.isEmpty() && autoCreate) {
            forCreateAddress()
        }
        mAdapter = HAddressAdapter(data.list)
        return mAdapter!!
    }

    /**
     * onAdd runs before any adapter check. The method returns true only when a new id is inserted
     * into a non-empty list. Inserting into an empty list, replacing an existing row, or having no
     * adapter all return false.
     */
    fun callbackData(info: HAddress): Boolean {
        val data = mAdapter?.data
        onAdd?.invoke(info)
        data ?: return false
        if (data.isEmpty()) {
            mAdapter?.addData(0, info)
        } else {
            // Clears every existing default first, so the incoming default address ends up the
            // only row marked default.
            if (info.isDefault == 1) {
                mAdapter?.data?.forEach { it.isDefault = 0 }
                mAdapter?.notifyDataSetChanged()
            }
            // Rows are matched by id. For example, list ids [5, 8] with info.id 8 replace index 1
            // in place and refresh only that row.
            val find = data.filter { it.id == info.id }
            if (find.isEmpty()) {
                mAdapter?.addData(0, info)
                return true
            } else {
                val index = data.indexOf(find.first())
                data[index] = info
                mAdapter?.notifyItemChanged(index)
            }
        }
        return false
    }

    var onEmptyCallback: (() -> Unit)? = null
    /**
     * Deletion runs only after the user confirms. Any failure while building or showing the dialog
     * is logged and swallowed.
     */
    fun onDel(index: Int) {
        try {
            QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage(R.string.hp_address_del_tips)
                .addAction(R.string.hp_cancel) { dialog, _ -> dialog?.dismiss() }
                .addAction(R.string.hh_del) { dialog, _ ->
                    dialog?.dismiss()
                    doDel(index)

                }.create().show()
        } catch (e: Exception) {
            Logger.e(e.message ?: "error")
        }
    }

    /**
     * The id is read before the request. The row is removed only on success, and onEmptyCallback
     * then runs after every successful delete, whatever the remaining size.
     */
    private fun doDel(index: Int) {
        val id = mAdapter?.getItem(index)?.id ?: return
        showProgress()
        AddressDC(mContext).doDel(id, object : HHDataControllerListener {

            override fun onResult(success: Boolean, msg: String?) {
                dismissProgrss()
                if (success) {
                    mAdapter?.removeAt(index)
                    onEmptyCallback?.invoke()
                } else {
                    errorTips(msg)
                }
            }
        })
    }

    fun getItem(index: Int): HAddress? {
        return mAdapter?.getItem(index)
    }

    /**
     * Returns 0 before bind has created an adapter.
     */
    fun size() = mAdapter?.itemCount ?: 0

    private var onSelectCallback: (() -> Unit)? = null
    /**
     * The callback is kept in a field and runs only after the server confirms the selection.
     */
    fun doSelect(callback: () -> Unit) {
        onSelectCallback = callback
        showProgress()
        AddressDC(mContext).onSelect(mSelectId, object : HHDataControllerListener {
            override fun onResult(success: Boolean, msg: String?) {
                dismissProgrss()
                if (success) {
                    successTips(mContext.getString(R.string.hp_address_selected))
                    onSelectCallback?.invoke()
                } else {
                    errorTips(msg)
                }
            }
        })
    }

    /**
     * Switches the dialog to the confirm view, and onBackClick reverses this.
     */
    fun confirmUI() {
        onConfirm.set(true)
        mTitle.set(mContext.getString(R.string.hp_address_dialog_confirm))
    }
}
