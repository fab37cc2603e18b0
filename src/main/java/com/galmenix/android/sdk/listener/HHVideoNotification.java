/*
 * Static hub that fans video-call events out to the listeners registered by the host app. It also
 * builds the invitation links shared during a call. Listeners live in static fields that are
 * shared by every call. The add/set methods and clear() lock on the class, but the on* dispatchers
 * read the fields without locking. Each call-ending path (finish, cancel, timeout, fail) releases
 * the LocalState singleton before it notifies the listener. Whether onFinish and clear drop
 * mListener depends on which add method registered it last.
 */
package com.galmenix.android.sdk.listener;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.common.HHUrlPathParse;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.share.HHWXShare;
import com.galmenix.android.sdk.module.share.MemberShareNetDC;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class HHVideoNotification {
    private static HHCallListener mListener;
    private static HangUpListener mHangupListener;
    private static HangUpInfoListener mHangupInfoListener;
    private static HHCallbackListener mCallbackListener;
    /**
     * True only when the listener came from addMessageCallListener. In that case it survives
     * onFinish and clear(), so it keeps receiving events across calls until it is replaced.
     */
    private static boolean messageCallListener = false;

    public static void addHangupListener(HangUpListener listener) {
        synchronized (HHVideoNotification.class) {
            mHangupListener = listener;
        }
    }

    /**
     * Only one hangup-info listener is held; a new one replaces the old. clear() never resets this
     * field, so it outlives other teardown.
     */
    public static void setHangupInfoListener(HangUpInfoListener listener) {
        synchronized (HHVideoNotification.class) {
            mHangupInfoListener = listener;
        }
    }

    /**
     * Replaces any previous listener and returns to per-call mode, so the listener is dropped at
     * the next onFinish or clear().
     */
    public static void addListener(HHCallListener listener) {
        synchronized (HHVideoNotification.class) {
            messageCallListener = false;
            mListener = listener;
        }
    }

    public static void addMessageCallListener(HHCallListener listener) {
        synchronized (HHVideoNotification.class) {
            messageCallListener = true;
            mListener = listener;
        }
    }

    /**
     * Unlike the other setters this one does not lock the class, so it can race with clear().
     */
    public static void addCallbackListener(HHCallbackListener listener) {
        mCallbackListener = listener;
    }

    /**
     * Exceptions from the host's onStart are caught and logged, so a faulty listener cannot break
     * the caller. Most other dispatchers let listener exceptions propagate.
     */
    public static void onStart(String requestId) {
        try {
            if (mListener != null) {
                mListener.onStart(requestId);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * The expert path sends the current user's token as inviter plus a timestamp _ts. The regular
     * path sends caller (the UUID) and callerUserToken instead. The path is first passed to
     * memberShareNet, then to the WeChat share if it is configured, and last to onMiniInvite.
     */
    public static void onInviteFriend(Context context, String id, String userToken, String doctorUID, boolean isExpert) {
        String path;
        if (isExpert) {
            // A null userToken becomes an empty string, but id and doctorUID are formatted as-is,
            // so a null becomes the text "null".
            path = String.format("/pages/index/index?invite=3&userToken=%s&orderId=%s&doctorId=%s&inviter=%s&sdkProductId=%s&_ts=%s", userToken == null ? "" : userToken, id, doctorUID, Caches.getUserToken(context), HHConfig.getPid(), System.currentTimeMillis());
        } else {
            path = String.format("/pages/index/index?invite=1&userToken=%s&orderId=%s&doctorId=%s&caller=%s&callerUserToken=%s&sdkProductId=%s", userToken == null ? "" : userToken, id, doctorUID, Caches.getUUID(context), Caches.getUserToken(context), HHConfig.getPid());
        }
        MemberShareNetDC dc = new MemberShareNetDC(context);
        dc.memberShareNet("视频医生:视频中邀请家人", path, String.valueOf(System.currentTimeMillis()), null);
        if (HHWXShare.getInstance(context).hasConfig()) {
            HHWXShare.getInstance(context).videoInviteMember(String.format(context.getString(invteTitle(isExpert)), Caches.getUserName(context)), path, "https://imgs.vendor.example/icon/wmp/share-image5.png");
        }
        onMiniInvite(context, String.format(context.getString(invteTitle(isExpert)), Caches.getUserName(context)), path, "https://imgs.vendor.example/icon/wmp/share-image5.png");
    }

    private static int invteTitle(boolean isExpert) {
        return isExpert ? R.string.hp_invite_expert_video_mini_title : R.string.hp_invite_video_mini_title;
    }

    /**
     * Up to two independent shares run, each gated by its own HHWXShare config check. Both can
     * fire for one invite.
     */
    public static void onMiniInvite(Context context, String title, String path, String image) {
        if (HHWXShare.getInstance(context).hasMiniConfig()) {
            String inviteUrl = null;
            try {
                // Each value is URL-encoded so that the inner path's own ? and & survive as a
                // single sharePath parameter.
                inviteUrl = String.format("pages/navi/navi?shareTitle=%s&sharePath=%s&shareImage=%s",
                        URLEncoder.encode(title, "UTF-8"), URLEncoder.encode(path, "UTF-8"), URLEncoder.encode(image, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            HHWXShare.getInstance(context).videoMiniInviteMember(inviteUrl);
        }
        if (HHWXShare.getInstance(context).hasInviteConfig()) {
            // Only a whitelist of non-empty parameters is copied. callerUserToken is renamed to
            // inviter. For example, a regular invite with callerUserToken=T yields inviter=T,
            // while caller and the original _ts are dropped.
            HashMap<String, String> map = HHUrlPathParse.parseUrlParameters(path);
            HashMap<String, String> params = new HashMap<>();
            for (String key : map.keySet()) {
                String value = map.get(key);
                if (TextUtils.isEmpty(value)) continue;
                if (TextUtils.equals(key, "invite")) {
                    params.put("invite", value);
                } else if (TextUtils.equals(key, "inviter")) {
                    params.put("inviter", value);
                } else if (TextUtils.equals(key, "sdkProductId")) {
                    params.put("sdkProductId", value);
                } else if (TextUtils.equals(key, "userToken")) {
                    params.put("userToken", value);
                } else if (TextUtils.equals(key, "orderId")) {
                    params.put("orderId", value);
                } else if (TextUtils.equals(key, "doctorId")) {
                    params.put("doctorId", value);
                } else if (TextUtils.equals(key, "callerUserToken")) {
                    params.put("inviter", value);
                }
            }
            // Always overwrites any copied timestamp with a fresh one taken at share time.
            params.put("_ts", String.valueOf(System.currentTimeMillis()));
            HHWXShare.getInstance(context).inviteShare(params);

        }
    }

    public static void loadDoctor(HHCallInfo info) {
        // Extended events reach only listeners that implement HHCallExListener; plain
        // HHCallListener instances silently ignore them.
        if (mListener instanceof HHCallExListener) {
            ((HHCallExListener) mListener).onLoadDoctor(info);
        }
    }

    public static void onCalling() {
        if (mListener != null) {
            mListener.onCalling();
        }
    }

    public static void onCallSuccess() {
        if (mListener != null) {
            mListener.onCallSuccess();
        }
    }

    /**
     * The order matters: state is released first, then the call listener is notified and possibly
     * cleared, then both hangup listeners. Reason and result are passed only to the info listener.
     */
    public static void onFinish(String reason, int result) {
        LocalState.getInstance().release();
        if (mListener != null) {
            mListener.onFinish();
        }
        if (!messageCallListener) {
            mListener = null;
        }
        if (mHangupListener != null) mHangupListener.onHangup();
        if (mHangupInfoListener != null) mHangupInfoListener.onHangup(reason, result);
    }

    public static void onInTheCall() {
        if (mListener != null) {
            mListener.onInTheCall();
        }
    }

    public static void onCancel() {
        LocalState.getInstance().release();
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    /**
     * Package-private, so only classes in this package can report a queue timeout. The listener
     * receives it as onLineUpTimeout.
     */
    static void onTimeout() {
        LocalState.getInstance().release();
        if (mListener != null) {
            mListener.onLineUpTimeout();
        }
    }

    public static void onFail(long value) {
        try {
            LocalState.getInstance().release();
            if (mListener != null) {
                mListener.onFail((int) value);
            }
        } catch (Exception e) {
            Logger.e("onFail error:" + e.getLocalizedMessage());
        }
    }

    public static void onLineUp() {
        if (mListener != null) {
            mListener.onLineUp();
        }
    }

    /**
     * Returns false when no listener is set or the listener is not an HHMCallListener, so by
     * default a call is treated as not blacklisted.
     */
    public static boolean onInBackList() {
        if (mListener != null && mListener instanceof HHMCallListener) {
            return ((HHMCallListener) mListener).inBlackList();
        }
        return false;
    }

    /**
     * onRefuse and onAccept go to the separate callback listener, not to mListener.
     */
    public static void onRefuse() {
        if (mCallbackListener != null) {
            mCallbackListener.onRefuse();
        }
    }

    public static void onAccept() {
        if (mCallbackListener != null) {
            mCallbackListener.onAccept();
        }
    }

    public static void onCallError(String error) {
        if (mListener instanceof HHCallExListener) {
            ((HHCallExListener) mListener).onCallError(error);
        }
    }

    public static void onDoctorAgree() {
        if (mListener instanceof HHCallExListener) {
            ((HHCallExListener) mListener).onDoctorAgree();
        }
    }

    /**
     * Locks the same class monitor as the add methods. A message-call listener and the hangup-info
     * listener are kept.
     */
    public static synchronized void clear() {
        try {
            if (!messageCallListener)
                mListener = null;
            mCallbackListener = null;
            mHangupListener = null;
        } catch (Exception e) {
            Logger.e("HHVideoNotification clear error:" + e.getMessage());
        }
    }
}
