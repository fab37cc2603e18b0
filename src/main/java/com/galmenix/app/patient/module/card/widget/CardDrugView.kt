/*
 * Renders a drug card by inflating a data-bound layout and binding it to a CardDrugVM. It then
 * picks one of two button layouts from the drug model's version: below 2 it shows the layout's
 * fixed buy button, and from 2 upward it builds one Button per entry in buttonList. Each built
 * button routes its click by jumpTargetCategory and buttonCategory. The targets are a web page,
 * the model's purchase flow, or ShareHelper, sometimes after a registration through
 * HospitalRegisterDC that supplies the missing jumpUrl. A shared HHTips shows progress while
 * jumpWMP registers, and an optional activity image is sized from the card width.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.galmenix.android.sdk.base.BaseConfig
import com.galmenix.android.sdk.base.user.Caches
import com.galmenix.android.sdk.base.utils.Maps
import com.galmenix.android.sdk.uikit.widget.HHTips
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.common.image.HHImageLoader
import com.galmenix.app.patient.common.utils.ScreenUtil
import com.galmenix.app.patient.databinding.HpCardDrugBinding
import com.galmenix.app.patient.module.card.CardUI
import com.galmenix.app.patient.module.card.data.CardParser
import com.galmenix.app.patient.module.card.data.HospitalRegisterDC
import com.galmenix.app.patient.module.card.viewModel.CardDrugVM
import com.galmenix.app.patient.module.card.viewModel.ICardView
import com.galmenix.app.patient.module.drug.DrugUrl
import com.galmenix.app.patient.module.drug.viewModel.PayTips
import com.galmenix.app.patient.module.share.ShareHelper
import com.orhanobut.logger.Logger

class CardDrugView : FrameLayout, ICardView {

    /**
     * Both constructors inflate the layout, so mBinding is set before bind can be called.
     */
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs){
        initView()
    }

    constructor(context: Context): super(context){
        initView()
    }

    private fun initView(){
        // Inflating with attachToParent false and then calling addView attaches the root exactly
        // once.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hp_card_drug, this, false)
        addView(mBinding?.root)
    }
    private var mBinding: HpCardDrugBinding? = null
    override fun bind(model: Any) {
        Logger.e("start bind CardDrugVM")
        // A model that is not a CardDrugVM becomes null, so setModel receives null and the else
        // branch below hides both button areas.
        val vm = model as? CardDrugVM
        vm?.initClick(context)
        mBinding?.setModel(vm)
        vm?.drugs?.let {
            mBinding?.drugContent?.bind(it,true)
        }
        if(vm?.showBuyButton() == true){
            val drugModel = vm.drugModel
            // The version defaults to 0, so a missing drugModel takes the version-1 path.
            var version = 0
            if(drugModel!=null){
                version = drugModel.version
            }
            if(version < 2){
                drugButtonVersion1(vm)
            }else {
                drugButtonVersion2(vm)
            }
        }else {
            mBinding?.hpBuyBtn?.visibility = View.GONE
            mBinding?.buttonsContainer?.visibility = View.GONE
        }
        // This runs in every case; a null vm gives a null picture, which hides the image.
        loadActivity(vm?.drugPic)
    }

    private fun drugButtonVersion2(drug: CardDrugVM?) {
        mBinding?.buttonsContainer?.visibility = View.VISIBLE
        mBinding?.hpBuyBtn?.visibility = View.GONE
        // bind can run again on the same view, so old buttons are cleared to stop them piling up.
        mBinding?.buttonsContainer?.removeAllViews()
        val cardButtons = drug?.drugModel?.buttonList
        if(drug != null && cardButtons!=null && cardButtons.size>0){
            for (i in cardButtons.indices) {
                val item = cardButtons[i]
                val button = Button(context)
                button.text = item.name
                // Only isAllow equal to 1 enables the button; any other value shows it disabled.
                button.isEnabled = item.isAllow==1
                button.setBackgroundResource(if(fullOrgStyle(i, drug)) R.drawable.hh_org_btn_bg else R.drawable.hh_org_btn_border_bg)
                button.setTextColor(button.resources.getColor(if(fullOrgStyle(i,drug)) R.color.white else R.color.hh_org_btn_color))
                button.setTextAppearance(R.style.hp_card_btn)
                if(!fullOrgStyle(i, drug)){
                    // This colour state list is set after setTextAppearance, so it is the last
                    // text colour applied to buttons that are not filled.
                    button.setTextColor(ContextCompat.getColorStateList(context, R.color.hp_org_btn_border_text_color))
                }
                val buttonHeight = ScreenUtil.dip2px(context,40f)
                // The width of -1 is MATCH_PARENT, so each button fills the container's width at a
                // fixed 40dp height.
                val paramsWeb = LinearLayout.LayoutParams(-1, buttonHeight)
                paramsWeb.topMargin = ScreenUtil.dip2px(context,10f)
                paramsWeb.bottomMargin = ScreenUtil.dip2px(context,10f)
                button.layoutParams = paramsWeb
                button.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (item.jumpTargetCategory == "WMP") {
                            // The jump runs in the trailing callback given to PayTips.doTip, not
                            // directly from the click.
                            PayTips.doTip(context, true, {}) {
                                // For hospitalInsure the real-name check must succeed before
                                // jumpWMP runs; on failure nothing further happens here.
                                if (item.buttonCategory == "hospitalInsure") {
                                    drug.isRealName { success: Boolean ->
                                        if (success) {
                                            jumpWMP(item, drug)
                                        }
                                    }
                                } else {
                                    jumpWMP(item, drug)
                                }
                            }
                        } else if (item.buttonCategory == "online") {
                            drug.toBuy(context)
                        } else if (item.buttonCategory == "hospitalInsureDrugOrderDetail") {
                            try {
                                // Without a jumpUrl, the URL is obtained by registering with the
                                // call order id and the medic record id.
                                if (item.jumpUrl == null) {
                                    val dc = HospitalRegisterDC(context)
                                    val callId = drug.drugModel?.callOrderId ?: ""
                                    // A missing record id becomes "0", which is 0L. A non-numeric
                                    // id makes toLong throw, and the catch below reports that
                                    // through errorTip.
                                    val mid = drug.drugModel?.medicRecordId ?: "0"
                                    dc.register(callId, mid.toLong()) { success, message, result ->
                                        if (success && result?.jumpUrl != null) {
                                            // The user token and product id are added to the
                                            // returned URL as query parameters before it opens in
                                            // the local web page.
                                            val params: HashMap<String, Any> = Maps.of(
                                                "userToken",
                                                Caches.getUserToken(context),
                                                "sdkProductId",
                                                BaseConfig.getPid()
                                            )
                                            val newUrl = DrugUrl.addUrlParams(result.jumpUrl ?: "", params)
                                            HPRoute.localWebIgnoreParam(context, newUrl)
                                        } else {
                                            // A failed registration, or one with no jumpUrl, shows
                                            // the server message, or the generic registration
                                            // error if there is none.
                                            drug.errorTip(
                                                message ?: resources.getString(R.string.hh_hospital_register_error)
                                            )
                                        }
                                    }
                                } else {
                                    val params: HashMap<String, Any> = Maps.of(
                                        "userToken",
                                        Caches.getUserToken(context),
                                        "sdkProductId", BaseConfig.getPid()
                                    )
                                    val newUrl = DrugUrl.addUrlParams(item.jumpUrl, params)
                                    HPRoute.localWebIgnoreParam(context, newUrl)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                drug.errorTip(e.message?:"")
                            }
                        } else {
                            // Any other category opens jumpUrl directly, with no added parameters.
                            HPRoute.localWebIgnoreParam(context, item.jumpUrl)
                        }
                    }
                })
                mBinding?.buttonsContainer?.addView(button, paramsWeb)
            }
        }
    }

    /**
     * Mirrors the registration branch above, but hands the resulting URL and wmpRealId to
     * ShareHelper.cardToWXMini instead of a web page.
     */
    internal fun jumpWMP(item: CardParser.CardButton, drug: CardDrugVM) {
        try {
            if (item.jumpUrl == null) {
                // Progress is shown only on the registration path, because the direct path needs
                // no network call.
                val loadTip: HHTips = hhTip
                loadTip.showProgress(context)
                val dc = HospitalRegisterDC(context)
                val callId = drug.drugModel?.callOrderId ?: ""
                val mid = drug.drugModel?.medicRecordId ?: "0"
                // The callback hides progress first, so the indicator closes on both success and
                // failure.
                dc.register(callId, mid.toLong()) { success, message, data ->
                    hhTip.hideProgress(context)
                    if (success && data?.jumpUrl != null) {
                        // jumpUrl is checked for null on the line above; wmpRealId is passed
                        // through unchecked.
                        ShareHelper(context).cardToWXMini(context, data.jumpUrl!!, data.wmpRealId)
                    }else {
                        drug.errorTip(message ?: resources.getString(R.string.hh_hospital_register_error))
                    }
                }
            } else {
                ShareHelper(context).cardToWXMini(context, item.jumpUrl, item.wmpRealId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Progress is hidden here too, in case the exception came after showProgress but
            // before the callback.
            hhTip.hideProgress(context)
            drug.errorTip(e.message ?: "")
        }
    }

    // The first button is drawn filled while the drug has not been bought yet
    private fun fullOrgStyle(i: Int, drug: CardDrugVM): Boolean {
        // For example, with three buttons and isBuy false only index 0 is filled; once isBuy is
        // true, none are filled.
        return i == 0 && !drug.isBuy
    }

    /**
     * A single HHTips per view lets the registration callback hide the same progress that jumpWMP
     * showed.
     */
    val hhTip = HHTips()

    /**
     * The version-1 path hides the dynamic container and centres both tip texts in their parent
     * LinearLayout.
     */
    private fun drugButtonVersion1(drug: CardDrugVM?) {
        mBinding?.buttonsContainer?.visibility = View.GONE
        mBinding?.hpBuyBtn?.visibility = View.VISIBLE
        mBinding?.hpBuyBtn?.visibility = View.VISIBLE
        (mBinding?.tvBottomTip?.layoutParams as LinearLayout.LayoutParams?)!!.gravity =
            Gravity.CENTER
        (mBinding?.tvSystemTip?.layoutParams as LinearLayout.LayoutParams?)!!.gravity =
            Gravity.CENTER
        // When system tips are shown they take the place of the buy button, which stays hidden.
        if (drug!=null && drug.showSystemTips) {
            mBinding?.hpBuyBtn?.visibility = View.GONE
        } else {
            mBinding?.hpBuyBtn?.visibility = View.VISIBLE
        }
        // Background and text colour come from the view model, and they are applied only while the
        // buy button is visible.
        if (mBinding?.hpBuyBtn != null && mBinding?.hpBuyBtn?.visibility == View.VISIBLE) {
            if (drug != null) {
                mBinding?.hpBuyBtn?.setBackgroundResource(drug.getBuyBtnBg())
            }
            if (drug != null) {
                mBinding?.hpBuyBtn?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        drug.getBtnTextColor()
                    )
                )
            }
        }

    }

    /**
     * Any failure while loading or resizing the image is only logged, so bind still finishes.
     */
    private fun loadActivity(pic: String?){
        try {
            // isEmpty treats both null and "" as no picture.
            if(TextUtils.isEmpty(pic)){
                mBinding?.activityImage?.visibility = View.GONE
            }else{
                mBinding?.activityImage?.visibility = View.VISIBLE
                HHImageLoader.commonLoad(pic, mBinding?.activityImage, R.drawable.hh_loading_icon)
                val params: ViewGroup.LayoutParams? = mBinding?.activityImage?.layoutParams
                val width = CardUI.cardWidth(context)
                // The height is 35% of the card width; for example, a width of 1000 px gives a
                // height of 350 px.
                params?.height = (width.toFloat()*0.35f).toInt()
                if (params != null) {
                    mBinding?.activityImage?.layoutParams = params
                }
            }
        }catch (e: Exception){
            Logger.e("loadActivity error:"+e.localizedMessage)
        }
    }

    override fun addLongClick(click: OnLongClickListener?) {
        // A null listener is ignored, so any listener already set on the root stays in place.
        click?.let {mBinding?.root?.setOnLongClickListener(click)}
    }
}
