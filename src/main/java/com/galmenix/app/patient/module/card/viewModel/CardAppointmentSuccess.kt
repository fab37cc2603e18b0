/*
 * Appointment-success card view model that holds order, doctor, time and display fields. Enable
 * and showDetail are observable flags for data binding. The left title is whatever cardTitle
 * holds, and the type id is 2000. closeWhenIsEnable is its only state change.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import android.view.View

import androidx.databinding.ObservableBoolean

import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.card.widget.CardAppointmentSuccessView
import com.orhanobut.logger.Logger

class CardAppointmentSuccess(val time: String, val name: String) : CardLeftMsgVM<CardAppointmentSuccessView>() {

    var startTime: Long? = null

    //订单号
    var orderId: String? = null
    //cancel并不标记时间是否冲突了。
    ///<时间冲突，不可用
    var enable: ObservableBoolean = ObservableBoolean(true)
    //是否显示详情界面
    var showDetail: ObservableBoolean = ObservableBoolean(false)
    //是不是已经取消了预约
    var cancel = false
    //是不是要隐藏右侧箭头
    var hideArrow: Boolean = false
    ///此消息对应的id
    var messageId: Long? = null
    //医生的id
    var medicId: Long? = null
    var timeRang: String? = null
    var detailStr: String? = null
    var onClick: View.OnClickListener? = null
    var cardTitle: String? = null
    var bottomTips: String? = null

    val onDetailClick = View.OnClickListener {
    }

    override fun getLeftCardTitle(context: Context): String? {
        return cardTitle
    }

    /**
     * Returns true only while enable is still set, and clears it, so it acts once and later calls
     * return false without changing anything. For an appointment that is not cancelled it also
     * hides the detail and sets bottomTips to hh_appoint_is_changed. A cancelled one keeps its
     * detail state.
     */
    fun closeWhenIsEnable(context: Context): Boolean {
        if (enable.get()) {
            enable.set(false)
            if (!cancel) {
                showDetail.set(false)
                bottomTips = context.getString(R.string.hh_appoint_is_changed)
            }
            Logger.e("do closeWhenIsEnable")
            return true
        }
        return false
    }

    override fun getCardView(context: Context): CardAppointmentSuccessView {
        return CardAppointmentSuccessView(context);
    }

    override fun typeId(): Int {
        return 2000;
    }
}
