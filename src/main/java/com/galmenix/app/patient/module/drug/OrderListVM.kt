/*
 * Flattens a drug order list into typed rows for DrugListAdapter. Each order yields a date row,
 * one row per drug, a price row and a section row, in that order. The date row is created first
 * and then updated while the drugs are mapped, so it can carry the prescription flag and URL.
 */
package com.galmenix.app.patient.module.drug

import android.content.Context

import com.galmenix.android.sdk.base.utils.HHDateUtils
import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.net.Url
import com.galmenix.app.patient.module.drug.adapter.DrugListAdapter
import com.galmenix.app.patient.module.drug.data.DrugOrderList
import com.galmenix.app.patient.module.drug.viewModel.OrderDrugFactory
import com.galmenix.app.patient.module.drug.viewModel.OrderDrugItem
import com.galmenix.app.patient.module.drug.viewModel.OrderDrugItemType
import com.galmenix.app.patient.module.user.data.UserCache
import com.galmenix.app.patient.uikit.HPViewModel

class OrderListVM(context: Context) : HPViewModel(context) {
    fun getAdapter(data: DrugOrderList?): DrugListAdapter {
        val adapter = DrugListAdapter(createData(data).toMutableList())
        adapter.addChildClick()
        return adapter
    }

    private fun createData(data: DrugOrderList?): List<OrderDrugItem> {
        val list = ArrayList<OrderDrugItem>()
        val me = UserCache.getUserInfo(mContext)
        // With no cached user, drug rows are built without permission.
        val hasPermission = me?.haveDrugPermission() ?: false
        data?.list?.forEach { order ->
            // 1. date
            val orderDate = OrderDrugItem(OrderDrugItemType.DATE)
            orderDate.mTextInfo = HHDateUtils.formatTime(order.payTime, "yyyy-MM-dd HH:mm:ss")
            val orderId = order.orderId
            val buyCp = order.transportCp
            orderDate.mOrderId = orderId
            orderDate.buyCp = buyCp
            list.add(orderDate)

            // 2. drugs
            var totalCount = 0
            val isEle = DrugSource.isEle(order.transportCp)
            val drugList = order.famOrderDrugInfoEntityList?.map { drug ->
                totalCount += drug.count
                val orderDrug = OrderDrugItem(OrderDrugItemType.DRUG)
                // For orders whose transportCp DrugSource.isEle accepts, each drug entity's status
                // is overwritten with 1 before its row is built.
                if (isEle) {
                    drug.status = 1
                }
                orderDrug.drugInfo = OrderDrugFactory.create(mContext, drug, hasPermission, buyCp)
                orderDrug.mOrderId = orderId
                orderDrug.buyCp = buyCp
                // A single drug for which isShowRx is true marks the whole order's date row as a
                // prescription.
                if (drug.isShowRx()) {
                    orderDate.isPrescription = true
                }
                orderDrug
            }
            // Checked only after map has run over every drug, because the flag is set inside that
            // loop.
            if (orderDate.isPrescription) {
                orderDate.mPrescriptionUrl = Url.getPrescriptionUrl(mContext, order.orderId)
            }
            // A null drug list adds no drug rows, but the price row is still added, with a count
            // of 0.
            drugList?.let {
                list.addAll(drugList)
            }

            // 3. price
            val priceOrder = OrderDrugItem(OrderDrugItemType.PRICE)
            priceOrder.mOrderId = orderId
            priceOrder.mTextInfo = mContext.getString(R.string.hp_order_detail_count_info, totalCount.toString())
            priceOrder.setPrice(mContext.getString(R.string.hp_drug_price, order.getShowMoney()))
            priceOrder.buyCp = buyCp
            list.add(priceOrder)

            // section
            list.add(OrderDrugItem(OrderDrugItemType.SECTION))
        }
        return list
    }
}
