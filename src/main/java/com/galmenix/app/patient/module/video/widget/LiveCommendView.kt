/*
 * Shows a live video's comment list and a buy button that opens a goods tip popup. create must run
 * before receiver, since receiver adds to the LiveCommendAdapter that create installs and drops
 * comments when no such adapter is set. Both create and receiver end by scrolling toward the last
 * row after a delay. bindGoods shows the buy button once and lets the popup show itself, and stop
 * forwards to the popup.
 */
package com.galmenix.app.patient.module.video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpLiveVideoCommentBinding
import com.galmenix.app.patient.module.video.entity.GoodInfo

/**
 * 视频直播过程中播放评论
 */
class LiveCommendView(
        context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    var onCommendClick: (()->Unit)? = null
    var onBuyClick: (()->Unit)? = null
    private var mBinding: HpLiveVideoCommentBinding? = null
    /**
     * Built on first use, either by a buy button click or by bindGoods.
     */
    private val mGoodsTips : GoodsTips by lazy{
        GoodsTips(context)
    }
    /**
     * Guards bindGoods so that only the first non-empty goods list is ever bound.
     */
    private var isBindGood = false


    init {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hp_live_video_comment, this, true)
        mBinding?.recycler?.layoutManager = LinearLayoutManager(context)
        mBinding?.commendLayout?.setOnClickListener {
            this.onCommendClick?.invoke()
        }
        mBinding?.buyBtn?.setOnClickListener {
            mGoodsTips.show(it)
        }
    }

    fun create(){
        val adapter = LiveCommendAdapter(mutableListOf())
        // Inflated against the recycler's parent for layout params but not attached to it; the
        // adapter takes it as a header.
        val tipsView = LayoutInflater.from(context).inflate(R.layout.hp_live_commend_tips_layout, mBinding?.recycler?.parent as? ViewGroup, false)
        adapter.addHeaderView(tipsView)
        mBinding?.recycler?.adapter = adapter
        scrollBottom()
    }

    fun receiver(comments: List<CommendData>) {
        if(comments.isEmpty()) return
        val tempArray = comments.map {
            it.getSpanned(context)
        }
        // post runs the adapter update and scroll on the UI thread, after anything already queued
        // there.
        mBinding?.recycler?.post {
            (mBinding?.recycler?.adapter as? LiveCommendAdapter)?.addData(tempArray)
            scrollBottom()
        }
    }

    fun bindGoods(data: List<GoodInfo>?){
        if(data.isNullOrEmpty() || isBindGood){
            return
        }
        isBindGood = true
        mBinding?.buyBtn?.visibility = View.VISIBLE
        mGoodsTips.bindGoodInfo(data.first())
        mGoodsTips.autoShow {
            mBinding?.buyBtn?.post {
                mGoodsTips.show(mBinding?.buyBtn)
            }
        }
    }

    private fun scrollBottom() {
        mBinding?.recycler?.apply {
            postDelayed(
                    {
                        // With 5 items this scrolls to position 4; with no adapter lastPosition
                        // gives 1, so it scrolls to position 0.
                        scrollToPosition(lastPosition() - 1)
                    }, 500
            )
        }
    }

    private fun lastPosition(): Int = mBinding?.recycler?.adapter?.itemCount ?: 1

    fun stop(){
        mGoodsTips.stop()
    }
}
