/*
 * Runs one video call from launch to end. A Call opened by the server already holds the order and
 * doctor, so it goes straight to the room. Otherwise the order id is joined with JoinVideoDC, its
 * doctor is loaded, and only then is the room entered. Entering binds the room id to the RTC and
 * calls doCall. From there the RTC's listener callbacks move the screen along: onConnect hides the
 * waiting view, and onCancel, onFail and onFinish all end it. The static sCurrent lets another
 * window hang up, and LocalState stays locked while this screen is the current one.
 */
package com.galmenix.android.sdk.module.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.utils.cache.HHSharedPreferences;
import com.galmenix.android.sdk.common.SharePreferenceKey;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.listener.HHVideoNotification;
import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.call.data.RoomIdDC;
import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.video.data.DoctorDetailDC;
import com.galmenix.android.sdk.module.video.data.JoinVideoDC;
import com.galmenix.android.sdk.module.video.data.UpdateAVStatus;
import com.galmenix.android.sdk.module.video.data.entity.CallRtcParam;
import com.galmenix.android.sdk.module.video.rtc.OnRtcListener;
import com.galmenix.android.sdk.module.video.rtc.RTC;
import com.galmenix.android.sdk.module.video.rtc.RTCCreate;
import com.galmenix.android.sdk.module.video.rtc.Render;
import com.galmenix.android.sdk.module.video.rtc.RtcError;
import com.galmenix.android.sdk.module.video.viewModel.calling.CallViewModel;
import com.galmenix.android.sdk.module.video.viewModel.calling.WaitingViewModel;
import com.galmenix.android.sdk.module.video.widget.wait.WaitExpertView;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.widget.HHTips;

/**
 * The call screen: puts an order's call through the app's RTC, shows the waiting room (for an
 * expert's order, the expert's waiting view) until the doctor answers, then the video.
 */
public class VideoCallAct extends HHActivity implements OnRtcListener {
    /**
     * Intent extra keys; each start overload sets only some of them, and doOnCreate reads an
     * absent one as null, 0 or false.
     */
    private static final String CALL = "hh.call";
    private static final String ORDER_ID = "hh.order.id";
    private static final String SOURCE = "hh.call.source";
    private static final String CLOSE_CAMERA = "hh.close.camera";
    private static final String EXPERT = "hh.wait.expert";
    /** The call on screen, which a window shown over it hangs up. */
    private static VideoCallAct sCurrent;

    private final HHTips mTips = new HHTips();
    private RTC mRtc;
    private CallViewModel mWaiting;
    private FrameLayout mCalling;
    private TextView mState;
    private String mOrderId;
    private HHDoctorInfo mDoctor;
    private int mSource;
    private boolean mCloseCamera;
    /**
     * Set only by onConnect; it chooses between hanging up and cancelling, and stops the ring.
     */
    private boolean mConnected;

    /**
     * A call the server has just opened.
     */
    public static void start(Context context, Call call) {
        // The camera choice is read from HHConfig at launch time.
        start(context, new Intent(context, VideoCallAct.class).putExtra(CALL, call)
                .putExtra(CLOSE_CAMERA, HHConfig.isCloseCameraCall));
    }

    /**
     * The video of an existing order; source is where the call came from (4 rejoins).
     */
    public static void start(Context context, String orderId, int source, boolean closeCamera, boolean expert) {
        start(context, new Intent(context, VideoCallAct.class).putExtra(ORDER_ID, orderId)
                .putExtra(SOURCE, source).putExtra(CLOSE_CAMERA, closeCamera).putExtra(EXPERT, expert));
    }

    private static void start(Context context, Intent intent) {
        // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start one.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Hangs up the call on screen; false when none is.
     */
    public static boolean hangupCurrent() {
        if (sCurrent == null) return false;
        sCurrent.hangup();
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.hh_video_call_layout;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        Call call = (Call) getIntent().getSerializableExtra(CALL);
        // With no Call, the order id comes from the extra; if both are missing it is null.
        mOrderId = call != null ? call.order.orderid : getIntent().getStringExtra(ORDER_ID);
        mDoctor = call != null ? call.doctor : null;
        mSource = getIntent().getIntExtra(SOURCE, 0);
        mCloseCamera = getIntent().getBooleanExtra(CLOSE_CAMERA, false);
        // A newer call screen replaces this reference, and onDestroy clears it only while it still
        // points here.
        sCurrent = this;
        // This lock is paired with LocalState.release in onDestroy.
        LocalState.getInstance().lockCall();
        HHVideoNotification.onStart(mOrderId);
        mState = findViewById(R.id.hh_video_state);
        mCalling = findViewById(R.id.hh_video_calling);
        findViewById(R.id.hh_video_hangup).setOnClickListener(v -> hangup());
        findViewById(R.id.hh_video_switch_camera).setOnClickListener(v -> mRtc.switchCamera());
        boolean expert = getIntent().getBooleanExtra(EXPERT, false);
        // Must come after mCalling and mDoctor are set, because the waiting view is added to
        // mCalling and filled from the doctor.
        showWaiting(expert);
        mRtc = RTCCreate.create(this, isVideo -> {
        });
        // Without an RTC the screen shows a tip and goes through onFail with CODE_UNAVAILABLE,
        // which ends it before the render setup.
        if (mRtc == null) {
            mTips.errorTips(this, R.string.hh_video_call_unavailable);
            onFail(HHCall.CODE_UNAVAILABLE);
            return;
        }
        mRtc.setListener(this);
        // The observer is removed again with addObserver(false) in onDestroy.
        mRtc.addObserver(true);
        Render render = mRtc.getRender();
        // The render views are set up before initRTCConfig and before doCall runs in enterRoom.
        render.initRender(findViewById(R.id.hh_video_local), null, findViewById(R.id.hh_video_remote), null);
        render.initVideoContainer(findViewById(R.id.hh_video_members));
        mRtc.initRTCConfig();
        if (expert) mRtc.setWaitExpert();
        // A server-opened call enters the room directly; an existing order has to be joined first.
        if (call != null) {
            enterRoom();
        } else {
            joinOrder();
        }
    }

    /**
     * For an expert order mWaiting stays null, so onDestroy releases only the ordinary waiting
     * view. The expert view's cancel hangs up just as the ordinary one does.
     */
    private void showWaiting(boolean expert) {
        if (expert) {
            WaitExpertView view = new WaitExpertView(this, null);
            view.initData(mOrderId);
            view.setCancelClickListener(v -> hangup());
            mCalling.addView(view);
            return;
        }
        HHCallInfo info = new HHCallInfo();
        // On the order path there is no doctor yet, so the waiting view starts without a name or
        // photo; a doctor loaded later only updates mState.
        if (mDoctor != null) {
            info.doctorName = mDoctor.name;
            info.photoUrl = mDoctor.photourl;
        }
        mWaiting = new WaitingViewModel(this, info);
        mWaiting.setListener(new CallViewModel.OnCallViewListener() {
            @Override
            public void onCancelCall() {
                hangup();
            }

            @Override
            public void onChangeDoctor() {
                // Changing the doctor here also just hangs up the call.
                hangup();
            }
        });
        mCalling.addView(mWaiting.getCallingContent());
    }

    /**
     * An existing order: the server is told the user joins, and the order's doctor is loaded.
     */
    private void joinOrder() {
        new JoinVideoDC(this).joinVideo(mOrderId, (success, message) -> {
            if (!success) {
                failWith(message);
                return;
            }
            DoctorDetailDC doctor = new DoctorDetailDC(this);
            doctor.getDoctorInfoOrderId(mOrderId, (ok, msg) -> {
                // A failed doctor load still enters the room; only a failed join ends the call.
                if (ok) updateMainDoctorInfo(doctor.mData);
                enterRoom();
            });
        });
    }

    private void enterRoom() {
        RoomIdDC room = new RoomIdDC(this);
        room.getRoomId(mOrderId, null, (success, message) -> {
            // Any failure to get the room id ends the call through failWith.
            if (!success || mRtc == null) {
                failWith(message);
                return;
            }
            // The room id is bound to the RTC before doCall, which relies on it.
            mRtc.onBindChatId(room.mData);
            mRtc.doCall(new CallRtcParam());
        });
    }

    private void failWith(String message) {
        // An empty message shows no tip here, but onFail may still show the text it finds for the
        // code.
        if (!TextUtils.isEmpty(message)) mTips.errorTips(this, message);
        onFail(HHCall.CODE_UNAVAILABLE);
    }

    private void hangup() {
        if (mRtc == null) return;
        // Before the doctor connects the call is cancelled with the waiting-room reason, and after
        // that it is hung up; with no RTC nothing happens.
        if (mConnected) {
            mRtc.doHangup();
        } else {
            mRtc.doCancel(getString(R.string.hh_waiting_room_cancel));
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so the screen closes only through end once the RTC reports a
        // cancel, failure or finish.
        hangup();
    }

    @Override
    protected void onDestroy() {
        if (mRtc != null) {
            mRtc.addObserver(false);
            mRtc.release();
        }
        if (mWaiting != null) mWaiting.release();
        // Only the current screen releases LocalState, so an older screen destroyed after a newer
        // one leaves the newer one's lock in place.
        if (sCurrent == this) {
            sCurrent = null;
            LocalState.getInstance().release();
        }
        super.onDestroy();
    }

    private void end() {
        // Clears the unfinished-order id that onCallSuccess stored for this call.
        HHSharedPreferences.putString(SharePreferenceKey.UnEndOrderId, "");
        finish();
    }

    // region OnRtcListener

    @Override
    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public HHDoctorInfo getDoctorInfo() {
        return mDoctor;
    }

    @Override
    public void updateMainDoctorInfo(HHDoctorInfo info) {
        mDoctor = info;
        if (info != null) mState.setText(info.name);
    }

    @Override
    public boolean isCameraIsClosed() {
        return mCloseCamera;
    }

    @Override
    public int getSourceModel() {
        return mSource;
    }

    @Override
    public void onCallSuccess(String chatId) {
        // The order stays recorded as unfinished from here until end clears it.
        HHSharedPreferences.putString(SharePreferenceKey.UnEndOrderId, mOrderId);
        HHVideoNotification.onCalling();
        // The ring plays only while the doctor has not yet connected.
        if (!mConnected) mRtc.doPlayRing(true);
    }

    @Override
    public void onAccept() {
        UpdateAVStatus.accept(this, mOrderId);
        HHVideoNotification.onDoctorAgree();
    }

    @Override
    public void onConnect() {
        mConnected = true;
        // Hides the waiting view so the video views beneath it show.
        mCalling.setVisibility(View.GONE);
        if (mDoctor != null) mState.setText(mDoctor.name);
        HHVideoNotification.onCallSuccess();
    }

    @Override
    public void onLoadRemote() {
    }

    @Override
    public void onMemberIn(String userId, boolean isDoctor) {
    }

    @Override
    public void onWaitDoctor() {
        mState.setText(R.string.hh_video_connect_str);
    }

    @Override
    public void onRemoteChangeToAudio() {
    }

    @Override
    public void onRemoteChangeToVideo() {
    }

    @Override
    public void onRTCSnapShotSuccess(Bitmap bitmap) {
    }

    @Override
    public void onCloseSnapShot(boolean close) {
    }

    @Override
    public void onCancel(String reason) {
        HHVideoNotification.onCancel();
        end();
    }

    @Override
    public void onFail(int code) {
        // When no text exists for the code, no tip is shown, but the notification is still sent
        // and the screen still ends.
        String error = RtcError.getErrorStr(this, code);
        if (error != null) mTips.errorTips(this, error);
        HHVideoNotification.onFail(code);
        end();
    }

    @Override
    public void onFinish(String reason) {
        HHVideoNotification.onFinish(reason, 0);
        end();
    }

    // endregion
}
