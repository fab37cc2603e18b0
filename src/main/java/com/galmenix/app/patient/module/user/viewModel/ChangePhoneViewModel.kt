/*
 * Drives a change-phone screen: the user picks a country code, enters a number, requests an SMS
 * code and submits. getSmsCode starts a 60 second resend countdown whose start time is saved in
 * HHSharedPreferences, so a new instance resumes it. submit first checks the code with SmsDC and
 * calls changePhone with ChangePhoneDC only on success. The countdown is a runnable reposted every
 * second on a main-looper handler until it reaches zero or release removes it.
 */
package com.galmenix.app.patient.module.user.viewModel

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.sdk.base.utils.cache.HHSharedPreferences
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.common.utils.DialogManager
import com.galmenix.app.patient.module.country.code.CountryCode
import com.galmenix.app.patient.module.user.data.ChangePhoneDC
import com.galmenix.app.patient.module.user.data.SmsDC
import com.galmenix.app.patient.uikit.HPViewModel

class ChangePhoneViewModel(context: Context) : HPViewModel(context) {

    /**
     * Seconds the user must wait between SMS code requests.
     */
    private val MAX_RETRY_TIME = 60

    /**
     * Countdown tick in milliseconds.
     */
    private val TIME_SPLIT = 1000L

    private var mSmsDc: SmsDC? = null

    private var changeDc: ChangePhoneDC? = null

    /**
     * Preference key holding the last SMS request time as a millisecond string.
     */
    val GET_SMS_TIME_KEY = "com.hh-medic.change.phone.get.sms"

    var mPhone: ObservableField<String> = ObservableField("")

    var mSms: ObservableField<String> = ObservableField("")

    val mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Millisecond time of the last SMS request, or 0 if none was stored; nextGetSmsTime counts
     * from it.
     */
    var getSmsTime: Long

    init {
        // Every change of the phone text recomputes mNextEnable and, while wait time remains,
        // schedules another tick.
        mPhone?.addOnPropertyChangedCallback(
                object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                        refresh()
                    }
                })
        val last = HHSharedPreferences.getValue(GET_SMS_TIME_KEY)
        // An empty stored value means no request yet; 0 makes nextGetSmsTime far below zero, so no
        // countdown resumes.
        getSmsTime = if(TextUtils.isEmpty(last)) 0 else last.toLong()
    }

    val mRetryBtn = ObservableBoolean(true)

    val mRetryText = ObservableField<String>("获取验证码")

    val mNextEnable = ObservableBoolean(false)

    val mCountryCode = ObservableField<String>("+86")

    val mCountryName = ObservableField<String>("中国")

    /**
     * While seconds remain, each tick updates the label, disables the button and schedules the
     * next tick through countDownRun. At zero or below it restores the label and enables the
     * button, which ends the chain.
     */
    private var countDownRun = Runnable {
        val next = nextGetSmsTime()
        if (next > 0) {
            mRetryText.set(next.toString() + " 秒后重新获取")
            mRetryBtn.set(false)
            countDownRun()
        } else {
            mRetryText.set("获取验证码")
            mRetryBtn.set(true)
        }
    }

    fun changeCountryCode() {
        CountryCode.select(mContext as Activity)
    }

    /**
     * Progress stays up across both requests; a failed check dismisses it here, and otherwise
     * changePhone's callback does.
     */
    fun submit() {
        showProgress()
        getSmsDataController().check(mPhone?.get(), mSms?.get(), mCountryCode.get(), object : HHDataControllerListener {
            override fun onResult(success: Boolean, message: String?) {
                if(success) {
                    changePhone()
                } else {
                    dismissProgrss()
                    errorTips(message)
                }
            }
        })
    }

    fun changePhone() {
        getChangeDataController().change(mPhone?.get(), mCountryCode?.get(), object : HHDataControllerListener {
            override fun onResult(success: Boolean, message: String?) {
                dismissProgrss()
                if(!success) {
                    // On failure one button goes to the main screen and the other does nothing.
                    DialogManager.show2ButtonDialog(mContext, R.string.hh_change_phone_error_hint,
                            R.string.hh_change_phone_error_submit, R.string.hh_change_phone_error_cancel,
                            { ->
                                HPRoute.main(mContext)
                            },
                            { ->

                            })
                } else {
                    successTips("修改成功")
                }
            }

        })
    }

    fun getSmsCode() {
        showProgress()
        getSmsDataController().getSmsCode( mPhone?.get(), mCountryCode?.get(), object : HHDataControllerListener {
            override fun onResult(success: Boolean, message: String?) {
                dismissProgrss()
                if(!success) {
                    errorTips(message)
                } else {
                    startCountDown()
                }
            }

        })
    }

    private fun startCountDown() {
        // Saving the start time lets a recreated view model resume the countdown in init.
        getSmsTime = System.currentTimeMillis()
        HHSharedPreferences.putString(GET_SMS_TIME_KEY, getSmsTime.toString())
        countDownRun()
    }

    private fun countDownRun() {
        mHandler.postDelayed(countDownRun, TIME_SPLIT)
    }

    /**
     * Remaining wait in whole seconds, using integer division; for example, 12,500 ms after a
     * request gives 60 - 12 = 48. The result is negative once the wait is over.
     */
    private fun nextGetSmsTime(): Int {
        return (MAX_RETRY_TIME - (System.currentTimeMillis() - getSmsTime) / 1000).toInt()
    }
    
    /**
     * Call when the screen goes away: it removes pending ticks from the handler and sets the
     * button from the time remaining.
     */
    fun release() {
        mHandler.removeCallbacks(countDownRun)

        mRetryBtn.set(nextGetSmsTime() < 0)
    }

    /**
     * Both controllers are created on first use and reused for later calls.
     */
    private fun getSmsDataController(): SmsDC {
        if (mSmsDc == null) {
            mSmsDc = SmsDC(mContext)
        }
        return mSmsDc!!
    }

    private fun getChangeDataController(): ChangePhoneDC {
        if (changeDc == null) {
            changeDc = ChangePhoneDC(mContext)
        }
        return changeDc!!
    }



    fun refresh() {
        mNextEnable?.set(localPhone())
        if (nextGetSmsTime() > 0) {
            countDownRun()
        }
    }

    /**
     * With +86 the number must be 11 characters starting with 1; with any other code, text of six
     * or more characters passes.
     */
    fun localPhone(): Boolean {
        val p = mPhone?.get() ?: return false
        if (TextUtils.isEmpty(p)) {
            return false
        }
        if(isChina()) {
            if (p.length != 11 || !p.startsWith("1")) return false
        } else {
            if(p.length < 6) return false
        }
        return true
    }

    /**
     * The country counts as China only when the code text is exactly +86.
     */
    private fun isChina():Boolean {
        return TextUtils.equals(mCountryCode?.get(), "+86")
    }

}
