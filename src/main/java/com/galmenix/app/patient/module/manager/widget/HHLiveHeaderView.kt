/*
 * Header view that gives its main content a fixed height and shows up to two live entries from a
 * HomeHeaderVM. bind stores the view model on the binding, renders at once, and sets a callback on
 * the view model so later live-data changes re-render through live1's message queue.
 * updateLiveView reads the view model back from the binding, so bind must run before it has
 * anything to show.
 */
package com.galmenix.app.patient.module.manager.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HhLiveHeaderViewBinding
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class HHLiveHeaderView(context: Context, attributes: AttributeSet?) : FrameLayout(context, attributes){

    private var mBinding: HhLiveHeaderViewBinding? = null

    init {
        initView()
    }

    private fun initView(){
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_live_header_view, this, true)
        // Width is the screen width minus 14dp on each side, and the height is a third of it. For
        // example, a 1080px screen with 14dp as 42px gives 996, so the height is 332.
        val w = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dpToPx(14)*2
        val params = mBinding?.mainContent?.layoutParams
        params?.height = w/3
        if (params != null) {
            mBinding?.mainContent?.layoutParams = params
        }
    }

    fun bind(data: HomeHeaderVM?){
        try {
            mBinding?.viewModel = data
            updateLiveView()
            // Overwrites any earlier onUpdateLive on this view model; View.post runs the refresh
            // on the UI thread.
            data?.onUpdateLive = {
                mBinding?.live1?.post {
                    updateLiveView()
                }
            }
        }catch (e: Exception){
            Logger.e(e.message ?: "")
        }
    }

    private fun updateLiveView(){
        val viewModel = mBinding?.viewModel
        // firstOrNull and getOrNull pass null when there are fewer than two entries.
        mBinding?.live1?.bind(viewModel?.mLiveData?.firstOrNull())
        mBinding?.live2?.bind(viewModel?.mLiveData?.getOrNull(1))

        // With only one live item there is nothing to separate
        val count = (viewModel?.mLiveData?.size ?: 0)
        mBinding?.hhDivider?.visibility = if (count == 1) View.GONE else View.VISIBLE
    }
}
