/*
 * Holds observable delivery-status fields for the order state layout. TransportLoop fills success,
 * title, des and time, and showB2CLog drives OrderStateView's content margin.
 */
package com.galmenix.app.patient.module.drug.widget

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.galmenix.app.patient.uikit.HPViewModel

class OrderStateVM(context: Context): HPViewModel(context) {
    val success = ObservableBoolean(false)
    var title: ObservableField<String> = ObservableField()
    var des: ObservableField<String> = ObservableField()
    var time: ObservableField<String> = ObservableField()
    /**
     * 查看物流
     */
    var onLogClick: View.OnClickListener? = null
    val showB2CLog = ObservableBoolean(false)
}
