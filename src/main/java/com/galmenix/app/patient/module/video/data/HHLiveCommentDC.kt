/*
 * Polls a live stream's comments every three seconds, keeps all comments received so far, and
 * passes each reply's list to an HHLiveCommentListener. startFetchComments loops until release,
 * and each pass, like each successful sendComment, calls getCommentList. getCommentList lets only
 * one request run at a time: a call made while one is in flight only sets a flag, and the
 * finishing request starts one more. Once comments are stored, requests send the last stored id as
 * latestId so only newer ones come back. Replies land in mData through the base controller, are
 * appended, reported, and the first doctor comment is cached.
 */
package com.galmenix.app.patient.module.video.data

import android.content.Context
import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.android.sdk.base.net.open.HHNetFetch
import com.android.volley.Response
import com.galmenix.app.patient.common.net.AthenaNetConfig
import com.galmenix.app.patient.module.user.data.UserCache
import com.galmenix.app.patient.module.video.entity.HHAddComment
import com.galmenix.app.patient.module.video.entity.HHLiveComment
import com.galmenix.app.patient.module.video.entity.HHLiveDataLatest
import com.galmenix.app.patient.module.video.widget.CommendData
import java.lang.reflect.Type
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * description: 暂时每隔三秒获取一次
 */
class HHLiveCommentDC(private val context: Context,
                      private val liveId: Long,
                      private val listener: HHLiveCommentListener): HHDataController<HHLiveDataLatest>(context) {

    /**
     * Comments in arrival order; also the lock object for mFetching and mFetchAgain.
     */
    private val mComments = mutableListOf<HHLiveComment>()
    private var mIsPause = false
    private var mLastCommentId = 0
    private var mFetching = false
    private var mFetchAgain = false

    private var mDoctorComment: HHLiveComment? = null

    private fun getCommentList(){
        // Example: the timer fires while a sendComment refresh is still pending, so this call only
        // sets mFetchAgain, and when the pending reply arrives it starts exactly one follow-up
        // fetch.
        synchronized(mComments) {
            if (mFetching) {
                mFetchAgain = true
                return
            }
            mFetching = true
        }
        val lid = lastCommentID()
        val map = ImmutableMap.Builder<String, Any>().apply {
            put("id", liveId)
            //如果之前已经获取到了数据，就只要新数据
            if(lid != null) {
                put("latestId", lid)
                mLastCommentId = lid
            }
        }.build()
        request(HHCommentListConfig(map), object : HHDataControllerListener {
            override fun onResult(success: Boolean, message: String?) {
                newData()
                // Replaced on every reply, and becomes null when the reply has no doctor comments.
                mDoctorComment = mData?.doctorCommentList?.firstOrNull()
                // Reports only this reply's list, not the stored mComments; nothing is reported
                // when mData or its list is null.
                getCommentData()?.let { listener.onCommentCallback(it) }
                val again = synchronized(mComments) {
                    mFetching = false
                    // Reads and clears the flag under the lock, so the follow-up call below runs
                    // outside it.
                    mFetchAgain.also { mFetchAgain = false }
                }
                if (again) getCommentList()
            }
        })
    }

    private fun getCommentData(): List<CommendData>?{
        val data = mData
        if(data == null) return null
        return data.list?.map {
            CommendData(it.userName, it.comment)
        }
    }

    fun getDoctorCommendData(): CommendData?{
        return mDoctorComment?.let {
            CommendData(it.userName, it.comment)
        }
    }

    private fun newData(){
        mData?.list?.also {
            synchronized(mComments) { mComments.addAll(it) }
        }
    }

    /**
     * Null while nothing is stored, so the first request omits latestId.
     */
    private fun lastCommentID(): Int? = synchronized(mComments) { if(mComments.size > 0) mComments.last().id else null }

    fun startFetchComments(){
        GlobalScope.launch {

            while (!mIsPause){
                getCommentList()
                delay(3000)
            }
        }
    }

    /**
     * The loop ends at its next check after the current delay; a request already sent still
     * reports.
     */
    fun release(){
        mIsPause = true
    }

    fun sendComment(comment: String){
        // userUuid falls back to 0L when no user info is cached.
        val map = ImmutableMap.of<String, Any>("liveId", liveId, "userUuid", UserCache.getUserInfo(context)?.uuid ?: 0L, "comment", comment, "commentType", "live")
        HHNetFetch.request(mContext, HHAddCommentConfig(map),
            Response.Listener<HHAddComment> {
                getCommentList()
            },
            Response.ErrorListener { })
    }

    /**
     * description: 获取评论
     */
    inner class HHCommentListConfig(body: ImmutableMap<String, Any>) : AthenaNetConfig(body, null) {
        override fun serverApiPath(): String {
            return "/client/v2.0/live/comment/list"
        }

        override fun parserJsonType(): Type {
            return object : TypeToken<HHModel<HHLiveDataLatest>>() {}.type
        }

        override fun requestMethod(): Int {
            return 0
        }
    }

    /**
     * description: 发表评论
     */
    inner class HHAddCommentConfig(body: ImmutableMap<String, Any>): AthenaNetConfig(null, body){
        override fun serverApiPath(): String {
            return "/client/live/comment/add"
        }

        override fun parserJsonType(): Type {
            return object : TypeToken<HHModel<HHAddComment>>(){}.type
        }
    }
}
