/*
 * A vertical list of service results, with item dividers sized from R.dimen.dp_15. setResult
 * builds a fresh ResultAdapter with tel clicks enabled and returns it so the caller can attach
 * listeners. Given null, it returns null and leaves the current adapter in place.
 */
package com.galmenix.app.patient.module.map.widget

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.map.viewModel.ServiceResultVM

class ServiceResultView(context: Context) : RecyclerView(context) {

    init {
        initView()
    }

    private fun initView() {
        layoutManager = LinearLayoutManager(context)
        val size = resources.getDimension(R.dimen.dp_15).toInt()
        addItemDecoration(HHCommonUI.getRecyclerDiver(context, size, size, 1))
    }

    fun setResult(list: List<ServiceResultVM>?): ResultAdapter? {
        list?.let {
            val adapter = ResultAdapter(list.toMutableList())
            adapter.addChildClick()
            this.adapter = adapter
            return adapter
        }
        return null
    }
}
