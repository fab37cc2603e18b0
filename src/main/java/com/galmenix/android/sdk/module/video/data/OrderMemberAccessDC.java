/*
 * Asks the server whether a member may access an order by POSTing the order id and member uuid,
 * and parses the reply into an OrderMemberAccessVo. access rejects bad input locally, before any
 * request is made, and reports that failure straight to the listener. Otherwise it hands a config
 * to the inherited request call.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.module.video.data.entity.OrderMemberAccessVo;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * POST access check for an order member.
 */
public class OrderMemberAccessDC extends HHJwtDC<OrderMemberAccessVo> {
    public OrderMemberAccessDC(Context context) {
        super(context);
    }

    public void access(String orderId, String uuid, HHDataControllerListener listener) {
        // An empty order id, an empty uuid or the uuid "0" never reaches the network. For example,
        // access("42", "0", l) calls l.onResult(false, ...) and returns.
        if (TextUtils.isEmpty(orderId)
                || TextUtils.isEmpty(uuid)
                || TextUtils.equals("0", uuid)) {
            // A null listener is allowed, and in that case invalid input is dropped without any
            // report.
            if (listener != null) {
                listener.onResult(false, "order member invalid");
            }
            return;
        }
        request(new OrderMemberAccessConfig(orderId, uuid), listener);
    }

    private static class OrderMemberAccessConfig extends HHJwtRequestConfig {
        private final Map<String, Object> mBody = new LinkedHashMap<>();

        OrderMemberAccessConfig(String orderId, String uuid) {
            mBody.put("orderId", orderId);
            try {
                // A numeric uuid is sent as a JSON number, so "1001" becomes 1001. Text that does
                // not parse, such as "ab12", or a value beyond the long range is sent unchanged as
                // a string.
                mBody.put("uuid", Long.parseLong(uuid));
            } catch (NumberFormatException e) {
                mBody.put("uuid", uuid);
            }
        }

        @Override
        public Type parserType() {
            return new TypeToken<HHNetResponse<OrderMemberAccessVo>>() {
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
            return "/family-order/web/v1/order/orderMemberAccess";
        }
    }
}
