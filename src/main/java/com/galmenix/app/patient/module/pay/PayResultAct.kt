/*
 * Payment result screen whose onBackPressed does nothing, leaving the OK button, which calls
 * HPRoute.backMain, as the way to leave it.
 */
package com.galmenix.app.patient.module.pay

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.databinding.ActivityPayResultLayoutBinding

class PayResultAct : HHBindActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityPayResultLayoutBinding>(
            this,
            R.layout.activity_pay_result_layout
        )
        initActionBar(binding.toolbarLayout.toolbar)
        hiddenBack()
        binding.hpOk.setOnClickListener { HPRoute.backMain(this) }
    }

    /**
     * super is not called, so the activity is not finished here.
     */
    override fun onBackPressed() {
        // 不响应返回键
    }
}
