/*
 * Holds the auto-renew screen's observable name and status text and builds the cancel confirmation
 * dialog; the fields stay empty until bindData runs.
 */
package com.galmenix.app.patient.module.vip

import android.content.Context
import androidx.databinding.ObservableField
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.user.entity.User
import com.galmenix.app.patient.uikit.HPViewModel
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

class AutoBuyViewModel(context: Context): HPViewModel(context) {
    val mName = ObservableField<String>()
    val mVipDate = ObservableField<String>()

    /**
     * A null user, or one without a product, sets the fields to null.
     */
    fun bindData(user : User?){
         mName.set(user?.name)
         mVipDate.set(user?.product?.productStatusDescn)
    }

    /**
     * The negative action dismisses the dialog and goes on to doSubmit; the other action runs the
     * caller's listener, which must dismiss the dialog itself.
     */
    fun alert(cancel : QMUIDialogAction.ActionListener){
        QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage(R.string.hp_vip_auto_buy_cancel_message)
                .setTitle(R.string.hp_vip_auto_buy_cancel_title)
                .addAction(0 , R.string.hp_vip_auto_buy_cancel_btn, QMUIDialogAction.ACTION_PROP_NEGATIVE
                ) { dialog, index ->
                    dialog?.dismiss()
                    doSubmit()
                }
                .addAction(R.string.hp_vip_auto_buy_cancel_keep_btn, cancel).create().show()
    }

    private fun doSubmit(){
        //todo 提交
    }
}
