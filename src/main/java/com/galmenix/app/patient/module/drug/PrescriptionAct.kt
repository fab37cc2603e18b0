/*
 * Waiting screen that submits a prescription-creation request and then routes the user on to
 * buying. createPrescription puts the PrescriptionData, if any, into the intent. onCreate binds
 * the layout and calls create, which reads the data back and sends one HHNetFetch request built
 * from PrescriptionConfig. Success hands off to forBuy. Failure shows a blocking dialog that leads
 * back to the main page. The wait animation runs only between onResume and onPause.
 */
package com.galmenix.app.patient.module.drug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.net.HHNetErrorHelper
import com.galmenix.android.sdk.base.net.open.HHNetFetch
import com.android.volley.Response
import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.databinding.ActivityPrescriptionWaitLayoutBinding
import com.galmenix.app.patient.module.drug.data.PrescriptionConfig
import com.galmenix.app.patient.module.drug.data.PrescriptionData
import com.galmenix.app.patient.module.drug.ele.EleMini
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

class PrescriptionAct : HHBindActivity() {

    companion object {
        const val DATA = "hh.prescription.data"
        /**
         * With null data the activity still opens, but create then sends no request and the
         * waiting screen stays up.
         */
        fun createPrescription(context: Context, data: PrescriptionData?) {
            val intent = Intent(context, PrescriptionAct::class.java)
            data?.run {
                intent.putExtra(DATA, data)
            }
            context.startActivity(intent)
        }
    }

    var mBinding: ActivityPrescriptionWaitLayoutBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_prescription_wait_layout)
        initActionBar(mBinding?.toolbarLayout?.toolbar)
        create()
    }

    override fun onPause() {
        super.onPause()
        mBinding?.wait?.stop()
    }

    override fun onResume() {
        super.onResume()
        mBinding?.wait?.start()
    }

    private fun create() {
        // as? gives null for a missing or differently typed extra, so no request is made.
        val data = intent.getSerializableExtra(DATA) as? PrescriptionData
        data?.run {
            doRequest(this)
        }
    }

    private fun doRequest(data: PrescriptionData) {
        // The response is read as HHEmptyModel, so only success matters and the body is not used.
        HHNetFetch.request(this, PrescriptionConfig(data), Response.Listener<HHEmptyModel> {
            Logger.e("create prescription success")
            forBuy(data)
        }, Response.ErrorListener {
            alertError(HHNetErrorHelper.getMessage(this, it))
        })
    }

    private fun alertError(tips: String) {
        // An exception thrown while building or showing the dialog is logged instead of
        // propagating.
        try {
            // Neither the back key nor a touch outside can dismiss the dialog, so the back-home
            // action is the only way out.
            QMUIDialog.MessageDialogBuilder(this)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setMessage(tips)
                    .addAction(R.string.hp_back_home) { dialog, _ ->
                        dialog?.dismiss()
                        HPRoute.backMain(this)
                    }
                    .show()
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    private fun forBuy(data: PrescriptionData) {
        // There are three routes: Ele data goes to EleMini.buy with mEleData, a non-empty cartUrl
        // goes to EleMini.buy with that URL, and anything else returns to main and then opens
        // order confirmation for mDrugOrderId.
        if (data.isForEle) {
            EleMini.buy(this, data.mEleData)
        } else {
            if (!TextUtils.isEmpty(data.cartUrl)) {
                EleMini.buy(this, data.cartUrl)
            } else {
                HPRoute.backMain(this)
                HPRoute.confirmDrugOrder(this, data.mDrugOrderId)
            }
        }
    }
}
