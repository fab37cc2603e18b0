/*
 * Shows a mixed order list of date headers, drug rows, price summaries and section rows in one
 * RecyclerView. The init block registers each layout under an OrderDrugItemType ordinal, and
 * convert dispatches on item.type to a matching binder. Drug rows reuse DrugAdapterBind with the
 * remark and the selection checkbox hidden.
 */
package com.galmenix.app.patient.module.drug.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.drug.viewModel.OrderDrugItem
import com.galmenix.app.patient.module.drug.viewModel.OrderDrugItemType

class DrugListAdapter(data: MutableList<OrderDrugItem>) : BaseMultiItemQuickAdapter<OrderDrugItem, BaseViewHolder>(data) {
    init {
        this.addItemType(OrderDrugItemType.DATE.ordinal, R.layout.hp_drug_order_item_date_layout)
        this.addItemType(OrderDrugItemType.DRUG.ordinal, R.layout.hp_drug_order_item_layout)
        this.addItemType(OrderDrugItemType.PRICE.ordinal, R.layout.hp_drug_order_item_price_layout)
        this.addItemType(OrderDrugItemType.SECTION.ordinal, R.layout.hp_section_layout)
    }


    override fun convert(holder: BaseViewHolder, item: OrderDrugItem) {
        when (item.type) {
            OrderDrugItemType.DATE -> bindDate(holder, item)
            OrderDrugItemType.PRICE -> bindPrice(holder, item)
            OrderDrugItemType.DRUG -> bindDrug(holder, item)
            OrderDrugItemType.SECTION -> section()
        }
    }

    private fun bindDate(helper: BaseViewHolder?, item: OrderDrugItem?) {
        helper?.setText(R.id.hp_date, item?.mTextInfo)
        val tv = helper?.getView<TextView>(R.id.prescription)
        // The prescription label is shown only for a non-null item whose isPrescription is true,
        // and is gone otherwise.
        if (item != null && item.isPrescription) {
            tv?.visibility = View.VISIBLE
        } else {
            tv?.visibility = View.GONE
        }
    }

    /**
     * Registers the prescription label for child clicks. The library reads these ids when view
     * holders are created, so call this before rows are built.
     */
    fun addChildClick() {
        addChildClickViewIds(R.id.prescription)

    }

    private fun bindPrice(helper: BaseViewHolder?, item: OrderDrugItem?) {
        helper?.setText(R.id.hp_price, item?.mPriceInfo)
        helper?.setText(R.id.hp_count_info, item?.mTextInfo)
    }


    private fun bindDrug(helper: BaseViewHolder, item: OrderDrugItem?) {
        DrugAdapterBind.bind(helper,item?.drugInfo)
    }


    /**
     * Section rows get no data, and only their layout is inflated.
     */
    private fun section() {

    }
}
