/*
 * Keeps one global address picker: start loads address data, shows a dialog and holds it in
 * mDialog until it is dismissed or closed. notify passes a non-null address to onCallback, and
 * clear drops that listener.
 */
package com.galmenix.app.patient.module.address

import android.content.Context

import com.galmenix.app.patient.module.address.data.HAddress
import com.galmenix.app.patient.module.address.widget.AddressDialog
import com.galmenix.app.patient.module.address.widget.SelectDialog
import com.orhanobut.logger.Logger

object Manage {
    fun start(context: Context, id: Long = 0) {
        AddressData(context).load {
            mDialog = AddressDialog.show(context, it, id)
            // Clears the field only if this dialog is still the current one, so a newer dialog
            // stays tracked.
            mDialog?.setOnDismissListener { d -> if (mDialog === d) mDialog = null }
        }
    }

    var onCallback: ((HAddress) -> Unit)? = null
    private var mDialog: SelectDialog? = null

    fun closeDialog() {
        try {
            mDialog?.dismiss()
        } catch (e: Exception) {
            Logger.e("closeDialog error:${e.message}")
        }
        mDialog = null
    }

    fun notify(info: HAddress?) {
        if (info != null) {
            onCallback?.invoke(info)
        }
    }

    fun clear() {
        onCallback = null
    }
}
