/*
 * Fluent builder for a bottom sheet that explains permissions before they are requested. The
 * setters only record options, and build reads them when it inflates the content, so every setter
 * must be called before build. Start dismisses the sheet and then calls onNext; Cancel appears
 * only in the location modes and just dismisses. The location row is hidden when location
 * permission is already granted, except in system-setting mode.
 */
package com.galmenix.app.patient.module.family.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.uikit.widget.qmExtension.FocusBottomSheet
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class CallPermissionBuilder(private val mContext: Context) {
    fun build(): QMUIBottomSheet? {
        // mDialog is assigned before buildViews runs, and the click handlers read it when tapped,
        // so they dismiss this sheet.
        mDialog = FocusBottomSheet(mContext)
        mDialog?.addContentView(buildViews())
        return mDialog
    }

    private fun buildViews(): View {
        val inflater = LayoutInflater.from(mContext)
        val contentView = inflater.inflate(R.layout.hp_call_permission_dialog_layout, null)
        contentView.findViewById<Button>(R.id.start)?.setOnClickListener(View.OnClickListener {
            mDialog?.dismiss()
            mListener?.onNext()
        })
        // Both location modes hide the camera and audio rows, relabel Start and show Cancel. The
        // location row's top margin becomes 39dp to fill the space the hidden rows leave.
        if (isOnlyShowLocation || isForSystemLocationSetting) {
            contentView.findViewById<TextView>(R.id.camera)?.visibility = View.GONE
            contentView.findViewById<TextView>(R.id.audio)?.visibility = View.GONE
            contentView.findViewById<Button>(R.id.start)?.text = mContext.getString(R.string.hp_permission_ask_title)
            contentView.findViewById<Button>(R.id.cancel)?.visibility = View.VISIBLE
            val location: TextView? = contentView.findViewById(R.id.location)
            val lp: ViewGroup.LayoutParams? = location?.layoutParams
            if (lp is LinearLayout.LayoutParams) {
                lp.topMargin = QMUIDisplayHelper.dp2px(mContext, 39)
                location?.layoutParams = lp
            }
            contentView.findViewById<Button>(R.id.cancel)?.setOnClickListener {
                mDialog?.dismiss()
            }
        }
        // A granted location permission hides the row in the plain and onlyShowLocation modes.
        // System-setting mode always keeps the row visible.
        if (AppUtils.PermissionCheck.haveLocation(mContext) && !isForSystemLocationSetting) {
            val location: TextView? = contentView.findViewById(R.id.location)
            location?.visibility = View.GONE
        }
        return contentView
    }

    fun setNextClick(listener: OnPermissionListener?): CallPermissionBuilder {
        mListener = listener
        return this
    }

    fun onlyShowLocation(only: Boolean): CallPermissionBuilder {
        isOnlyShowLocation = only
        return this
    }

    fun setForSystemLocation(only: Boolean): CallPermissionBuilder {
        isForSystemLocationSetting = only
        return this
    }

    private var mDialog: FocusBottomSheet? = null
    private var mListener: OnPermissionListener? = null
    private var isOnlyShowLocation = false
    private var isForSystemLocationSetting = false
}
