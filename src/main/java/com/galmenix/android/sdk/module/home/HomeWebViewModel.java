/*
 * Serves as the view model behind a home-screen WebView. It loads the logged-in user and their
 * rights, builds the "more functions" list, and answers JavaScript bridge calls by starting video
 * calls, opening URLs or sharing. The UI registers an OnHomeVMListener through addListener and
 * receives every result through it; release() drops that listener and clears the members-request
 * guard. doGetMembers fetches family members and either goes straight to a video call or asks the
 * UI for a selection dialog. Bridge callbacks that start a call first request camera and audio
 * permissions when the context is an Activity.
 */
package com.galmenix.android.sdk.module.home;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.utils.cache.HHSharedPreferences;
import com.galmenix.android.sdk.bridge.HHJsBridge;
import com.galmenix.android.sdk.bridge.HHJsListener;
import com.galmenix.android.sdk.common.SharePreferenceKey;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.listener.HHVideoNotification;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserInfoDC;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.InitUserDC;
import com.galmenix.android.sdk.module.account.UserRights;
import com.galmenix.android.sdk.module.account.UserRightsDC;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.call.widget.DialogCommon;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.app.patient.module.manager.data.CheckRoomInDc;
import com.galmenix.android.sdk.module.home.right.FuncItemInfo;
import com.galmenix.android.sdk.module.medicRecord.RecordHelper;
import com.galmenix.android.sdk.module.member.data.HHMembersDC;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.module.permission.PermissionManager;
import com.galmenix.android.sdk.module.remoteConfig.RemoteData;
import com.galmenix.android.sdk.module.verify.CallVerify;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

final class HomeWebViewModel implements HHJsListener {

    private final Context mContext;
    /**
     * Set by addListener and set to null by release(), so every notification path checks it for
     * null before calling it.
     */
    private OnHomeVMListener mListener; //UI层
    private final HHTips mTips = new HHTips();
    /**
     * Created lazily by createMembersDC and then reused, so doGetMembersResult reads mData from
     * the same instance that ran the request.
     */
    private HHMembersDC mMembersDC; //数据请求
    /**
     * Set while a members request is pending, so a second tap cannot start another one. It is
     * cleared in doGetMembersResult's finally block, by mClearDirectCallGuard after a direct
     * call, and in release().
     */
    private volatile boolean mGetMembersInFlight;
    /**
     * Bound to the main looper, so the delayed guard reset runs on the UI thread regardless of
     * which thread posted it.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Runnable mClearDirectCallGuard = () -> mGetMembersInFlight = false;

    /**
     * Filled asynchronously by loadInfo and doResume and null until the first success; while it is
     * null, forRealName does nothing and getSupportFunc passes null to each item.
     */
    private HHUserPro mUserInfo;

    /**
     * Null until loadUserRights first succeeds; a failed refresh keeps the previous list.
     */
    private List<UserRights> mUserRights; // 更多功能列表

    private HHJsBridge jsBridge;

    private CheckRoomInDc checkRoomInDc;

    private RecordHelper mRecordHelper;

    public interface OnHomeVMListener {
        void onRefresh(); //刷新UI
        void onRefreshState(); //刷新UI
        void onAuthState(boolean state);//实名认证
        void onDirectVideoCall(Members members);//直接进入视频界面
        void onShowCallDialog(Members members);//弹出选择家人弹框
    }

    HomeWebViewModel(Context context) {
        this.mContext = context;
    }
    private HHMembersDC createMembersDC() {
        if (mMembersDC == null) mMembersDC = new HHMembersDC(mContext);
        return mMembersDC;
    }

    public void setJsBridge(HHJsBridge bridge) {
        this.jsBridge = bridge;
    }

    /**
     * Two guards apply in order: the fast-click debounce, then the in-flight flag. The flag is set
     * before the request starts, so a second call during the progress dialog returns at once.
     */
    void doGetMembers() {
        if (HHUIUtils.isFastClick()) return;
        if (mGetMembersInFlight) return;
        mGetMembersInFlight = true;

        mTips.showProgress(mContext);
        createMembersDC().getMembers((res, msg) -> doGetMembersResult(res, msg));
    }

    void addListener(OnHomeVMListener listener) {
        this.mListener = listener;
    }

    /**
     * Runs as the members callback. directCallGuardPosted tells the finally block whether the
     * delayed reset now owns clearing the flag.
     */
    private void doGetMembersResult(boolean res, String msg) {
        boolean directCallGuardPosted = false;
        try {
            mTips.hideProgress(mContext);
            if (res) {
                Members data = createMembersDC().mData;
                // With no listener attached, the result is dropped, but the flag is still cleared
                // in finally.
                if (mListener != null) {
                    if (RemoteData.isDirectCallSingleCard(data)) {
                        // Removing any reset still queued from an earlier direct call keeps it
                        // from clearing the new guard early. The reset is then posted 1200 ms
                        // after the listener returns, so taps stay blocked while the video screen
                        // opens.
                        mMainHandler.removeCallbacks(mClearDirectCallGuard);
                        mListener.onDirectVideoCall(data);
                        mMainHandler.postDelayed(mClearDirectCallGuard, 1200L);
                        directCallGuardPosted = true;
                    } else {
                        mListener.onShowCallDialog(data);
                    }
                }
            } else {
                // On failure, msg from the controller is shown as an error tip.
                mTips.errorTips(mContext, msg);
            }
        } catch (Exception ex) {
            Logger.e("doGetMembersResult error:" + ex.getMessage());
        } finally {
            // Runs even if the listener throws, so a failed or crashing result never leaves later
            // taps blocked. After a direct call the queued reset clears it instead.
            if (!directCallGuardPosted) mGetMembersInFlight = false;
        }
    }

    /**
     * Starts the user request and the rights request independently, so mUserInfo and mUserRights
     * may arrive in either order.
     */
    void loadInfo() {
        HHUserInfoDC userInfoDC = new HHUserInfoDC(mContext);
        userInfoDC.getLoginUser((result, msg) -> {
            if (result) {
                mUserInfo = userInfoDC.mData;
            } else {
                Logger.e("UserInfo onErrorResponse error:" + msg);
            }
        });

        loadUserRights();
    }


    /**
     * Cancelling the queued reset and clearing the flag directly leaves doGetMembers usable if the
     * listener is attached again.
     */
    void release() {
        mMainHandler.removeCallbacks(mClearDirectCallGuard);
        mGetMembersInFlight = false;
        mListener = null;
    }

    /**
     * Refreshes the user, re-reads the login user to report the real-name auth flag, and reloads
     * rights. An exception thrown while starting these is only logged, and refreshViewState still
     * runs afterwards.
     */
    void doResume() {
        try {
            new InitUserDC(mContext).refreshUserInfo(null);
            HHUserInfoDC userInfoDC = new HHUserInfoDC(mContext);
            userInfoDC.getLoginUser((result, msg) -> {
                if (result) {
                    mUserInfo = userInfoDC.mData;
                    // The listener is copied to a local, so the null check and the call use the
                    // same reference.
                    final OnHomeVMListener listener = mListener;
                    if(listener!=null && mUserInfo!=null)
                        // 更新实名认证状态
                        listener.onAuthState(mUserInfo.auth);
                } else {
                    Logger.e("UserInfo onErrorResponse error:" + msg);
                }
            });

            loadUserRights();
        } catch (Exception ex) {
            Logger.e("doResume error:" + ex.getMessage());
        }

        refreshViewState();
    }

    /**
     * A new controller is created on each call; mUserRights is replaced only on success.
     */
    private void loadUserRights() {
        UserRightsDC userRightsDC = new UserRightsDC(mContext);
        userRightsDC.getUserRights((res, msg) -> {
            if (res) mUserRights = userRightsDC.mData;
        });
    }

    /* 是否显示更多功能 */
    boolean canShowMoreFunction() {
        // Returns true at the first non-null right that qualifies. A null list, an empty list or
        // all-filtered entries give false.
        if (mUserRights != null) {
            for (UserRights rights : mUserRights)
                if (rights != null && rights.canShowInMoreFunction()) return true;
        }
        return false;
    }

    /* 更多功能 */
    List<FuncItemInfo> getSupportFunc() {
        // Applies the same filter as canShowMoreFunction, so a true there means this list is
        // non-empty. Each item captures the current mUserInfo, which may be null.
        List<FuncItemInfo> list = new ArrayList<>();
        if (mUserRights != null) {
            for (UserRights rights : mUserRights)
                if (rights != null && rights.canShowInMoreFunction())
                    list.add(FuncItemInfo.create(rights, mUserInfo));
        }
        return list;
    }

    /* 实名认证 */
    void forRealName() {
        if (mUserInfo != null) {
            SDKRoute.goRealName(mContext, mUserInfo.userToken, RealName.SCENE.HOME, null);
        }
    }

    /*JsBridge*/
    public HHJsBridge createJsBridge(WebView webView) {
        // Replaces any bridge given to setJsBridge; showWarringTip uses whichever was set last.
        HHJsBridge hhJsBridge = new HHJsBridge(webView, this);
        this.jsBridge = hhJsBridge;
        return hhJsBridge;
    }

    public void showWarringTip(boolean show) {
        if (jsBridge != null) {
            jsBridge.showWarnTip(show);
        }
    }

    @Override
    public void callback(String message) {

    }

    // 就诊人排队
    @Override
    public void waitExpert(String orderId) {
        // In an Activity, the wait starts only from the permission-granted callback, through
        // HHCall.waitExpert. Otherwise HHCall.goVideo is called directly with the order id.
        if (mContext instanceof Activity) {
            PermissionManager.getInstance().requestCameraAudioPermissions(mContext,
                    new PermissionManager.PermissionCallback() {
                        @Override
                        public void onPermissionGranted() {
                            HHCall.waitExpert(mContext, orderId);
                        }
                    });
        } else {
            HHCall.goVideo(mContext, orderId, null, 5, HHConfig.isCloseCameraCall);
        }
    }

    @Override
    public void openUrl(String url, boolean fullWebOpen) {
        // The third argument is the negation of fullWebOpen, so a full-web request passes false.
        SDKRoute.browser(mContext, url, !fullWebOpen);
    }

    // 呼叫专家
    @Override
    public void call(String userToken, String consultId) {
        // Both branches end in CallVerify.call with the same token; only the Activity branch asks
        // for camera and audio permissions first.
        if (mContext instanceof Activity) {
            PermissionManager.getInstance().requestCameraAudioPermissions(mContext,
                    new PermissionManager.PermissionCallback() {
                        @Override
                        public void onPermissionGranted() {
                            CallVerify.call(mContext, userToken);
                        }
                    });
        } else {
            CallVerify.call(mContext, userToken);
        }
    }

    //进入问诊
    @Override
    public void joinHealthAppoint(String orderId, String beginTime) {
        // Both branches make the same goVideo call with the appointment's begin time; the Activity
        // branch waits for permissions.
        if (mContext instanceof Activity) {
            PermissionManager.getInstance().requestCameraAudioPermissions(mContext,
                    new PermissionManager.PermissionCallback() {
                        @Override
                        public void onPermissionGranted() {
                            HHCall.goVideo(mContext, orderId, beginTime, 3, true);
                        }
                    });
        } else {
            HHCall.goVideo(mContext, orderId, beginTime, 3, true);
        }
    }

    @Override
    public void shareToWX(String title, String icon, String webpageUrl, String desc) {
        HHVideoNotification.onMiniInvite(mContext, title, icon, webpageUrl);
    }

    @Override
    public void appointIn(String orderId) {
        // Matches the non-Activity branch of waitExpert, but here the Activity branch also ends in
        // goVideo after permissions are granted.
        if (mContext instanceof Activity) {
            PermissionManager.getInstance().requestCameraAudioPermissions(mContext,
                    new PermissionManager.PermissionCallback() {
                        @Override
                        public void onPermissionGranted() {
                            HHCall.goVideo(mContext, orderId, null, 5, HHConfig.isCloseCameraCall);
                        }
                    });
        } else {
            HHCall.goVideo(mContext, orderId, null, 5, HHConfig.isCloseCameraCall);
        }
    }

    /**
     * Resumes an unfinished call whose order id was saved in shared preferences. An empty id means
     * there is nothing to resume, so the call-ended alert is shown and the view state is
     * refreshed.
     */
    public void checkCallingIn() {
        String orderId = HHSharedPreferences.getValue(SharePreferenceKey.UnEndOrderId);
        if (TextUtils.isEmpty(orderId)) {

            DialogCommon.alertWith1Button(mContext, R.string.hh_video_end_tip, null);
            refreshViewState();
            return;
        }

        Logger.i( "checkInRoom - ");
        // Asks the server whether the saved order is still in a room. The outcome arrives
        // asynchronously and is read from the controller's mData.
        getCheckRoomInDc().roomCheck(BaseConfig.getPid(), orderId, new HHDataControllerListener() {
            @Override
            public void onResult(boolean result, String errorMessage) {
                Logger.i( "checkInRoom - data - " + getCheckRoomInDc().mData);
                // Only a successful result whose orderStatus is exactly "calling" reconnects. A
                // failure, null data or any other status such as "finished" clears the saved id,
                // so the next check shows the ended alert instead. Both paths refresh the view
                // state.
                if (result && getCheckRoomInDc().mData != null && TextUtils.equals(getCheckRoomInDc().mData.orderStatus, "calling")) {
                    // 重连逻辑
                    HHCall.goVideo(mContext, orderId, null, 4, HHConfig.isCloseCameraCall);
                } else {
                    HHSharedPreferences.putString(SharePreferenceKey.UnEndOrderId, "");
                }
                refreshViewState();
            }
        });
    }

    /**
     * No-op once release() has cleared the listener.
     */
    private void refreshViewState() {
        if (mListener != null)
            mListener.onRefreshState();
    }

    /**
     * Lazily created and reused, so the onResult callback reads mData from the instance that made
     * the request.
     */
    private CheckRoomInDc getCheckRoomInDc() {
        if (null == checkRoomInDc)
            checkRoomInDc = new CheckRoomInDc(mContext);
        return checkRoomInDc;
    }
}
