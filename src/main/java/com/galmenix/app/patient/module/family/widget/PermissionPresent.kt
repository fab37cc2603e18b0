/*
 * Bottom sheet listing the permissions the caller is about to request: each true flag makes its
 * row visible, and Start dismisses the sheet and then calls the listener. The companion show
 * builds and displays the sheet in one call, while build alone returns it for later showing. Only
 * location has no default value, so callers must always pass it.
 */
package com.galmenix.app.patient.module.family.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.galmenix.app.patient.R
import com.galmenix.app.patient.uikit.widget.qmExtension.FocusBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class PermissionPresent(private val context: Context,
                        private val camera: Boolean = false,
                        private val audio: Boolean = false,
                        private val location: Boolean,
                        private val storage: Boolean = false,
                        private val listener: OnPermissionListener? = null) {
    companion object{
        fun show(context: Context,
                 camera: Boolean = false,
                 audio: Boolean = false,
                 location: Boolean,
                 storage: Boolean = false,
                 listener: OnPermissionListener? = null) {
            val dialog = PermissionPresent(context, camera, audio, location, storage, listener)
                    .build()
            dialog?.show()
        }
    }


    fun build(): QMUIBottomSheet? {
        mDialog = FocusBottomSheet(context)
        mDialog?.addContentView(buildViews())
        return mDialog
    }

    private fun buildViews(): View {
        val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(R.layout.hp_permission_des_dialog_layout, null)
        // Rows are only ever switched on here, so a false flag leaves its row as the layout
        // defines it.
        if (camera) contentView.findViewById<View>(R.id.permission_video)?.visibility = View.VISIBLE
        if (audio) contentView.findViewById<View>(R.id.permission_audio)?.visibility = View.VISIBLE
        if (location) contentView.findViewById<View>(R.id.permission_location)?.visibility = View.VISIBLE
        if (storage) contentView.findViewById<View>(R.id.permission_storage)?.visibility = View.VISIBLE
        contentView.findViewById<Button>(R.id.start)?.setOnClickListener(View.OnClickListener {
            // The sheet is dismissed before the listener is notified; with a null listener, Start
            // simply closes the sheet.
            mDialog?.dismiss()
            listener?.onNext()
        })
        return contentView
    }

    private var mDialog: FocusBottomSheet? = null
}
