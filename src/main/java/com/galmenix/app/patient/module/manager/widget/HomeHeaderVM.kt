/*
 * Holds the home header's live entries as LiveItemVM models built from LiveInfo, with observable
 * flags for data binding. start() attaches a result callback to CheckLiveStatus and starts it only
 * when entries exist. Each result is compared with the current entries. It either patches status
 * and pull URL in place or rebuilds the list, and then onUpdateLive tells the owner to refresh.
 * resume() and stop() pass through to the same checker.
 */
package com.galmenix.app.patient.module.manager.widget

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import com.galmenix.app.patient.module.video.data.CheckLiveStatus
import com.galmenix.app.patient.module.video.entity.LiveInfo
import com.galmenix.app.patient.module.video.entity.LiveList
import com.galmenix.app.patient.uikit.HPViewModel
import com.orhanobut.logger.Logger

class HomeHeaderVM(context :Context) :  HPViewModel(context) {

    var onLiveClick : View.OnClickListener? = null

    var mLiveData : List<LiveItemVM>? = null

    var isVip = ObservableBoolean(false)

    var haveLive = ObservableBoolean(false)

    private val mCheckStatus : CheckLiveStatus by lazy {  CheckLiveStatus(context) }

    var onUpdateLive :(() -> Unit)? = null

    /**
     * A null or empty list clears haveLive. mLiveData becomes null for null input and an empty
     * list for empty input.
     */
    fun setLiveInfo(data : List<LiveInfo>?) {
        haveLive.set(data != null && data!!.isNotEmpty())
        mLiveData = data?.map {
            LiveItemVM(mContext).apply {
                mIcon = it.imageUrl
                setStatus(it.liveStatus)
                mId = it.id
                mLiveUrl = it.livePullUrl
                mMessage = it.message
            }
        }
    }

    fun start() {
          if (mLiveData?.isNotEmpty() == true) {
              // The callback is assigned before mCheckStatus.start(), so the first result already
              // goes through checkUpdate. Any exception while handling a result is logged, not
              // rethrown.
              mCheckStatus.onResult = { it: LiveList? ->
                  try {
                      checkUpdate(it?.list)
                      // No live left to watch, so polling stops
                      if (it == null || it?.list.isNullOrEmpty()) mCheckStatus.stop()
                  } catch (e: Exception) {
                      Logger.e("live check result error:" + e.localizedMessage)
                  }
              }
              mCheckStatus.start()
          }
    }

    fun resume() {
        if (mLiveData?.isNotEmpty() == true) {
            mCheckStatus.resume()
        }
    }

    fun stop() { mCheckStatus.stop() }

    /**
     * Only indexes 0 and 1 are compared. Example: with current ids [5,7], new ids [5,7] and a
     * changed status on 7, both entries are patched and onUpdateLive fires. New ids [5,9] rebuild
     * the whole list. If both lists are null, nothing happens.
     */
    private fun checkUpdate(data: List<LiveInfo>?) {
        haveLive.set(data != null && data!!.isNotEmpty())
        if (isSameLive(data)) {
            if (!isStatusNotChange(data)) {
                // A missing status in the new data falls back to 0.
                mLiveData?.getOrNull(0)?.setStatus(data?.getOrNull(0)?.liveStatus ?: 0)
                mLiveData?.getOrNull(0)?.mLiveUrl = data?.getOrNull(0)?.livePullUrl
                mLiveData?.getOrNull(1)?.setStatus(data?.getOrNull(1)?.liveStatus ?: 0)
                mLiveData?.getOrNull(1)?.mLiveUrl = data?.getOrNull(1)?.livePullUrl
                onUpdateLive?.invoke()
            }
        } else {
            setLiveInfo(data)
            onUpdateLive?.invoke()
        }
    }

    /**
     * getOrNull makes absent entries compare as null. So [5] against [5] matches, but [5] against
     * [5,9] does not, since null differs from 9.
     */
    private fun isSameLive(data : List<LiveInfo>?) : Boolean {
        return (mLiveData?.getOrNull(0)?.mId == data?.getOrNull(0)?.id) &&
                (mLiveData?.getOrNull(1)?.mId == data?.getOrNull(1)?.id)
    }

    private fun isStatusNotChange(data : List<LiveInfo>?) : Boolean {
        return (mLiveData?.getOrNull(0)?.mStatus == data?.getOrNull(0)?.liveStatus) &&
                (mLiveData?.getOrNull(1)?.mStatus == data?.getOrNull(1)?.liveStatus)
    }
}
