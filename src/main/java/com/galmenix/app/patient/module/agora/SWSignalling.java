/*
 * Sends call signalling for one order over HTTP. Each command method passes a fixed string to
 * sendMessage, which posts a Signalling.SendMessageHttp. Its params carry the target uuid, the
 * sender uuid and the product id, and its Body carries the command, the orderId and the sender
 * uuid. sendCommand does the same for an explicit target, and sendCall posts the call request
 * through SMessageConfig. orderId and receiverId come from the chained setters and must be set
 * before sending. The sender uuid is read from the cached user on each send, and is 0 when none is
 * cached.
 */
package com.galmenix.app.patient.module.agora;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.HHUser;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.tim.Body;
import com.galmenix.android.sdk.tim.Signalling;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;

public class SWSignalling {

    private final Context mContext;
    private String orderId;
    private long receiverId;

    public SWSignalling(Context context) {
        mContext = context;
    }

    /**
     * Returns this so that both setters can be chained after construction.
     */
    public SWSignalling setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public SWSignalling setReceiverId(long receiverId) {
        this.receiverId = receiverId;
        return this;
    }

    /**
     * Targets receiverId, so its value at send time decides the recipient.
     */
    private HashMap<String, Object> httpParams() {
        HHUser hhUser = Caches.getUserInfo(mContext);
        long fromId = hhUser != null ? hhUser.uuid : 0;
        return Maps.of("toUuid", receiverId, "fromUuid", fromId,
                "sdkProductId", HHConfig.getPid());
    }

    private HashMap<String, Object> httpParams(long uuid) {
        HHUser hhUser = Caches.getUserInfo(mContext);
        long fromId = hhUser != null ? hhUser.uuid : 0;
        return Maps.of("toUuid", uuid, "fromUuid", fromId,
                "sdkProductId", HHConfig.getPid());
    }

    public void sendOpenCamera() {
        sendMessage(SWCommand.switchToVideoSync);
    }

    public void sendCloseCamera() {
        sendMessage(SWCommand.switchToAudioSync);
    }

    public void sendSwitchVideo() {
        sendMessage(SWCommand.switchToVideo);
    }

    public void sendSwitchAudio() {
        sendMessage(SWCommand.switchToAudio);
    }

    public void sendRefuse() {
    }

    /**
     * Uses a literal command string not declared in SWCommand.
     */
    public void sendCameraPhoto() {
        sendMessage("SWITCH_TO_CAMERA_wmp");
    }

    public void sendHangup() {
        sendMessage(SWCommand.hangup);
    }

    public void sendCancel() {
        sendMessage(SWCommand.cancel);
    }

    /**
     * Fire-and-forget: success and failure are only logged, and exceptions while building or
     * queueing the request are caught, so callers get no result.
     */
    private void sendMessage(final String command) {
        try {
            Signalling.SendMessageHttp http = new Signalling.SendMessageHttp(httpParams(),
                    sendBody(command, orderId));
            HHNetFetch.request(mContext, http, new Response.Listener<HHEmptyModel>() {
                @Override
                public void onResponse(HHEmptyModel t) {
                    Logger.e("SWSignalling send message success ====>" + command);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Logger.e("SWSignalling send message failed ====>" + command);
                }
            });
        } catch (Exception e) {
            Logger.e("SWSignalling send message error " + e.getMessage());
        }
    }

    /**
     * The Body's uuid is left unset when no user is cached.
     */
    private Body sendBody(String cmd, String orderId) {
        Body body = new Body(cmd, orderId);
        HHUser hhUser = Caches.getUserInfo(mContext);
        if (hhUser != null) {
            body.uuid = hhUser.uuid;
        }
        return body;
    }

    /**
     * Same as sendMessage, but sent to the given uuid instead of receiverId. The stored orderId
     * still goes in the body.
     */
    public void sendCommand(long uuid, final String command) {
        try {
            Signalling.SendMessageHttp http = new Signalling.SendMessageHttp(httpParams(uuid),
                    sendBody(command, orderId));
            HHNetFetch.request(mContext, http, new Response.Listener<HHEmptyModel>() {
                @Override
                public void onResponse(HHEmptyModel t) {
                    Logger.e("SWSignalling send message success ====>" + command);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Logger.e("SWSignalling send message failed ====>" + command);
                }
            });
        } catch (Exception e) {
            Logger.e("SWSignalling send message error " + e.getMessage());
        }
    }

    //发送呼叫
    public void sendCall(Response.Listener<HHEmptyModel> listener, Response.ErrorListener errorListener) {
        // Exceptions thrown before the request is queued reach errorListener as a VolleyError, so
        // the caller handles every failure in one place. With a null errorListener they are only
        // logged.
        try {
            SMessageConfig config = new SMessageConfig(callHttpParams());
            HHNetFetch.request(mContext, config, listener, errorListener);
        } catch (Exception e) {
            Logger.e(e.getMessage());
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
    }

    /**
     * Uses different keys from httpParams: doctorUuid for receiverId and uuid for the sender, plus
     * the orderId.
     */
    private HashMap<String, Object> callHttpParams() {
        HHUser hhUser = Caches.getUserInfo(mContext);
        long fromId = hhUser != null ? hhUser.uuid : 0;
        return Maps.of("doctorUuid", receiverId, "uuid", fromId,
                "sdkProductId", HHConfig.getPid(), "orderId", orderId);
    }


    /**
     * Request config for sendCall. The response is parsed as HHModel<HHEmptyModel>, and the
     * anonymous TypeToken keeps that generic type at runtime.
     */
    static class SMessageConfig extends SDKNetConfig {
        SMessageConfig(HashMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/miniprogram/sendCallByAgora";
        }
    }
}
