/*
 * Registers the chat card layouts with a BindLayout factory and binds a card view model to its
 * view holder. registerCard maps each CardIds value to a layout: most share the left-card layout,
 * FEEDBACK uses a full-width left layout and SYSTEM_NOTIFY a system-tips layout. It has to run
 * before the factory is asked for a card's layout. An id added to CardIds is not mapped by this
 * class until it gets a matching addLayout call here.
 */
package com.galmenix.app.patient.module.card

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.card.viewModel.ICardViewModel
import com.galmenix.app.patient.uikit.BindLayout

/**
 * description : 卡片公共类
 */
class Cards {
    /**
     * 注册卡片
     * 全部为左显示
     */
    fun registerCard(factory: BindLayout) {
        // 摘要
        factory.addLayout(CardIds.SUMMARY, R.layout.hp_chat_card_left_layout)
        // (商家)广告
        factory.addLayout(CardIds.BANNER, R.layout.hp_chat_card_left_layout)
        // 视频
        factory.addLayout(CardIds.VIDEO, R.layout.hp_chat_card_left_layout)
        // 专家咨询
        factory.addLayout(CardIds.EXPERT, R.layout.hp_chat_card_left_layout)
        // 电子处方
        factory.addLayout(CardIds.DRUG, R.layout.hp_chat_card_left_layout)
        // 指定医生
        factory.addLayout(CardIds.DOCTOR, R.layout.hp_chat_card_left_layout)
        // 反馈
        factory.addLayout(CardIds.FEEDBACK, R.layout.hp_chat_card_left_full_width_layout)
        // 预约专科医生
        factory.addLayout(CardIds.EXPERT_DATE, R.layout.hp_chat_card_left_layout)
        // 文字输入
        factory.addLayout(CardIds.TEXT, R.layout.hp_chat_card_left_layout)
        //公共优惠券
        factory.addLayout(CardIds.COMMON_COUPON, R.layout.hp_chat_card_left_layout)
        // 众筹优惠券
        factory.addLayout(CardIds.COMMON_VIP, R.layout.hp_chat_card_left_layout)
        // 定向指定预约专科医生
        factory.addLayout(CardIds.APPOINT_DOCTOR, R.layout.hp_chat_card_left_layout)
        // 专科医生状态变化
        factory.addLayout(CardIds.DOCTOR_STATE, R.layout.hp_chat_card_left_layout)
        // 系统通知
        factory.addLayout(CardIds.SYSTEM_NOTIFY, R.layout.hp_chat_system_tips_layout)
        // 通用左侧卡片
        factory.addLayout(CardIds.LEFT_CARD, R.layout.hp_chat_card_left_layout)
    }

    /**
     * Adds no logic of its own: each card type fills the holder in its view model's bind.
     */
    fun bind(holder: BaseViewHolder, vm: ICardViewModel<*>) {
        vm.bind(holder)
    }
}
