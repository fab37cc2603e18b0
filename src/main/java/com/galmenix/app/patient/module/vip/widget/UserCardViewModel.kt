/*
 * Holds the observable state and click handlers that UserCardView binds, all read once from a User
 * when the object is built. Property initializers and the init block run in declaration order. So
 * mVipDate starts as null and is filled by initVipDate when the init block runs. Nothing here
 * updates the observables after construction. mStyle, declared last, picks NORMAL for members and
 * GOLD otherwise, and the view reads it to choose its resources.
 */
package com.galmenix.app.patient.module.vip.widget

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.module.drug.widget.ProtocolAlert
import com.galmenix.app.patient.module.user.entity.User
import com.galmenix.app.patient.uikit.HPViewModel

class UserCardViewModel(context: Context, val user: User) : HPViewModel(context) {

    val mName:ObservableField<String> = ObservableField(user.name)
    val isVip:ObservableBoolean = ObservableBoolean(user.isMember)
    /**
     * True only for members whose isAccount is false.
     */
    val showAddVip:ObservableBoolean = ObservableBoolean(user.isMember && !user.isAccount)


    val mNewUserTips:ObservableField<String> = ObservableField(user.newUserTips)

    val showNewUserTips:ObservableBoolean = ObservableBoolean(false)

    val mManagerText:ObservableField<String> = ObservableField(context.getString(R.string.hp_vip_exp_btn))

    val mProductName:ObservableField<String?> = ObservableField(user.product?.productServiceName)

    val onManageClick:View.OnClickListener = View.OnClickListener {
        // Taps act only when HHCommonUI.isFastClick returns false. This handler and onVipClick
        // both open the same HPRoute.vip screen.
        if (!HHCommonUI.isFastClick()) {
            HPRoute.vip(mContext)
        }
    }

    val onVipClick:View.OnClickListener = View.OnClickListener {
        if (!HHCommonUI.isFastClick()) {
            HPRoute.vip(mContext)
        }
    }

    var mVipDate:ObservableField<String>? = null

    private fun initVipDate() {
        mVipDate = ObservableField<String>()
        // Only a product with buyProduct true shows its status description. A product that was not
        // bought gets the same no-vip text as a missing product.
        if (user.product != null){
            val date = if (user.buyProduct) {
                user.product.productStatusDescn
            }else mContext.getString(R.string.hp_no_vip_tips)
            mVipDate?.set(date)
        }else{
            mVipDate?.set(mContext.getString(R.string.hp_no_vip_tips))
        }
    }

    //合豆
    val mIntegralNumber:ObservableField<String> = ObservableField(context.getString(R.string.hp_drug_pay_money, user.virtualMoney))
    /**
     * A balance of 0 still shows for members; only a negative balance or a non-member hides it.
     */
    var showIntegral:ObservableBoolean = ObservableBoolean(user.virtualMoney >= 0 && user.isMember)

    //权益可用
    var showEquity:ObservableBoolean = ObservableBoolean(user.isMember)

    val onDetailClick:View.OnClickListener = View.OnClickListener {
        if (!HHCommonUI.isFastClick()) {
            HPRoute.payDetail(mContext)
        }
    }

    val onIntegralClick:View.OnClickListener = View.OnClickListener {
        if (!HHCommonUI.isFastClick()) {
            // The current time is appended as a query value, so each tap requests a distinct URL.
            ProtocolAlert.alert(mContext, "https://sec.clinic.example/portal/familyDoctor/app/hedou.html?random=${System.currentTimeMillis()}", false)
        }
    }

    var mIconClick:View.OnClickListener? = null
        set(value) {
            field = value
        }

    init {
        initVipDate()
    }

    /**
     * Members get NORMAL and everyone else gets GOLD. bind passes this value to setStyle.
     */
    var mStyle:CardStyle = if (user.isMember) CardStyle.NORMAL else CardStyle.GOLD
}
