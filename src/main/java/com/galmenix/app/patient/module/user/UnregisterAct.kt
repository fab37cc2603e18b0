/*
 * Screen that hosts the account-unregister view model. onCreate inflates the data-binding layout,
 * makes its toolbar the action bar with the title hidden, then creates UnregisterViewModel and
 * sets it on the binding. start opens the screen from any Context.
 */
package com.galmenix.app.patient.module.user

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.ActivityUnregistLayoutBinding
import com.galmenix.app.patient.module.user.viewModel.UnregisterViewModel

class UnregisterAct : HHBindActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, UnregisterAct::class.java);
            context.startActivity(intent);
        }
    }
    
    private var binding: ActivityUnregistLayoutBinding? = null;
    private var viewModule: UnregisterViewModel? = null;
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the toolbar and view-model steps below, since both reach
        // their views through it.
        binding = DataBindingUtil
                .setContentView(this, R.layout.activity_unregist_layout)
        binding?.toolbar?.let {
            initActionBar(it)
            hiddenTitle()
        }
        viewModule = UnregisterViewModel(this);
        binding?.viewModel = viewModule;
    }
    
}
