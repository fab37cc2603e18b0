/*
 * Pager adapter over a fragment list kept in add order; add does not call notifyDataSetChanged, so
 * fragments belong in the list before the adapter is attached.
 */
package com.galmenix.app.patient.module.pay

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.galmenix.android.uikit.HHFragment

class DetailAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val list = ArrayList<HHFragment>()

    override fun getItem(position: Int): HHFragment {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }

    fun add(fragment: HHFragment) {
        list.add(fragment)
    }
}
