/*
 * Builds the hospital variant of the auth dialog on QMUI's custom dialog builder, inflating its
 * own layout and content string. Refuse and apply each dismiss the dialog and then call the
 * optional listener stored through the chained add methods. Apply also records the current time in
 * milliseconds under a hospital-specific preference key, but only if the "always" box is checked.
 * Root layout handling matches the full-width, transparent, zero-inset setup.
 */
package com.galmenix.app.patient.uikit.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.galmenix.android.sdk.base.utils.HHStringUtils
import com.galmenix.android.sdk.base.utils.cache.HHSharedPreferences
import com.galmenix.app.patient.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialog.CustomDialogBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView

class HospitalAuthDialogBuilder(context: Context) : CustomDialogBuilder(context) {
    private var mRefuseBtnListener: View.OnClickListener? = null
    private var mApplyBtnListener: View.OnClickListener? = null

    override fun onCreateContent(dialog: QMUIDialog, parent: QMUIDialogView, context: Context): View {
        // Inflated with attachToRoot false against the QMUI dialog view, so layout params resolve
        // against the parent while QMUI attaches the view.
        val view = LayoutInflater.from(baseContext).inflate(R.layout.hh_hospital_auth_dialog_layout,
                parent, false)
        val checkAlways = view.findViewById<CheckBox>(R.id.always)
        view.findViewById<TextView>(R.id.refuse).setOnClickListener { v: View? ->
            dialog.dismiss()
            // The listener receives the clicked view once the dialog has been dismissed.
            mRefuseBtnListener?.onClick(v)
        }
        view.findViewById<TextView>(R.id.apply).setOnClickListener { v: View? ->
            dialog.dismiss()
            // Unchecked means nothing is stored, so the stored timestamp only changes on a checked
            // apply.
            if (checkAlways.isChecked) {
                HHSharedPreferences.putString("com.galmenix.drug.auth.agree.net.hospital", System.currentTimeMillis().toString())
            }
            mApplyBtnListener?.onClick(v)
        }
        val content = view.findViewById<TextView>(R.id.content)
        // The content resource is converted with formatHtml before display.
        content?.text = HHStringUtils.formatHtml(baseContext.getString(R.string.hh_hospital_auth_dialog_content))
        val close = view.findViewById<ImageView>(R.id.close)
        // Close dismisses without calling either listener.
        close?.setOnClickListener { dialog.dismiss() }
        return view
    }

    override fun configRootLayout(rootLayout: QMUIDialogRootLayout) {
        // Equal max and min widths fix the dialog at full screen width.
        rootLayout.setMaxWidth(QMUIDisplayHelper.getScreenWidth(rootLayout.context))
        rootLayout.setMinWidth(QMUIDisplayHelper.getScreenWidth(rootLayout.context))
        // Clearing the dialog view background to 0 makes it transparent, so only the inflated
        // layout is drawn.
        rootLayout.dialogView.setBackgroundColor(0)
        rootLayout.setInsetHor(0)
        rootLayout.invalidate()
        super.configRootLayout(rootLayout)
    }

    /**
     * Chainable setter, read when the refuse button is tapped.
     */
    fun addRefuseClick(onClickListener: View.OnClickListener): HospitalAuthDialogBuilder {
        mRefuseBtnListener = onClickListener
        return this
    }

    fun addApplyClick(onClickListener: View.OnClickListener): HospitalAuthDialogBuilder {
        mApplyBtnListener = onClickListener
        return this
    }
}
