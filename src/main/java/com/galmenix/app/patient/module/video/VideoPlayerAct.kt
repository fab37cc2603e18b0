/*
 * Full-screen player for one video URL, which playVideo passes as an intent extra. initPlayer sets
 * the IJK factory, maps play-state changes to the loading and pause overlays, and toggles pause
 * and resume on taps. start then sets the URL and begins playback. isClickPause records whether
 * the user paused by tapping, so onResume keeps that pause instead of resuming. onPause pauses the
 * player and onDestroy releases it.
 */
package com.galmenix.app.patient.module.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory
import com.dueeeke.videoplayer.player.VideoView
import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.ActivityPlayerBinding
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class VideoPlayerAct : HHBindActivity() {

    private var mBinding: ActivityPlayerBinding? = null
    /**
     * True while the pause came from a tap on the video; set back to false when a tap resumes
     * playback.
     */
    private var isClickPause: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_player)
        QMUIStatusBarHelper.translucent(this)
        initPlayer()
        mBinding?.closeBtn?.setOnClickListener {
            mBinding?.playerView?.pause()
            finish()
        }
        start()
    }

    private fun initPlayer() {
        mBinding?.playerView?.let {
            it.setPlayerFactory(IjkPlayerFactory.create())
            it.addOnStateChangeListener(object : VideoView.OnStateChangeListener {
                override fun onPlayerStateChanged(playerState: Int) {
                }

                override fun onPlayStateChanged(playState: Int) {
                    updateState(playState)
                }
            })
            // A tap resumes playback only in the paused state and pauses it in any other state, so
            // a tap during preparing or buffering also pauses and sets isClickPause.
            it.setOnClickListener {
                // 4: paused
                if (mBinding?.playerView?.currentPlayState == 4) {
                    mBinding?.playerView?.resume()
                    isClickPause = false
                } else {
                    isClickPause = true
                    mBinding?.playerView?.pause()
                }
            }
        }
    }

    private fun start() {
        // If playVideo got a null URL, no extra was put, so this reads null.
        val url = intent.getStringExtra(URL_KEY)
        mBinding?.playerView?.let {
            it.setUrl(url)
            it.start()
        }
    }

    /**
     * States that are not listed leave both overlays as they are.
     */
    private fun updateState(playState: Int) {
        Logger.e("videoPlayer state---->$playState")
        when (playState) {
            // playing
            3 -> {
                mBinding?.hhPauseIcon?.visibility = View.GONE
                mBinding?.loading?.visibility = View.GONE
            }
            // preparing
            1 -> mBinding?.loading?.visibility = View.VISIBLE
            // buffering
            6 -> mBinding?.loading?.visibility = View.VISIBLE
            // error
            -1 -> {
                // An error shows a tip and closes the activity; the player does not retry.
                errorTips(R.string.hp_video_player_error)
                finish()
            }
            // paused
            4 -> {
                mBinding?.loading?.visibility = View.GONE
                mBinding?.hhPauseIcon?.visibility = View.VISIBLE
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding?.playerView?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Example: the user taps to pause, so isClickPause is true, then leaves and returns.
        // onResume returns early and the video stays paused until the next tap.
        if (isClickPause) {
            return
        }
        mBinding?.playerView?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding?.playerView?.release()
    }

    companion object {
        private const val URL_KEY = "hh.video.player.url"

        /**
         * A null URL still starts the activity, just without the extra.
         */
        fun playVideo(context: Context, url: String?) {
            val intent = Intent(context, VideoPlayerAct::class.java)
            if (url != null) {
                intent.putExtra(URL_KEY, url)
            }
            context.startActivity(intent)
        }
    }
}
