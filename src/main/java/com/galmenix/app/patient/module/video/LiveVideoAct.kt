/*
 * Plays a live stream and shows its comment feed. start() passes the stream id and URL as intent
 * extras. onCreate binds the layout, sets the IJK player factory and the close handlers, then
 * doStart wires the comment widget, starts playback and begins fetching comments. Each comment
 * callback from HHLiveCommentDC refreshes the comment list, goods, live status, online count and
 * pinned doctor comment from the controller's mData. onDestroy releases the controller, the
 * comment widget and the player.
 */
package com.galmenix.app.patient.module.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory
import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.ActivityLiveVideoLayoutBinding
import com.galmenix.app.patient.module.video.data.HHLiveCommentDC
import com.galmenix.app.patient.module.video.data.HHLiveCommentListener
import com.galmenix.app.patient.module.video.entity.LiveStatus
import com.galmenix.app.patient.module.video.widget.CommendData
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.module.user.data.UserCache
import com.galmenix.app.patient.module.video.widget.CommendDialog

class LiveVideoAct : HHBindActivity() {

    companion object {
        const val KEY_URL = "live_url"
        const val KEY_ID = "live_id"

        fun start(context: Context, id: Long, url: String) {
            val intent = Intent(context, LiveVideoAct::class.java)
            intent.putExtra(KEY_ID, id)
            intent.putExtra(KEY_URL, url)
            context.startActivity(intent)
        }
    }

    private var mBinding: ActivityLiveVideoLayoutBinding? = null
    private var mCommentDC: HHLiveCommentDC? = null
    private var mId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_live_video_layout)
        QMUIStatusBarHelper.translucent(this)
        mBinding?.let {
            it.playerView?.setPlayerFactory(IjkPlayerFactory.create())
        }
        mBinding?.closeBtn?.setOnClickListener {
            finish()
        }
        mBinding?.backBtn?.setOnClickListener {
            finish()
        }
        doStart()
    }

    private fun doStart() {
        initCommend()
        val url = intent.getStringExtra(KEY_URL)
        // mId must be read before getCommentsDC first runs, because the controller takes the id
        // when it is built. A missing extra gives 0.
        mId = intent.getLongExtra(KEY_ID, 0)
        mBinding?.playerView?.let {
            it.setUrl(url)
            it.setScreenScaleType(5)
            it.start()
        }
        fetchComments()
    }

    /**
     * Tapping send opens the comment dialog only for logged-in users, and the entered text goes to
     * doSendCommend. Users who are not logged in are routed to the login screen instead.
     */
    private fun initCommend() {
        mBinding?.commend?.create()
        //发送点击监听
        mBinding?.commend?.onCommendClick = {
            //先判断是否登录
            if (UserCache.isLogin(this)) {
                CommendDialog.show(this) {
                    doSendCommend(it)
                }
            } else {
                HPRoute.login(this)
            }
        }
    }

    private fun fetchComments() {
        getCommentsDC()?.startFetchComments()
    }

    /**
     * Lazy getter: the first call builds the controller with the current mId and a listener, and
     * later calls return that same instance.
     */
    private fun getCommentsDC(): HHLiveCommentDC? {
        if (mCommentDC == null) {
            mCommentDC = HHLiveCommentDC(this, mId, object : HHLiveCommentListener {
                override fun onCommentCallback(list: List<CommendData>) {
                    //评论列表
                    mBinding?.commend?.receiver(list)
                    // Goods, status and the doctor comment are read again from mData on every
                    // comment batch, so they follow the latest data the controller holds.
                    bindGoods()
                    //获取状态
                    updateLiveStatus()
                    //医生置顶内容
                    bindDoctorCommend()
                }
            })
        }
        return mCommentDC
    }

    private fun bindDoctorCommend() {
        val doctorCommendData = getCommentsDC()?.getDoctorCommendData()
        mBinding?.doctorCommend?.text = doctorCommendData?.getSpanned(this)
        // The doctor comment view is hidden whenever the controller has no pinned data.
        mBinding?.doctorCommend?.visibility = if (doctorCommendData != null) View.VISIBLE else View.GONE
    }

    private fun bindGoods() {
        // When there is no liveInfo, the widget gets null for the goods list.
        val goodsList = if (mCommentDC?.mData?.liveInfo != null) {
            mCommentDC?.mData?.liveInfo?.goodsList
        } else null
        mBinding?.commend?.bindGoods(goodsList)
    }

    private fun updateLiveStatus() {
        val status = mCommentDC?.mData?.liveInfo?.liveStatus
        // Only the END status shows the end overlay, and no branch hides it again.
        if (status == LiveStatus.END.value) {
            mBinding?.liveEndLayout?.visibility = View.VISIBLE
        }
        val num = mCommentDC?.mData?.onlineUserNum
        // The online count label is left unchanged when the count is null or empty.
        if (!TextUtils.isEmpty(num)) {
            num?.let {
                mBinding?.number?.text = getString(R.string.hp_live_number, it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding?.playerView?.pause()
    }

    override fun onResume() {
        super.onResume()
        mBinding?.playerView?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        getCommentsDC()?.release()
        mBinding?.commend?.stop()
        mBinding?.playerView?.release()
    }

    private fun doSendCommend(content: String?) {
        // A null result from the dialog sends nothing.
        if (content != null) {
            getCommentsDC()?.sendComment(content)
        }
    }
}
