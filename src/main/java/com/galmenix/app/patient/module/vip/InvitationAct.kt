/*
 * Screen where an invitation code is typed into a NumberCodeView and activated. The view reports
 * edits through onEdit, which hides the error and disables submit. It reports completion through
 * onFinish, which either enables submit or activates directly, depending on isAutoSet. Activation
 * goes through a lazily created, reused ActiveDC. On success AppUtils.clearCopy is called,
 * optional tips are shown in a non-cancelable dialog after VipObserver.send(), and user info is
 * reloaded before HPRoute.backMain. On failure the error is shown and the keyboard is reopened,
 * and the keyboard is also opened during setup and closed in onPause.
 */
package com.galmenix.app.patient.module.vip

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.uikit.HHActivity
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.module.qr.ActiveDC
import com.galmenix.app.patient.module.user.data.ParentAccount
import com.galmenix.app.patient.module.user.data.UserCache
import com.galmenix.app.patient.module.user.data.UserInfoDC
import com.galmenix.app.patient.module.vip.viewModel.VipObserver
import com.galmenix.app.patient.uikit.widget.numberCode.NumberCodeView
import com.galmenix.app.patient.uikit.widget.numberCode.OnInputListener
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

class InvitationAct : HHActivity(), OnInputListener {
    /**
     * Empty or null codes are ignored. Otherwise isAutoSet picks exactly one path, either enabling
     * the button or calling doActive, so a completed code is never both enabled and submitted
     * here.
     */
    override fun onFinish(code: String?) {
        if (!TextUtils.isEmpty(code)) {
            if (isAutoSet.not()) {
                code?.let { doActive(it) }
            } else {
                submitEnable(true)
            }
        }
    }

    private fun submitEnable(isEnable: Boolean) {
        mSubmitBtn.isEnabled = isEnable
    }

    /**
     * Any edit invalidates the earlier result: the old error is hidden, and submit stays disabled
     * until onFinish reports a complete code.
     */
    override fun onEdit(code: String?) {
        mErrorTips.visibility = View.GONE
        submitEnable(false)
    }

    private lateinit var mCode: NumberCodeView
    private lateinit var mErrorTips: TextView
    private lateinit var mSubmitBtn: Button

    private var mDC: ActiveDC? = null

    // When set, a completed code only enables the submit button instead of submitting right away
    private var isAutoSet = true

    override fun bindContentlayout(): Int {
        return R.layout.activity_invitation_layout
    }

    override fun initView() {
        initActionBar(findViewById<Toolbar>(R.id.toolbar))
        hiddenTitle()
        hideTitleLine()
        mErrorTips = findViewById(R.id.error_tips)!!
        mCode = findViewById(R.id.code)!!
        mCode.addListener(this)
        mSubmitBtn = findViewById(R.id.hh_submit_btn)!!
        mSubmitBtn.setOnClickListener { activeBtnClick() }
        val contentView = findViewById<View>(R.id.main_content)
        contentView?.rootView?.setBackgroundColor(ContextCompat.getColor(this, R.color.hh_bg))
        // UserCache.isAccount decides whether ParentAccount's alert is shown over this screen
        // during setup.
        if (UserCache.isAccount(this)) {
            ParentAccount(this).showAlert()
        }
        // Opening the keyboard is wrapped so that an exception there is only logged and does not
        // abort initView.
        try {
            mCode.getInputView()?.let { HHCommonUI.openSoftKeyboard(it) }
        } catch (e: Exception) {
            Logger.e("openSoftKeyboard error:" + e.localizedMessage)
        }
    }

    override fun onPause() {
        super.onPause()
        HHCommonUI.closeSoftKeyboard(this)
    }

    private fun activeBtnClick() {
        val code = mCode.getPassWord()
        // Fewer than six characters shows a fixed error and sends nothing. For example, a 4-digit
        // entry stops here.
        if (code.length < 6) {
            errorTips(R.string.hp_invitation_code_error)
            return
        }
        doActive(code)
    }

    private fun doActive(code: String) {
        showProgress()
        getDC()?.activeInvitationCode(code, object : HHDataControllerListener {
            override fun onResult(isSuccess: Boolean, error: String?) {
                dismissProgrss()
                if (isSuccess) {
                    activeSuccess()
                } else {
                    activeFail(error)
                }
            }
        })
    }

    /**
     * A null or empty error hides the hint rather than showing a blank one. The keyboard is
     * reopened in either case so the code can be re-entered.
     */
    private fun activeFail(error: String?) {
        if (TextUtils.isEmpty(error)) {
            mErrorTips.visibility = View.GONE
        } else {
            mErrorTips.visibility = View.VISIBLE
            mErrorTips.text = error
        }
        HHCommonUI.showKeyboard(this@InvitationAct)
    }

    private fun activeSuccess() {
        // Runs on every successful activation before the tips are read, whether or not a dialog
        // follows.
        AppUtils.clearCopy(this)
        val dc = getDC()
        val tips = dc?.mData?.tips
        if (TextUtils.isEmpty(tips)) {
            refreshUserInfo()
        } else {
            VipObserver.send()
            QMUIDialog.MessageDialogBuilder(this)
                .setMessage(tips)
                .addAction(R.string.hp_know, QMUIDialogAction.ActionListener { dialog, index ->
                    dialog.dismiss()
                    refreshUserInfo()
                }).show().setCancelable(false)
        }
    }

    /**
     * A new UserInfoDC is built on each call. Only a successful reload leaves through
     * HPRoute.backMain; otherwise errorTips shows the message and the user stays on this screen.
     */
    private fun refreshUserInfo() {
        showProgress()
        val dc = UserInfoDC(this@InvitationAct)
        dc.getUserInfo(object : HHDataControllerListener {
            override fun onResult(isSuccess: Boolean, error: String?) {
                dismissProgrss()
                if (isSuccess) {
                    HPRoute.backMain(this@InvitationAct)
                } else {
                    errorTips(error)
                }
            }
        })
    }

    /**
     * Lazily creates one ActiveDC and reuses it, so mData read in activeSuccess belongs to the
     * controller that handled the request.
     */
    private fun getDC(): ActiveDC? {
        if (mDC == null) {
            mDC = ActiveDC(this)
        }
        return mDC
    }
}
