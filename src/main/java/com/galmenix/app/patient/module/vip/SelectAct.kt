/*
 * Shows the VIP card purchase screen, where the user picks a card, a payment way and agrees to the
 * protocols. onCreate binds the layout, links the pay selector and the protocol checkbox to the
 * VipViewModel, and then starts loading card data through VipDC. When loading succeeds, each
 * returned card is routed by its style to one of three card widgets. The protocol text gets
 * tappable spans that open the user protocol or privacy pages. The view model is released in
 * onDestroy.
 */
package com.galmenix.app.patient.module.vip

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.galmenix.android.sdk.module.protocol.ProtocolLoader
import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.ActivityVipSelectCardLayoutBinding
import com.galmenix.app.patient.module.pay.helper.PayHelper
import com.galmenix.app.patient.module.pay.widget.ways.OnSelectWay
import com.galmenix.app.patient.module.user.data.ParentAccount
import com.galmenix.app.patient.module.user.data.UserCache
import com.galmenix.app.patient.module.vip.data.VipDC
import com.galmenix.app.patient.module.vip.viewModel.VipViewModel
import com.galmenix.app.patient.module.vip.widget.CardStyle
import com.qmuiteam.qmui.span.QMUITouchableSpan

class SelectAct : HHBindActivity() {
    private var mBinding: ActivityVipSelectCardLayoutBinding? = null
    private var mViewModel: VipViewModel? = null
    private var mDC: VipDC? = null
    private var isNotify = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_vip_select_card_layout)
        val toolbar = mBinding?.toolbarLayout?.toolbar
        initActionBar(toolbar)
        mViewModel = VipViewModel(this)
        initPayView()
        mBinding?.setViewModel(mViewModel)
        loadData()
        if(UserCache.isVip(this)) {
            mBinding?.hpBuyBtn?.setText(R.string.hp_vip_exp_btn)
        }
        if (UserCache.isAccount(this)) {
            ParentAccount(this).showAlert()
        }
        // The checkbox state goes straight to the view model's agree, so the view model holds the
        // agreement flag, not this activity.
        mBinding?.checkProtocol?.setOnCheckedChangeListener { _, isChecked -> mViewModel?.agree(isChecked)  }
        mBinding?.hhLoginProtocol?.setMovementMethodDefault()
        mBinding?.hhLoginProtocol?.setNeedForceEventToParent(true)
        val protocol = getString(R.string.hp_vip_protocol_str)
        mBinding?.hhLoginProtocol?.text = generateSp(protocol)
    }

    private fun initPayView() {
        mBinding?.hpPay?.bind(PayHelper.allWays(this), OnSelectWay { way -> mViewModel?.updatePayType(way) })
        // Preselects the first entry of PayHelper.allWays.
        mBinding?.hpPay?.select(0)
    }

    /**
     * Also used as the retry action from the error view, so it can run more than once.
     */
    private fun loadData() {
        mBinding?.status?.showLoading()
        // The data container is created on the first load only and reused on retries. The card id
        // comes from the "id" intent extra and is 0 when the extra is missing.
        if (mDC == null) {
            mDC = VipDC(this, intent.getIntExtra("id", 0))
        }
        mDC?.getList { isOk, errTips ->
            if (isOk) {
                bindData()
            } else {
                showError(errTips)
            }
        }
    }

    private fun showError(tips: String?) {
        // Null or empty tips return early, so the status view keeps showing the loading state and
        // offers no retry.
        if (TextUtils.isEmpty(tips)) return
        mBinding?.status?.showError(R.drawable.hh_loading_error, tips) { loadData() }
    }

    private fun bindData() {
        mBinding?.status?.showContent()
        // If the view model is null, the content view is still shown but no card gets bound.
        val card2 = mViewModel?.bindWhenSelect(mDC?.mData)
        card2?.forEach {
            // Each style fills its own widget; other styles are dropped. A second card of the same
            // style binds the same widget again.
            when (it.mStyle) {
                CardStyle.NORMAL -> mBinding?.hpCard1?.bind(it)
                CardStyle.GOLD -> mBinding?.hpCard2?.bind(it)
                CardStyle.ONCE -> mBinding?.hpCardOnce?.bind(it)
                else -> {}
            }
        }
    }

    private fun generateSp(s: String): SpannableString {
        val PROTOCOLS = arrayOf(getString(R.string.hp_vip_user_protocol), getString(R.string.hp_login_privacy_protocol))
        val ssb = SpannableString(s)
        val textColor = ContextCompat.getColor(this, R.color.hp_color)
        val pressTextColor = ContextCompat.getColor(this, android.R.color.white)
        val normalBackgroundColor = ContextCompat.getColor(this, android.R.color.transparent)
        val pressBackgroundColor = ContextCompat.getColor(this, R.color.hp_color)
        // Index 0 is the user protocol title and index 1 the privacy title; onSpanClick relies on
        // this order.
        for ((index, protocol) in PROTOCOLS.withIndex()) {
            var start = 0
            var offset: Int
            // Finds every occurrence, not just the first. For example, in "A and A" with protocol
            // "A", spans cover 0..1 and 6..7, because start moves to each match's end.
            while (s.indexOf(protocol, start).also { offset = it } > -1) {
                val end = offset + protocol.length
                ssb.setSpan(object : QMUITouchableSpan(
                    textColor,
                    pressTextColor,
                    normalBackgroundColor,
                    pressBackgroundColor
                ) {
                    override fun onSpanClick(widget: View) {
                        // First entry is the user protocol, second the privacy policy
                        if (index == 0) {
                            onProtocol()
                        } else {
                            onPrivacy()
                        }
                    }
                }, offset, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                start = end
            }
        }
        return ssb
    }

    private fun onProtocol() {
        ProtocolLoader.userProtocol(this, null,"3001")
    }

    private fun onPrivacy() {
        ProtocolLoader.privacy(this,"3001", getString(R.string.hp_user_home_privacy))
    }

    override fun onDestroy() {
        // Releases the view model before the activity is torn down.
        mViewModel?.release()
        super.onDestroy()
    }
}
