package com.galmenix.app.patient.uikit.widget
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.galmenix.app.patient.module.card.viewModel.DrugInfo
class DrugView(context: Context?, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) { fun bind(drugList: List<DrugInfo>?, showDetail: Boolean) {} }
