/*
 * Shows a purchase screen for a tryout VIP offer. It is a non-refreshing list whose rows come from
 * the "data" bundle extra, followed by a footer for picking a payment way. BuyVipViewModel is
 * created in initData, takes the chosen pay type from the footer and runs the purchase when the
 * charge button is tapped. On success the screen shows a tip, notifies TryoutObserver and closes.
 */
package com.galmenix.app.patient.module.pay

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.galmenix.android.uikit.HHRecyclerAct
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.pay.adapter.TryoutAdapter
import com.galmenix.app.patient.module.pay.adapter.TryoutInfo
import com.galmenix.app.patient.module.pay.helper.PayHelper
import com.galmenix.app.patient.module.pay.viewModel.BuyVipViewModel
import com.galmenix.app.patient.module.pay.widget.ways.OnSelectWay
import com.galmenix.app.patient.module.pay.widget.ways.PayWay
import com.galmenix.app.patient.module.pay.widget.ways.PayWaysView
import com.galmenix.app.patient.uikit.HPViewModel

class TryoutAct : HHRecyclerAct<TryoutAdapter, Void>() {
    var mViewModel: BuyVipViewModel? = null
    override fun initView() {
        super.initView()
        disableRefresh()
        // The safe call makes a tap do nothing until initData has assigned mViewModel.
        findViewById<Button>(R.id.charge)!!.setOnClickListener {
            mViewModel?.doBuy()
        }
    }


    override fun initData() {
        super.initData()
        mViewModel = BuyVipViewModel(this, intent).apply {
            mNext = HPViewModel.OnNext {
                chargeSuccess()
            }
        }
        onBind()
    }

    private fun onBind() {
        val adapter = TryoutAdapter(infoList())
        adapter.addFooterView(footer())
        setAdapter(adapter)
    }

    private fun footer(): View {
        val layoutInflater = LayoutInflater.from(this)
        val view = layoutInflater.inflate(R.layout.hp_pay_ways_footer, mRecyclerView.parent as? ViewGroup, false)
        view.findViewById<View>(R.id.top)!!.visibility = View.GONE
        view.findViewById<PayWaysView>(R.id.pay_ways)!!.apply {
            bind(PayHelper.allWays(this@TryoutAct), object : OnSelectWay {
                override fun onSelect(way: PayWay?) {
                    // A null selection falls back to pay type flag 4.
                    mViewModel?.setPayType(way?.flag ?: 4)
                }
            })
            select(0)
        }
        return view
    }

    private fun infoList(): MutableList<TryoutInfo>? {
        // With no "data" extra, both amounts default to 0f, so every price row shows zero.
        val data = intent.getBundleExtra("data")
        val price = data?.getFloat("price") ?: .0f
        val discount = data?.getFloat("DISCOUNT") ?: .0f
        val list = mutableListOf<TryoutInfo>()
        val title = data?.getString("HH_PAGE_TITLE")
        if (!TextUtils.isEmpty(title)) {
            setTitle(title)
        }
        list.add(TryoutInfo("权限", data?.getString("TITLE")))
        list.add(TryoutInfo("原价", getString(R.string.hp_price_int_end, price)))
        // The "DISCOUNT" value is shown as the current price, and the last row shows price minus
        // it. For example, price 30 and DISCOUNT 20 give rows of 30, 20 and 10.
        list.add(TryoutInfo("现价", getString(R.string.hp_price_float_end, discount)))
        val last = TryoutInfo("优惠", getString(R.string.hp_price_float_end, price - discount))
        last.hiddenLine = true
        list.add(last)
        return list.toMutableList()
    }

    private fun chargeSuccess() {
        errorTips(R.string.hp_vip_buy_success_tips)
        // The registered TryoutObserver listener, if any, is told of the purchase before this
        // screen calls finish.
        TryoutObserver.notification()
        finish()
    }

    override fun bindContentlayout(): Int = R.layout.activity_tryout_charge

    override fun createDataController(): Void? = null

    override fun onRefresh() {

    }

    override fun onItemClick(position: Int) {

    }
}
