/*
 * Backs a form that collects a patient's name, sex, birthday and a disease description, then
 * submits them as a RecordInfo through HHNetFetch. initTopTips fills the tips line and prefills
 * fields from the optional member passed in; selectSex and the date picker update the same bound
 * fields. On submit, doCheckData validates those fields and createRecordInfo reads them back. mSex
 * is a plain string shared by all three paths, while maleRadio and femaleRadio only mirror it for
 * the view, and mSuccess runs only after the server accepts the record.
 */
package com.galmenix.app.patient.module.health.viewModel

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.google.common.collect.ImmutableMap
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.net.HHNetErrorHelper
import com.galmenix.android.sdk.base.net.open.HHNetFetch
import com.android.volley.Response
import com.galmenix.android.sdk.base.utils.HHDateUtils
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.medicRecords.entity.RecordInfo
import com.galmenix.app.patient.medicRecords.entity.SummaryData
import com.galmenix.app.patient.module.health.data.CreateDC
import com.galmenix.app.patient.module.user.data.UserCache
import com.galmenix.app.patient.module.user.entity.User
import com.galmenix.app.patient.uikit.HPViewModel
import com.galmenix.sdk.uikit.pickerview.builder.TimePickerBuilder
import com.galmenix.sdk.uikit.pickerview.listener.OnTimeSelectListener
import java.util.Calendar

class OrderDoctorVM(context: Context, private val user: User?, private val mSuccess: (() -> Unit)?) : HPViewModel(context) {
    val mTopTips = ObservableField<String>()
    val mName = ObservableField<String>()
    var mSex: String? = null
    val mBirthday = ObservableField(context.getString(R.string.hh_order_birthday_hint))
    /**
     * True once mBirthday holds a real day, set either from the member or from the picker;
     * doCheckData checks this flag rather than the text.
     */
    val hasBirthday = ObservableBoolean(false)
    val mDes = ObservableField<String>()
    val maleRadio = ObservableBoolean()
    val femaleRadio = ObservableBoolean()
    val onSubmit: View.OnClickListener = View.OnClickListener { doSubmit() }
    val onBirthdayClick = View.OnClickListener { showDatePicker() }

    /**
     * Maps a radio button id to the localized sex string; any other id returns without changing
     * mSex, and unlike updateSex it leaves maleRadio and femaleRadio as they are.
     */
    fun selectSex(id: Int) {
        when (id) {
            R.id.sex_male -> {
                mSex = mContext.getString(R.string.hp_user_male)
            }
            R.id.sex_female -> {
                mSex = mContext.getString(R.string.hp_user_female)
            }
            else -> return
        }
    }

    fun initTopTips() {
        // Picks the tip by the current hour: 9 through 16 (for example 16:45) gives the now tip,
        // 17 through 23 the plain tip, and 0 through 8 (for example 08:59) the am tip.
        val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        val tips: Int = if (9 <= hour && 16 >= hour) {
            R.string.hh_order_info_tips_now
        } else if (17 <= hour && 23 >= hour) {
            R.string.hh_order_info_tips
        } else {
            R.string.hh_order_info_tips_am
        }
        mTopTips.set(mContext.getString(tips))
        // Prefills only when a member is given, copying birthday and sex only when present, so an
        // empty sex leaves the radios unset and doCheckData still asks for it.
        user?.let { user ->
            mName.set(user.name)
            if (user.haveBirthday()) {
                mBirthday.set(HHDateUtils.formatDay(user.birthday))
                hasBirthday.set(true)
            }
            if (!TextUtils.isEmpty(user.sex)) {
                updateSex(user.sex)
            }
        }
    }

    private fun updateSex(sex: String) {
        mSex = sex
        // Both flags are recomputed, so a sex matching neither string clears both radios while
        // mSex still holds it.
        maleRadio.set(TextUtils.equals(sex, mContext.getString(R.string.hp_user_male)))
        femaleRadio.set(TextUtils.equals(sex, mContext.getString(R.string.hp_user_female)))
    }

    private fun showDatePicker() {
        HHCommonUI.closeSoftKeyboard(mContext)
        val startDate = Calendar.getInstance()
        // startDate (1 January 1985) goes to setDate, while the bounds given to setRangDate run
        // from selectedDate (23 January 1900) to now; setType enables only the year, month and day
        // columns.
        startDate[Calendar.YEAR] = 1985
        startDate[Calendar.MONTH] = Calendar.JANUARY
        startDate[Calendar.DATE] = 1
        val selectedDate = Calendar.getInstance()
        selectedDate[Calendar.YEAR] = 1900
        selectedDate[Calendar.MONTH] = Calendar.JANUARY
        selectedDate[Calendar.DATE] = 23
        val endDate = Calendar.getInstance()
        val pvTime = TimePickerBuilder(mContext, OnTimeSelectListener { date, _ ->
            mBirthday.set(HHDateUtils.formatDay(date))
            hasBirthday.set(true)
        })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("", "", "", "", "", "").isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setDate(startDate)
                .setRangDate(selectedDate, endDate)
                .setDecorView(null)
                .build()
        pvTime.show()
    }

    private fun doSubmit() {
        if (doCheckData()) {
            showProgress()
            // The member's token wins and the cached login user's token is only a fallback; with
            // neither, the submit stops with an error before any request.
            val updateToken = user?.userToken ?: UserCache.getUserInfo(mContext)?.userToken
            if (updateToken.isNullOrEmpty()) {
                dismissProgrss()
                errorTips(R.string.hp_upload_fail_tips)
                return
            }
            val userInfo = UserCache.getUserInfo(mContext)
            // userToken prefers the cached user, so submitting for a member with token A while
            // logged in with token B sends updateUserToken=A and userToken=B; with no cached user
            // both are A.
            val userToken = userInfo?.userToken ?: updateToken
            val parmas: ImmutableMap<String, Any> = ImmutableMap.of("updateUserToken", updateToken, "userToken", userToken)
            val config: CreateDC.CreateConfig = CreateDC.CreateConfig(parmas, createRecordInfo())
            HHNetFetch.request(mContext, config, Response.Listener<HHEmptyModel?> {
                dismissProgrss()
                mSuccess?.invoke()
            }, Response.ErrorListener { error ->
                dismissProgrss()
                errorTips(HHNetErrorHelper.getMessage(mContext, error))
            })
        }
    }

    // 错误提示后就不在进行其他验证
    private fun doCheckData(): Boolean {
        if (TextUtils.isEmpty(mName.get())) {
            errorTips(R.string.hp_register_name_error)
            return false
        }
        if (TextUtils.isEmpty(mSex)) {
            errorTips(R.string.hp_add_member_sex_hint)
            return false
        }
        // mBirthday shows the hint until a day is picked
        if (!hasBirthday.get()) {
            errorTips(R.string.hp_add_member_birthday_hint)
            return false
        }
        if (TextUtils.isEmpty(mDes.get())) {
            errorTips(R.string.hh_order_des_hint)
            return false
        }
        return true
    }

    fun createRecordInfo(): RecordInfo {
        val info = RecordInfo()
        val summary = SummaryData()
        summary.diseaseDescn = mDes.get()
        info.medicRecordSummaryData = summary
        info.patientName = mName.get()
        info.sex = mSex
        // Sends the displayed birthday text; via doSubmit this runs only after doCheckData has
        // confirmed hasBirthday, so it is a formatted day, not the hint.
        info.birthday = mBirthday.get()
        info.source = "self"
        info.state = 1
        return info
    }
}
