/*
 * Shows one hospital search result. SResultCreater turns the intent's "data" bundle, put there by
 * MapService.detail, into the layout's view model, and the layout's toolbar becomes the action
 * bar.
 */
package com.galmenix.app.patient.module.map

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.ActivityHospitalDetailLayoutBinding
import com.galmenix.app.patient.module.map.viewModel.SResultCreater

class HospitalDetaiAct: HHBindActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val db = DataBindingUtil.setContentView<ActivityHospitalDetailLayoutBinding>(this, R.layout.activity_hospital_detail_layout)
        // This is null when the activity is started without that extra.
        val bundle = intent.getBundleExtra("data")
        db.viewModel = SResultCreater.create(this, bundle)
        val root = db.root
        initActionBar(root.findViewById<Toolbar>(R.id.toolbar))
    }
}
