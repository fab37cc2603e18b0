/*
 * Shows a card announcing an expert video call, sliding in on top of a parent layout. A caller
 * builds it, may hand it a cover view through cover, fills it with bindData and attaches it with
 * add2Parent. add2Parent tags the card, shows the cover and plays the enter animation. dismiss
 * starts the close animation, releases at once by hiding the cover and cancelling the view model's
 * end task, and detaches the card when the animation ends. The companion finds an attached card by
 * its tag, so callers can check for it or remove it without holding a reference.
 */
package com.galmenix.app.patient.module.expert.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.image.HHImageLoader
import com.galmenix.app.patient.databinding.HpExpertVideoAlertLayoutBinding
import com.galmenix.app.patient.module.agora.LoadTRTCConfig
import com.galmenix.app.patient.module.expert.data.CheckVideoData
import com.galmenix.android.sdk.HHSdk
import com.galmenix.android.sdk.base.utils.Maps
import com.galmenix.android.sdk.log.HHStatistics
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class ExpertVideoNotifyView(context: Context) : FrameLayout(context) {
    private var mBinding: HpExpertVideoAlertLayoutBinding? = null
    private var mCoverView: View? = null
    private var mParentView: ViewGroup? = null
    private fun initView() {
        // attachToRoot is true, so the inflated views become children of this FrameLayout.
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.hp_expert_video_alert_layout, this, true)
        mBinding?.mainContent?.setRadiusAndShadow(
                QMUIDisplayHelper.dp2px(context, 25),
                QMUIDisplayHelper.dp2px(context, 10),
                0.7f)
        // Swallow clicks on the card so they don't reach the views below
        mBinding?.mainContent?.setOnClickListener {

        }
        // The close button in the waiting section dismisses the card with the close animation.
        mBinding?.waitLayout?.closeWait?.setOnClickListener { dismiss() }
    }

    private fun startAnimation() {
        val enterAnim = AnimationUtils.loadAnimation(context, R.anim.popup_top_enter)
        startAnimation(enterAnim)
    }

    fun dismiss() {
        val closeAnim = AnimationUtils.loadAnimation(context, R.anim.popup_top_close)
        closeAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                doClose()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        startAnimation(closeAnim)
        // Release runs right away rather than after the animation, so the cover hides and the end
        // task stops while the card is still sliding out.
        release()
    }

    private fun doClose() {
        visibility = View.GONE
        // Removes the card from the parent recorded by add2Parent; if add2Parent was never called,
        // only the visibility changes.
        mParentView?.removeView(this)
    }

    fun add2Parent(view: ViewGroup?) {
        // The tag lets remove and haveAdd find this card with findViewWithTag.
        tag = TAG
        view?.addView(this)
        mParentView = view
        // The cover is shown only if cover was called before this.
        mCoverView?.visibility = View.VISIBLE
        startAnimation()
    }

    fun cover(cover: View) {
        mCoverView = cover
    }

    fun bindData(data: CheckVideoData?) {
        // With null data the card stays empty and the wait button gets no click handler.
        if (data == null) return
        HHImageLoader.loadUser(data.expert?.photourl, mBinding?.expertIcon)
        // The wait time label copies the view model's mDoingTimeTips text once here.
        val vm = VideoNotifyVM.create(context, data)
        mBinding?.viewModel = vm
        mBinding?.waitLayout?.waitNotifyTime?.text = vm.mDoingTimeTips
        mBinding?.waitLayout?.hpWaitDoctor?.setOnClickListener {
            val orderId = data.orderId
            // Without an order id the tap does nothing. With one, the card is dismissed, the call
            // is logged, the TRTC config is loaded and the SDK wait screen opens for that order.
            if(orderId != null) {
                //直接沟通
                dismiss()
                HHStatistics.send(context, Maps.of("action", "call", "source", "waitExpert"))
                LoadTRTCConfig.load()
                HHSdk.wait(context, orderId)
            }
        }
    }

    fun release() {
        try {
            mCoverView?.visibility = View.GONE
            // Cancels the view model's end task if there is one; any exception is logged rather
            // than thrown.
            mBinding?.viewModel?.mEndTask?.cancel()
        } catch (e: Exception) {
            Logger.e("ExpertVideoNotifyView error:${e.localizedMessage}")
        }
    }

    init {
        initView()
    }

    companion object {
        const val TAG = "expert.video.notify.tag"

        /**
         * Does nothing for a null parent. It releases the card before removing it, so the cover
         * hides and the task stops, but no close animation plays.
         */
        fun remove(view: ViewGroup?) {
            if (view == null) return
            val exisView = view.findViewWithTag<View>(TAG)
            if (exisView != null) {
                try {
                    (exisView as? ExpertVideoNotifyView)?.release()
                    view.removeView(exisView)
                } catch (e: Exception) {
                    Logger.e("remove expert dialog error:${e.localizedMessage}")
                }
            }
        }

        fun haveAdd(view: ViewGroup?): Boolean {
            return view?.findViewWithTag<View>(TAG) != null
        }
    }
}
