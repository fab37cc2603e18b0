/*
 * Manages one shared whiteboard session. initBoard creates the board controller and turns drawing
 * off. joinClass joins the messaging group named in the options and, on success, initialises the
 * board with the cached user's credentials and a class id derived from the group id. The manager
 * holds the controller, the application context and the current options as shared state, so
 * initBoard must run before a join can initialise the board, and quitClass tears the board down
 * and drops the options. syncData feeds sync data the app receives itself into the board, and
 * boardView exposes the board's render view for display.
 */
package com.galmenix.app.patient.module.rts

import android.content.Context
import android.view.View
import com.galmenix.android.sdk.base.user.Caches
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo
import com.galmenix.app.patient.module.rts.data.HHRTSMessage
import com.galmenix.app.patient.module.rts.listener.TRtsCallback
import com.orhanobut.logger.Logger
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.teduboard.TEduBoardController

class TRtsManager {

    private var mAppContext: Context? = null
    private var mBoard: TEduBoardController? = null
    private var mRtsOptions: TRtsOptions? = null

    /**
     * Null until initBoard has created the controller.
     */
    val boardView: View?
        get() = if (mBoard != null) {
            mBoard!!.boardRenderView
        } else null

    /**
     * Only the first call creates the controller, but each call registers another BoardCallback
     * and turns drawing off again.
     */
    fun initBoard(context: Context) {
        mAppContext = context.applicationContext
        if (null != mAppContext) {
            if (null == mBoard) {
                mBoard = TEduBoardController(context)
            }

            val cb = BoardCallback()
            if (null != mBoard) {
                mBoard!!.addCallback(cb)
            }

            config()
        }
    }

    private fun config() {
        if (null != mBoard) {
            mBoard!!.drawEnable = false
        }
    }

    /**
     * Stores the options before joining because joinClassSuccess reads them later; when groupId is
     * null nothing is joined and no callback fires. The callback hears only failures, while
     * success goes to joinClassSuccess.
     */
    fun joinClass(option: TRtsOptions, callback: TRtsCallback?) {
        if (option.classId() < 0) return

        mRtsOptions = option
        option.groupId?.let {
            // The group name is the id with a prefix, so groupId "42" gives "group42".
            val groupName = "group${it}"
            Logger.e("join groupId $it")
            V2TIMManager.getInstance().joinGroup(it, groupName, object : V2TIMCallback {
                override fun onSuccess() {
                    joinClassSuccess()
                }

                override fun onError(code: Int, desc: String?) {
                    // 10013: already a member of the group
                    if (code == 10013) {
                        joinClassSuccess()
                    } else {
                        callback?.onFailed(code, desc ?: "")
                    }
                }
            })
        }
    }

    /**
     * Does nothing, not even calling back, when no class has been joined.
     */
    fun quitClass(callback: TRtsCallback?) {
        if (null == mRtsOptions) {
            return
        }
        // Must run before releaseClass, because unitTEduBoard reads mRtsOptions to detach the
        // options' board callback.
        unitTEduBoard()
        releaseClass()
        callback?.onSuccess()
    }

    /**
     * Does nothing unless joinClass has stored options and initBoard has set the context.
     */
    fun joinClassSuccess() {
        mRtsOptions?.let {
            // Attached before init so the options' callback is already registered when the board
            // starts.
            if (null != it.boardCallback) {
                mBoard?.addCallback(it.boardCallback!!)
            }

            mAppContext?.let {
                val info = Caches.getUserInfo(mAppContext!!)
                val userId = info.uuid.toString()
                // Authentication uses the cached user's uuid as the user id together with the
                // stored signature.
                val authParam = TEduBoardController.TEduBoardAuthParam(BUSSINESSID, userId, info.tencentUserSign)
                // The class id comes from the numeric group id, so group "42" opens board class
                // 42.
                mBoard?.init(authParam, mRtsOptions!!.classId(), mRtsOptions!!.boardInitParam)
                mBoard?.reset()

                mBoard?.backgroundColor = TEduBoardController.TEduBoardColor(255, 0, 0, 0)
                mBoard?.globalBackgroundColor =
                    TEduBoardController.TEduBoardColor(255, 0, 0, 0)
            }
        }
    }

    private fun unitTEduBoard() {
        // Clears the board before detaching callbacks and uninitialising it.
        mBoard?.clear(true)
        if (null != mRtsOptions && null != mRtsOptions!!.boardCallback) {
            mBoard?.removeCallback(mRtsOptions!!.boardCallback!!)
        }
        mBoard?.uninit()
    }

    private fun releaseClass() {
        mRtsOptions = null
    }

    /**
     * Because the options turn off timSync, board sync data arrives here from the app's own
     * messaging; it is ignored before initBoard.
     */
    fun syncData(data: String) {
        if (null != mBoard) {
            mBoard!!.addSyncData(data)
        }
    }

    fun disableDraw() {
        if (null != mBoard) {
            mBoard!!.drawEnable = false
        }
    }

    /**
     * Every handler is empty; each initBoard call registers one instance.
     */
    class BoardCallback : TEduBoardController.TEduBoardCallback {
        override fun onTEBInit() {

        }

        override fun onTEBHistroyDataSyncCompleted() {

        }

        override fun onTEBSyncData(data: String) {

        }

        override fun onTEBAddBoard(boardIds: MutableList<String>, fileid: String) {

        }

        override fun onTEBDeleteBoard(boardIds: MutableList<String>, fileid: String) {

        }

        override fun onTEBGotoBoard(boardId: String, fileid: String) {

        }

        override fun onTEBRefresh() {

        }

        override fun onTEBSwitchFile(fileid: String) {

        }

        override fun onTEBAddImageElement(element: String) {

        }

        override fun onTEBAddElement(element: String?, imageURL: String?) {

        }

        override fun onTEBAddTranscodeFile(fileid: String) {

        }

        override fun onTEBAddImagesFile(fileid: String) {

        }

        override fun onTEBDeleteFile(fileid: String) {

        }

        override fun onTEBUndoStatusChanged(enable: Boolean) {

        }

        override fun onTEBRedoStatusChanged(enable: Boolean) {

        }

        override fun onTEBError(code: Int, msg: String) {

        }

        override fun onTEBWarning(code: Int, msg: String) {

        }

        override fun onTEBSetBackgroundImage(url: String) {

        }

        override fun onTEBSnapshot(path: String?, code: Int, msg: String?) {

        }

        override fun onTEBGotoStep(step: Int, total: Int) {

        }

        override fun onTEBFileUploadProgress(
            fileid: String,
            totalBytes: Int,
            uploadBytes: Int,
            currentBytes: Int,
            speed: Float
        ) {

        }

        override fun onTEBFileUploadStatus(fileid: String, status: Int, errorCode: Int, errorMsg: String) {

        }

        override fun onTEBFileTranscodeProgress(fileid: String, errorCode: String, errorMsg: String, result: TEduBoardController.TEduBoardTranscodeFileResult) {

        }

        override fun onTEBAudioStatusChanged(
            audioUrl: String?,
            status: Int,
            duration: Float,
            loadedProgress: Float
        ) {

        }

        override fun onTEBVideoStatusChanged(
            videoId: String,
            status: Int,
            duration: Float,
            loadedProgress: Float
        ) {

        }

        override fun onTEBImageStatusChanged(fileid: String, imageURL: String, status: Int) {

        }

        override fun onTEBH5FileStatusChanged(url: String, status: Int) {

        }

        override fun onTEBBackgroundH5StatusChanged(url: String, title: String, status: Int) {

        }

        override fun onTEBH5PPTStatusChanged(status: Int, title: String?, url: String?) {

        }

        override fun onTEBRectSelected() {

        }

    }

    companion object {
        // SDK app id of the board service
        private val BUSSINESSID = 0
        private var mRtsManager: TRtsManager? = null

        /**
         * Created on the first call and reused afterwards, so every caller shares one board and
         * one set of options.
         */
        fun shareInstance(): TRtsManager? {
            if (null == mRtsManager) {
                mRtsManager = TRtsManager()
            }
            return mRtsManager
        }

        /**
         * Builds a window from the message and doctor info and returns it already shown.
         */
        fun showRTSWindow(context: Context, msg: HHRTSMessage, doctor: HHDoctorInfo): TRtsWindow {
            return TRtsWindow(context)
                .setData(msg)
                .setDoctorInfo(doctor)
                .builder()
                .showWindow()
        }
    }


}
