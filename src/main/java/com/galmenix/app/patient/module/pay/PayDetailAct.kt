/*
 * Payment detail screen holding a ViewPager with one DRUG detail fragment and a fixed-mode QMUI
 * tab bar with one tab. onCreate sets up the pager before the tab bar, because initTab links the
 * tab bar to the pager and needs the adapter in place; the action bar is then set from the toolbar
 * and swiping is turned off.
 */
package com.galmenix.app.patient.module.pay

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.ActivityPayDetailLayoutBinding
import com.galmenix.app.patient.module.pay.fragment.DetailFactory
import com.galmenix.app.patient.module.pay.fragment.DetailType
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator
import com.qmuiteam.qmui.widget.tab.QMUITabSegment

class PayDetailAct : HHBindActivity() {
    private var mBinding: ActivityPayDetailLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_pay_detail_layout)
        initPager(mBinding?.hpViewpager)
        initTab(mBinding?.hpTab)
        initActionBar(mBinding?.toolbarLayout?.toolbar)
        disableSwipe()
    }

    private fun initTab(tab: QMUITabSegment?) {
        // Fixed mode lets the tab share out the bar width instead of scrolling.
        tab?.run { this.setMode(QMUIBasicTabSegment.MODE_FIXED) }
        val builder = tab?.run { this.tabBuilder() }
        builder?.run {
            val context: Context = this@PayDetailAct
            val color = ContextCompat.getColor(context, R.color.hp_blue)
            val colorNormal = ContextCompat.getColor(context, R.color.hp_black_66)
            // The sp_14 dimension in pixels serves as both the normal and the selected text size,
            // so the label does not change size on selection.
            val size = resources.getDimensionPixelSize(R.dimen.sp_14)
            // One tab, for the pager's one page.
            tab.addTab(this.setText("人民币")
                    .setTextSize(size, size)
                    .setSelectColor(color)
                    .setNormalColor(colorNormal).build(context))
            // Indicator height is 2dp converted to pixels for this display.
            tab.setIndicator(QMUITabIndicator(QMUIDisplayHelper.dp2px(context, 2), false, true))
        }
        mBinding?.hpTab?.setupWithViewPager(mBinding?.hpViewpager, false)
        // All four callbacks are empty, so this listener adds no behaviour.
        tab?.addOnTabSelectedListener(object : QMUIBasicTabSegment.OnTabSelectedListener {
            override fun onDoubleTap(index: Int) {}
            override fun onTabReselected(index: Int) {}
            override fun onTabSelected(index: Int) {}
            override fun onTabUnselected(index: Int) {}
        })
    }

    private fun initPager(pager: ViewPager?) {
        val adapter = DetailAdapter(supportFragmentManager)
        adapter.add(DetailFactory.create(DetailType.DRUG))
        pager?.run {
            this.adapter = adapter
        }
        // Opens page 0 with no scroll animation.
        pager?.setCurrentItem(0,false)
    }
}
