/*
 * Screen where the user types an activation code into one text field and submits it. Each edit
 * clears the error hint, and the button is enabled only at six or more characters. A click checks
 * the length again and passes the text to ActiveDC.activeInvitationCode. On success, any tips in
 * the controller's data are shown in a non-cancelable dialog after VipObserver.send(), and then
 * user info is reloaded through UserInfoDC before HPRoute.backMain. On failure the error text is
 * shown and the keyboard is reopened. The ActiveDC is created lazily and reused, so the mData read
 * after success comes from the same controller that ran the request.
 */
package com.galmenix.app.patient.module.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.databinding.DataBindingUtil

import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.databinding.ActivityIdCardActiveLayoutBinding
import com.galmenix.app.patient.module.qr.ActiveDC
import com.galmenix.app.patient.module.user.data.UserInfoDC
import com.galmenix.app.patient.module.vip.viewModel.VipObserver
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

class IdCardAct : HHBindActivity(), TextWatcher {

    private var mDC: ActiveDC? = null
    private var mBinding: ActivityIdCardActiveLayoutBinding? = null

    companion object {
        fun show(context: Context) {
            val intent = Intent(context, IdCardAct::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_id_card_active_layout)
        initActionBar(mBinding?.toolbarLayout?.toolbar)
        hiddenTitle()
        hideTitleLine()
        showKeyboard()
        mBinding?.content?.addTextChangedListener(this)
        mBinding?.activeBtn?.setOnClickListener { doActiveClick() }
    }

    private fun showKeyboard() {
        // Posting with a 200 ms delay makes the keyboard request run after the current onCreate
        // work rather than at once. The same call is reused after a failed activation so the user
        // can retype.
        mBinding?.content?.postDelayed(Runnable {
            HHCommonUI.openSoftKeyboard(
                mBinding?.content
            )
        }, 200)
    }

    private fun doActiveClick() {
        val len = mBinding?.content?.text?.length ?: 0
        // The length is checked again at click time, so short text shows the hint instead of being
        // sent. For example, 5 characters makes tvErrorHint visible, while 6 sends the text.
        if (len >= 6) {
            mBinding?.tvErrorHint?.visibility = View.GONE
            doActive(mBinding?.content?.text.toString())
        } else {
            mBinding?.tvErrorHint?.visibility = View.VISIBLE
        }
    }

    private fun doActive(code: String) {
        showProgress()
        getDC()?.activeInvitationCode(code, object : HHDataControllerListener {
            override fun onResult(isSuccess: Boolean, error: String?) {
                dismissProgrss()
                if (isSuccess) {
                    activeSuccess()
                } else {
                    showErrorHint(error)
                    showKeyboard()
                }
            }
        })
    }

    /**
     * A null message hides the hint, and onTextChanged passes null to clear it on every edit. Any
     * non-null error, even an empty one, is shown as the hint text.
     */
    private fun showErrorHint(code: String?) {
        if (code != null) {
            mBinding?.tvErrorHint?.text = code
            mBinding?.tvErrorHint?.visibility = View.VISIBLE
        } else {
            mBinding?.tvErrorHint?.visibility = View.GONE
        }
    }

    private fun activeSuccess() {
        val dc = getDC()
        val tips = dc?.mData?.tips
        // Null or empty tips skip both VipObserver.send() and the dialog, and go straight to
        // refreshing user info.
        if (TextUtils.isEmpty(tips)) {
            refreshUserInfo()
        } else {
            VipObserver.send()
            // setCancelable(false) leaves the action as the only way out, so refreshUserInfo runs
            // once the dialog is acknowledged.
            QMUIDialog.MessageDialogBuilder(this)
                .setMessage(tips)
                .addAction(R.string.hp_know, QMUIDialogAction.ActionListener { dialog, index ->
                    dialog.dismiss()
                    refreshUserInfo()
                }).show().setCancelable(false)
        }
    }

    private fun refreshUserInfo() {
        showProgress()
        val dc: UserInfoDC = UserInfoDC(this)
        dc.getUserInfo(object : HHDataControllerListener {
            override fun onResult(isSuccess: Boolean, error: String?) {
                dismissProgrss()
                if (isSuccess) {
                    HPRoute.backMain(this@IdCardAct)
                } else {
                    errorTips(error)
                }
            }
        })
    }

    /**
     * Lazily creates one ActiveDC and returns the same instance afterwards, so activeSuccess reads
     * the data of the controller that activated.
     */
    private fun getDC(): ActiveDC? {
        if (mDC == null) {
            mDC = ActiveDC(this)
        }
        return mDC
    }

    fun submitEnable(enable: Boolean) {
        mBinding?.activeBtn?.isEnabled = enable
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Runs on every edit. Typing the sixth character enables the button, and deleting back to five
     * disables it again.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        showErrorHint(null)
        val len = s?.length ?: 0
        submitEnable(len >= 6)
    }
}
