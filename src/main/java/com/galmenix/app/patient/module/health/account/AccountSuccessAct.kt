/*
 * Success screen with one button that goes back to the main screen through HPRoute.backMain and
 * then finishes. The back arrow is hidden and the system back key does nothing, so the button is
 * the only way out.
 */
package com.galmenix.app.patient.module.health.account

import android.view.View
import android.widget.Button

import androidx.appcompat.widget.Toolbar

import com.galmenix.android.uikit.HHActivity
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute

/**
 * DeprecationLevel.HIDDEN makes this class unusable from Kotlin source.
 */
@Deprecated("此页面已砍掉", level = DeprecationLevel.HIDDEN)
class AccountSuccessAct:HHActivity() {
    override fun initView() {
        initActionBar(findViewById<Toolbar>(R.id.toolbar))
        hiddenBack()
        findViewById<Button>(R.id.hp_success).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                back2Members()
            }
        })
    }

    private fun back2Members() {
        HPRoute.backMain(this)
        finish()
    }

    override fun bindContentlayout(): Int {
        return R.layout.activity_add_account_success_layout
    }

    override fun onBackPressed() {}
}
