/*
 * A message dialog with cancel and submit buttons built on BaseCenterDialog. build stores the
 * callbacks and message, inflates the layout and returns a non-cancelable dialog. Each button runs
 * its callback, if one was given, and then dismisses the dialog. The button text setters work on
 * the binding that build creates, so they only take effect when called after build.
 */
package com.galmenix.app.patient.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HhCommonHintDialogLayoutBinding
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

/**
 * 通用提示弹窗
 */
class CommonHintDialog(private val context: Context) {
    private var mDialog: BaseCenterDialog? = null
    private var mCall: (() -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null
    /**
     * Set by build before buildView reads it; reading it earlier throws.
     */
    lateinit var msg: String
    var binding: HhCommonHintDialogLayoutBinding? = null

    /**
     * @param cancelListener 取消回调
     * @param listener 提交回调
     */
    fun build(msg: String, cancelListener: (() -> Unit)? = null, listener: (() -> Unit)? = null) : QMUIDialog{
        this.mCall = listener
        this.cancelCallback = cancelListener
        this.msg = msg
        mDialog = BaseCenterDialog(context)
        mDialog?.setContentView(buildView())
        // Back presses and outside taps leave the dialog open.
        mDialog?.setCancelable(false)

        return mDialog!!
    }

    fun cancelButtonText(text: String):CommonHintDialog {
        binding?.dialogHintCancel?.text = text
        return this
    }

    fun submitButtonText(text: String): CommonHintDialog {
        binding?.dialogHintSubmit?.text = text
        return this
    }

    private fun buildView(): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.hh_common_hint_dialog_layout,
            null,
            false
        )
        binding?.dialogHintCancel?.setOnClickListener {
            cancelCallback?.invoke()
            mDialog?.dismiss()
        }
        binding?.dialogHintSubmit?.setOnClickListener {
            mCall?.invoke()
            mDialog?.dismiss()
        }
        binding?.dialogHintMsg?.text = msg
        return binding!!.root
    }

}
