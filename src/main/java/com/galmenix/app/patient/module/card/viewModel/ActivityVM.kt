/*
 * Card view model that reports type id 2000 and builds a CardActivityView. On click it sets the
 * HHDoctor extension to "fromCard" and then starts a Call with the user info read from UserCache.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import android.view.View

import com.galmenix.android.sdk.HHDoctor
import com.galmenix.app.patient.module.card.widget.CardActivityView
import com.galmenix.app.patient.module.family.viewModel.Call
import com.galmenix.app.patient.module.user.data.UserCache

class ActivityVM(val context: Context,
                 val url: String?,
                 private val canClick: Boolean) : CardLeftMsgVM<CardActivityView>() {

    override fun typeId(): Int {
        return 2000;
    }

    /**
     * Clicks do nothing when canClick is false, and that flag is fixed at construction.
     */
    val onClick = View.OnClickListener {
        if (canClick) {
            doCall()
        }
    }

    private fun doCall() {
        HHDoctor.setExtension("fromCard")
        Call(context).doCall(UserCache.getUserInfo(context))
    }

    override fun getCardView(context: Context): CardActivityView {
        return CardActivityView(context);
    }
}
