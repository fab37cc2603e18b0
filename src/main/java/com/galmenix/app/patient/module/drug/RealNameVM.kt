/*
 * Runs an identity (real-name) submission screen. create reads intent extras into the view model's
 * flags, and initRealNameView binds the form view, which every later step reads through
 * mRealNameView. A click on onSubmit passes through one or two confirmation dialogs before
 * doSubmit posts the form. After a successful post, checkAge chooses what follows: open a next
 * page, check the age for a call, or start a drug purchase. Each branch of checkAge ends by
 * invoking mClosePage, either directly or through a callback.
 */
package com.galmenix.app.patient.module.drug

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.net.HHNetErrorHelper
import com.galmenix.android.sdk.base.net.open.HHNetFetch
import com.android.volley.Response
import com.android.volley.VolleyError
import com.galmenix.android.sdk.module.drug.rx.IdCardUtils
import com.galmenix.android.sdk.module.drug.rx.RealName
import com.galmenix.android.sdk.module.realname.widget.RealNameContainerView
import com.galmenix.android.sdk.uikit.widget.HHTips
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.common.utils.DialogManager
import com.galmenix.app.patient.module.card.data.OpenCardDC
import com.galmenix.app.patient.module.card.data.entity.OpenCardModel
import com.galmenix.app.patient.module.drug.data.PrescriptionData
import com.galmenix.app.patient.module.drug.ele.DrugBuy
import com.galmenix.app.patient.module.user.data.UserCache
import com.galmenix.app.patient.module.user.entity.User
import com.galmenix.app.patient.uikit.HPViewModel

class RealNameVM(context: Context) : HPViewModel(context){

    //是否只做实名，提交后跳转到下一页
    var isOnlyRealName:Boolean=false
    var mNextUrl:String?=null
    var mISLinkServer = false
    var mMessageID: Long? = null

    /**
     * The host sets this. checkAge invokes it to finish the screen, either directly, from a dialog
     * callback, or as the callback passed to startBuy.
     */
    var mClosePage: (() -> Unit)?=null

    var mUser: User? = null
    fun bindUser(user: User?) {
        mUser = user
    }

    /**
     * create overwrites this with the intent extra, which may be null. In that case doSubmit
     * leaves the submitted scene unchanged.
     */
    var scene: String? = RealName.SCENE.DEFAULT.value

    private var mDrugData: PrescriptionData? = null
    var isForBuy = false
    fun bindDrugData(data: PrescriptionData) {
        mDrugData = data
    }

    var showCall: Boolean = false
    var showTips: Boolean = false
    var topBtnText: String? = null
    var realNameData: RealName? = null
    /**
     * 提交
     */
    var onSubmit = View.OnClickListener {
        // Nothing happens until initRealNameView has bound a view and that view reports that the
        // form can be submitted.
        if (mRealNameView != null && mRealNameView!!.canSubmit()) {
            val data = RealNameHelper.parseRealNameData(mUser)
            // If the stored user's data differs from the entered name data, an extra dialog
            // appears first. Its first callback does nothing, and its second continues to the
            // usual confirmation.
            if (!com.galmenix.android.sdk.module.realname.RealNameHelper.userInfoMatch(data, mRealNameView?.realName)) {
                DialogManager.show2ButtonDialog(mContext, R.string.hh_real_name_info_match_no,
                        R.string.hh_real_name_info_match_no_cancel,
                        R.string.hh_real_name_info_match_no_submit, {
                }, {
                    realNameDialogHint()
                })
                return@OnClickListener
            }
            realNameDialogHint()
        }
    }

    internal fun realNameDialogHint() {
        // The confirming callback passes showCall as afterCall, so only the call flow gets the age
        // check in checkAge.
        DialogManager.show2ButtonDialog(mContext, R.string.hh_real_name_no_change, R.string.hh_real_name_alert_tip_submit, R.string.hh_real_name_alert_tip_cancel, {
            doSubmit(showCall)
        },{})
    }

    /**
     * 提交实名信息
     * @param afterCall 是否为通话前的实名，决定是否校验年龄
     */
    private fun doSubmit(afterCall: Boolean) {
        // This is kept on the view model because checkAge later reads idCard from it.
        realNameData = mRealNameView?.realName
        realNameData?.memberUserToken = mUser?.userToken
        // informationId falls back to 0 when the prescription has no message id.
        if (mDrugData != null) realNameData?.informationId = mDrugData!!.mMessageId ?: 0L
        mRealNameView?.sendUI()
        scene?.let { realNameData?.scene = it }
        showProgress()
        HHNetFetch.request(mContext,
                RealName.RealNameSubmitConfig(realNameData),
                Response.Listener<HHEmptyModel> {
                    dismissProgrss()
                    successTips(mContext.getString(R.string.hh_submit_real_name_data_success))
                    // Only a successful post reaches checkAge. On error the page stays open with a
                    // red tip, so the user can submit again.
                    checkAge(afterCall)
                },
                Response.ErrorListener { error: VolleyError? ->
                    dismissProgrss()
                    mRealNameView?.showRedTip(HHNetErrorHelper.getMessage(mContext, error))
                })
    }

    /**
     * 判断年龄
     */
    private fun checkAge(call: Boolean) {
        // create turns this mode on whenever the hh.next.url extra is non-empty.
        if (isOnlyRealName) {
            // create always assigns mMessageID from getLongExtra with a default of 0, so after
            // create only mISLinkServer decides this branch.
            if (mISLinkServer && mMessageID != null) {
                showProgress()
                OpenCardDC(mContext).getOpenCardInfo(mMessageID ?: 0L) { model: OpenCardModel?->
                    dismissProgrss()
                    model?.forwardUrl?.apply {
                        HPRoute.localWeb(mContext, this)
                    }
                }
            } else {
                HPRoute.localWeb(mContext, mNextUrl)
            }
            mClosePage?.invoke()
            return
        }
        if (call) { // 如果通话不能是小于7岁
            // If the ID card fails isRxAge, a hint dialog is shown and the page closes from its
            // callback instead of falling through.
            if (!IdCardUtils.isRxAge(realNameData?.idCard)) {
                DialogManager.showHintDialog(mContext, R.string.hh_real_name_less_7_alert_msg) { mClosePage?.invoke() }
                return
            }
        } else { // 是否为购药页面进入
            // The purchase starts only when the page was opened for buying and the prescription
            // has a non-empty order id. Otherwise control falls through to a plain close.
            if (isForBuy && !TextUtils.isEmpty(mDrugData?.mDrugOrderId)) {
                val dc = DrugBuy(mContext)
                dc.startBuy(mContext, mDrugData, 0L){
                    mClosePage?.invoke()
                }
                return
            }
        }
        mClosePage?.invoke()
    }

    internal var mRealNameView: RealNameContainerView? = null

    /**
     * 初始化实名制信息填写View
     */
    fun initRealNameView(view: RealNameContainerView?) {
        // The phone field is hidden when the cached user already has a phone number.
        val user = UserCache.getUserInfo(mContext)
        if (!TextUtils.isEmpty(user?.phoneNum) && view != null) {
            view.hidePhoneLayout(true)
        }
        if (mUser != null && view != null) {
            val data = RealNameHelper.parseRealNameData(mUser)
            view.bindInfo(data)
        }
        mRealNameView = view
        // This must run after mRealNameView is assigned, because initRxTip writes its tip into
        // that view.
        initRxTip()
    }

    private val mTips = HHTips()
    private fun initRxTip() {
        // The tip appears only when both a prescription and the call flag are present.
        if (mDrugData != null && showCall) {
            mRealNameView?.showYellowTip(mContext.getString(R.string.hh_real_name_less_7_tip))
        }
    }


    companion object {
        fun create(context: Context, intent: Intent): RealNameVM {
            val vm = RealNameVM(context)
            val user = intent.getSerializableExtra("hh.user.key")
            vm.mMessageID = intent?.getLongExtra("m_id", 0)
            vm.mISLinkServer =
                intent?.getBooleanExtra("hh.message.is.link_server", false) ?: false
            vm.scene = intent?.getStringExtra("hh.real.name.scene")
            vm.bindUser(user as? User)
            val prescription = intent.getSerializableExtra("hh.prescription.data")
            if (prescription is PrescriptionData)
                vm.bindDrugData(prescription)

            vm.mNextUrl = intent?.getStringExtra("hh.next.url")
            vm.topBtnText = context.getString(R.string.hh_real_name_submit_ok)
            // A next URL switches the screen into only-real-name mode and hides the tips.
            if(!TextUtils.isEmpty(vm.mNextUrl)){
                vm.showTips = false
                vm.isOnlyRealName=true
            }
            vm.isForBuy = intent?.getBooleanExtra("hh.show.for.buy", false) ?: false
            // This check runs after the next-URL check, so the call flag sets showTips back to
            // true and replaces the button text even when a next URL was given.
            if ((intent?.getBooleanExtra("hh.show.call", false) != false)){
                vm.showTips = true
                vm.showCall = true
                vm.topBtnText = context.getString(R.string.hh_real_name_for_call_text)
            }
            return vm
        }
    }
}
