/*
 * Observable display state for one price option. PriceView sets it as its binding's viewModel and
 * reads mNewUserTips directly; booleans start false and strings start null.
 */
package com.galmenix.app.patient.module.vip.widget

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.galmenix.app.patient.uikit.HPViewModel

class PriceViewModel(context: Context) : HPViewModel(context) {
    val mTimeDes = ObservableField<String>()
    val mPrice = ObservableField<String>()
    val mDiscountPrice = ObservableField<String>()
    val showTips = ObservableBoolean(false)
    val showDiscount = ObservableBoolean(false)

    val isMonth = ObservableBoolean(false)
    val mNewUserTips = ObservableField<String>()
}
