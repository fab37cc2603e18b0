/*
 * A plain mutable holder; onClick is null unless a caller sets it, and all text fields start as
 * null.
 */
package com.galmenix.app.patient.module.card.widget

import android.view.View

/**
 * 专家卡片上展示的医生信息
 */
class CardExpertInfo {
    var id: String? = null
    var name: String? = null
    var departInfo: String? = null
    var hospital: String? = null
    var icon: String? = null
    var onClick: View.OnClickListener? = null
}
