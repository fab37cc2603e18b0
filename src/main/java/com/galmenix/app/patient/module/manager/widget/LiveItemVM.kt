/*
 * Models one live entry. setStatus keeps the raw status, the ended flag and the badge icon in
 * step. The click listener chooses between opening LiveVideoAct, a fixed ended notice and the
 * item's own message.
 */
package com.galmenix.app.patient.module.manager.widget

import android.content.Context
import android.view.View
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.video.LiveVideoAct
import com.galmenix.app.patient.module.video.entity.LiveStatus
import com.galmenix.app.patient.uikit.HPViewModel

class LiveItemVM(context : Context) : HPViewModel(context) {

    var mFlagIcon = R.drawable.hp_live_unstart_icon

    var mIcon : String? = null

    var mLiveUrl : String? = null

    var mStatus : Int = 0

    var mId : Long = 0

    var mMessage : String? = null

    var isEnd = false

    /**
     * On END only isEnd is set, and mFlagIcon keeps its previous value. Any status other than
     * UNSTART or END gets the in-progress icon.
     */
    fun setStatus(status : Int) {
        mStatus = status
        if (status == LiveStatus.END.value) {
            isEnd = true
        } else {
            isEnd = false
            mFlagIcon = if (status == LiveStatus.UNSTART.value)
                R.drawable.hp_live_unstart_icon else R.drawable.hp_live_doing_icon
        }
    }

    val onClick = View.OnClickListener {
        // A started item opens the video screen with its id, passing an empty string when no URL
        // is set. All other statuses only show a message.
        if (mStatus == LiveStatus.START.value) {
            LiveVideoAct.start(context, mId, mLiveUrl ?: "")
        } else if (isEnd) {
            errorTips("直播已结束")
        } else {
            errorTips(mMessage)
        }
    }
}
