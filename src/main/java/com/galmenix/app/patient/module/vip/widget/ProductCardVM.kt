/*
 * Holds the observable text and flag fields for one product card, which ProductCardView.bind
 * passes to its layout binding.
 */
package com.galmenix.app.patient.module.vip.widget

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class ProductCardVM : BaseObservable() {

    val mPrice = ObservableField<String>()
    val mUnit = ObservableField<String>()
    val showRights = ObservableBoolean(false)
    val canOrderExpert = ObservableBoolean(true)
    val showMemberCount = ObservableBoolean(true)
    val mProductTitle = ObservableField<String>()
    var showSelected = ObservableBoolean(false)
    var showDiscount = ObservableBoolean(false)
    var isOnce = ObservableBoolean(false)
    var mOrgPrice = ObservableField<String>()
    /**
     * Not observable: ProductCardView reads it only inside bind, so a later change restyles
     * nothing until bind runs again.
     */
    var mStyle: CardStyle = CardStyle.GOLD
    var membersCount = ObservableField<String>()
    var expertDes = ObservableField<String>()
    var productServiceId = -1
    var onRightsClick: View.OnClickListener? = null
}
