/*
 * Backs a drug card in a message list: it holds the card's drug and order fields, filled by initVM
 * from a DrugJson or assigned directly, and turns them into a title, button styles and click
 * handlers. A tap on the buy button passes a fast-click guard and canForOrder, then either opens
 * an order-detail web page (isBuy true) or starts a purchase with a PrescriptionData built from
 * the fields. Real-name checks compare the cached logged-in user with patientUserToken and may
 * load that patient's profile through MeUserInfoDC before routing to verification. Progress and
 * error messages go through one lazily created HHTips.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import android.text.Spanned
import android.text.TextUtils
import android.view.View

import androidx.databinding.ObservableInt

import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.sdk.base.net.HHNetErrorHelper
import com.galmenix.android.sdk.base.net.open.HHNetFetch
import com.galmenix.android.sdk.config.HHConfig
import com.galmenix.android.sdk.module.SDKRoute
import com.galmenix.android.sdk.uikit.widget.HHTips
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.common.utils.DialogManager
import com.galmenix.app.patient.module.card.CardIds
import com.galmenix.app.patient.module.card.data.CardParser.DrugJson
import com.galmenix.app.patient.module.card.widget.CardDrugView
import com.galmenix.app.patient.module.drug.DrugSource
import com.galmenix.app.patient.module.drug.DrugUrl
import com.galmenix.app.patient.module.drug.data.CheckUserInfoByUUID
import com.galmenix.app.patient.module.drug.data.PrescriptionData
import com.galmenix.app.patient.module.drug.ele.DrugBuy
import com.galmenix.app.patient.module.family.viewModel.Call
import com.galmenix.app.patient.module.realname.RealNameScene
import com.galmenix.app.patient.module.user.data.MeUserInfoDC
import com.galmenix.app.patient.module.user.data.UserCache
import com.galmenix.app.patient.module.user.entity.User

/**
 * isBuy decides what the button does and how it looks; orderId must be non-empty for any button
 * action to run.
 */
class CardDrugVM(val context: Context,var isBuy: Boolean = false,val orderId: String?) : CardLeftMsgVM<CardDrugView>() {

    var mBtnTitle: String? = null
    var drugModel: DrugJson? = null
    var isFail: Boolean = false
    var patientUUID: Long? = null
    var rx: Boolean = false
    var recordId: String? = null
    var source: String? = null
    var messageId: Long = 0
    var drugPic: String? = null
    var drugCount: Int = 0
    var showRxUrl: String? = null
    var cartUrl: String? = null
    var eleData: String? = null
    /**
     * Compared with the cached user's token in isRealName and used to load the patient's profile;
     * null or empty makes checkRealName show an error at once.
     */
    var patientUserToken :String ?= null
    var name:String ?= null
    var drugs: List<DrugInfo>? = null

    var version = ObservableInt(0)
    var systemTips: Spanned? = null
    var bottomTips:String ?= null
    var showSystemTips = false//是否显示系统提示
    var showBottomTips = false
    var mSystemTipsClick: View.OnClickListener? = null
    var buyClick: View.OnClickListener? = null
    var isShowTempFlag = false//是否是临时处方
    /**
     * Used only when isBuy is false; being a var, the default background can be swapped per card.
     */
    var normalBtnBg = R.drawable.hh_org_btn_bg

    override fun typeId(): Int {
        return CardIds.DRUG
    }

    /**
     * Gates every click path: an empty or null orderId, or a failed card, makes taps do nothing.
     */
    fun canForOrder(): Boolean {
        return !TextUtils.isEmpty(orderId) && !isFail
    }

    //是否为购药
    fun canBuy(): Boolean {
        return canForOrder()
    }

    fun showBuyButton(): Boolean {
        return canBuy() && !isFail
    }

    fun initClick(context:Context){
        buyClick = View.OnClickListener { toBuy(context)}
    }

    fun toBuy(context:Context){
        // Repeated quick taps are dropped so one double tap cannot open two pages or start two
        // purchases.
        if(HHCommonUI.isFastClick()){
            return
        }
        doForOrderClick(context)
    }

    /**
     * A null drugJson leaves these fields null and drugCount at 0; rx, patientUUID, eleData and
     * messageId are not set here and keep whatever was assigned directly.
     */
    fun initVM(drugJson: DrugJson?) {
        this.recordId = drugJson?.medicRecordId
        this.drugPic = drugJson?.drugPic
        this.drugCount = drugJson?.drugCount ?: 0
        this.cartUrl = drugJson?.cartUrl
        this.source = drugJson?.source
        this.name = drugJson?.name
        this.showRxUrl = drugJson?.showRxUrl
        this.drugModel = drugJson
    }

    //判断是否是外部链接
    fun rxUrlIsUrl(): Boolean {
        // Any value starting with "http" counts, so "https" links match too; null gives false.
        return showRxUrl?.startsWith("http") ?: false
    }

    fun getBuyBtnBg(): Int {
        return if (isBuy) R.drawable.hh_white_orange_border_btn_bg else normalBtnBg
    }

    fun getBtnTextColor(): Int {
        return if (isBuy) R.color.hh_text_color_orange else android.R.color.white
    }


    private fun doForOrderClick(context: Context) {
        if (canForOrder()) {
            forOtherCp(context)
        }
    }

    private fun forOtherCp(context: Context) {
        if (isBuy) {
            forOrderDetail(context)
        } else {
            val prescriptionData = getPrescriptionData()
            DrugBuy(context).startBuy(context, prescriptionData, messageId)
        }
    }

    private fun forOrderDetail(context: Context) {
        // With no cartUrl, the page address is built from orderId (empty if null) and messageId;
        // otherwise messageId is added to cartUrl.
        if(TextUtils.isEmpty(cartUrl)){
            HPRoute.localWeb(context,DrugUrl.getDrugUrl(context, orderId ?: "", messageId))
        }else{
            HPRoute.localWebIgnoreParam(context,DrugUrl.getAddParamUrl(cartUrl ?: "", messageId))
        }
    }


    private fun getPrescriptionData(): PrescriptionData {
        val data = PrescriptionData()
        data.mEleData = eleData
        data.mMessageId = messageId
        data.mRecordId = recordId
        data.mDrugOrderId = orderId
        data.mDrugCount = drugCount
        data.rx = rx
        data.patientUUID = patientUUID
        data.mBtnStr = mBtnTitle
        data.cartUrl = cartUrl
        // isForEle is derived from source, not stored separately on this card.
        data.isForEle = DrugSource.isEle(source)
        return data
    }

    private val mTips: HHTips by lazy {
        HHTips()
    }

    private fun loadPatientAuth(token:String?,onSuccess: (MeUserInfoDC.Profile)->Unit,onFail: (String?)->Unit){
        val dc = MeUserInfoDC(context)
        dc.load(token, HHDataControllerListener { isSuccess, msg ->
            val data = if (isSuccess) dc.mData else null
            if(data == null) onFail(msg)
            else onSuccess(data)
        })
    }

    fun checkRealName(){
        val token = patientUserToken
        // Without a patient token there is nothing to load, so an error tip is shown and no
        // progress spinner is started.
        if(token.isNullOrEmpty()){
            mTips.errorTips(context,context.getString(R.string.hp_protocol_dialog_fail))
            return
        }
        mTips.showProgress(context)
        loadPatientAuth(token,{ userInfo ->
            mTips.hideProgress(context)
            // An authenticated patient only gets a success tip; otherwise the patient's own token
            // is passed to real-name verification in the RX scene.
            if(userInfo.isAuth == true){
                mTips.successTips(context,context.getString(R.string.hh_drug_card_has_real_name_tips))
            }else{
                HPRoute.goRealName(context,userInfo.userToken, RealNameScene.RX,null)
            }
        },{ msg ->
            mTips.hideProgress(context)
            mTips.errorTips(context,msg ?: context.getString(R.string.hp_protocol_dialog_fail))
        })
    }

    fun sample(){
        // The address depends only on HHConfig.isTest(), choosing between the test and production
        // pages.
        val url = if(HHConfig.isTest()) "https://test.clinic-app.example/familyapph5/visit-information/home.html"
        else "https://sec.clinic-app.example/familyapph5/visit-information/home.html"
        SDKRoute.browser(context,url)
    }

    fun reCallDoctor(){
        mTips.showProgress(context)
        // Looks up the user by patientUUID; progress is hidden on both outcomes before calling or
        // showing the network error text.
        HHNetFetch.request(context, CheckUserInfoByUUID(patientUUID), { user: User ->
            mTips.hideProgress(context)
            Call(context).doCall(user)
        }, {err->
            mTips.hideProgress(context)
            mTips.errorTips(context,HHNetErrorHelper.getMessage(context,err))
        })
    }


    fun goRxUrl(){
        HPRoute.localWeb(context,showRxUrl)
    }

    override fun getCardView(context: Context): CardDrugView {
        return CardDrugView(context)
    }

    override fun getLeftCardTitle(mContext: Context): String? {
        // Only version 2 or higher with a non-empty title uses that title; for example version 1
        // with title "X" still shows the default string formatted with "".
        val res =  if ((drugModel?.version ?: 0) >= 2) {
            if (!TextUtils.isEmpty(drugModel?.title)) {
                drugModel?.title
            } else {
                mContext.getString(R.string.hp_card_drug_title,"")
            }
        } else {
            mContext.getString(R.string.hp_card_drug_title,"")
        }
        return res
    }

    override fun isShowOrangeTag(): Boolean {
        return isShowTempFlag
    }

    fun errorTip(msg:String?){
        mTips.errorTips(context,msg ?: "")
    }

    fun isRealName(callBack: (Boolean)->Unit){
        val userInfo = UserCache.getUserInfo(context)
        // Requires a non-empty cached token, so two null tokens never count as equal.
        val localTokenEquals = userInfo?.userToken.isNullOrEmpty().not() && userInfo?.userToken == patientUserToken
        val isAuth = userInfo?.auth ?: false
        if(isAuth && localTokenEquals){
            callBack(true)
        }else{
            // Exactly one of the two holds here. If only auth holds, the patient's own profile
            // decides; if only the tokens match, the logged-in user is sent to verification with
            // their cached token.
            if(isAuth || localTokenEquals){
                if(isAuth){
                    if(patientUserToken.isNullOrEmpty()) callBack(false)
                    else{
                        // callBack(false) fires before goRealName, so the caller hears the result
                        // before the verification page opens.
                        loadPatientAuth(patientUserToken,{ userInfo ->
                           when(userInfo.isAuth == true){
                               true -> callBack(true)
                               else ->{
                                   callBack(false)
                                   HPRoute.goRealName(context,userInfo.userToken,realNameScene(),null,1)
                               }
                           }
                        },{
                            // A failed profile load reports false without routing anywhere.
                            callBack(false)
                        })
                    }
                }else{
                    HPRoute.goRealName(context,userInfo?.userToken,realNameScene(),null,1)
                    callBack(false)
                }
            }else{
                // Neither authenticated nor the same user: the caller gets false first, then a
                // two-button dialog offers the family-member ID-card real-name flow.
                callBack(false)
                DialogManager.show2ButtonDialog(context,R.string.hh_hospital_auth_main,R.string.hh_hospital_auth_main_submit,R.string.hh_hospital_auth_main_cancel,{
                    HPRoute.membersListIdCardRealName(context)
                },{

                })
            }
        }
    }

    override fun isOrangeStyle(): Boolean {
        return true
    }

    fun realNameScene(): RealNameScene {
        // Prescription cards verify in the RX scene, all others in OTC.
        return if(rx) RealNameScene.RX else RealNameScene.OTC
    }

}
