/*
 * Shows a full-screen, non-cancelable dialog with a remote doctor's TRTC video and a TEduBoard
 * whiteboard. Callers chain setData and setDoctorInfo, then builder, then showWindow. builder
 * inflates the layout, attaches the video view and joins the class with this dialog as the board
 * callback. When the board reports init, its view is added and the loading spinner stops, while
 * sync strings from RtsMessageVM are passed on to TRtsManager. dismissWindow releases views and
 * callbacks first, then quits the class and dismisses only if that succeeds.
 */
package com.galmenix.app.patient.module.rts

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.galmenix.android.sdk.base.utils.HHActivityCompat
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo
import com.galmenix.android.sdk.module.video.hangup.HangUp
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper
import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.Handlers
import com.galmenix.app.patient.databinding.HhTrtsWindowLayoutBinding
import com.galmenix.app.patient.module.rts.data.HHRTSMessage
import com.galmenix.app.patient.module.rts.listener.TRtsCallback
import com.galmenix.app.patient.module.rts.listener.TRtsSyncData
import com.galmenix.app.patient.module.rts.viewmodel.RtsMessageVM
import com.orhanobut.logger.Logger
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.teduboard.TEduBoardController
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef

class TRtsWindow(context: Context) : Dialog(context, R.style.HHUI_TipDialog), TEduBoardController.TEduBoardCallback,
    TRtsSyncData {
    /**
     * Assigned only in initView, so any method touching it, including dismissWindow through
     * release, must not run before builder().
     */
    private lateinit var mBinding: HhTrtsWindowLayoutBinding
    /**
     * Created in addRenderView and used by renderRemote as the surface for the doctor's big video
     * stream.
     */
    private var mRemote: TXCloudVideoView? = null
    /**
     * Used only to post and cancel mHideRun for the bottom bar auto-hide.
     */
    private val mHandler = Handlers.newHandler(context)
    /**
     * Supplies the groupId for joinGroup, so setData must come before builder(), or the class is
     * joined with a null groupId.
     */
    private var message: HHRTSMessage? = null
    /**
     * Its login uuid names the remote stream to render and stop; if it is null, renderRemote and
     * removeRender skip the TRTC calls.
     */
    private var mDoctorInfo: HHDoctorInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero decor padding plus MATCH_PARENT attributes let the content fill the whole screen
        // instead of the themed dialog's inset size.
        this.window?.decorView?.setPadding(0, 0, 0, 0)
        val params = this.window?.attributes
        params?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            this.window?.attributes = it
        }
        // Together with the back-key listener in initView, this leaves hang-up as the only
        // in-window way to close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Must be called after setData and setDoctorInfo, because initView reads both right away.
     */
    fun builder(): TRtsWindow {
        this.initView()
        return this
    }

    fun setData(data: HHRTSMessage): TRtsWindow {
        this.message = data
        return this
    }

    fun setDoctorInfo(doctor: HHDoctorInfo): TRtsWindow {
        this.mDoctorInfo = doctor
        return this
    }

    fun showWindow(): TRtsWindow {
        show()
        return this
    }

    /**
     * Views and the sync callback are released right away, before quitClass reports back. On
     * failure only a toast is shown and the dialog stays open.
     */
    fun dismissWindow() {
        endTip(context)
        release()
        //离开课堂
        TRtsManager.shareInstance()?.quitClass(object : TRtsCallback {
            override fun onSuccess() {
                // The check avoids dismissing a dialog that is already gone or whose host activity
                // is dead.
                if (isShowing && !HHActivityCompat.isDead(context)) {
                    dismiss()
                }
            }

            override fun onFailed(code: Int, errorMsg: String) {
                Toast.makeText(context, "$errorMsg:$code", Toast.LENGTH_SHORT).show()
            }

        })
    }

    private fun endTip(context: Context) {
        val toast = Toast.makeText(context, R.string.hh_rts_end, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    private fun initView() {
        // Registers this window so RtsMessageVM can deliver incoming data to syncData; release
        // removes it again.
        RtsMessageVM.addSyncCallback(this)
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_trts_window_layout, null, false)
        mBinding.root.isFocusable = true
        // Returning true for KEYCODE_BACK consumes the back press while the focusable root has
        // focus.
        mBinding.root.setOnKeyListener { v, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        mBinding.clickLayout.setOnClickListener {
            showBottom()
        }
        mBinding.hhLoading.setSize(HHDisplayHelper.dp2px(context, 16))
        mBinding.hhLoading.start()
        mBinding.hhHangUp.setOnClickListener {
            HangUp.doHangup {
                dismissWindow()
            }
        }
        // The content view is set before addRenderView, renderRemote and joinGroup, which need the
        // inflated containers.
        setContentView(mBinding.root)
        addRenderView()
        renderRemote()
        joinGroup()
    }

    private fun joinGroup() {
        val options = TRtsOptions()
        options.groupId = message?.groupId
        // Passing this as boardCallback is how onTEBInit and the other TEB callbacks below come to
        // this dialog.
        options.boardCallback = this
        TRtsManager.shareInstance()?.joinClass(options, object : TRtsCallback {
            // The body is empty; the board view is added later, from onTEBInit, rather than on
            // join success.
            override fun onSuccess() {

            }

            override fun onFailed(code: Int, errorMsg: String) {
                Toast.makeText(context, "$errorMsg:$code", Toast.LENGTH_SHORT).show()
            }

        })
    }

    private fun addRtsRenderView() {
        TRtsManager.shareInstance()?.boardView?.apply {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            this.setBackgroundColor(Color.BLACK)
            mBinding.rtsContainer.addView(this, params)
            // disableDraw is called only after the board view has been added to rtsContainer.
            TRtsManager.shareInstance()?.disableDraw()
            // Loading ends only once a board view exists. If boardView is null, the
            // spinner keeps running.
            stopLoading()
        }
    }

    private fun stopLoading() {
        mBinding.hhLoading.stop()
        mBinding.hhLoadingStateLayout.visibility = View.GONE
    }

    private fun addRenderView() {
        this.mRemote = TXCloudVideoView(context)
        mRemote?.let {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Index 0 places the video beneath any other children of hhDoctorRender.
            mBinding.hhDoctorRender.addView(it, 0, params)
        }
    }

    /**
     * 绑定远端医生的视频
     */
    private fun renderRemote() {
        mDoctorInfo?.login?.uuid?.let {
            try {
                val id = it.toString()
                // Stopping any earlier view for the same uuid first lets the stream be bound again
                // to the new mRemote.
                TRTCCloud.sharedInstance(context).stopRemoteView(id, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
                val params = TRTCCloudDef.TRTCRenderParams()
                // FILL mode scales the video to cover the whole view.
                params.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL
                TRTCCloud.sharedInstance(context).setRemoteRenderParams(id, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, params)
                mRemote?.let { remote ->
                    TRTCCloud.sharedInstance(remote.context)
                        .startRemoteView(id, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, remote)
                }
            } catch (e: Exception) {
                // Any exception from the TRTC calls is logged and swallowed, so the window still
                // opens without video.
                Logger.e("initRemote render error:" + e.localizedMessage);
            }
        }
    }

    private fun removeRender() {
        this.mDoctorInfo?.login?.uuid?.let {
            TRTCCloud.sharedInstance(context).stopRemoteView(
                it.toString(),
                TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG
            );
        }
        // Clears the video view added by addRenderView, even when no uuid was available to stop.
        mBinding.hhDoctorRender.removeAllViews()
    }

    override fun syncData(data: String?) {
        // A null payload is dropped; otherwise the string is handed on to TRtsManager unchanged.
        data?.let { TRtsManager.shareInstance()?.syncData(data) }
    }

    private fun release() {
        removeRender()
        // Taking no argument, this call removes the registration made in initView.
        RtsMessageVM.removeSyncCallback()
        mBinding.rtsContainer.removeAllViews()
        // Cancels a pending hide so mHideRun cannot touch the layout after release.
        mHandler.removeCallbacks(mHideRun)
    }

    private fun autoHideControl() {
        // Removing first restarts the countdown, so each tap gives a fresh 10000 ms, e.g. a tap at
        // 3 s moves the hide from 10 s to 13 s.
        mHandler.removeCallbacks(mHideRun)
        mHandler.postDelayed(mHideRun, 10000)
    }

    private fun showBottom() {
        try {
            if (mBinding.hhRtsBottomLayout.visibility == View.VISIBLE) {
                mBinding.hhRtsBottomLayout.visibility = View.GONE
            } else {
                mBinding.hhRtsBottomLayout.visibility = View.VISIBLE
            }
            // Runs on both show and hide, so a pending hide of an already hidden bar is harmless.
            autoHideControl()
        } catch (e: Exception) {
            e.message?.apply { Logger.e(this) }
        }
    }

    // A single Runnable instance so that removeCallbacks can cancel a pending hide
    private val mHideRun = Runnable {
        mBinding.hhRtsBottomLayout.visibility = View.GONE
    }

    override fun onTEBInit() {
        //添加老师的画板
        Logger.e("onTEBInit ========= =============")
        // This is the only place the board view gets added and the loading state is cleared.
        addRtsRenderView()
    }

    override fun onTEBHistroyDataSyncCompleted() {
        Logger.e("onTEBHistroyDataSyncCompleted ========= =============")
    }

    override fun onTEBError(code: Int, msg: String?) {
        // Errors are only logged; the loading spinner keeps running and no message reaches the
        // user.
        Logger.e("rts init error " + code + " ========= " + msg)
    }

    /**
     * This and the callbacks below have empty bodies, so these board events have no effect on this
     * window.
     */
    override fun onTEBAudioStatusChanged(p0: String?, p1: Int, p2: Float, p3: Float) {

    }

    override fun onTEBBackgroundH5StatusChanged(p0: String?, p1: String?, p2: Int) {

    }

    override fun onTEBAddBoard(p0: MutableList<String>?, p1: String?) {

    }

    override fun onTEBDeleteFile(p0: String?) {

    }

    override fun onTEBRectSelected() {

    }

    override fun onTEBRedoStatusChanged(p0: Boolean) {

    }

    override fun onTEBFileUploadProgress(p0: String?, p1: Int, p2: Int, p3: Int, p4: Float) {

    }

    override fun onTEBWarning(p0: Int, p1: String?) {

    }

    /**
     * Sync data reported here is dropped; only the syncData path above forwards data to
     * TRtsManager.
     */
    override fun onTEBSyncData(p0: String?) {

    }

    override fun onTEBAddImageElement(p0: String?) {

    }

    override fun onTEBAddElement(p0: String?, p1: String?) {

    }

    override fun onTEBH5PPTStatusChanged(p0: Int, p1: String?, p2: String?) {

    }

    override fun onTEBVideoStatusChanged(p0: String?, p1: Int, p2: Float, p3: Float) {

    }

    override fun onTEBGotoStep(p0: Int, p1: Int) {

    }

    override fun onTEBImageStatusChanged(p0: String?, p1: String?, p2: Int) {

    }

    override fun onTEBAddImagesFile(p0: String?) {

    }

    override fun onTEBSnapshot(p0: String?, p1: Int, p2: String?) {

    }

    override fun onTEBFileUploadStatus(p0: String?, p1: Int, p2: Int, p3: String?) {

    }

    override fun onTEBUndoStatusChanged(p0: Boolean) {

    }

    override fun onTEBDeleteBoard(p0: MutableList<String>?, p1: String?) {

    }

    override fun onTEBSwitchFile(p0: String?) {

    }

    override fun onTEBAddTranscodeFile(p0: String?) {

    }

    override fun onTEBSetBackgroundImage(p0: String?) {

    }

    override fun onTEBFileTranscodeProgress(
        p0: String?,
        p1: String?,
        p2: String?,
        p3: TEduBoardController.TEduBoardTranscodeFileResult?
    ) {

    }

    override fun onTEBGotoBoard(p0: String?, p1: String?) {

    }

    override fun onTEBH5FileStatusChanged(p0: String?, p1: Int) {

    }

    /**
     * The refresh event is ignored as well, like the other callbacks with empty bodies.
     */
    override fun onTEBRefresh() {
    }
}
