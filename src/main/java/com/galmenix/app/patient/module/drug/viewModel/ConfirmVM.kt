/*
 * Drives the confirm and detail screen of one drug order, whose id comes from the launching
 * intent. loadData fetches the order detail through getDC(). mNetCallback then either starts
 * transport polling, for paid orders, or reports the load and auto-binds an address, for unpaid
 * ones. doBind builds the drug list adapter with a header (address, delivery time, epidemic form
 * row, logistics) and a footer (price breakdown), and fills the observable fields the layout binds
 * to. Item clicks toggle selection and push it to the server, and submit runs a chain of checks
 * before paying or submitting for free. doBind reads the data the detail load stored, so calling
 * it earlier leaves the list unbound.
 */
package com.galmenix.app.patient.module.drug.viewModel

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView

import com.google.common.collect.ImmutableMap
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.sdk.base.utils.HHDateUtils
import com.galmenix.android.sdk.base.utils.HHStringUtils
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.common.utils.PriceUtils
import com.galmenix.app.patient.databinding.HpDrugOrderConfirmFooterBinding
import com.galmenix.app.patient.databinding.HpDrugOrderDetailFooterBinding
import com.galmenix.app.patient.databinding.HpDrugOrderHeaderBinding
import com.galmenix.app.patient.module.address.AddressData
import com.galmenix.app.patient.module.address.Manage
import com.galmenix.app.patient.module.address.data.HAddress
import com.galmenix.app.patient.module.drug.adapter.OrderDrugAdapter
import com.galmenix.app.patient.module.drug.data.OrderDetailDC
import com.galmenix.app.patient.module.drug.widget.OrderAddress
import com.galmenix.app.patient.module.drug.widget.OrderAddressView
import com.galmenix.app.patient.module.drug.widget.ProtocolAlert
import com.galmenix.app.patient.module.family.viewModel.Call
import com.galmenix.app.patient.module.logistics.adapter.Info
import com.galmenix.app.patient.module.logistics.widget.LogisticsBuilder
import com.galmenix.app.patient.module.pay.GoodsPayAct
import com.galmenix.app.patient.module.pay.GoodsPayResult
import com.galmenix.app.patient.module.pay.data.PayData
import com.galmenix.app.patient.module.pay.viewModel.GoodsPayObserver
import com.galmenix.app.patient.module.user.data.AppointmentCheck
import com.galmenix.app.patient.module.user.data.UserCache
import com.galmenix.app.patient.uikit.HPViewModel
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

/**
 * Open so subclasses can replace getDC, getFooter, priceInfo and getCount, which the rest of the
 * class calls instead of reaching the data directly.
 */
open class ConfirmVM(val activity: Activity, aIntent: Intent) : HPViewModel(activity) {
    /**
     * Starts true, so the pay bar stays hidden until doBind decides for an unpaid order.
     */
    val hiddenPay = ObservableBoolean(true)
    /**
     * True while no drug is selected; updateBottomInfo keeps it in step after each bind or click.
     */
    val disableSubmitBtn = ObservableBoolean(false)
    val showCallBtn = ObservableBoolean(false)
    val mCountInfo = ObservableField<Spanned>()
    val mTotalPrice = ObservableField<SpannableString>()
    /**
     * doBind swaps this for the free text when payMoney is not positive.
     */
    val mPayBtnText = ObservableField(activity.getString(R.string.hp_drug_pay_confirm_btn))

    private var mOrderId = ""
    /**
     * Null until doBind; each wrapper carries canBuy, select and countInt, which selection,
     * counting and the can't-send checks read.
     */
    private var mDrugs: List<OrderDrug>? = null
    private var mAddressView: OrderAddressView? = null
    private var mDC: OrderDetailDC? = null
    /**
     * Limits the can't-send dialog to the first blocked submit; once it is 1, tipsCanNotSend
     * returns false and submit goes on.
     */
    private var mAlertCannotSendCount = 0

    init {
        // A missing extra becomes an empty string, and loadTransport then reports at once instead
        // of polling.
        mOrderId = aIntent.getStringExtra("order_id") ?: ""
    }

    /**
     * Caches the last detail result so the transport loop callback can report it later.
     */
    internal var mDetailResult = false
    internal var mDetailTips: String? = null

    var onLoadResult: ((result: Boolean, msg: String?) -> Unit)? = null

    /**
     * For paid orders, onLoadResult is delayed until the transport loop reports, or runs at once
     * when the order id is empty. For unpaid orders it runs at once, and when
     * AppointmentCheck.openAppointment is true the address list is loaded and a default is bound.
     */
    private val mNetCallback = object : HHDataControllerListener {
        override fun onResult(success: Boolean, msg: String?) {
            mDetailResult = success
            mDetailTips = msg
            if (isPay()) {//已支付
                loadTransport()
            } else {
                onLoadResult?.invoke(mDetailResult, mDetailTips)
                if (AppointmentCheck.openAppointment(mContext)) {
                    AddressData(mContext).load {
                        autoBindAddress(it.list)
                    }
                }
            }
        }
    }

    /**
     * Checks run in order: fast-click guard, a bound address (id 0 means none), the epidemic form
     * when the order holds epidemic drugs, then the one-time can't-send warning. Only then does
     * the PayTips.doTip callback pick payment (positive payMoney) or the free-submit confirmation.
     */
    val onSubmitClick = View.OnClickListener {
        if (HHCommonUI.isFastClick()) return@OnClickListener
        if (mAddressId <= 0) {
            alertAddress()
            return@OnClickListener
        }
        val famOrderDrugEntity = getDC()?.mData?.famOrderDrug
        if (famOrderDrugEntity != null && famOrderDrugEntity.isHaveEpidemicDrug && !famOrderDrugEntity.isSaveEpidemicLog) {
            errorTips(R.string.hh_buy_drug_need_write_empty)
            return@OnClickListener
        }
        if (tipsCanNotSend()) return@OnClickListener
        PayTips.doTip(mContext) {
            if (needDoPay()) doForPay()
            else alertForSubmitNoPay()
        }
    }

    /**
     * The dialog can't be dismissed by back or an outside touch; only the confirm action reaches
     * doSubmit.
     */
    internal fun alertForSubmitNoPay() {
        QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage(R.string.hp_drug_buy_for_alert_no_pay)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction(R.string.hp_cancel) { dialog, _ -> dialog.dismiss() }
                .addAction(R.string.hp_drug_confirm_pay_title) { dialog, _ ->
                    dialog.dismiss()
                    doSubmit()
                }
                .show()
    }

    /**
     * Returns true, blocking submit, only the first time a drug has canBuy false. The counter is
     * set before the dialog is built, so a failing dialog still counts. Example: first click with
     * one unbuyable drug shows the dialog and returns true; the second click returns false.
     */
    internal fun tipsCanNotSend(): Boolean {
        if (haveCanNotSend() && mAlertCannotSendCount < 1) {
            try {
                mAlertCannotSendCount = 1
                QMUIDialog.MessageDialogBuilder(mContext)
                        .setMessage(R.string.hp_drug_order_can_not_send_tips)
                        .addAction(R.string.hp_know) { dialog, _ -> dialog.dismiss() }
                        .show()
            } catch (e: Exception) {
                Logger.e(e.toString())
            }
            return true
        }
        return false
    }

    /**
     * The create action opens address management with the current mAddressId, which is 0 when no
     * address is bound.
     */
    internal fun alertAddress() {
        try {
            QMUIDialog.MessageDialogBuilder(mContext)
                    .setMessage(R.string.hp_drug_order_add_address_tips)
                    .addAction(R.string.hp_cancel) { dialog, _ -> dialog.dismiss() }
                    .addAction(R.string.hp_address_list_create_title) { dialog, _ ->
                        dialog.dismiss()
                        Manage.start(mContext, mAddressId)
                    }
                    .show()
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    /**
     * False while mDrugs is null, that is, before doBind.
     */
    fun haveCanNotSend(): Boolean {
        return mDrugs?.any { !it.canBuy } ?: false
    }

    fun doBind(recycler: RecyclerView?) {
        // Each entity is wrapped through OrderDrugFactory; the index from mapIndexed is not used.
        mDrugs = getDC()?.mData?.famOrderDrug?.famOrderDrugInfoEntityList?.mapIndexed { _, medicationInfoEntity ->
            OrderDrugFactory.create(mContext, medicationInfoEntity, true, "")
        }
        val isPay = isPay()
        mDrugs?.apply {
            // The adapter gets a mutable copy, and its second argument is true only for unpaid
            // orders.
            val adpater = OrderDrugAdapter(toMutableList(), !isPay)
            // Paid orders get the detail footer with its create time. Unpaid orders get the
            // overridable confirm footer, which is skipped when it returns null.
            if (isPay)
                adpater.addFooterView(getPayFooter(recycler))
            else
                getFooter(recycler)?.apply {
                    adpater.addFooterView(this)
                }
            // getHeader also sets mAddressView, which updateAddress and setAddress use from then
            // on.
            adpater.addHeaderView(getHeader(recycler))
            recycler?.adapter = adpater
        }
        if (isPay) {
            hiddenPay.set(false)
            hiddenPay.set(true)
        } else {
            // When payMoney is 0 or missing, the button reads as free and submit goes to the free
            // path.
            if (!needDoPay())
                mPayBtnText.set(mContext.getString(R.string.hp_drug_pay_free))
            hiddenPay.set(false)
            updateCountAndPrice()
        }
        // The call button shows whenever at least one drug can't be bought.
        showCallBtn.set(haveCanNotSend())
        updateBottomInfo()
    }

    private fun updateCountAndPrice() {
        // getCount sums countInt over selected drugs, and the resource text is parsed as HTML.
        val countInfo = mContext.getString(R.string.hp_drug_order_count_info_text, getCount().toString())
        mCountInfo.set(HHStringUtils.formatHtml(countInfo))
        // Missing order data shows a price of 0.
        val price = getDC()?.mData?.famOrderDrug?.getShowMoney() ?: 0f
        val priceInfo = mContext.getString(R.string.hp_drug_price, price)
        val priceUI = PriceUtils.createPriceUI(priceInfo)
        mTotalPrice.set(priceUI)
    }

    fun isPay(): Boolean {
        // Only a flag value of exactly 1 counts as paid; any other value or missing data gives
        // false.
        return getDC()?.mData?.famOrderDrug?.isPay == 1
    }

    internal fun needDoPay(): Boolean {
        // A missing payMoney counts as 0; only a strictly positive amount needs payment.
        val money = getDC()?.mData?.famOrderDrug?.payMoney ?: 0f
        return money > 0
    }

    /**
     * For a paid order this shows the already-bought tip, notifies GoodsPayObserver with the order
     * id and returns true so the caller can stop.
     */
    fun checkTips(): Boolean {
        if (isPay()) {
            successTips(mContext.getString(R.string.hp_drug_order_had_buy))
            GoodsPayObserver.callback(mOrderId)
            return true
        }
        return false
    }

    fun loadData() {
        getDC()?.getDetail(mOrderId, mNetCallback)
    }

    fun loadDataWhenFail() {
        // Same as loadData, but passes the extra true argument to getDetail.
        getDC()?.getDetail(mOrderId, true, mNetCallback)
    }

    private var mWriteInfoState: TextView? = null
    private fun setWriteInfo() {
        updateWriteState()
    }

    /**
     * Uses its own listener, so the reload refreshes only the form state label and does not rerun
     * mNetCallback's reporting and address binding.
     */
    fun checkIsWrite() {
        getDC()?.getDetail(mOrderId, object : HHDataControllerListener {
            override fun onResult(success: Boolean, msg: String?) {
                if (success) {
                    setWriteInfo()
                } else errorTips(msg)
            }
        })
    }

    /**
     * 0 means no address; only updateAddress sets it, and only for a non-null address.
     */
    internal var mAddressId: Long = 0

    /**
     * An empty list returns early. A null list falls through to setAddress(null). A default
     * (isDefault 1) wins, otherwise the first entry: for [A, B default] B is bound, and for [A, B]
     * with no default A is bound.
     */
    internal fun autoBindAddress(addressList: List<HAddress>?) {
        if (addressList?.isEmpty() == true) return
        val defaultList = addressList?.filter { it.isDefault == 1 }
        if (!defaultList.isNullOrEmpty()) {
            setAddress(defaultList.firstOrNull())
        } else setAddress(addressList?.firstOrNull())
    }

    /**
     * Only a buyable item toggles. It returns false for an out-of-range position or an unbuyable
     * item.
     */
    fun clickItem(position: Int): Boolean {
        val item = mDrugs?.getOrNull(position)
        if (item?.canBuy == true) {
            item.select = !item.select
            setStatus(item)
            updateBottomInfo()
            return true
        }
        return false
    }

    private fun setStatus(orderDrug: OrderDrug) {
        // Status is 1 for selected and 0 otherwise. The local flag is already flipped when this is
        // sent, and the reply only goes to onLoadResult.
        val param = ImmutableMap.of<String, Any>("id", orderDrug.id, "orderId", mOrderId, "status", if (orderDrug.select) 1 else 0)
        showProgress()
        getDC()?.setStatus(param, object : HHDataControllerListener {
            override fun onResult(success: Boolean, msg: String?) {
                dismissProgrss()
                onLoadResult?.invoke(success, msg)
            }
        })
    }

    private fun updateBottomInfo() {
        // Submit is disabled at zero selected drugs, then count and price are redrawn.
        val size = mDrugs?.filter { it.select }?.size ?: 0
        disableSubmitBtn.set(size <= 0)
        updateCountAndPrice()
    }

    /**
     * Created on first use, which can be loadTransport, getHeader's logistics binding,
     * showLogistics or stopLoop.
     */
    private val mTransportDC: TransportLoop by lazy {
        initTransportDC()
    }

    internal fun loadTransport() {
        // With no order id there is nothing to poll, so the cached detail result is reported at
        // once.
        if (TextUtils.isEmpty(mOrderId)) {
            onLoadResult?.invoke(mDetailResult, mDetailTips)
            return
        }
        mTransportDC.start(mOrderId)
    }

    private fun initTransportDC(): TransportLoop {
        return TransportLoop(mContext).apply {
            // Each loop callback re-reports the cached detail result; the per-loop result is
            // ignored.
            mCallback = {
                onLoadResult?.invoke(mDetailResult, mDetailTips)
            }
            mLoopResult = { }
        }
    }

    /**
     * Created once and reused, so every method reads the same mData.
     */
    open fun getDC(): OrderDetailDC? {
        mDC?.apply { return this }
        mDC = OrderDetailDC(mContext)
        return mDC
    }

    open fun getFooter(recycler: RecyclerView?): View? {
        val bind = DataBindingUtil.inflate<HpDrugOrderConfirmFooterBinding>(LayoutInflater.from(mContext),
                R.layout.hp_drug_order_confirm_footer, recycler?.parent as? ViewGroup, false)
        bind.viewModel = priceInfo()
        return bind.root
    }

    val onCallClick = View.OnClickListener {
        if (HHCommonUI.isFastClick()) return@OnClickListener
        Call(activity).doCall(false, UserCache.getUserInfo(activity))
    }

    /**
     * A null address shows the add prompt and keeps the previous mAddressId. Otherwise the id is
     * stored, and an empty house number or null building name becomes "" before formatting.
     */
    private fun updateAddress(famUserAddressEntity: HAddress?) {
        if (famUserAddressEntity == null)
            mAddressView?.showAddAddress()
        else {
            mAddressId = famUserAddressEntity.id
            val houseNum = if (TextUtils.isEmpty(famUserAddressEntity.houseNum)) "" else famUserAddressEntity.houseNum
            val address = mContext.getString(R.string.hp_address_simple_info, famUserAddressEntity.address,
                    famUserAddressEntity.buildingName ?: "", houseNum)
            val info = OrderAddress(famUserAddressEntity.name, famUserAddressEntity.phoneNum, address)
            mAddressView?.bind(info)
        }
    }

    private fun updateWriteState() {
        val entity = getDC()?.mData?.famOrderDrug
        // A saved epidemic log shows the written text in the dark color; otherwise the not-written
        // text shows in blue.
        if (entity != null && entity.isSaveEpidemicLog) {
            mWriteInfoState?.setText(R.string.hh_buy_drug_state_write)
            mWriteInfoState?.setTextColor(ContextCompat.getColor(mContext, R.color.hp_black_33))
        } else {
            mWriteInfoState?.setText(R.string.hh_buy_drug_state_no_write)
            mWriteInfoState?.setTextColor(ContextCompat.getColor(mContext, R.color.hh_blue))
        }
    }

    /**
     * The view is updated first, then the id is sent (0 for a null address). On failure an error
     * tip shows and onLoadResult is not called.
     */
    fun setAddress(address: HAddress?) {
        updateAddress(address)
        mAddressView?.hideAddAddress()
        showProgress()
        getDC()?.setAddress(mOrderId, address?.id ?: 0L, object : HHDataControllerListener {
            override fun onResult(success: Boolean, msg: String?) {
                dismissProgrss()
                if (!success) {
                    errorTips(msg)
                    return
                }
                onLoadResult?.invoke(success, msg)
            }
        })
    }

    private fun getHeader(recycler: RecyclerView?): View {
        val bind = DataBindingUtil.inflate<HpDrugOrderHeaderBinding>(LayoutInflater.from(mContext), R.layout.hp_drug_order_header, recycler?.parent as? ViewGroup, false)
        val address = getDC()?.mData?.famOrderDrug?.famUserAddressEntity
        mAddressView = bind.hpAddress
        updateAddress(address)
        val message = getDC()?.mData?.famOrderDrug?.deliveryTimeMsg
        // The delivery row appears only for a non-empty message, blue for O2O orders and the other
        // color resource otherwise.
        if (!message.isNullOrEmpty()) {
            val color = if (getDC()?.mData?.famOrderDrug?.isO2O == true) R.color.hh_blue else R.color.hh_org_btn_color
            bind.hhDrugCpTime.setBackgroundColor(ContextCompat.getColor(mContext, color))

            bind.hhCpTimeLayout.visibility = View.VISIBLE
            bind.hhCpTimeLayoutLine.visibility = View.VISIBLE
            bind.hhDrugCpTime.text = getDC()?.mData?.famOrderDrug?.deliveryTimeMsg
        }
        // The form row shows only for orders with epidemic drugs, and a click opens the form page.
        val writeVisible = if (getDC()?.mData?.famOrderDrug?.isHaveEpidemicDrug == true) View.VISIBLE else View.GONE
        bind.hhDrugCpName.text = getDC()?.mData?.famOrderDrug?.transportTips ?: ""
        bind.writeLayout.visibility = writeVisible
        bind.writeLayout.setOnClickListener {
            forWriteInfo()
        }
        mWriteInfoState = bind.writeTips
        updateWriteState()
        // Paid orders show logistics; unpaid orders get an editable address whose add click opens
        // management.
        if (isPay()) bindLogistics(bind)
        else {
            mAddressView?.addAddressClick {
                Manage.start(mContext, mAddressId)
            }
            mAddressView?.showEdit()
        }
        return bind.root
    }

    private fun bindLogistics(bind: HpDrugOrderHeaderBinding?) {
        val transport = mTransportDC.getTransport()
        // The B2C log link shows only for non-O2O orders with logistics data. A null transport
        // hides both state views.
        transport?.showB2CLog?.set(getDC()?.mData?.famOrderDrug?.isO2O != true && mTransportDC.getAliLogistics() != null)
        val info = getDC()?.mData?.famOrderDrug?.transPortBody
        info?.apply {
            transport?.title?.set(status)
            transport?.des?.set(describe)
            transport?.time?.set(HHDateUtils.formatTime(statusUpdateDate))
        }
        transport?.onLogClick = View.OnClickListener { showLogistics() }
        if (transport != null) {
            bind?.hpState?.visibility = View.VISIBLE
            bind?.hpStateBottom?.visibility = View.VISIBLE
            bind?.hpState?.bind(transport)
        } else {
            bind?.hpState?.visibility = View.GONE
            bind?.hpStateBottom?.visibility = View.GONE
        }
    }

    private fun getPayFooter(recycler: RecyclerView?): View {
        val bind = DataBindingUtil.inflate<HpDrugOrderDetailFooterBinding>(LayoutInflater.from(mContext),
                R.layout.hp_drug_order_detail_footer, recycler?.parent as? ViewGroup, false)
        bind.viewModel = createPriceInfo()

        // The create time row stays hidden unless the timestamp is positive.
        val date = getDC()?.mData?.famOrderDrug?.createTime ?: 0L
        if (date > 0) {
            bind.hpTime.text = HHDateUtils.formatTime(date, "yyyy-MM-dd HH:mm:ss")
            bind.hpPayTimeLayout.visibility = View.VISIBLE
        }
        return bind.root
    }

    /**
     * Builds on priceInfo, then resets the total at 0.6 scale and adds the count text for paid
     * orders.
     */
    private fun createPriceInfo(): OrderPriceInfo {
        val info = priceInfo()
        val all = getDC()?.mData?.famOrderDrug?.getShowMoney() ?: 0f
        val order = mContext.getString(R.string.hp_drug_price, all)
        info.all = PriceUtils.createPriceUI(order, 0.6f)
        info.countInfo = mContext.getString(R.string.hp_order_detail_count_info, getCount().toString())
        return info
    }

    open fun priceInfo(): OrderPriceInfo {
        val entity = getDC()?.mData?.famOrderDrug
        val info = OrderPriceInfo()
        entity?.apply {
            info.total = PriceUtils.createPriceUI(mContext.getString(R.string.hp_drug_price, entity.drugSumPrice))
            info.third = PriceUtils.createPriceUI(mContext.getString(R.string.hp_drug_price, entity.transportPrice))
            // A negative balance is clamped, so -3.5 is shown as 0.
            var hedou = entity.hhAccountMoney
            if (hedou < 0) hedou = 0f
            info.hhAll = mContext.getString(R.string.hp_hh_account_str, hedou)
            info.deductionAllCount = mContext.getString(R.string.hp_drug_buy_deduction_last_str, hedou)
            // removeFlag adds "-" only for positive amounts: 5.0 shows as "-" plus the price,
            // while 0 shows no sign.
            info.hhUse = PriceUtils.createRedPriceUI(removeFlag(entity.hhAccountPrice) + mContext.getString(R.string.hp_drug_price, entity.hhAccountPrice))
            info.disCount = PriceUtils.createRedPriceUI(removeFlag(entity.drugReducedPrice) + mContext.getString(R.string.hp_drug_price, entity.drugReducedPrice))
            info.showDisCount = entity.drugReducedPrice > 0
            info.logistics = entity.transportTips ?: ""
            info.drugReducedPriceDesc = mContext.getString(R.string.hp_drug_order_discount_price_title)
            if (!TextUtils.isEmpty(entity.drugReducedPriceDesc)) {
                info.drugReducedPriceDesc = entity.drugReducedPriceDesc ?: ""
            }
            // The original transport price row shows only when the value is non-null.
            if (entity.transportOriginPrice != null) {
                info.showThirdOrg = true
                info.thirdOrg = PriceUtils.createPriceUI(mContext.getString(R.string.hp_drug_price, entity.transportOriginPrice))
            }
            val all = getDC()?.mData?.famOrderDrug?.getShowMoney() ?: 0f
            val res = mContext.getString(R.string.hp_drug_price, all)
            info.all = PriceUtils.createPriceUI(res, 0.6f)
            info.showDeduction = entity.hhAccountPrice > 0
            info.freeRatio = entity.freeRatio
            info.showFreeRation = !TextUtils.isEmpty(entity.freeRatio)
        }
        // Users with drug permission see the hedou block, which forces showDeduction off whatever
        // the entity said.
        info.showHedou = UserCache.getUserInfo(mContext)?.haveDrugPermission() ?: false
        if (info.showHedou) info.showDeduction = false
        info.onRuleClick = View.OnClickListener { forProtocol() }
        info.showBottomCpInfo = isPay()
        return info
    }

    private fun forProtocol() {
        // The current time makes each URL distinct.
        val fixedUrl = "https://sec.service.example/familyDoctor/yao/bxgz.html?random=" + System.currentTimeMillis().toString()
        ProtocolAlert.alert(mContext, fixedUrl)
    }

    private fun forWriteInfo() {
        val data = getDC()?.mData?.famOrderDrug
        // Uses request code 100002; a null intent opens nothing.
        val intent = HPRoute.localWebIgnoreParamIntent(mContext, BuyWriteUrl.getUrl(mContext, data))
        intent?.apply {
            activity.startActivityForResult(this, 100002)
        }
    }


    /**
     * Example: two selected drugs with countInt 2 and 3 give 5; unselected drugs are skipped.
     */
    open fun getCount(): Int {
        var count = 0
        mDrugs?.filter { it.select }?.forEach {
            count += it.countInt
        }
        return count
    }

    internal fun doForPay() {
        // A non-empty transportPayUrl returns to main and opens that web page. Otherwise
        // GoodsPayAct starts with the formatted price and order id under request code 100.
        val transportPayUrl = getDC()?.mData?.famOrderDrug?.transportPayUrl
        if (!TextUtils.isEmpty(transportPayUrl)) {
            HPRoute.backMain(mContext)
            HPRoute.localWebIgnoreParam(mContext, getDC()?.mData?.famOrderDrug?.transportPayUrl)
        } else {
            val intent = Intent(mContext, GoodsPayAct::class.java)
            val money = getDC()?.mData?.famOrderDrug?.getShowMoney() ?: 0f
            intent.putExtra("price", mContext.getString(R.string.hp_drug_pay_money, money))
            intent.putExtra("order_id", mOrderId)
            activity.startActivityForResult(intent, 100)
        }
    }

    private fun doSubmit() {
        showProgress()
        // Free submission; on success GoodsPayResult.success takes over with the order id.
        PayData.free(mContext, mOrderId, object : HHDataControllerListener {
            override fun onResult(success: Boolean, msg: String?) {
                dismissProgrss()
                if (!success) {
                    errorTips(msg)
                    return
                }
                GoodsPayResult.success(mContext, mOrderId)
            }
        })
    }

    fun canShowService(): Boolean {
        val source = getDC()?.mData?.famOrderDrug?.famDrugSource
        // The service entry shows only when the drug source has a non-empty phone.
        return !TextUtils.isEmpty(source?.phone)
    }

    fun showLogistics() {
        val aliLogistics = mTransportDC.getAliLogistics()
        // No logistics shows an error tip, and more than one package shows a notice. Otherwise the
        // first entry of the single package is listed step by step.
        if (aliLogistics.isNullOrEmpty()) {
            errorTips("暂无详细物流信息")
            return
        }
        if (aliLogistics.size > 1) {
            AppUtils.alertNotify(mContext, mContext.getString(R.string.hp_drug_order_logistics_tips))
            return
        }
        aliLogistics[0].logistics.getOrNull(0)?.apply {
            val list = ArrayList<Info>()
            logisticsDetailList?.forEachIndexed { i, step ->
                list.add(Info().apply {
                    val time = step.ocurrTimeStr ?: ""
                    val des = step.standerdDesc ?: ""
                    this.time = time
                    this.info = des
                    // The first step gets the highlighted icon, and the last step hides its
                    // connecting line.
                    if (i == 0)
                        icon = ContextCompat.getDrawable(mContext, R.drawable.hp_logistics_icon_start)
                    else icon = ContextCompat.getDrawable(mContext, R.drawable.hp_logistics_icon_start_gray)
                    if (i == logisticsDetailList.size - 1) hiddenLine = true
                })
            }
            LogisticsBuilder(mContext).setData(list).build().show()
        }
    }

    fun callService() {
        val phone = getDC()?.mData?.famOrderDrug?.famDrugSource?.phone
        AppUtils.call(mContext, phone)
    }

    /**
     * Gives the minus sign shown before deduction and discount amounts.
     */
    private fun removeFlag(value: Float): String {
        return if (value > 0) "-" else ""
    }

    /**
     * Stops the transport polling; it creates the loop first if it was never used.
     */
    fun stopLoop() {
        mTransportDC.stop()
    }

    /**
     * A null address is ignored; otherwise the management dialog is closed before binding.
     */
    fun autoSetAddress(address: HAddress?) {
        if (address != null) {
            Manage.closeDialog()
            setAddress(address)
        }
    }
}
