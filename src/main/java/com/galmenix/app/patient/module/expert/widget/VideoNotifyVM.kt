/*
 * Builds a plain holder of display strings for an upcoming expert video call from a
 * CheckVideoData, through the factory in its companion object. Only create fills the fields, and
 * mEndTask is left null for other code to set.
 */
package com.galmenix.app.patient.module.expert.widget

import android.content.Context

import com.galmenix.android.sdk.base.utils.HHDateUtils
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.expert.data.CheckVideoData

import kotlinx.coroutines.Job

class VideoNotifyVM {

    var mExpertName: String? = null
    var mHospital: String? = null
    var mDepartInfo: String? = null
    var mVideoTime: String? = null
    var mDoingTimeTips: String? = null
    /**
     * Holds the length of the call window (end minus begin), not an end instant.
     */
    var mEndTime = 0L
    var mEndTask: Job? = null

    companion object {
        fun create(context: Context, data: CheckVideoData): VideoNotifyVM {
            val mVM = VideoNotifyVM()
            data.expert?.let {
                mVM.mExpertName = it.name
                mVM.mHospital = it.hospital
            }
            mVM.mDepartInfo = (data.expert?.department ?: "") + " | " + (data.expert?.title ?: "")
            val startTime = data.beginVideoTime ?: 0L
            val endTime = data.endVideoTime ?: 0L
            // With begin 1000 and end 4000 this gives 3000, and a missing time counts as 0.
            mVM.mEndTime = endTime - startTime
            mVM.mVideoTime = HHDateUtils.formatTime(startTime, "HH:mm") + "~" + HHDateUtils.formatTime(endTime, "HH:mm")
            mVM.mDoingTimeTips = context.getString(R.string.hp_expert_will_call_tips, mVM.mVideoTime)
            return mVM
        }
    }
}
