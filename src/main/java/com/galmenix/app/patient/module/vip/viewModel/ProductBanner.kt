/*
 * Sets up a RecyclerView as a horizontal pager of product cards, snapping to one card at a time.
 * bindView must run first, because test only assigns an adapter to the stored recycler.
 */
package com.galmenix.app.patient.module.vip.viewModel

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.galmenix.app.patient.module.vip.adapter.ProductCardAdapter
import com.galmenix.app.patient.module.vip.widget.ProductCardVM
import com.orhanobut.logger.Logger

class ProductBanner(val context: Context) {
    private var mRecycler: RecyclerView? = null

    fun bindView(recyclerView: RecyclerView) {
        mRecycler = recyclerView
        // Asks the parent views not to intercept the touch in progress; this is a one-time request
        // made at bind time.
        recyclerView.requestDisallowInterceptTouchEvent(true)
        mRecycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Snaps each fling or drag so that a single card settles in view.
        val help = PagerSnapHelper()
        help.attachToRecyclerView(mRecycler)
        mRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Logs the horizontal delta on every scroll callback.
                Logger.e("dx --------->$dx")
            }
        })
    }

    /**
     * Fills the pager with two default card view models; if bindView has not run, mRecycler is
     * null and nothing is shown.
     */
    fun test() {
        val list = arrayListOf<ProductCardVM>()
        val vmA = ProductCardVM()
        list.add(vmA)
        val vmB = ProductCardVM()
        list.add(vmB)
        val adapter = ProductCardAdapter(list)
        mRecycler?.adapter = adapter
    }
}
