/*
 * Card looks: ProductCardResource changes resources only for TST and ONCE, and the other styles
 * keep its defaults.
 */
package com.galmenix.app.patient.module.vip.widget

enum class CardStyle {
    GOLD,
    NORMAL,
    TST,
    ONCE
}
