/*
 * Gates a drug purchase step behind a protocol agreement. It reads a stored agreement time from
 * shared preferences and continues at once if that time is under a year old. Otherwise, for the
 * net hospital case, it shows a bottom dialog whose apply button notifies the server and
 * continues. Errors while reading the stored time fall through to the dialog step, and errors
 * while showing the dialog lead straight to callback.
 */
package com.galmenix.app.patient.module.drug.viewModel

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.sdk.base.utils.cache.HHSharedPreferences
import com.galmenix.android.sdk.module.protocol.data.ProtocolAgreeDC
import com.galmenix.app.patient.R
import com.galmenix.app.patient.uikit.widget.HospitalAuthDialogBuilder
import com.orhanobut.logger.Logger
import java.util.Calendar

object PayTips {
    /**
     * cancel runs only when the dialog's refuse button is pressed; callback runs on every
     * continuing path.
     */
    fun doTip(
        context: Context,
        netHospital: Boolean = false,
        cancel: (() -> Unit)? = null,
        callback: (() -> Unit)
    ) {
        try {
            var old = HHSharedPreferences.getValue("com.galmenix.drug.auth.agree")
            if (netHospital) {
                old = HHSharedPreferences.getValue("com.galmenix.drug.auth.agree.net.hospital")
            }
            if (old.isNotEmpty()) {
                val calendar = Calendar.getInstance()
                val curr = Calendar.getInstance()
                // The stored value must be epoch milliseconds as text. A non-numeric value throws
                // here and is caught below, so the code moves on to the dialog step.
                calendar.timeInMillis = old.toLong()
                // A stored agreement stays valid for one year
                calendar.add(Calendar.YEAR, 1)
                // A positive result means the one-year expiry is still in the future. For example,
                // an agreement stored today is accepted until this same instant next year.
                if (calendar.compareTo(curr) > 0) {
                    callback.invoke()
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (netHospital) {
                val dialog = HospitalAuthDialogBuilder(context)
                    .addRefuseClick(View.OnClickListener {
                        cancel?.invoke()
                    })
                    .addApplyClick(View.OnClickListener {
                        // The server result is ignored, and callback runs right away without
                        // waiting for the request.
                        ProtocolAgreeDC(context).agreeProtocol("2025", object: HHDataControllerListener {
                            override fun onResult(success: Boolean, message: String?) {}

                        })
                        callback.invoke()
                    })
                    .create(R.style.DialogThemeAuth)
                dialog.setCanceledOnTouchOutside(false)
                // Outside taps and the back key are disabled, so the user has to choose one of the
                // two buttons.
                dialog.setCancelable(false)
                dialog.show()
                val window: Window? = dialog.window
                if (window != null) {
                    // These settings make the dialog a full-width sheet at the bottom with no
                    // decor padding. They must come after show, when the window has been set up.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    window.setGravity(Gravity.BOTTOM)
                    window.decorView.setPadding(0, 0, 0, 0)
                }
            } else {
                // Without netHospital no dialog exists, so a missing or expired agreement still
                // continues.
                callback.invoke()
            }
        } catch (e: Exception) {
            Logger.e(e.toString())
            callback.invoke()
        }
    }
}
