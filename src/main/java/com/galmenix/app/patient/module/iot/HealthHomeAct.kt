/*
 * Hosts a two-page health screen, a ViewPager with a HealthHomeFragment page and a MembersFragment
 * page switched by a two-tab QMUI segment, then calls IotConnect.connectIot once the UI is built.
 * onCreate runs initUI, which must set mBinding before initPagers reads the pager id, and
 * initPagers must set the adapter before initTabs binds the tabs to the pager. mFragments is the
 * page list shared by the adapter, the double-tap handler and onActivityResult, all of which read
 * it by index.
 */
package com.galmenix.app.patient.module.iot

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.databinding.ActivityHealthHomeLayoutBinding
import com.galmenix.app.patient.module.iot.fragment.HealthHomeFragment
import com.galmenix.app.patient.module.iot.fragment.MembersFragment
import com.galmenix.app.patient.module.iot.healthKit.hw.HWRequestCode
import com.galmenix.app.patient.module.iot.sdk.IotConnect
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator
import com.qmuiteam.qmui.widget.tab.QMUITabSegment

class HealthHomeAct : HHBindActivity() {

    /**
     * Backs the adapter: index 0 is added first, then index 1, and the list is emptied in
     * onDestroy.
     */
    private val mFragments = ArrayList<Fragment>()
    private lateinit var mBinding: ActivityHealthHomeLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
        IotConnect.connectIot(application)
    }

    private fun initUI() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_health_home_layout)
        initActionBar(mBinding.toolbar)
        initPagers()
        initTabs()
    }

    private fun initPagers() {
        // Reuses a fragment that the FragmentManager restored under the pager's tag, so after
        // recreation the adapter serves that instance instead of a second new one.
        mFragments.add(findPage(0) ?: HealthHomeFragment())
        mFragments.add(findPage(1) ?: MembersFragment())
        mBinding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return mFragments[position]
            }

            override fun getCount(): Int {
                return mFragments.size
            }

        }
        mBinding.viewPager.setCurrentItem(0, false)
    }

    private fun findPage(position: Int): Fragment? {
        // Builds the tag that FragmentPagerAdapter gives the fragments it adds, from the pager's
        // view id and the page position; on a first launch nothing is found and null is returned.
        return supportFragmentManager.findFragmentByTag("android:switcher:${mBinding.viewPager.id}:$position")
    }

    private fun initTabs() {
        val builder: QMUITabBuilder = mBinding.tabLayout.tabBuilder()
                .configTab()
        mBinding.tabLayout.setIndicator(QMUITabIndicator(QMUIDisplayHelper.dp2px(this, 2), false, true))
        // Both tabs come from the same builder and only the text changes, so they share the colors
        // and size set in configTab; the tab order has to match the order of mFragments.
        mBinding.tabLayout.addTab(builder
                .setText(getString(R.string.hh_health_tab_health_data))
                .build(this))
        mBinding.tabLayout.addTab(builder
                .setText(getString(R.string.hh_health_tab_health_summary))
                .build(this))

        // Runs after initPagers has set the adapter, so the tabs pair with the pages by index.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
        mBinding.tabLayout.mode = QMUITabSegment.MODE_FIXED

        mBinding.tabLayout.addOnTabSelectedListener(object: QMUIBasicTabSegment.OnTabSelectedListener {
            override fun onTabSelected(index: Int) {

            }

            override fun onTabUnselected(index: Int) {

            }

            override fun onTabReselected(index: Int) {

            }

            override fun onDoubleTap(index: Int) {
                // Double-tapping either tab, since the index is not checked, calls sync30DayStep
                // on the first page when that page is a HealthHomeFragment.
                val fragment = mFragments.firstOrNull()
                if (fragment != null && fragment is HealthHomeFragment) {
                    fragment.sync30DayStep()
                }
            }

        })
    }

    private fun QMUITabBuilder.configTab(): QMUITabBuilder {
        // Normal and selected text are both 15dp, so only the color marks the selected tab.
        return this.setNormalColor(ContextCompat.getColor(this@HealthHomeAct, R.color.hp_black_64))
            .setSelectColor(ContextCompat.getColor(this@HealthHomeAct, R.color.hp_blue_press))
            .setTextSize(QMUIDisplayHelper.dpToPx(15), QMUIDisplayHelper.dpToPx(15))
    }

    override fun onDestroy() {
        super.onDestroy()
        mFragments.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.e("Fragment onActivityResult")
        // Results of the two HWRequestCode requests go to the first page's onBindResult; if that
        // page is any other type the result is ignored.
        if (requestCode == HWRequestCode.AUTH_LOGIN || requestCode == HWRequestCode.HEALTH_AUTH) {
            val first = mFragments.firstOrNull()
            if (first is HealthHomeFragment)
                (first).onBindResult()
        }
        // These two codes are checked against the second page, and onBindResult is called only
        // when that page is a HealthHomeFragment.
        if (requestCode == HPRoute.ADD_MEMBER || requestCode == HPRoute.REAL_NAME) {
            val fragment = mFragments[1]
            if (fragment is HealthHomeFragment) {
                fragment.onBindResult()
            }
        }
    }
}
