/*
 * Fetches a conversation's messages from MessageListData within time windows, drops any whose id
 * is already loaded, and turns each one into a ChatEntity with a view model, item view type and
 * media attachment. chatList holds the loaded entities from oldest to newest and is the shared
 * state on every path. loadMessage puts older pages at the front, loadLastMessage adds newer ones
 * at the end, and refreshMessage rebuilds the whole list. mPhotos follows the image and video
 * items in the same order. Results reach the screen through ApiLoaderListener, and createEntity
 * also routes card actions to it.
 */
package com.galmenix.app.patient.module.message

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.google.common.collect.Lists
import com.google.gson.Gson
import com.galmenix.android.sdk.base.BaseConfig
import com.galmenix.android.sdk.uikit.utils.HHFileUtils
import com.galmenix.app.patient.common.config.Thumbnail
import com.galmenix.app.patient.common.utils.TimeUtils
import com.galmenix.app.patient.medicRecords.entity.HPhoto
import com.galmenix.app.patient.module.card.data.CardParser
import com.galmenix.app.patient.module.card.viewModel.CardDoctorVideo
import com.galmenix.app.patient.module.chat.chatkit.ChatBuilder
import com.galmenix.app.patient.module.chat.chatkit.ChatEntity
import com.galmenix.app.patient.module.chat.chatkit.ChatViewModel
import com.galmenix.app.patient.module.message.data.MessageListData
import com.galmenix.app.patient.module.message.result.ApiMessage
import com.galmenix.app.patient.module.message.result.AudioContentModule
import com.galmenix.app.patient.module.message.result.ImageContentModule
import com.galmenix.app.patient.module.message.result.VideoContentModule
import com.galmenix.app.patient.module.user.data.UserCache
import com.galmenix.app.patient.module.user.entity.User
import java.util.Collections

class ApiMessageLoader(context: Context, var listener: ApiLoaderListener?) {
    var mContext = context
    private var chatList = ArrayList<ChatEntity>()
    private var messageListData: MessageListData? = null
    private var userInfo: User? = UserCache.getUserInfo(context)
    private var cardParser = CardParser(context)
    private val mPhotos = Lists.newArrayList<HPhoto>()

    /**
     * Builds MessageListData on the first request and reuses it for every later call.
     */
    private fun getMessageData(): MessageListData {
        if (this.messageListData == null) {
            this.messageListData = MessageListData(mContext)
        }
        return messageListData!!
    }

    fun getPhotos() = mPhotos

    fun loadMessage(uuid: String, loadMore: Boolean) {
        var start = endTime()
        // A fresh load, or a load-more with nothing held yet, resets both lists and requests up to
        // endTime(). Otherwise the request is anchored at the oldest loaded entity's time.
        if (!loadMore || chatList.isEmpty()) {//清空重新加载
            chatList.clear()
            mPhotos.clear()
        } else {
            start = chatList[0].time
        }
        getMessageData().getMessageList(uuid, start) { result ->
            if (result == null) {
                listener?.onFail(-1)
            } else {//请求成功
                // This is the time of the oldest entity before the page is added. parseEntity uses
                // it as the starting point for measuring the five-minute gaps that decide time
                // headers.
                val old = if (chatList.isEmpty()) 0L else chatList[0].time
                val realList = getRealList(result)//过滤掉已有的
                // An empty filtered page while entities are already held means every returned
                // message was a duplicate, so it is reported as onNoMore. On an empty fresh load,
                // onSuccess is still called, with an empty list.
                if (realList.isEmpty() && !chatList.isEmpty()) {//无更多
                    listener?.onNoMore()
                } else {
                    // Older pages put their photos at the front and fresh loads add them at the
                    // end, so mPhotos keeps the same order as chatList.
                    if (loadMore) moreSavePhotoMessage(realList)
                    else loadSavePhotoMessage(realList)
                    val list = parseEntity(realList, old)
                    chatList.addAll(0, list)
                    listener?.onSuccess(list, !loadMore, false)
                }
            }
        }
    }

    /**
     * Rebuilds the list for the window from the oldest loaded time to endTime(). It then merges in
     * the caller's failed and sending entities and sorts everything by time.
     */
    fun refreshMessage(uuid: String, failMessage: List<ChatEntity>,
                       sendingMessage: List<ChatEntity>) {
        if (chatList.isEmpty()) {//直接为空执行reload
            loadMessage(uuid, false)
            return
        }
        val begin = chatList[0].time
        val end = endTime()
        // The list is cleared before the request, so getRealList filters nothing and every
        // returned message is parsed again. Because parseEntity starts from 0, the first message
        // gets a time header whenever its time is above 300000.
        chatList.clear()
        getMessageData().getMessageList(uuid, begin, end) { result ->
            val realList = getRealList(result)
            chatList.addAll(0, parseEntity(realList, 0))
            chatList.addAll(failMessage)
            chatList.addAll(sendingMessage)
            // Null times count as 0. Collections.sort is stable, so entities with equal times keep
            // this order: server messages, then failed, then sending.
            Collections.sort(chatList) { o1, o2 ->
                compareValues(o1?.time ?: 0L, o2?.time ?: 0L)
            }
            chatList.sortedBy { it.time }
            // Photos are rebuilt from the merged chatList, so the failed and sending entities are
            // included.
            refreshPhoto()
            listener?.onSuccess(chatList, false, true)
        }
    }

    fun loadLastMessage(uuid: String) {
        if (chatList.isEmpty()) {
            return
        }
        // Fetches from the newest loaded time onward. Does nothing if no entities are loaded yet.
        val begin = chatList[chatList.size - 1].time
        getMessageData().getMessageList(uuid, begin, endTime())
        { result ->
            if (result != null && !result.isEmpty()) {
                val realList = getRealList(result)
                if (!realList.isEmpty()) {
                    loadSavePhotoMessage(realList)
                    val list = parseEntity(realList, 0)
                    if(!list.isEmpty()){
                        // parseEntity measured the gap from 0, so the first new entity always got
                        // a header. This line measures it against the last held entity instead.
                        // For example, 10:00:00 followed by 10:04:00 is 240000 ms, which is not
                        // above 300000, so the header is removed.
                        if (list[0].time - chatList[chatList.size - 1].time > 300000) {
                            list[0].viewModel.mTime = TimeUtils.getTimeShowString(mContext, list[0].time, false)//保存到5分钟以上显示时间，否则不显示时间
                        } else {
                            list[0].viewModel.mTime = null
                        }
                        chatList.addAll(list)
                    }
                }
            }
            // This runs even when the fetch fails or brings nothing new, and it always passes the
            // whole chatList.
            listener?.onSuccess(chatList, true, true)
        }
    }

    private fun endTime(): Long {
        // Current time plus 301000 ms plus the server offset. For example, a local time of 1000000
        // with an offset of 0 gives 1301000.
        return System.currentTimeMillis() + 1000 * 60 * 5 + 1000 + BaseConfig.getServerDiffTime()
    }

    /**
     * Keeps each message whose id string matches no msgId in chatList. Input order is kept, and
     * null input gives an empty list.
     */
    private fun getRealList(messages: List<ApiMessage>?): List<ApiMessage> {
        val ret = ArrayList<ApiMessage>()
        (messages ?: ArrayList()).forEach { message ->
            run {
                for (e in chatList) {
                    if (e.msgId == message.id.toString()) {
                        // Skips to the next message, the way continue would.
                        return@forEach
                    }
                }
                ret.add(message)
            }
        }
        return ret
    }

    /**
     * query starts at lastTime and moves forward only when a header is shown, so each gap is
     * measured from the last header, not from the previous message. For example, with 0 and
     * messages at 400000, 600000 and 800000, headers appear at 400000 and 800000.
     */
    private fun parseEntity(result: List<ApiMessage>?, lastTime: Long): ArrayList<ChatEntity> {
        val list = Lists.newArrayList<ChatEntity>()
        if (result == null || result.isEmpty()) return list
        var query = lastTime
        for (nc in result) {
            var showTime = false
            if ((nc.createTime?:0) - query > 300000) {//时间间隔超过5分钟
                query = nc.createTime ?: 0
                showTime = true
            }
            val entity = createEntity(mContext, nc, showTime)
            // A reverted message is dropped here, but if it was given a header, query has already
            // moved forward.
            entity?.let { list.add(it) }
        }
        return list
    }

    private fun createEntity(context: Context, message: ApiMessage, showTime: Boolean): ChatEntity? {
        // Reverted messages produce no entity. Card messages are built by CardParser, and their
        // click callbacks are sent to the listener.
        if (message.isRevert) return null
        if (message.contentType == ApiMessageType.card) {
            val ret = cardParser.parser(message, showTime)
            ret?.cardVM?.mDelClick = { id ->
                if (id != null) {
                    listener?.onCardDel(id)
                }
                true
            }
            ret?.cardVM?.refreshList = {
                listener?.refresh()
            }
            (ret?.cardVM as? CardDoctorVideo)?.onCall = { id ->
                listener?.onCall(id)
                true
            }
            return ret
        }
        val pair = messageViewModel(message, context, showTime)
        val model = pair.first
        val isSend = pair.second
        val chatModel = getAttachment(model, message)
        val type = getEntityType(message, isSend)
        val ret = ChatEntity(type, chatModel)
        // A null createTime becomes 0, which sorts first.
        ret.time = message.createTime ?: 0
        return ret
    }

    private fun messageViewModel(message: ApiMessage, context: Context, showTime: Boolean): Pair<ChatViewModel, Boolean> {
        val ret = ChatViewModel()
        ret.mContent = message.content
        // A message counts as sent only when talkUserToken is non-empty and equals the cached
        // user's token. A sent message shows the user's own photo; a received one shows the aid
        // photo and name.
        val isSend = !TextUtils.isEmpty(message.talkUserToken) && message.talkUserToken == userInfo?.userToken
        if (isSend) {
            ret.mIcon = UserCache.getPhotoUrl(context)
        } else {
            ret.mIcon = userInfo?.aidPhotoUrl
            ret.mName = userInfo?.aidName
        }
        if (showTime) {
            ret.mTime = TimeUtils.getTimeShowString(context, message.createTime ?: 0, false)
        }
        ret.mMsgId = (message.id ?: 0).toString()
        // Every loaded message is marked as successfully sent.
        ret.mStatus = ChatViewModel.HHMessageStatus.success
        return Pair(ret, isSend)
    }

    // item view types, sent vs. received
    private fun getEntityType(message: ApiMessage, send: Boolean): Int {
        // Any other type, file included, maps to 1006 whichever side sent it.
        val cType = getRealContType(message)
        if (cType == ApiMessageType.text) {
            return if (send) 1000 else 1001
        } else if (cType == ApiMessageType.image) {
            return if (send) 1002 else 1003
        } else if (cType == ApiMessageType.video) {
            return if (send) 1009 else 1010
        } else if (cType == ApiMessageType.audio) {
            return if (send) 1004 else 1005
        }
        return 1006
    }

    /**
     * Falls back to text when the content is blank or cannot be parsed as JSON by fastjson. For
     * example, PICTURE with the content "hello" becomes TEXT.
     */
    private fun getRealContType(message: ApiMessage): String? {
        var contType = message.contentType
        if (TextUtils.isEmpty(message.content?.trim())) {//为空
            contType = ApiMessageType.text
        } else {//尝试转
            try {
                JSON.parse(message.content)
            } catch (e: Exception) {
                contType = ApiMessageType.text
            }
        }
        return contType
    }

    /**
     * Uses Gson to read image, video or audio content. The image gets a thumbnail URL plus the
     * original URL, and the audio gets its URL and a duration that defaults to 0. Text and other
     * types are returned unchanged.
     */
    private fun getAttachment(viewModel: ChatViewModel, message: ApiMessage): ChatViewModel{
        val type = getRealContType(message)
        if (type == ApiMessageType.image) {
            val mode = Gson().fromJson(message.content, ImageContentModule::class.java) as ImageContentModule
            viewModel.mImage = Thumbnail.getThumbUrl(mode.url)
            viewModel.mOrgImageUrl = mode.url
        } else if (type == ApiMessageType.video) {
            viewModel.mOrgImageUrl = Gson().fromJson(message.content, VideoContentModule::class.java).url
            viewModel.isVideo = true
        } else if (type == ApiMessageType.audio) {
            val mode = Gson().fromJson(message.content, AudioContentModule::class.java) as AudioContentModule
            viewModel.mVoiceUrl = mode.url
            viewModel.setAudioTime(mode.dur ?: 0)
        }
        return viewModel
    }

    private fun loadSavePhotoMessage(messages: List<ApiMessage>) {
        mPhotos.addAll(ChatBuilder.filterPhotos(messages))
    }

    private fun refreshPhoto() {
        mPhotos.clear()
        mPhotos.addAll(ChatBuilder.filterPhotosByEntity(chatList))
    }

    private fun moreSavePhotoMessage(messages: List<ApiMessage>) {
        mPhotos.addAll(0, ChatBuilder.filterPhotos(messages))
    }

    /**
     * Returns the index of the first photo whose url or coverUrl matches. If nothing matches, it
     * returns 0, the same as a match on the first photo.
     */
    fun getPhotoIndex(url: String?): Int {
        for (p in mPhotos) {
            if (TextUtils.equals(p.url, url) || TextUtils.equals(p.coverUrl, url)) {
                return mPhotos.indexOf(p)
            }
        }
        return 0
    }

    /**
     * Adds one HPhoto to the end for each local path, marked as a video when HHFileUtils.isVideo
     * says so.
     */
    fun sendPathList(paths: List<String?>) {
        for (p in paths) {
            if (HHFileUtils.isVideo(p)) {
                val model = HPhoto(p)
                model.setIsVideo(true)
                mPhotos.add(model)
            } else {
                mPhotos.add(HPhoto(p))
            }
        }
    }

    interface ApiLoaderListener {
        /**
         * The flags (toEnd, refreshAll) are (!loadMore, false) from loadMessage, (false, true)
         * from refreshMessage and (true, true) from loadLastMessage.
         */
        fun onSuccess(result: List<ChatEntity>, toEnd: Boolean, refreshAll: Boolean)
        fun onFail(code: Int)
        fun onNoMore()
        fun onCall(id: Int?)
        fun refresh()

        fun onCardDel(id: Long)
    }
}
