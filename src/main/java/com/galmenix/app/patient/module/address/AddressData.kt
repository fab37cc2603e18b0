/*
 * Loads the address list through AddressDC behind a progress indicator, then either passes the
 * loaded list to the caller or shows the error message.
 */
package com.galmenix.app.patient.module.address

import android.content.Context
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.app.patient.module.address.data.AddressDC
import com.galmenix.app.patient.module.address.data.HAddressList
import com.galmenix.app.patient.uikit.HPViewModel
import com.orhanobut.logger.Logger

class AddressData(context: Context) : HPViewModel(context) {
    private var mDC = AddressDC(context)

    /**
     * callback may be null; a successful load then only dismisses the progress indicator.
     */
    fun load(callback:((HAddressList) -> Unit)?) {
        showProgress()
        mDC.getList(object : HHDataControllerListener {
            override fun onResult(success: Boolean, msg: String?) {
                try {
                    dismissProgrss()
                    if (success) {
                        callback?.invoke(mDC.mData)
                    }else {
                        errorTips(msg)
                    }
                }catch (e : Exception) {
                    Logger.e(e.message?:"")
                }
            }
        })
    }
}
