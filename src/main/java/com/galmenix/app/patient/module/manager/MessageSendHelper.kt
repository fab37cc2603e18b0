/*
 * Sends chat messages of four kinds through MessageSendData and reports each outcome to an
 * optional MessageSendListener as a message id or a failure. Text goes straight to sendData.
 * Image, audio and video first go to a new HHUploader. Only when the upload succeeds does a task
 * posted to threadHandler gather the metadata (dimensions, duration, size, MD5) and pass it to
 * sendData with the returned fileUrl. Results for those three media paths come back through
 * mainHandler, while upload failures and text results reach the listener directly from the
 * callback that produced them.
 */
package com.galmenix.app.patient.module.manager

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.util.Log
import com.galmenix.android.sdk.module.uploader.HHUploadListener
import com.galmenix.android.sdk.module.uploader.HHUploadResponse
import com.galmenix.android.sdk.module.uploader.HHUploader
import com.galmenix.app.patient.common.Handlers
import com.galmenix.app.patient.common.utils.HHVideoUtil
import com.galmenix.app.patient.common.utils.MD5Util
import com.galmenix.app.patient.module.message.data.MessageSendData
import com.galmenix.app.patient.module.message.result.SendResult
import java.io.File

class MessageSendHelper(context: Context) {
    var mContext: Context = context
    var sendData: MessageSendData = MessageSendData(context)
    private val threadHandler: Handler = Handlers.sharedInstance().newHandler()
    /**
     * Handler() with no arguments binds to the Looper of the thread that constructs this helper,
     * so media send results are delivered on that thread, which must have a Looper.
     */
    var mainHandler: Handler = Handler()
    /**
     * onSendSuccess receives the server message id, or -1 when the result carries none.
     */
    interface MessageSendListener {
        fun onSendSuccess(msgId: Long)
        fun onSendFail()
    }
    fun sendText(message: String, listener: MessageSendListener?){
        // The listener runs on whatever thread sendData calls back on, unlike the media paths,
        // which go through mainHandler.
        sendData.sendText(message) { result: SendResult? ->
            if(result?.success==true){
                listener?.onSendSuccess(result.msgId ?: -1)
            }else{
                listener?.onSendFail()
            }
        }
    }
    fun sendImage(path: String,listener: MessageSendListener?){
        // Decoding the whole image checks that it is readable before uploading and also supplies
        // the width, height and size used later; a file that decodes to null fails at once,
        // without creating the uploader.
        var bitmap = BitmapFactory.decodeFile(path)
        if(bitmap == null){
            listener?.onSendFail()
            return
        }
        var uploader= HHUploader()
        uploader.bindContext(mContext)
        uploader.addListener(object : HHUploadListener{
            override fun onSuccess(response: HHUploadResponse?) {
                threadHandler.post {
                    val width = bitmap.width
                    val height = bitmap.height
                    // byteCount is the size of the decoded pixel buffer, not the file length; for
                    // example, a 100x50 ARGB_8888 bitmap gives 100*50*4 = 20000.
                    val size = bitmap.byteCount
                    val md5: String = MD5Util.getMD5(File(path))
                    sendData.sendImage(response?.fileUrl,width,height,size,md5) { result: SendResult? ->
                        mainHandler.post{
                            if(result?.success == true){
                                listener?.onSendSuccess(result.msgId ?: -1)
                            }else{
                                listener?.onSendFail()
                            }
                        }
                    }
                }
            }
            override fun onProgress(progress: Int, path: String?) {
            }
            override fun onFail(error: String?, path: String?) {
                // An upload failure is reported straight away, without mainHandler, and the error
                // text is dropped.
                listener?.onSendFail()
            }
        })
        uploader.addFilePath(path)
    }
    fun sendAudio(path: String,dur: Long,listener: MessageSendListener?){
        val voiceFile = File(path);
        if(!voiceFile.exists()){
            listener?.onSendFail()
            return
        }
        val uploader = HHUploader()
        uploader.bindContext(mContext)
        uploader.addListener(object : HHUploadListener {
            override fun onSuccess(response: HHUploadResponse?) {
                threadHandler.post {
                    val url = response?.fileUrl
                    // The size is the file length in bytes, found by reading the whole file into
                    // memory.
                    val size = voiceFile.readBytes().size.toLong()
                    val md5: String = MD5Util.getMD5(File(path))
                    sendData.sendAudio(url, dur, size, md5) { result: SendResult? ->
                        mainHandler.post {
                            if (result?.success == true) {
                                listener?.onSendSuccess(result.msgId ?: -1)
                            } else {
                                listener?.onSendFail()
                            }
                        }
                    }
                }
            }
            override fun onProgress(progress: Int, path: String?) {
            }
            override fun onFail(error: String?, path: String?) {
                listener?.onSendFail()
            }
        })
        uploader.addFilePath(path)
    }

    fun sendVideo(path: String,listener: MessageSendListener?){
        val videoFile= File(path)
        if(!videoFile.exists()){
            listener?.onSendFail()
            return
        }
        val uploader=HHUploader()
        uploader.bindContext(mContext)
        //30秒超时
        uploader.setTimeOutTime(30*1000L)
        uploader.addListener(object : HHUploadListener {
            override fun onSuccess(response: HHUploadResponse?) {
                Log.d("update", "upload success")
                val videoUtil = HHVideoUtil(path)
                threadHandler.post {
                    val duration: Int = videoUtil.getDuration()
                    Log.d("update", "duration - " + duration)
                    val width: Int = videoUtil.getWidth()
                    Log.d("update", "width - " + width)
                    val height: Int = videoUtil.getHeight()
                    // mmr is released only after duration, width and height have been read, since
                    // all three come from videoUtil; the ?. operator skips the release when mmr is
                    // null.
                    videoUtil.mmr?.release()
                    Log.d("update", "height - " + height)
                    val md5: String = MD5Util.getMD5(File(path))
                    Log.d("update", "md5 - " + md5)
                    val url = response?.fileUrl
                    val size = videoFile.readBytes().size.toLong()
                    // suffixName keeps the last dot and everything after it, so /sdcard/clip.mp4
                    // gives .mp4; the path must contain a dot, because lastIndexOf returns -1
                    // otherwise and substring(-1) throws.
                    val suffixName = path.substring(path.lastIndexOf("."))
                    sendData.sendVideo(url,duration,size,suffixName,width,height,md5) { result: SendResult? ->
                        mainHandler.post{
                            if(result?.success == true){
                                listener?.onSendSuccess(result.msgId ?: -1)
                            }else{
                                listener?.onSendFail()
                            }
                        }
                    }
                }
            }
            override fun onProgress(progress: Int, path: String?) {
                Log.d("update", "progress " + progress)
            }
            override fun onFail(error: String?, path: String?) {
                listener?.onSendFail()
            }
        })
        uploader.addFilePath(path)
    }
}
