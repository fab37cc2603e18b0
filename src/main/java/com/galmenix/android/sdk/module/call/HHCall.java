package com.galmenix.android.sdk.module.call;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.listener.HHCallListener;
import com.galmenix.android.sdk.listener.HHVideoNotification;
import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.verify.data.HHCheckUserDC;
import com.galmenix.android.sdk.module.video.VideoCallAct;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Places a video call with a doctor: the server opens the order and queues the call, then the
 * call screen puts it through, unless the app takes the call over (CallNotify).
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
        callWithScene(userToken, null);
    }

    /**
     * Calls for a family member, found by uuid.
     */
    public void call(long uuid) {
        HHCheckUserDC.create(mContext).loadConfirmData(uuid, user -> call(user.userToken));
    }

    public void callWithScene(String userToken, String scene) {
        HHTips tips = new HHTips();
        tips.showProgress(mContext);
        CallDC dc = new CallDC(mContext);
        dc.call(userToken, scene, (success, message) -> {
            tips.hideProgress(mContext);
            if (!success) {
                tips.errorTips(mContext, message);
                HHVideoNotification.onFail(dc.getNetCode());
                return;
            }
            if (!CallNotify.onStartCall(dc.mData)) {
                VideoCallAct.start(mContext, dc.mData);
            }
        });
    }

    public static void call(Context context, String userToken, HHCallListener listener) {
        HHVideoNotification.addListener(listener);
        create(context).call(userToken);
    }

    public static void callForAdult(Context context, HHCallListener listener) {
        call(context, Caches.getUserToken(context), listener);
    }

    /**
     * Joins the video of an existing order; type 4 rejoins a call that is still going on.
     */
    public static void goVideo(Context context, String orderId, String beginTime, int type, boolean closeCamera) {
        VideoCallAct.start(context, orderId, type, closeCamera, false);
    }

    /**
     * Waits in the video of an expert's order until the expert comes in.
     */
    public static void waitExpert(Context context, String orderId) {
        VideoCallAct.start(context, orderId, 0, false, true);
    }

    /**
     * Asks the server to open a video order for the user and queue the call to a doctor.
     */
    private static final class CallDC extends HHJwtDC<Call> {
        CallDC(Context context) {
            super(context);
        }

        void call(String userToken, String scene, HHDataControllerListener listener) {
            HashMap<String, Object> body = new HashMap<>();
            body.put("userToken", userToken);
            if (!TextUtils.isEmpty(scene)) body.put("scene", scene);
            request(new HHJwtRequestConfig() {
                @Override
                public String getPath() {
                    return "/family-order/web/v1/order/call";
                }

                @Override
                public Type parserType() {
                    return new TypeToken<HHNetResponse<Call>>() {
                    }.getType();
                }

                @Override
                public Object getBody() {
                    return body;
                }

                @Override
                public boolean requireLogin() {
                    return true;
                }
            }, listener);
        }
    }
}
