/*
 * Lists the user's drug orders. The view model is created in initData, and the data controller
 * fetches the list on refresh. bind chooses between an empty-state screen and an adapter built by
 * OrderListVM, with a header added. A tap on an item goes either to the EleMini order list or to
 * the order detail page. A tap on an item's child view opens its prescription URL.
 */
package com.galmenix.app.patient.module.drug

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galmenix.android.uikit.HHRecyclerAct
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.module.drug.adapter.DrugListAdapter
import com.galmenix.app.patient.module.drug.data.DrugOrderList
import com.galmenix.app.patient.module.drug.data.OrderListDC
import com.galmenix.app.patient.module.drug.ele.EleMini

class OrderListAct : HHRecyclerAct<DrugListAdapter, OrderListDC>() {
    private var mVM: OrderListVM? = null

    override fun initView() {
        super.initView()
        addDivier()
        disableRefresh()
    }

    override fun initData() {
        super.initData()
        mVM = OrderListVM(this)
        loadData()
    }

    override fun createDataController() = OrderListDC(this)

    override fun onRefresh() {
        mDataController.getList { res, msg ->
            if (res) {
                bind()
            } else {
                showError(msg)
            }
        }
    }

    override fun onItemClick(position: Int) {
        val cp = mAdapter?.getItem(position)?.buyCp
        // Ele-sourced orders never reach the id-based route below; they open the EleMini order
        // list instead.
        if (DrugSource.isEle(cp)) {
            EleMini.orderList(this)
            return
        }

        val orderId = mAdapter?.getItem(position)?.mOrderId
        // A null or empty order id leaves the tap with no effect.
        if (!TextUtils.isEmpty(orderId)) {
            HPRoute.drugOrderDetail(this, orderId)
        }
    }

    override fun onItemChildClick(view: View, position: Int) {
        val url = mAdapter?.getItem(position)?.mPrescriptionUrl
        // Only a non-empty prescription URL opens the local web page.
        if (!TextUtils.isEmpty(url)) {
            HPRoute.localWeb(this, url)
        }
    }

    private fun bind() {
        // mData must hold a DrugOrderList here, because the plain cast throws for any other type.
        val list = (mDataController.mData as DrugOrderList).list
        // Only a non-null empty list shows the empty state; a null list falls through to building
        // the adapter.
        if (list?.isEmpty() == true) {
            showEmpty(R.drawable.hp_order_list_empty_icon, getString(R.string.hp_drug_order_empty))
            return
        }
        val adapter = mVM?.getAdapter(mDataController.mData)?.apply {
            // The parent is passed only so the header gets layout params; attachToRoot is false so
            // addHeaderView can own it, and as? passes null if the parent is not a ViewGroup.
            val header = LayoutInflater.from(this@OrderListAct).inflate(R.layout.hp_empty_header_layout, mRecyclerView.parent as? ViewGroup, false)
            addHeaderView(header)
        }
        // When mVM is null, the value passed here is null.
        setAdapter(adapter)
    }
}
