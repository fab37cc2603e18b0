/*
 * Fills one drug row of a BaseViewHolder from an OrderDrug, and both the list adapter and the
 * order adapter use it so their drug rows look the same. It sets the text fields, toggles the
 * selection, not-buyable and remark views, then recolours the text views from the item's canBuy
 * flag. A null item leaves the texts empty and is coloured as not buyable.
 */
package com.galmenix.app.patient.module.drug.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.utils.PriceUtils
import com.galmenix.app.patient.module.drug.viewModel.OrderDrug

object DrugAdapterBind {
    /**
     * item - 具体数据
     * showRemark - 药品订单展示备注
     * edit - 可编辑
     */
    fun bind(helper: BaseViewHolder, item: OrderDrug?, showRemark: Boolean = false, edit: Boolean = false) {

        helper.setText(R.id.hp_drug_title,item?.namePro)
        helper.setText(R.id.hp_drug_provider,item?.provider)
        helper.setText(R.id.hp_count,item?.count)
        // A null item or null price becomes an empty string. Only a non-empty price is formatted
        // through PriceUtils.createPriceUI, and the empty case writes the raw value.
        val price = item?.price ?: ""
        if(TextUtils.isEmpty(price)){
            helper.setText(R.id.hp_price,item?.price)
        }else {
            helper.getViewOrNull<TextView>(R.id.hp_price)?.run {
                this.text = PriceUtils.createPriceUI(price)
            }
        }

        // The selection checkbox is visible only when edit is true.
        helper.setGone(R.id.hp_drug_select,!edit)
        // The not-buyable flag is hidden when canBuy is true, and also when item is null, because
        // the fallback is true.
        helper.setGone(R.id.hp_can_not_buy_flag,item?.canBuy?:true)
        // A null item, or a null selectIcon result, falls back to the grey unchecked drawable.
        helper.setImageResource(R.id.hp_drug_select,item?.selectIcon()?:R.drawable.hp_checkout_bg_gray_normal)
        if(showRemark){
            helper.setGone(R.id.hp_drug_remark,false)
            helper.setText(R.id.hp_drug_remark,item?.remark)
        }else{
            helper.setGone(R.id.hp_drug_remark,true)
        }

        // Recolouring needs the title view for its context, so if the layout has no title view, no
        // colour is changed.
        val titleView = helper.getViewOrNull<TextView>(R.id.hp_drug_title)
        if (titleView != null) {
            val context = titleView.context
            if(item != null && item.canBuy){
                val mainColor = ContextCompat.getColor(context, R.color.hp_black_33)
                val descColor = ContextCompat.getColor(context, R.color.base_black_666)
                val subColor = ContextCompat.getColor(context, R.color.hp_black_99)
                helper.setTextColor(R.id.hp_drug_title,mainColor)
                helper.setTextColor(R.id.hp_price,mainColor)
                helper.setTextColor(R.id.hp_drug_provider,subColor)
                helper.setTextColor(R.id.hp_count,descColor)
                helper.setTextColor(R.id.hp_drug_remark,descColor)
            }else{
                val cantColor = ContextCompat.getColor(context,R.color.hp_drug_list_item_no_buy)
                helper.setTextColor(R.id.hp_drug_title,cantColor)
                helper.setTextColor(R.id.hp_drug_provider,cantColor)
                helper.setTextColor(R.id.hp_count,cantColor)
                helper.setTextColor(R.id.hp_drug_remark,cantColor)
                helper.setTextColor(R.id.hp_price,cantColor)
            }
        }

    }
}
