/*
 * Builds a bottom sheet from the permission alert layout. Its start button dismisses the sheet and
 * then runs the callback given to addDoNext, which must be set before the tap. Each build call
 * creates a new FocusBottomSheet and keeps only the latest one in mDialog.
 */
package com.galmenix.app.patient.module.iot.healthKit.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.galmenix.app.patient.R
import com.galmenix.app.patient.uikit.widget.qmExtension.FocusBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class HealthKitAlert(private val context: Context) {
    private var mDialog: QMUIBottomSheet? = null
    private var mDoNext: (() -> Unit)? = null

    fun build(): QMUIBottomSheet? {
        mDialog = FocusBottomSheet(context)
        val layout = buildViews()
        mDialog?.addContentView(layout)
        return mDialog
    }

    fun addDoNext(next: () -> Unit): HealthKitAlert {
        mDoNext = next
        return this
    }

    private fun buildViews(): View {
        val layout: View = LayoutInflater.from(context).inflate(R.layout.hh_health_kit_permission_alert_layout, null)
        // The !! throws if the inflated layout has no start button.
        layout.findViewById<Button>(R.id.start)!!.setOnClickListener {
            mDialog?.dismiss()
            mDoNext?.invoke()
        }
        return layout
    }
}
