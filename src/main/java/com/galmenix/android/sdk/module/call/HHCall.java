package com.galmenix.android.sdk.module.call;

import android.content.Context;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.listener.HHCallListener;
import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.verify.data.HHCheckUserDC;
import com.galmenix.android.sdk.uikit.widget.HHTips;

/**
 * Places a video call with a doctor. The calling service and the video engine behind it are not
 * part of this build, so every call ends at once as failed, with a tip saying so.
 */
public class HHCall {
    /**
     * The video call could not be set up.
     */
    public static final int CODE_UNAVAILABLE = -1;

    /**
     * Where the app takes over a call the server has opened.
     */
    public interface OnCallNext {
        void onStartCall(Call call);

        void onLineUp(String place, long time);
    }

    private final Context mContext;

    private HHCall(Context context) {
        mContext = context;
    }

    public static HHCall create(Context context) {
        return new HHCall(context);
    }

    public void call(String userToken) {
        unavailable(mContext, null);
    }

    /**
     * Calls for a family member, found by uuid.
     */
    public void call(long uuid) {
        HHCheckUserDC.create(mContext).loadConfirmData(uuid, user -> call(user.userToken));
    }

    public void callWithScene(String userToken, String scene) {
        unavailable(mContext, null);
    }

    public static void call(Context context, String userToken, HHCallListener listener) {
        unavailable(context, listener);
    }

    public static void callForAdult(Context context, HHCallListener listener) {
        unavailable(context, listener);
    }

    /**
     * Joins the video of an existing order.
     */
    public static void goVideo(Context context, String orderId, String beginTime, int type, boolean closeCamera) {
        unavailable(context, null);
    }

    public static void waitExpert(Context context, String orderId) {
        unavailable(context, null);
    }

    private static void unavailable(Context context, HHCallListener listener) {
        new HHTips().errorTips(context, context.getString(R.string.hh_video_call_unavailable));
        if (listener != null) {
            listener.onFail(CODE_UNAVAILABLE);
            listener.onFinish();
        }
    }
}
