/*
 * Backs an add-or-edit address form. An HAddress passed in the intent puts the screen in edit
 * mode, and a POI picked through onResult supplies the location. The click listener validates the
 * observable fields into an HAddress and sends it through a lazily created CreateDC. On success it
 * shows a tip, notifies Manage with the controller's data and finishes the activity. Callers must
 * call doInit after construction to copy the cached address into the fields.
 */
package com.galmenix.app.patient.module.address.viewModel

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.address.AddressHelper
import com.galmenix.app.patient.module.address.Manage
import com.galmenix.app.patient.module.address.data.CreateDC
import com.galmenix.app.patient.module.address.data.HAddress
import com.galmenix.app.patient.module.address.data.HPoiInfoEntity
import com.galmenix.app.patient.module.user.data.UserCache
import com.galmenix.app.patient.uikit.HPViewModel

class CreateAddressVM(val activity: Activity, intent: Intent) : HPViewModel(activity) {
    private var mDC: CreateDC? = null
    private var mCacheInfo: HAddress? = null
    private var mPoiInfo: HPoiInfoEntity? = null

    /**
     * This only records the edit target. Kotlin runs initializers in declaration order, so the
     * observable fields below are still unset here, which is why filling them waits for doInit.
     */
    init {
        (intent.getSerializableExtra("ADDRESS_INFO") as? HAddress)?.let {
            mCacheInfo = it
        }
    }

    /**
     * This receives the POI picker's result intent. A missing "poi" extra, or one that is not an
     * HPoiInfoEntity, leaves every field unchanged.
     */
    fun onResult(intent: Intent) {
        (intent.getSerializableExtra("poi") as? HPoiInfoEntity)?.let {
            mPoiInfo = it
            haveAddress.set(true)
            mAddressName.set(it.name)
        }
    }

    val mAddressName: ObservableField<String> =
        ObservableField(mContext.getString(R.string.hp_address_list_title))
    val haveAddress = ObservableBoolean(false)
    /**
     * Name and phone default to the logged-in user's name and loginname, and initFromCache
     * overwrites both in edit mode.
     */
    val mName: ObservableField<String?> =
        ObservableField(UserCache.getUserInfo(activity)?.name)
    val mPhone: ObservableField<String?> =
        ObservableField(UserCache.getUserInfo(activity)?.loginname)
    val mHouseNum: ObservableField<String> = ObservableField()
    /**
     * This is private and set only by initFromCache, so a new address is submitted with isDefault
     * 0.
     */
    private val mDefaultSet = ObservableBoolean(false)

    /**
     * Returns true when an address arrived in the intent, which tells the caller the form is in
     * edit mode.
     */
    fun doInit(): Boolean {
        mCacheInfo?.let {
            initFromCache(it)
            return true
        }
        return false
    }

    fun getNameText(): String? = mName.get()

    /**
     * Puts the cursor at the end of the name. For example, "abcd" gives 4, and an empty or null
     * name gives 0.
     */
    fun selectionIndex(): Int {
        val name = mName.get()
        return if (TextUtils.isEmpty(name)) {
            0
        } else {
            name!!.length
        }
    }

    private fun initFromCache(info: HAddress) {
        mName.set(info.name)
        mPhone.set(info.phoneNum)
        mHouseNum.set(info.houseNum)
        mAddressName.set(info.buildingName)
        haveAddress.set(true)
        mDefaultSet.set(info.isDefault == 1)
    }

    val onClick = View.OnClickListener {
        onSubmit()
    }

    private fun onSubmit() {
        // Ignores rapid repeated taps so the same request is not sent twice.
        if (HHCommonUI.isFastClick()) return
        createBody()?.let {
            showProgress()
            createDC()?.add(it, object : HHDataControllerListener {
                override fun onResult(success: Boolean, msg: String?) {
                    dismissProgrss()
                    if (success) {
                        successTips(resultTips())
                        // createDC() returns the cached controller, so mData comes from this add
                        // call.
                        Manage.notify(createDC()?.mData)
                        activity.finish()
                    } else {
                        errorTips(msg)
                    }
                }
            })
        }

    }

    private fun resultTips(): String {
        return if (null != mCacheInfo) {
            mContext.getString(R.string.hp_address_edit_success)
        } else {
            mContext.getString(R.string.hp_address_add_success)
        }
    }

    /**
     * The controller is created once and reused for every submit.
     */
    private fun createDC(): CreateDC? {
        if (null == mDC) {
            mDC = CreateDC(mContext)
        }
        return mDC
    }

    /**
     * In edit mode the cached HAddress is changed in place, keeping its id. Validation stops at
     * the first failing field, shows an error tip and returns null.
     */
    private fun createBody(): HAddress? {
        val body = mCacheInfo ?: HAddress()
        if (TextUtils.isEmpty(mName.get())) {
            errorTips(R.string.hp_address_name_empty_notify)
            return null
        }
        body.name = mName.get()
        // The phone must be at least 7 characters long, so a 6-digit value is rejected.
        if (TextUtils.isEmpty(mPhone.get()) || mPhone.get()!!.length < 7) {
            errorTips(R.string.hp_member_phone_error)
            return null
        }
        body.phoneNum = mPhone.get()

        if (!haveAddress.get()) {
            errorTips(R.string.hp_address_str_empty)
            return null
        }

        // Location fields change only when a new POI was picked. An edit without a new POI keeps
        // the cached location.
        mPoiInfo?.let {
            body.buildingName = it.name
            body.address = it.address
            body.city = it.city
            body.province = it.province
            // A null location leaves both coordinates null instead of failing.
            body.latitude = it.location?.lat?.toString()
            body.longitude = it.location?.lng?.toString()
        }

        body.houseNum = mHouseNum.get()

        body.isDefault = if (mDefaultSet.get()) 1 else 0
        return body
    }

    val onSelectClick = View.OnClickListener {
        AddressHelper.forward(activity)
    }
}
