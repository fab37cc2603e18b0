/*
 * Shows FuncPagerItem pages in a ViewPager2 with a page indicator. bindData builds a new
 * FuncPagerAdapter over the list and sizes the indicator to the page count. The page-change
 * callback registered at construction then moves the indicator to each selected page.
 */
package com.galmenix.app.patient.module.manager.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HhMessageFuncviewPageLayoutBinding
import com.galmenix.app.patient.module.manager.viewmodel.FuncPagerItem

class FuncPagerView(context: Context) : FrameLayout(context){

    private var mBinding: HhMessageFuncviewPageLayoutBinding? = null

    init {
        initView()
    }

    private fun initView(){
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_message_funcview_page_layout, this, true)
        mBinding?.let {
            // Registered once in init, so it stays in place when later bindData calls swap the
            // adapter.
            it.hhPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mBinding?.hhIndicatorView?.playTo(position)
                }
            })
        }
    }

    fun bindData(data: MutableList<FuncPagerItem>){
        val adapter = FuncPagerAdapter(data)
        mBinding?.hhPager?.adapter = adapter
        mBinding?.hhIndicatorView?.initCount(data.size)
        // The indicator is hidden for zero or one page; for example, one item gives GONE and two
        // give VISIBLE.
        mBinding?.hhIndicatorView?.visibility = if (data.size <= 1) View.GONE else View.VISIBLE
    }
}
