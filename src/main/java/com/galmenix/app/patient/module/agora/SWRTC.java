/*
 * Connects one Agora RtcEngine session to the app's OnRtcListener, SWRender view manager,
 * RoomMembers roster and SWSignalling messages. Most engine callbacks arrive off the UI path and
 * are reposted to mHandler before they touch listeners, views or membership. An outgoing call runs
 * doCall, then startCall, which requests a channel token for the order and joins the channel. On
 * join success the code either sends ACCEPT or reports call success and sends the call signal.
 * Hangup leaves the channel, sends a hangup or cancel signal, and arms a 5-second timer that
 * forces the finish callback if onLeaveChannel never arrives. Commands travel both as data-stream
 * messages on stream 1 and as signalling messages, which registerNetCallObserver dispatches.
 */
package com.galmenix.app.patient.module.agora;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.galmenix.android.sdk.VideoSetting;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.utils.HHImageUtils;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.module.account.HHGetUserInfoConfig;
import com.galmenix.android.sdk.module.account.HHGetUserInfoConfigFactory;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.message.CustomMessage;
import com.galmenix.android.sdk.module.rts.RTSWeb;
import com.galmenix.android.sdk.module.video.data.DoctorDetailDC;
import com.galmenix.android.sdk.module.video.data.Log;
import com.galmenix.android.sdk.module.video.data.entity.CallRtcParam;
import com.galmenix.android.sdk.module.video.rtc.OnRtcListener;
import com.galmenix.android.sdk.module.video.rtc.OnRtcRemoteListener;
import com.galmenix.android.sdk.module.video.rtc.RTC;
import com.galmenix.android.sdk.module.video.rtc.Render;
import com.galmenix.android.sdk.net.HHJwtDataController;
import com.galmenix.android.sdk.ring.Ring;
import com.galmenix.android.sdk.tim.Body;
import com.galmenix.android.sdk.tim.NewMessage;
import com.galmenix.android.sdk.tim.UTFString;
import com.galmenix.app.patient.common.Handlers;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.galmenix.android.sdk.video.HangupType;
import com.galmenix.android.sdk.video.chat.ChangeVideoViewListener;
import com.galmenix.android.sdk.video.chat.RoomMembers;
import com.galmenix.app.patient.R;
import com.orhanobut.logger.Logger;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;

import java.util.HashMap;
import java.util.List;

public class SWRTC extends IRtcEngineEventHandler implements ChangeVideoViewListener, RTC {
    /**
     * Key for the action entry in every map passed to sendOrderLog.
     */
    protected final static String ACTION = "action";
    /**
     * Set true on join success, but only while a listener is attached, and cleared in
     * onLeaveChannel; cancelCall reads it to choose between a waited hangup and an async one.
     */
    private boolean isEnterRoom;
    protected OnRtcListener mListener;
    protected OnRtcRemoteListener mRemoteListener;
    protected final Context mContext;
    protected String mChatId;
    protected String mReason;
    protected final HHTips mTips = new HHTips();
    /**
     * When true, isCameraClosed always reports false, and a reject_invite message cancels the
     * whole call instead of only showing a tip.
     */
    protected boolean isMultiCall = false;
    protected SWSignalling mSignalling;
    /**
     * Guards doAcceptCallback so that onAccept, onConnect and onLoadRemote fire once per call.
     * startCall resets it, and so does changeToMainVideo when the main view becomes empty.
     */
    protected boolean isDoAccept = false;
    /**
     * Chooses the join-success branch: true sends ACCEPT through doAcceptResult, false reports
     * call success and may send the call signal. startCall resets it to false.
     */
    protected boolean isAccept = false;
    /**
     * Set by setWaitExpert; while true, joining the channel does not send the call signal.
     */
    private boolean isWaitExpert = false;

    private final SWRender mRender;
    private SWCallingSound mCallSound;
    private RtcEngine mRtcEngine;
    private HangupType mHangupType;
    /**
     * Once hangupAsync sets this, onLeaveChannel returns before sending any finish notification or
     * clearing the timer.
     */
    private boolean isAsyncHangup = false;
    private final Handler mHandler;
    /**
     * Replaced wholesale by resumeBundle when a saved roster exists, so the code must not hold on
     * to the old instance.
     */
    private RoomMembers mRoomMembers = new RoomMembers();
    /**
     * Holds only the most recently scheduled delayed main-view switch. Below API 28, release can
     * cancel only this one.
     */
    private Runnable mDelaySwitchRemote = null;
    /**
     * Token attached to delayed switches on API 28 and later, so release can drop every pending
     * switch with one removeCallbacksAndMessages call.
     */
    private final Object LeaveToken = "LEAVE_TOKEN";
    /**
     * Tracked locally because the engine is never queried. It starts true and flips on each
     * switchCamera call.
     */
    private boolean isFrontCamera = true;
    /**
     * Flipped only when setCameraTorchOn returns a non-negative result, so a failed toggle keeps
     * the old state.
     */
    private boolean isTorchOpen;

    /**
     * The engine must exist before SWRender and SWCallingSound receive it. If RtcEngine.create
     * throws, both get a null engine.
     */
    public SWRTC(Context ctx) {
        this.mContext = ctx;

        initRtcEngine();

        mRender = new SWRender(ctx, mRtcEngine);
        mRender.setChangeViewListener(this);

        mSignalling = new SWSignalling(ctx);

        mHandler = Handlers.newHandler(ctx);
    }

    /**
     * Passes this object as the engine's event handler, so the callback overrides below run for
     * this engine. Exceptions are printed and swallowed, which leaves mRtcEngine null. Engine
     * logging is switched off.
     */
    private void initRtcEngine() {
        try {

            mRtcEngine = RtcEngine.create(mContext, "YOUR_AGORA_APP_ID", this);

            mRtcEngine.setLogLevel(Constants.LogLevel.LOG_LEVEL_NONE.ordinal());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Used for every joinChannel call in enterRoom; remote audio and video are subscribed
     * automatically.
     */
    ChannelMediaOptions defaultOptions() {
        ChannelMediaOptions options = new ChannelMediaOptions();
        options.autoSubscribeAudio = true;
        options.autoSubscribeVideo = true;
        options.channelProfile = 1;
        options.clientRoleType = 1;
        return options;
    }


    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onJoinChannelSuccess(channel, uid, elapsed);
        Logger.e("onEnterRoom  param ======> " + uid);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mTips.hideProgress(mContext);
                if (mListener != null) {
                    isEnterRoom = true;
                    if (isAccept) {
                        doAcceptResult();
                    } else {
                        mListener.onCallSuccess(String.valueOf(mChatId));
                        // No call signal is sent while an expert is awaited or when the listener's
                        // source model is 4.
                        if (!isWaitExpert && mListener.getSourceModel() != 4) sendCallMessage();
                    }
                }
            }
        });
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        super.onLeaveChannel(stats);
        Logger.e("onExitRoom    reason=");
        isEnterRoom = false;
        if (isAsyncHangup) {
            return ;
        }
        doHangupNotify();
        clearObserver();
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        super.onUserJoined(uid, elapsed);

        Logger.e("SWRTC onUserJoined ================== " + uid);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                String userId = String.valueOf(uid);
                sendOrderLog(Maps.of(ACTION, "remote_user_join_rom", "userId", userId));

                mRoomMembers.join(userId);

                //医生加入房间时，给本地发送摄像头控制的command
                sendCameraCommand(isCameraClosed(), uid);

                //非医生成员加入时，查询其身份信息
                if (!isDoctor(userId)) {
                    // Users who are neither the main doctor nor an invited doctor get a profile
                    // lookup, which also places their view.
                    checkUserInfo(userId);
                }
            }
        });
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        super.onUserOffline(uid, reason);
        Logger.e("SWRTC ============= onUserOffline ===> " + uid);
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                if (mListener != null) {
                    String userId = String.valueOf(uid);
                    mRender.stopRemoteRender(userId);
                    leaveNext(userId);
                } else {
                    mRtcEngine.leaveChannel();
                }
            }
        });
    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        super.onFirstRemoteVideoFrame(uid, width, height, elapsed);
        Logger.e("SWRTC ============= onFirstRemoteVideoFrame ===> " + uid);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                String userId = String.valueOf(uid);
                if (notSelf(userId)) {
                    if (mRender != null) {
                        VideoSetting.remoteWidth = width;
                        VideoSetting.remoteHeight = height;
                        mRender.setRemoteAutoSize();
                    }

                    if (mListener != null) {
                        mListener.onLoadRemote();
                    }
                }
            }
        });
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        super.onUserMuteVideo(uid, muted);

        Logger.e("SWRTC ============= onUserMuteVideo =====> muted ==>" + muted + "  userId ==>" + uid);
        if (mRtcEngine == null) {
            return;
        }

        final String userId = String.valueOf(uid);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (notSelf(userId)) {
                        addUserWindow(userId);

                        if(mRoomMembers != null){
                            mRoomMembers.videoAvailable(userId, !muted);
                        }

                        // Video counts as on only when the remote user is unmuted and the local
                        // camera is not closed. For example, muted=false with the camera closed
                        // gives false.
                        updateVideoState(userId, !muted&&!mListener.isCameraIsClosed());
                    }

                } catch (Exception e) {
                    Logger.e("onRemoteVideoStateChanged error ====>" + e.getMessage());
                }
            }
        });
    }

    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
        super.onFirstRemoteAudioFrame(uid, elapsed);
        Logger.e("SWRTC ============= onFirstRemoteAudioFrame =====> " + uid);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                String userId = String.valueOf(uid);
                if (notSelf(userId)) {
                    if (!TextUtils.isEmpty(userId))
                        sendOrderLog(Maps.of(ACTION, "onUserAudioAvailable", "userId", userId));

                    addUserWindow(userId);

                    doAcceptCallback();
                }
            }
        });
    }

    @Override
    public void onConnectionLost() {
        super.onConnectionLost();
        Logger.e("SWRTC: onConnectionLost");
        sendOrderLog(Maps.of(ACTION, "connectionLost"));
    }

    @Override
    public void onError(int i) {
        super.onError(i);
        Logger.e("onError    errCode=" + i);
        if (mHangupType == HangupType.FAIL) {
            // 已按失败挂断，不再处理后续错误
            return;
        }
        doFailCallback(i);
        clearObserver();
    }

    @Override
    public void onSnapshotTaken(int uid, String filePath, int width, int height, int errCode) {
        super.onSnapshotTaken(uid, filePath, width, height, errCode);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null && errCode == 0 && !TextUtils.isEmpty(filePath)) {
                    BitmapFactory.Options option = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath, option);
                    mListener.onRTCSnapShotSuccess(bitmap);
                }
            }
        });
    }

    /**
     * Created lazily. release calls this too, so a sound object is created even if it was never
     * used.
     */
    protected SWCallingSound getCallSound() {
        if (mCallSound == null) {
            mCallSound = new SWCallingSound(mRtcEngine);
        }
        return mCallSound;
    }

    private GetSToken mGetSTokenDC;

    /**
     * Created lazily and reused; enterRoom reads its mData inside the result callback.
     */
    private GetSToken getTokenDC() {
        if (mGetSTokenDC == null) {
            mGetSTokenDC = new GetSToken(mContext);
        }
        return mGetSTokenDC;
    }

    public void addRemoteListener(OnRtcRemoteListener l) {
        mRemoteListener = l;
    }

    /**
     * Requires an attached listener for the order id; a missing one throws, and the exception is
     * logged. A failed token request or missing token data reports -100003. Otherwise the local
     * UUID, parsed as an int, is the join uid and chatId is the channel name; audio and video are
     * enabled right after joinChannel is issued.
     */
    private void enterRoom(final String chatId) {
        try {
            String orderId = mListener.getOrderId();
            getTokenDC().requestToken(orderId, new HHDataControllerListener() {
                @Override
                public void onResult(boolean succeed, String des) {

                    if (succeed && getTokenDC().mData != null) {

                        String uuid = Caches.getUUID(mContext);
                        mRtcEngine.joinChannel(getTokenDC().mData.token, chatId, Integer.parseInt(uuid), defaultOptions());
                        enableAudioAndVideo(true);
                    } else {
                        doFailCallback(-100003);
                    }
                }
            });
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    /**
     * true enables audio and video on the engine; false disables both, as leave does.
     */
    private void enableAudioAndVideo(boolean enabled) {
        if (enabled) {
            mRtcEngine.enableAudio();
            mRtcEngine.enableVideo();
        } else {
            mRtcEngine.disableAudio();
            mRtcEngine.disableVideo();
        }
    }

    /**
     * 发起呼叫
     */
    protected void startCall() {
        Logger.e("start call ,do enter room");
        isDoAccept = false;
        isAccept = false;
        enterRoom(getChatId());
        mRoomMembers.clear();
    }

    /**
     * 主动取消Call回调
     */
    protected void cancelCall(boolean isReject) {

        getCallSound().stop();
        mTips.showProgress(mContext);

        Logger.e("do cancel---->chatId=" + mChatId);

        sendCancelMessage(isReject);

        if (isEnterRoom) {
            hangup(HangupType.CANCEL);
        } else {
            hangupAsync(HangupType.CANCEL);
            cancelNotify();
        }
    }

    /**
     * Does nothing without doctor info. Only a refusal is sent from here; the cancel signal for a
     * normal cancel comes from leave.
     */
    protected void sendCancelMessage(boolean isRefuse) {
        try {
            if (null != mSignalling && null != mListener) {

                if(mListener.getDoctorInfo() == null)
                    return;

                if (mListener.getDoctorInfo() != null) {
                    mSignalling.setReceiverId(mListener.getDoctorInfo().login.uuid);
                }

                if (isRefuse) {
                    mSignalling.setOrderId(mListener.getOrderId()).sendRefuse();
                }
            }
        } catch (Exception e) {
            Logger.e("sendCancelMessage error:" + e.getLocalizedMessage());
        }
    }

    /**
     * Fallback in case onLeaveChannel never arrives: doHangupNotify runs after 5000 ms unless
     * clearObserver removes the timer first.
     */
    private void addHangupObserver() {
        mHandler.postDelayed(mHangupTimeOut, 5000L);
    }

    private final Runnable mHangupTimeOut = new Runnable() {
        @Override
        public void run() {
            forceHangup();
        }
    };

    /**
     * Exceptions from the notification are logged, not thrown, because this runs from the handler.
     */
    private void forceHangup() {
        try {
            Logger.e("RTC forceHangup");
            doHangupNotify();
        } catch (Exception e) {
            Logger.e("RTC error ---->" + e.getLocalizedMessage());
        }
    }

    /**
     * Runs on the caller's thread without posting. It plays the hang-up tone and reports onCancel
     * with the current mReason.
     */
    private void cancelNotify() {
        Ring.instance(mContext).playHangUp();
        mTips.hideProgress(mContext);
        if (mListener != null) {
            mListener.onCancel(mReason);
        }
    }

    /**
     * Posted so that the listeners are always called from mHandler. The remote listener is told
     * that remote video is gone before onFinish receives mReason.
     */
    private void doHangupNotify() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                Ring.instance(mContext).playHangUp();
                mTips.hideProgress(mContext);
                if (mListener != null) {
                    Logger.e("doHangupNotify and callback listener");
                    if (mRemoteListener != null) {
                        mRemoteListener.onLoadRtcRemote(false);
                    }
                    mListener.onFinish(mReason);
                }
            }
        });
    }

    @Override
    public void onVideoViewChange(String userId) {
        videoViewChange(userId);
    }

    @Override
    public void closeSnapShot() {
        if (mListener != null) {
            mListener.onCloseSnapShot(true);
        }
    }

    @Override
    public boolean isMultiVideo() {
        return isMultiCall;
    }

    /**
     * Looks only in the invited-doctor map; the main doctor comes from the listener, not from
     * here.
     */
    @Override
    public HHDoctorInfo getDoctorInfo(String userId) {
        if (mRoomMembers != null) {
            return mRoomMembers.mInviteDoctors.get(userId);
        }
        return null;
    }

    @Override
    public HHUserPro getUserInfo(String userId) {
        if (mRoomMembers != null) {
            return mRoomMembers.getUserInfo(userId);
        }
        return null;
    }

    @Override
    public boolean isVideoAvailable(String userId) {
        return mRoomMembers.isVideoAvailable(userId);
    }

    /**
     * ACCEPT goes out on data stream 1; the other side's onStreamMessage turns it into its own
     * doAcceptCallback.
     */
    protected void doAcceptResult() {
        sendCmd("ACCEPT");
        doAcceptCallback();
    }

    /**
     * The ring stops and, when the camera is closed, the sync command to switch to audio goes to
     * all members on every call, before the isDoAccept guard. Only the listener callbacks are
     * limited to once.
     */
    protected void doAcceptCallback() {
        getCallSound().stop();

        if(isCameraClosed()) {
            //发送关闭摄像头的命令
            String cmd = "SWITCH_TO_AUDIO_SYNC_agora";
            sendAllUserCommand(cmd);
        }

        if (isDoAccept) return;
        isDoAccept = true;
        if (mListener != null) {
            mListener.onAccept();
            mListener.onConnect();
            mListener.onLoadRemote();
        }
    }

    /**
     * A user already in the main view is skipped. Otherwise the user is promoted when
     * isChangeToMainDoctor allows it, or shown as a small window flagged 1 for doctors and -1 for
     * others; the main doctor never gets a small window here.
     */
    private void addUserWindow(final String userId) {
        Logger.i(" video -  doDoctorVideo - " + userId + " - ");
        Logger.i("swrtc - addUserWindow - " + isChangeToMainDoctor(userId));

        Logger.i("swrtc - addUserWindow  isMain - " + isMainWindowUserId(userId));
        if (!isMainWindowUserId(userId)) {
            if (isChangeToMainDoctor(userId)) {
                changeToMainVideo(userId);
            } else {
                if(!isMainDoctor(userId)){
                    mRender.showInviteRemote(userId, isDoctor(userId) ? 1 : -1);
                }
            }
        }
    }

    /**
     * Stream id 1 is passed straight to sendStreamMessage and matches the only stream
     * onStreamMessage reacts to. The text is sent as UTF-8 bytes, and failures are only logged.
     */
    public void sendCmd(String cmd) {

        try {
            mRtcEngine.sendStreamMessage(1, cmd.getBytes(UTFString.UTF_8));
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }

    }

    /**
     * 回调主动取消
     */
    public void hangup(HangupType hangupType) {
        mHangupType = hangupType;
        addHangupObserver();
        leave();
    }

    /**
     * No timer is armed; the caller is expected to report the outcome itself.
     */
    public void hangupAsync(HangupType hangupType) {
        isAsyncHangup = true;
        mHangupType = hangupType;
        leave();
    }

    /**
     * Stops the preview and leaves the channel before disabling media. Only HANGUP and CANCEL send
     * a signal to the main doctor; OTHER_HANGUP and FAIL send none.
     */
    private void leave() {
        //停预览,离开房间
        if (null != mRtcEngine) {
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
        }
        //关闭音视频
        enableAudioAndVideo(false);

        HHDoctorInfo info = mListener.getDoctorInfo();
        if (info != null && info.login != null) {
            if (mHangupType == HangupType.HANGUP) {
                mSignalling.setReceiverId(mListener.getDoctorInfo().login.uuid).setOrderId(mListener.getOrderId()).sendHangup();
            } else if (mHangupType == HangupType.CANCEL) {
                mSignalling.setReceiverId(mListener.getDoctorInfo().login.uuid).setOrderId(mListener.getOrderId()).sendCancel();
            }
        }
    }

    /**
     * A closed camera means no local preview is shown.
     */
    protected void showLocal() {
        if (mRender != null) {
            if (!isCameraClosed()) {
                mRender.showLocal();
            }
        }
    }

    /**
     * Without a listener the camera counts as open.
     */
    private boolean isCameraClosed() {
        //多人通话时视为摄像头开启
        if (isMultiCall) return false;

        return mListener != null ? mListener.isCameraIsClosed() : false;
    }

    /**
     * Sets the receiver only when doctor info is known, then sends the call signal with the order
     * id. A send failure reports -100002. Missing signalling or listener reports -100001, and both
     * failures run an async FAIL hangup through doFailCallback.
     */
    protected void sendCallMessage() {
        if (null != mSignalling && null != mListener) {

            if(mListener.getDoctorInfo() != null) {
                mSignalling.setReceiverId(mListener.getDoctorInfo().login.uuid);
            }
            mSignalling.setOrderId(mListener.getOrderId()).sendCall(
                    model -> sendOrderLog(Maps.of(ACTION, "send call message success")),
                    e -> {
                        sendOrderLog(Maps.of(ACTION, "send call message fail", "message",HHNetErrorHelper.getMessage(mContext,e)));
                        // Negative local codes passed to onFail: -100002 when the call message
                        // fails to send, -100001 when signalling or the listener is missing,
                        // -100003 when no channel token comes.
                        doFailCallback(-100002);
                    });

        }else{
            sendOrderLog(Maps.of(ACTION, "send call message fail mSignalling=null or mListener is null"));
            doFailCallback(-100001);
        }
    }

    /**
     * Targets the main doctor only, and only when doctor info exists.
     */
    private void sendCameraCommand(boolean isClose) {
        if(mListener.getDoctorInfo()!=null) {
          sendCameraCommand(isClose,mListener.getDoctorInfo().login.uuid);
        }
    }

    /**
     * Sends the camera state to each invited doctor, skipping null map entries.
     */
    private void sendInviteCameraCommand(boolean isClose) {
       for(String key: mRoomMembers.mInviteDoctors.keySet()){
           HHDoctorInfo info = mRoomMembers.mInviteDoctors.get(key);
           if(info != null){
               sendCameraCommand(isClose,info.login.uuid);
           }
       }
    }

    /**
     * Requires main doctor info even when the target is an invited doctor or a newly joined uid;
     * without it nothing is sent.
     */
    private void sendCameraCommand(boolean isClose, long reviceCode) {
        if (null != mSignalling && null != mListener) {

            if(mListener.getDoctorInfo() == null)
                return;

            mSignalling.setReceiverId(reviceCode);
            if (isClose)
                mSignalling.setOrderId(mListener.getOrderId()).sendCloseCamera();
            else
                mSignalling.setOrderId(mListener.getOrderId()).sendOpenCamera();
        }
    }

    /**
     * Sends first to the main member, then to every id in the in-room list. Each parse or send
     * failure is caught separately, so one bad id does not stop the rest.
     */
    private void sendAllUserCommand(String command) {

        //发送给主视频
        try {
            if (mRoomMembers != null && !TextUtils.isEmpty(mRoomMembers.getMainMember())) {
                sendCommand(command, Integer.parseInt(mRoomMembers.getMainMember()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        //发送给从属视频
        if (mRoomMembers != null) {
            List<String> inVideoList = mRoomMembers.getInRoomList();
            for (String id : inVideoList) {
                try {
                    sendCommand(command, Integer.parseInt(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * The receiver is set both on the signalling object and in the sendCommand argument.
     */
    private void sendCommand(String cmd, long reviceCode) {
        if (mSignalling != null && mListener != null) {
            mSignalling.setReceiverId(reviceCode);
            mSignalling.setOrderId(mListener.getOrderId()).sendCommand(reviceCode, cmd);
        }
    }

    /**
     * Keeps the periodic camera-photo message running; stopCameraLoop clears it.
     */
    private boolean isInCameraPhoto;

    /**
     * Announces the mode change twice, as a data-stream command and as a signal. Entering photo
     * mode starts the repeating camera-photo message, and leaving stops it.
     */
    private void cameraCommandSend(boolean isInPhoto) {
        isInCameraPhoto = isInPhoto;
        if (mListener.getDoctorInfo() != null) {
            mSignalling.setReceiverId(mListener.getDoctorInfo().login.uuid);
        }
        if (isInPhoto) {
            sendCmd("SWITCH_TO_AUDIO_agora");
            mSignalling.setOrderId(mListener.getOrderId()).sendSwitchAudio();
            startCameraLoop();
        } else {
            sendCmd("SWITCH_TO_VIDEO_agora");
            mSignalling.setOrderId(mListener.getOrderId()).sendSwitchVideo();
            stopCameraLoop();
        }
    }

    /**
     * Without a listener there is no order id, so nothing is logged; errors are swallowed.
     */
    protected void sendOrderLog(HashMap<String, Object> map) {
        try {
            if (mListener != null) {
                Log.sendVideoRecord(mContext, mListener.getOrderId(), map);
            }
        } catch (Exception e) {
            Logger.e("sendOrderLog:error=" + e.getMessage());
        }
    }

    /**
     * Removes only the pending force-hangup timer.
     */
    private void clearObserver() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mHangupTimeOut);
        }
    }

    /**
     * True for the main doctor or any uuid in the invited-doctor roster; null is never a doctor.
     */
    protected boolean isDoctor(String uuid) {
        if (uuid == null) return false;

        if (isMainDoctor(uuid)) {
            return true;
        }

        return isInviteDoctor(uuid) ? true : false;
    }


    protected boolean isInviteDoctor(String uuid) {
        return mRoomMembers.isDoctor(uuid);
    }

    /**
     * Compares the string form of the main doctor's numeric uuid with the engine uid string.
     */
    protected boolean isMainDoctor(String uuid) {
        if (mListener == null)
            return false;
        HHDoctorInfo doctorInfo = mListener.getDoctorInfo();
        if (doctorInfo == null || doctorInfo.login == null)
            return false;

        return TextUtils.equals(uuid, String.valueOf(doctorInfo.login.uuid)) ? true : false;
    }

    /**
     * The uid string is parsed as a long for the detail lookup. onMemberIn fires only when there
     * are no invited doctors and no main doctor, with true only for a found doctor without an aid.
     * For example, the first doctor without an aid joining an empty call gets onMemberIn(id, true)
     * and becomes the main doctor through updateMainDoctorInfo.
     */
    private void checkUserInfo(final String userId) {
        final DoctorDetailDC dc = new DoctorDetailDC(mContext);

        dc.simpleDetail(Long.parseLong(userId), "", new HHDataControllerListener() {
            @Override
            public void onResult(boolean succeed, String des) {

                HHDoctorInfo info = dc.mData;

                //若当前room里面不存在其它doctor，通知成员加入
                if (mRoomMembers.mInviteDoctors.size() <= 0 && mListener != null && mListener.getDoctorInfo() == null) {
                    mListener.onMemberIn(userId, (info != null && !info.hasAid));
                }
                if (succeed) {
                    if (info != null && !info.hasAid) {
                        if (mListener != null && mListener.getDoctorInfo() == null) {
                            mListener.updateMainDoctorInfo(dc.mData);
                        } else {
                            // A doctor without an aid is stored as invited only when the listener
                            // is gone or the main doctor's doctorid differs, which keeps the main
                            // doctor out of the invite map.
                            if (mListener == null || mListener.getDoctorInfo() != null && !TextUtils.equals(mListener.getDoctorInfo().doctorid, dc.mData.doctorid))
                                mRoomMembers.mInviteDoctors.put(userId, info);
                        }
                    }

                    Logger.i("enter getDoctorInfo - " + userId + " - " + info);
                    if (info != null) {
                        mTips.successTips(mContext, mContext.getString(R.string.hh_doctor_add_chat_tips, info.name));
                    } else {
                        mTips.successTips(mContext, mContext.getString(R.string.hh_video_other_in));
                    }
                } else {
                    Logger.i("enter getDoctorInfo fail- " + userId + " - " + des);
                    // When the doctor lookup fails, the user is treated as an ordinary member and
                    // the user profile is fetched instead.
                    getUserInfoSave(userId);
                }

                //把加入成员的视图绘制上去
                if (mRender != null) {
                    Logger.i("swrtc - addUserWindow - userEnterRoom" + isChangeToMainDoctor(userId));
                    // View placement runs whatever the lookup outcome, so an unknown user still
                    // gets a window.
                    if (!isMainWindowUserId(userId)) {
                        if (isChangeToMainDoctor(userId)) {
                            changeToMainVideo(userId);
                        } else {
                            mRender.moveVideoView(userId, 1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Stores the fetched profile in the roster for getUserInfo; failures are only logged.
     */
    private void getUserInfoSave(final String userId) {
        HHGetUserInfoConfig config = HHGetUserInfoConfigFactory.create(userId, Caches.getUserToken(mContext));
        new HHJwtDataController<HHUserPro>(mContext).request(config, result -> {
            if (result.success) {
                mRoomMembers.saveUserInfo(userId, result.data);
            } else {
                Logger.i("getUserInfoSave fail - " + userId);
            }
        });
    }

    /**
     * 主视图是否是userId
     */
    private boolean isMainWindowUserId(final String userId) {
        return TextUtils.equals(mRoomMembers.getMainMember(), userId);
    }

    /**
     * 是否切换到最新进入房间的成员视图
     */
    private boolean isChangeToMainDoctor(final String userId) {
        String mainMember = mRoomMembers.getMainMember();
        //主视图无人、主视图不是医生而加入者是医生、或房间内只有自己时，切换主视图
        return mainMember == null || !isDoctor(mainMember) && isDoctor(userId) || mRoomMembers.isOnlySelf(mContext);
    }

    /**
     * The previous main member goes back to a small window flagged -1, with video marked
     * available, and rejoins the roster. It is synchronized with doSwitchToMainRender because both
     * rewrite the main member.
     */
    private synchronized void changeToMainVideo(final String userId) {
        if (mRoomMembers.getMainMember() != null && !TextUtils.equals(userId, mRoomMembers.getMainMember())) {
            mRender.stopRemoteRender(mRoomMembers.getMainMember());//只是从主视图移除 待加入列表中不移除
            mRender.showInviteRemote(mRoomMembers.getMainMember(), -1);
            enableVideo(mRoomMembers.getMainMember(), true);
            mRoomMembers.join(mRoomMembers.getMainMember());
        }
        mRoomMembers.setMainMember(userId);

        // A null user means nobody is left to show, so acceptance is reset and the listener is
        // told to wait for a doctor.
        if (userId == null) {
            isDoAccept = false;
            mListener.onWaitDoctor();
        } else {
            //如果是自动切换主视图,则从小视图队列移除
            mRender.closeInviteRemote(userId);
            mRender.showRemote(userId);
        }
    }

    /**
     * The remote listener hears about video only for the main doctor or whoever holds the main
     * view; the render is updated for every user.
     */
    private void updateVideoState(String userId, boolean isVideo) {
        if (isMainDoctor(userId) || isMainWindowUserId(userId)) {
            if (mRemoteListener != null) {
                mRemoteListener.onLoadRtcRemote(isVideo);
            }
        }

        enableVideo(userId, isVideo);
    }

    private void enableVideo(String userId, boolean isVideo) {
        if (mRender != null) {
            mRender.updateVideoAvailable(userId, isVideo);
        }
    }

    /**
     * Compares with the local UUID, the same value used as the join uid in enterRoom.
     */
    private boolean notSelf(String userId) {
        return !TextUtils.equals(userId, Caches.getUUID(mContext));
    }

    @Override
    public void doCall(CallRtcParam param) {
        showLocal();
        startCall();
    }

    @Override
    public void doCancel(String reason) {
        if (!TextUtils.isEmpty(reason)) mReason = reason;
        cancelCall(false);
    }

    @Override
    public void setListener(OnRtcListener listener) {
        mListener = listener;
    }

    @Override
    public void doAccept() {
        showLocal();
    }

    @Override
    public void doRefuse() {
        mReason = "拒绝接听";
        cancelCall(true);
    }

    @Override
    public void waitAccept() {
        initRTCConfig();
    }

    @Override
    public void initRTCConfig() {
        showLocal();
    }

    @Override
    public Render getRender() {
        return mRender;
    }

    @Override
    public void addObserver(boolean isEnable) {
        registerNetCallObserver(isEnable);
    }

    @Override
    public String getChatId() {
        return mChatId;
    }

    @Override
    public void onOrientationChange(int value) {

    }

    @Override
    public boolean openFlash(boolean open) {
        if (mRtcEngine != null) {
            if (mRtcEngine.isCameraTorchSupported()) {
                int state = mRtcEngine.setCameraTorchOn(!isTorchOpen);
                if (state >= 0) {
                    isTorchOpen = !isTorchOpen;
                    return true;
                } else {
                    mTips.errorTips(mContext, R.string.hh_sdk_flash_error);
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean switchCamera() {
        if (mRtcEngine != null) {
            isFrontCamera = !isFrontCamera;
            mRtcEngine.switchCamera();
        }
        return true;
    }

    @Override
    public void doHangup() {
        mTips.showProgress(mContext);
        hangup(HangupType.HANGUP);
    }

    @Override
    public void onBindChatId(String chatId) {
        mChatId = chatId;
    }

    @Override
    public void doPlayRing(boolean isPlay) {
        if (isPlay) {
            getCallSound().start();
        } else {
            getCallSound().stop();
        }
    }

    @Override
    public void onStreamMessage(int uid, int streamId, byte[] data) {
        super.onStreamMessage(uid, streamId, data);
        try {
            String cmdMsg = new String(data, UTFString.UTF_8);

            Logger.i("cmdMsg - " + streamId + " command - " + cmdMsg);

            if (streamId == 1) {

                if (TextUtils.equals(cmdMsg, "ACCEPT")) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            sendOrderLog(Maps.of(ACTION, "accept_cmd", "userId", uid));
                            doAcceptCallback();
                        }
                    });
                }
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    public void switch2Audio() {
        mainChangeToAudio();

        String cmd = "SWITCH_TO_AUDIO_SYNC_agora";

        //发送关闭摄像头的命令
        sendAllUserCommand(cmd);
    }

    @Override
    public void switch2Video() {
        if (mRender != null) {
            mRender.showLocal();
        }
        mainChangeToVideo();

        String cmd = "SWITCH_TO_VIDEO_SYNC_agora";

        //发送开启摄像头的命令
        sendAllUserCommand(cmd);
    }

    /**
     * Needs both the render and the listener; it marks all views as audio-only.
     */
    private void mainChangeToAudio() {
        mRender.updateAll2Audio(true);
        mListener.onRemoteChangeToAudio();
    }


    /**
     * Clears audio-only on all views and notifies the listener.
     */
    private void mainChangeToVideo() {
        if (mRender != null) {
            mRender.showLocal();
        }
        mRender.updateAll2Audio(false);
        mListener.onRemoteChangeToVideo();
    }

    @Override
    public void release() {
        Logger.e("SWRTC release ==========");
        mListener = null;
        mRemoteListener = null;
        if (mHandler != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                mHandler.removeCallbacksAndMessages(LeaveToken);
            } else {
                mHandler.removeCallbacks(mDelaySwitchRemote);
            }
            stopCameraLoop();
            clearObserver();
        }
        getCallSound().stop();
        getCallSound().release();

        if (mRoomMembers != null) {
            mRoomMembers.clear();
        }

        if (mRtcEngine != null) {
            mRtcEngine.removeHandler(this);
            RtcEngine.destroy();
        }

    }

    @Override
    public void saveBundle(Bundle outState) {
        if (mRoomMembers != null)
            outState.putSerializable("hh.multi.room", mRoomMembers);
    }

    @Override
    public void resumeBundle(Bundle savedInstanceState) {
        try {
            if (savedInstanceState != null &&
                    (savedInstanceState.getSerializable("hh.multi.room")) != null)
                mRoomMembers = (RoomMembers) savedInstanceState.getSerializable("hh.multi.room");
        } catch (Exception e) {
            Logger.e("resumeBundle error:" + e.getMessage());
        }
    }


    @Override
    public boolean doCloseCamera(boolean isClose) {

        try {
            mRtcEngine.enableLocalVideo(!isClose);
            sendCameraCommand(isClose);
            sendInviteCameraCommand(isClose);
            sendOrderLog(Maps.of(ACTION, "User doCloseCamera:" + isClose));
        } catch (Exception e) {
            Logger.e("doCloseCamera error:" + e.getMessage());
        }

        return true;
    }

    @Override
    public void clearMembers() {
    }

    @Override
    public void selectTranslateTarget(String target, boolean isSound) {
        // agora no support
    }

    @Override
    public void doResumeUI() {

        if (mListener == null || mRoomMembers == null || mRender == null)
            return;

        HHDoctorInfo info = mListener.getDoctorInfo();

        if (info == null || info.login == null)
            return;

        String mainDoctor = String.valueOf(info.login.uuid);

        String mainMemberId = mRoomMembers.getNextMain();
        if (!TextUtils.isEmpty(mainMemberId) && mRoomMembers.isLeaved(mainDoctor)) {//先处理主视图切换
            changeToMainVideo(mainMemberId);
        }

        List<String> inVideoList = mRoomMembers.getInRoomList();
        for (String userId : inVideoList) {
            mRender.showInviteRemote(userId, mRoomMembers.isDoctor(userId) ? 1 : -1);
        }

    }

    @Override
    public void setWaitExpert() {
        isWaitExpert = true;
    }

    @Override
    public void startSnapShot(boolean isTruthy, final boolean cameraClose) {
        if (mRtcEngine != null) {
            if (isTruthy) {
                //确定进入截图模式后进行相机切换
                isBeforeTakePhotoFront = isFrontCamera;
                if (isFrontCamera()) {
                    switchCamera();
                }
            } else {

                //退出截图模式时，恢复进入前的前置摄像头
                if (!isFrontCamera() && isBeforeTakePhotoFront) {
                    switchCamera();
                }

                if (cameraClose) doCloseCamera(true);
            }

            if (mRender != null) mRender.showLocalFullScreen(isTruthy);
            stopLocalVideoPush(isTruthy);

            sendInviteCameraCommand(isTruthy);

            Logger.i("startSnapShot - start - " + isTruthy + " cameraClose " + cameraClose + "isFrontCamera - " + isFrontCamera() + isFrontCamera);

            if (isTruthy && cameraClose) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switchCamera();
                    }
                }, 50);
            }

            cameraCommandSend(isTruthy);
        }
    }

    @Override
    public void snapShot() {
        if (mRtcEngine != null) {
            String path = HHImageUtils.createImagePath(mContext);
            mRtcEngine.takeSnapshot(0, path);
        }
    }

    @Override
    public boolean isFrontCamera() {
        return isFrontCamera;
    }

    @Override
    public int getMemberCount() {
        //inVideo 加本地的MainOne 减去邀请医生
        if (mRoomMembers != null) {
            // For example, 3 in-room ids with 1 invited doctor give 3 + 1 - 1 = 3.
            return mRoomMembers.getInRoomList().size() + 1 - mRoomMembers.mInviteDoctors.size();
        }
        return 0;
    }

    @Override
    public void refuseCallback(long myUuid, String orderId) {
        mSignalling.setReceiverId(myUuid).setOrderId(orderId).sendRefuse();
    }

    ///////////////////////////////////离开当前房间，和医生的手动切换视频功能////////////////////////////////////////////////
    private void leaveNext(String userId) {
        if (mRoomMembers == null) return;

        //将离开的成员从列表中删除
        mRoomMembers.leave(userId);

        if (isMainDoctor(userId) && mRoomMembers.mInviteDoctors.isEmpty()) {
            Logger.e("callHangupObserver get message and callback");
            mReason = "用户主动取消";
            hangup(HangupType.OTHER_HANGUP);
            return;
        }

        toastTipDoctorLeave(userId);

        otherDoctorLeave(userId);
    }

    /**
     * Picks the tip by role: the main doctor's name, an invited doctor's name when still known, or
     * a generic tip for other remote users.
     */
    private void toastTipDoctorLeave(String userId) {
        if (isMainDoctor(userId)) {
            mTips.successTips(mContext, mContext.getString(R.string.hh_doctor_leave_chat_tips, mListener.getDoctorInfo().name));
        } else if (isInviteDoctor(userId)) {
            if (mRoomMembers == null) return;
            HHDoctorInfo tempInfo = mRoomMembers.mInviteDoctors.get(userId);
            if (tempInfo != null) {
                String tempString = mContext.getString(R.string.hh_doctor_leave_chat_tips, tempInfo.name);
                mTips.successTips(mContext, tempString);
            }
        } else if (notSelf(userId)) {
            mTips.successTips(mContext, mContext.getString(R.string.hh_video_other_out));
        }
    }

    /**
     * The main-view switch runs 1000 ms later; on API 28 and later it carries LeaveToken so
     * release can cancel it.
     */
    private void otherDoctorLeave(final String userId) {
        mDelaySwitchRemote = new Runnable() {
            @Override
            public void run() {
                doSwitchToMainRender(userId);
            }
        };

        if (Build.VERSION.SDK_INT >= 28) {
            mHandler.postDelayed(mDelaySwitchRemote, LeaveToken, 1000L);
        } else {
            mHandler.postDelayed(mDelaySwitchRemote, 1000L);
        }

        sendOrderLog(Maps.of(ACTION, "onRemoteUserLeaveRoom", "userId", userId));
    }

    /**
     * The leaving user's window is removed, and if that user held the main view, or none is set,
     * the next main member is promoted. The listener's main doctor is replaced with nextDoctor
     * only when the main doctor is the one who left. Errors are logged.
     */
    private synchronized void doSwitchToMainRender(String userId) {
        try {

            if (mRoomMembers == null) return;

            Logger.i("leave mainMember - " + mRoomMembers.getMainMember());
            Logger.i("leave leaveMember - " + userId);

            removeUserWindow(userId);

            //更新主视图用户id
            if (mRoomMembers.isMainLeave(userId) || mRoomMembers.getMainMember() == null) {
                Logger.i("leave firstMember - " + mRoomMembers.getNextMain());
                HHDoctorInfo newMainDoctor = mRoomMembers.nextDoctor();
                changeToMainVideo(mRoomMembers.getNextMain());
                //更新主视图医生信息
                if (mListener != null && mListener.getDoctorInfo() != null &&
                        TextUtils.equals(String.valueOf(mListener.getDoctorInfo().login.uuid), userId)) {
                    mListener.updateMainDoctorInfo(newMainDoctor);
                }
            }
        } catch (Exception e) {
            Logger.e("doSwitchToMainRender error:" + e.getMessage());
        }
    }

    /**
     * The main view and small windows are closed through different render calls.
     */
    private void removeUserWindow(String userId) {
        if (mRoomMembers == null) return;
        if (TextUtils.equals(userId, mRoomMembers.getMainMember())) {
            mRender.stopRemoteRender(userId);
        } else {
            mRender.closeInviteRemote(userId);
        }
    }

    /**
     * Only updates the roster; the render has already switched the view.
     */
    private void videoViewChange(String userId) {
        if (mRoomMembers != null) {
            mRoomMembers.setMainMember(userId);
        }
    }

    /**
     * Codes -100001 to -100003 are local; others come from the engine. The async FAIL hangup makes
     * later onError calls return early and suppresses the leave notification.
     */
    private void doFailCallback(int errCode) {
        getCallSound().stop();
        if (mListener != null) {
            mListener.onFail(errCode);
        }

        confirmClose();
    }

    private void confirmClose() {
        try {
            hangupAsync(HangupType.FAIL);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }


    /**
     * true stops sending local video without stopping capture.
     */
    private void stopLocalVideoPush(boolean isPush) {
        if (mRtcEngine != null)
            mRtcEngine.muteLocalVideoStream(isPush);
    }

    /**
     * Facing saved on entering snapshot mode, used to restore the front camera on exit.
     */
    private boolean isBeforeTakePhotoFront = true;

    /**
     * The first camera-photo message goes out 200 ms after entering snapshot mode.
     */
    private void startCameraLoop() {
        try {
            //进入截屏模式后,立刻发送一条信息
            mHandler.postDelayed(mSendCameraMessage, 200);
        } catch (Exception e) {
            Logger.e("startCameraLoop error:" + e.getMessage());
        }
    }

    /**
     * Reschedules the same runnable 5000 ms later.
     */
    private void sendCameraCommand() {
        try {
            //延迟5S再次发送,如果在这5S内退出了截图模式,消息发送会被取消
            mHandler.postDelayed(mSendCameraMessage, 5000);
        } catch (Exception e) {
            Logger.e("startCameraLoop error:" + e.getMessage());
        }
    }

    /**
     * Sends once, then reschedules while in photo mode. For example, entering at 0 ms sends at
     * 200, 5200, 10200 ms until stopCameraLoop clears the flag and removes the pending run.
     */
    private final Runnable mSendCameraMessage = new Runnable() {
        @Override
        public void run() {
            doSendCameraMessage();
            if (isInCameraPhoto) sendCameraCommand();
        }
    };

    /**
     * The receiver is set only when doctor info exists; the order id is always set before sending.
     */
    private void doSendCameraMessage() {
        try {
            if (mSignalling != null && mListener != null) {

                if(mListener.getDoctorInfo() != null){
                    mSignalling.setReceiverId(mListener.getDoctorInfo().login.uuid);
                }

                mSignalling.setOrderId(mListener.getOrderId()).sendCameraPhoto();
            }
        } catch (Exception e) {
            Logger.e("doSendCameraMessage error:" + e.getMessage());
        }
    }

    /**
     * Clears the flag before removing the callback, so a run that is already executing will not
     * reschedule.
     */
    private void stopCameraLoop() {

        try {
            isInCameraPhoto = false;
            mHandler.removeCallbacks(mSendCameraMessage);

        } catch (Exception e) {
            Logger.e("stopCameraLoop error:" + e.getMessage());
        }
    }

    /**
     * 对方取消、对方拒绝、忙线等消息的处理逻辑
     *
     * @param register
     */
    private void registerNetCallObserver(boolean register) {
        Logger.e("SWRTC registerNetCallObserver register is ==>" + register);

        if (register) {
            NewMessage.getInstance(mContext).addNewMessageListener((messageId, body, sender) -> {

                com.galmenix.android.sdk.module.message.Body simpleBody = new com.galmenix.android.sdk.module.message.Body();
                simpleBody.command = body.command;
                simpleBody.orderId = body.orderId;

                if (isCancelCallback(body.command, body.orderId)) {
                    doCancel("");
                    return true;
                }

                if (isBusy(body.command, body.orderId)) {
                    doCancel("");
                    mTips.errorTips(mContext, R.string.hh_av_calling_busy);
                    return true;
                }

                // Invite busy cancels only multi-calls, but the busy tip always shows.
                if (!isBusy(body.command, body.orderId) && isInviteBusy(body.command, body.orderId)) {
                    if (isMultiCall) doCancel("");
                    mTips.errorTips(mContext, R.string.hh_av_calling_busy);
                    return true;
                }

                if (isFilterMessage(body)) {//远端相关rts处理
                    doFilterMessage(body, sender);
                    return true;
                }

                if(TextUtils.equals(body.command, "SWITCH_TO_AUDIO_SYNC_agora")){
                    mRender.updateVideoAvailable(sender,false);
                    return true;
                }

                if(TextUtils.equals(body.command, "SWITCH_TO_VIDEO_SYNC_agora")){
                    mRender.updateVideoAvailable(sender,true);
                    return true;
                }

                CustomMessage.getInstance().send(simpleBody, sender);

                return true;
            });
        } else {
            Logger.e("SWRTC clear NewMessage listener");
            NewMessage.getInstance(mContext).clearListener();
        }
    }

    /**
     * 是否是取消回调
     *
     * @param command
     * @param orderId
     * @return
     */
    private boolean isCancelCallback(String command, String orderId) {
        try {

            if (TextUtils.equals(orderId, mListener.getOrderId())) {
                return TextUtils.equals("cancel", command) || TextUtils.equals("cancel_invite", command);
            }

            return TextUtils.equals(orderId, mListener.getOrderId()) && TextUtils.equals("cancel", command);

        } catch (Exception e) {
            Logger.e("isCancelCallback error:" + e.getLocalizedMessage());
        }
        return false;
    }


    /**
     * true only for busy on the current order.
     */
    private boolean isBusy(String command, String orderId) {
        try {

            return TextUtils.equals(orderId, mListener.getOrderId()) && TextUtils.equals("busy", command);

        } catch (Exception e) {
            Logger.e("isCancelCallback error:" + e.getLocalizedMessage());
        }
        return false;
    }


    /**
     * true only for reject_invite on the current order.
     */
    private boolean isInviteBusy(String command, String orderId) {
        try {

            return TextUtils.equals(orderId, mListener.getOrderId()) && TextUtils.equals("reject_invite", command);

        } catch (Exception e) {
            Logger.e("isCancelCallback error:" + e.getLocalizedMessage());
        }
        return false;
    }

    /**
     * RTS服务 - 空命令与会议开始/结束命令由RTS处理
     */
    protected boolean isFilterMessage(Body body) {
        if (body == null) return false;
        if (TextUtils.isEmpty(body.command)) return true;

        switch (body.command) {
            case "conference_begin":
            case "conference_end":
                return true;
            default:
                return false;
        }
    }

    /**
     * RTS服务 - 通知RTS收到新消息
     *
     * @param body
     * @param userId
     */
    protected void doFilterMessage(final Body body, String userId) {
        Logger.i("rts doRTsMessage - " + userId);

        if (mRender == null || mListener == null) return;
        Logger.i("rts doRTsMessage - listener no mull");

        HHDoctorInfo info = mListener.getDoctorInfo();
        //收到消息
        RTSWeb.newMessage(mContext, userId, body, info);
        //视频会议结束的时候执行resume逻辑
        resumeRemote(body, info);

    }

    /**
     * Only conference_end restores the main doctor's remote view, and only when its uuid is known.
     */
    private void resumeRemote(Body body, HHDoctorInfo info) {
        if (body == null || body.command == null) return;

        if (body.command.equals("conference_end")) {
            if (info == null || info.login == null) return;
            mRender.updateRemote(String.valueOf(info.login.uuid));
        }
    }
}
