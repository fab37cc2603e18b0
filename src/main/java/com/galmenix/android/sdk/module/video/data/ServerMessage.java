/*
 * Relays a signal message to another user through the server. sendMessage checks the context and
 * signal, reads the target uuid from the doctor map, parses the signal text as a JSON object and
 * POSTs it to the logged-in sendNetMsgByWx endpoint. Each failed check returns without a report,
 * and the request is sent with a null listener. The parsed object also supplies an optional
 * orderId, which is copied to the top level of the request body.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ServerMessage extends HHJwtDC<HHEmptyModel> {
    public ServerMessage(Context context) {
        super(context);
    }

    /**
     * Send a signal message through the server.
     * body carries the signal string parsed as a JSON object.
     */
    public static void sendMessage(Context context, HashMap<String, Object> doctor, String signal) {
        if (context == null || TextUtils.isEmpty(signal)) {
            return;
        }
        // Zero and negative values both mean there is no usable target. A missing, null,
        // non-numeric or non-Number toUuid entry becomes 0 through toLong.
        long toUuid = parseToUuid(doctor);
        if (toUuid <= 0) {
            return;
        }
        JsonObject body = parseSignal(signal);
        if (body == null) {
            return;
        }
        // A new controller is built for each message, and no listener is given, so nothing is
        // reported back to the caller of sendMessage.
        new ServerMessage(context).request(new SendNetMsgConfig(Caches.getUserToken(context), toUuid, body), null);
    }

    private static long parseToUuid(HashMap<String, Object> doctor) {
        if (doctor == null) {
            return 0L;
        }
        return toLong(doctor.get("toUuid"));
    }

    private static JsonObject parseSignal(String signal) {
        try {
            // Only a JSON object is accepted. Valid JSON of another shape, such as [1,2] or "hi",
            // returns null without logging, while malformed text is logged and also yields null.
            JsonElement element = new JsonParser().parse(signal);
            if (element != null && element.isJsonObject()) {
                return element.getAsJsonObject();
            }
            return null;
        } catch (JsonSyntaxException e) {
            Logger.e("sendNetMsg parse fail:" + e.getMessage());
            return null;
        }
    }

    private static long toLong(Object value) {
        if (value instanceof Number) {
            // longValue truncates any Number, so 12.9 becomes 12. Strings must be plain integers,
            // so "12.9" or " 12" give 0.
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }

    private static class SendNetMsgConfig extends HHJwtRequestConfig {
        private final JsonObject mBody = new JsonObject();

        SendNetMsgConfig(String userToken, long toUuid, JsonObject body) {
            if (!TextUtils.isEmpty(userToken)) {
                mBody.addProperty("userToken", userToken);
            }
            // toUuid is stored as a JSON number. The whole parsed signal is nested under the body
            // key after its orderId has been read out.
            mBody.addProperty("toUuid", toUuid);
            String orderId = readOrderId(body);
            if (!TextUtils.isEmpty(orderId)) {
                mBody.addProperty("orderId", orderId);
            }
            mBody.add("body", body);
        }

        private static String readOrderId(JsonObject body) {
            JsonElement element = body.get("orderId");
            // Only a primitive orderId is used, so an object, an array or a JSON null gives no
            // top-level orderId. A number such as 7 is read back as the string "7".
            if (element == null || element.isJsonNull() || !element.isJsonPrimitive()) {
                return null;
            }
            String orderId = element.getAsString();
            return TextUtils.isEmpty(orderId) ? null : orderId;
        }

        @Override
        public Type parserType() {
            return new TypeToken<HHNetResponse<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public HHRequestMethod getMethod() {
            return HHRequestMethod.POST;
        }

        @Override
        public Object getBody() {
            return mBody;
        }

        @Override
        public String getPath() {
            return "/family-order/web/v1/order/sendNetMsgByWx";
        }

        @Override
        public boolean requireLogin() {
            return true;
        }
    }
}
