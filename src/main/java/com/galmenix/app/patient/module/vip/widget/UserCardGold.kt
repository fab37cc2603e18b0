/*
 * Keeps the base class's gold drawables and only fills in the two colours, which the base leaves
 * at 0.
 */
package com.galmenix.app.patient.module.vip.widget

import android.content.Context
import androidx.core.content.ContextCompat
import com.galmenix.app.patient.R

class UserCardGold(val context: Context) : UserCardResource() {

    init {
        rightsTextColor = ContextCompat.getColor(context, android.R.color.white)
        textColor = ContextCompat.getColor(context, R.color.hp_vip_black_bg)
    }
}
