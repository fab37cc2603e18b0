/*
 * Shows a grid of hot cities, four columns wide and scrolling vertically. bind supplies the
 * HotAdapter and a callback. Every tap on a grid item is resolved to its CityInfo and passed to
 * that callback. Until bind runs, the grid has no adapter and taps do nothing.
 */
package com.galmenix.app.patient.module.address.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpCityHotsLayoutBinding
import com.galmenix.app.patient.module.address.adapter.HotAdapter
import com.galmenix.app.patient.module.address.viewModel.CityInfo

class CityHeader(context: Context) : FrameLayout(context) {
    private var mBinding: HpCityHotsLayoutBinding? = null
    private var onSelected: ((CityInfo?) -> Unit)? = null

    init {
        this.initView()
    }

    private fun initView() {
        // Inflated with attachToRoot false and then added with addView, so the binding root gets
        // layout params generated by this FrameLayout.
        val binding: HpCityHotsLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.hp_city_hots_layout,
            this,
            false
        )
        addView(binding.root)
        binding.hpHotRecycler.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        binding.hpHotRecycler.addItemDecoration(ItemDecoration(context))
        mBinding = binding
    }

    /**
     * Calling bind again swaps in the new adapter and callback. The callback is stored in a field
     * that the listener reads at tap time.
     */
    fun bind(adapter: HotAdapter, onSelect: (CityInfo?) -> Unit) {
        mBinding?.hpHotRecycler?.adapter = adapter
        this.onSelected = onSelect
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // The safe cast gives null when the item is not a CityInfo, and that null is still
                // passed to the callback.
                val data = baseAdapter.getItem(i) as? CityInfo
                onSelected?.run {
                    this.invoke(data)
                }
            }
        })
    }
}
