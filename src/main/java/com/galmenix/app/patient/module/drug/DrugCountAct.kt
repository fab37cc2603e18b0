/*
 * Opens the drug count screen. forAdd puts an optional PrescriptionData and a card id into the
 * launch Intent. onCreate inflates the data-bound layout, sets up the toolbar and passes that same
 * Intent to DrugCountVM, whose bind reads both extras back under the KEY and DRUG_ID names.
 */
package com.galmenix.app.patient.module.drug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.ActivityDrugAddCountLayoutBinding
import com.galmenix.app.patient.module.drug.data.PrescriptionData

class DrugCountAct : HHBindActivity() {
    companion object {
        const val KEY = "hh.prescriptionData"
        const val DRUG_ID = "hh.drug.card.id"

        /**
         * Does nothing when context is null. The id is always added, but the prescription extra is
         * added only when data is non-null, so the receiving side must handle a missing
         * prescription.
         */
        fun forAdd(context: Context?, data: PrescriptionData?, id: Long) {
            context?.let {
                val intent = Intent(it, DrugCountAct::class.java)
                if(null != data) {
                    intent.putExtra(KEY, data)
                }
                intent.putExtra(DRUG_ID, id)
                it.startActivity(intent)
            }
        }
    }

    private var mBinding: ActivityDrugAddCountLayoutBinding? = null
    /**
     * Lazy, so the view model is first built in onCreate after super.onCreate has run.
     */
    private val mVM: DrugCountVM by lazy {
        DrugCountVM(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_drug_add_count_layout)
        initActionBar(mBinding?.toolbarLayout?.toolbar)

        // bind returns the view model itself, so it can be read from the Intent and assigned to
        // the layout in one step.
        mBinding?.viewModel = mVM.bind(intent)
    }
}
