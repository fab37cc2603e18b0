/*
 * Defines the ids that Cards.registerCard maps to layouts. The card ids count up by one from
 * SUMMARY at 10000, so SYSTEM_NOTIFY ends at 10013.
 */
package com.galmenix.app.patient.module.card

/**
 * description : 定义位置类别
 */
object CardIds {
    /**
     * 摘要卡片图标
     */
    val SUMMARY: Int = 10000

    /**
     * 视频卡片时间
     */
    val VIDEO = SUMMARY + 1

    /**
     * 问卷H5
     */
    val BANNER = VIDEO + 1

    /**
     * 专家咨询
     */
    val EXPERT = BANNER + 1

    /**
     * 反馈
     */
    val FEEDBACK = EXPERT + 1

    /**
     * 医生信息
     */
    val DOCTOR = FEEDBACK + 1

    /**
     * 电子处方
     */
    val DRUG = DOCTOR + 1
    /**
     * 预约专家
     */
    val EXPERT_DATE = DRUG + 1

    /**
     * 文字输入
     */
    val TEXT = EXPERT_DATE + 1

    /**
     * 众包优惠劵
     */
    val COMMON_VIP = TEXT + 1

    /**
     * 通用优惠劵
     */
    val COMMON_COUPON = COMMON_VIP + 1

    /**
     * 医生状态变化
     */
    val DOCTOR_STATE = COMMON_COUPON + 1

    /**
     * 预约专科医生
     */
    val APPOINT_DOCTOR = DOCTOR_STATE + 1

    /**
     * 系统通知
     */
    val SYSTEM_NOTIFY = APPOINT_DOCTOR + 1

    /**
     * Stands apart from the chain starting at 10000, so no card id there can equal it. Inserting a
     * new id in the middle of the chain shifts every later value by one.
     */
    const val LEFT_CARD = 2000
}
