/*
 * Shows one drug order as a list with an optional tips text and a bottom bar that starts a service
 * call. initData builds a DetailVM from the launching intent and registers its onLoadResult
 * callback before loading starts. On success, the view model binds the order into the recycler
 * view, the content is shown, and the bottom bar and tips are updated. On failure, an error is
 * shown. The view model's loop is stopped in onPause.
 */
package com.galmenix.app.patient.module.drug

import android.view.View
import com.galmenix.android.uikit.HHRecyclerAct
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.drug.adapter.OrderDrugAdapter
import com.galmenix.app.patient.module.drug.data.OrderDetailDC
import com.galmenix.app.patient.module.drug.viewModel.DetailVM
import com.galmenix.app.patient.module.drug.viewModel.OrderTips
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView

class OrderDetailAct : HHRecyclerAct<OrderDrugAdapter, OrderDetailDC>() {

    /**
     * Created in initData; every use is null-safe, so clicks or refreshes before then do nothing.
     */
    private var mVM: DetailVM? = null
    private var mBottom: View? = null

    override fun initView() {
        super.initView()
        addDivier()
        disableRefresh()
        mBottom = findViewById(R.id.hp_bottom_layout)
        mBottom?.setOnClickListener {
            mVM?.callService()
        }
    }

    override fun initData() {
        super.initData()
        mVM = DetailVM(this, intent).apply {
            onLoadResult = { res, msg ->
                if (res) {
                    mVM?.doBind(mRecyclerView)
                    mStatusView?.showContent()
                    // GONE rather than INVISIBLE, so the bar takes no space when service is not
                    // offered; a null mVM also hides it.
                    mBottom?.visibility = if (mVM?.canShowService() == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    updateTips()
                } else {
                    // A null message falls back to an empty string.
                    showError(msg ?: "")
                }
            }
        }
        loadData()
    }

    private fun updateTips() {
        // The tips view is only touched when orderTips returns a non-null value; otherwise it
        // keeps its visibility from the layout.
        OrderTips.orderTips(this, mVM?.getDC()?.mData?.getCustomer())?.run {
            val tipsView = findViewById<QMUILinkTextView>(R.id.tips)
            tipsView.visibility = View.VISIBLE
            tipsView.text = this
        }
    }

    override fun onPause() {
        super.onPause()
        mVM?.stopLoop()
    }

    override fun bindContentlayout(): Int {
        return R.layout.activity_drug_order_detail_layout
    }

    override fun onItemClick(position: Int) {

    }

    override fun onRefresh() {
        // A refresh reloads through the view model, not through the data controller.
        mVM?.loadData()
    }

    override fun createDataController() = OrderDetailDC(this)
}
