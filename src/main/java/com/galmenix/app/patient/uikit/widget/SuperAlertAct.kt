/*
 * Shows an activity styled as a full-width alert that displays a tip string passed through an
 * intent extra. showSuperAlert builds and starts the intent from any context, and the close button
 * hands over to HPRoute.reLogin.
 */
package com.galmenix.app.patient.uikit.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.databinding.ActivitySuperAlertLayoutBinding
import com.orhanobut.logger.Logger

class SuperAlertAct : HHBindActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivitySuperAlertLayoutBinding? = DataBindingUtil
                .setContentView(this, R.layout.activity_super_alert_layout)
        binding?.hhCloseBtn?.setOnClickListener { HPRoute.reLogin(this) }
        // Full width and wrap-content height set on the window give the activity a dialog-like
        // size.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = resources.getDimensionPixelOffset(R.dimen.hp_call_permission_dialog_margin)
        // Horizontal padding from a dimension resource insets the content from both screen edges.
        window?.decorView?.setPadding(padding, 0, padding, 0)
        // If no extra was sent, tips is null and the tips view gets null text.
        val tips = intent?.getStringExtra(key)
        binding?.hhTips?.text = tips
    }

    companion object {
        /**
         * Intent extra key shared by showSuperAlert and onCreate.
         */
        const val key = "HH.KEY.TIPS"
        fun showSuperAlert(context: Context, tips: String?) {
            try {
                val intent = Intent(context, SuperAlertAct::class.java)
                // NEW_TASK is needed so the call also works from a non-Activity context such as an
                // application context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // A null tip adds no extra, so onCreate reads null.
                if (null != tips) {
                    intent.putExtra(key, tips)
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                Logger.e("showSuperAlert error:${e.localizedMessage}")
            }
        }
    }
}
