/*
 * Builds payment requests for the server and checks their outcome. charge, buyOrder, buyDrugOrder
 * and buyProduct each start from payParam, which sets kind and payType, then add their own fields
 * and post the map to /pay/request, whose response is parsed as PayParam. free posts to
 * /pay/requestFree with fixed kind and orderType and expects an empty model. checkPaySuccess
 * queries /pay/checkPayStatus and reports through the stored mCheckListener, which it shares with
 * setCheckListener.
 */
package com.galmenix.app.patient.module.pay.data;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.android.volley.VolleyError;
import com.galmenix.app.patient.common.net.NetConfig;
import com.galmenix.app.patient.module.pay.helper.ModelType;

import java.lang.reflect.Type;

public class PayData extends HHDataController<PayParam> {
    /**
     * Read when the status response arrives, not when the check starts, so a listener set later
     * still receives an earlier check's result.
     */
    private ConfirmListener mCheckListener;

    public PayData(Context context) {
        super(context);
    }

    /**
     * moneyStr is sent as given under rechargeMoney, with kind set to recharge.
     */
    public void charge(String moneyStr, String payType,HHDataControllerListener listener) {
        ImmutableMap<String, Object> params = payParam(ModelType.CHARGE, payType)
                .put("rechargeMoney", moneyStr).build();
        PayConfig config = new PayConfig(params);
        request(config, listener);
    }

    public void buyOrder(String orderId, String payType,String sessionType,HHDataControllerListener listener) {
        ImmutableMap<String, Object> params = payParam(ModelType.ORDER, payType)
                        .put("orderId", orderId)
                        .put("orderType",sessionType)
                        .build();
        PayConfig config = new PayConfig(params);
        request(config, listener);
    }

    public void buyDrugOrder(String orderId, String payType,String orderType,HHDataControllerListener listener) {
        ImmutableMap<String, Object> params = payParam(ModelType.DRUG, payType)
                .put("orderId", orderId)
                .put("orderType", orderType)
                .build();
        PayConfig config = new PayConfig(params);
        request(config, listener);
    }

    public void buyProduct(long famPid,String payType,HHDataControllerListener listener){
        ImmutableMap<String, Object> params = payParam(ModelType.PRODUCT, payType)
                .put("famPid",famPid)
                .build();
        PayConfig config = new PayConfig(params);
        request(config, listener);
    }

    /**
     * Returns an open builder so each caller can add its own keys. Guava's build() rejects
     * duplicate keys, so callers must not put kind or payType again.
     */
    private ImmutableMap.Builder<String, Object> payParam(String kind, String payType) {
        ImmutableMap.Builder<String, Object> builder = ImmutableMap.builder();
        builder.put("kind", kind);
        builder.put("payType", payType);
        return builder;
    }

    /**
     * Convenience entry point that builds a throwaway PayData for the given context, so callers
     * need no instance of their own.
     */
    public static void free(Context context, String orderId,HHDataControllerListener listener) {
        new PayData(context).freePay(orderId,listener);
    }

    /**
     * kind is always buy_drug and orderType always quanke here, whatever the order is.
     */
    private void freePay(String orderId, HHDataControllerListener listener){
        ImmutableMap<String, Object> params = ImmutableMap.of(
                "orderId", orderId,
                "kind", ModelType.DRUG,
                "orderType", "quanke"
        );
        PayFreeConfig config = new PayFreeConfig(params);
        emptyModelRequest(config, listener);
    }

    private class PayFreeConfig extends NetConfig{

        public PayFreeConfig(ImmutableMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHEmptyModel>>(){}.getType();
        }

        @Override
        public String serverApiPath() {
            return "/pay/requestFree";
        }
    }

    private class PayConfig extends NetConfig{
        PayConfig(ImmutableMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<PayParam>>() {}.getType();
        }

        @Override
        public String serverApiPath() {
            return "/pay/request";
        }
    }

    public void setCheckListener(final ConfirmListener listener) {
        mCheckListener = listener;
    }

    /**
     * A null listener keeps the previously stored one instead of clearing it. On success the
     * parsed ConfirmResult is passed on. On a network error the listener receives null, so it must
     * treat null as a failed or unknown status.
     */
    public void checkPaySuccess(String payTransId, final ConfirmListener listener) {
        if (listener != null) {
            mCheckListener = listener;
        }
        ConfirmConfig config = new ConfirmConfig(ImmutableMap.of(
                "transId", payTransId
        ));
        HHNetFetch.request(mContext, config, (ConfirmResult result) -> {
            if (mCheckListener != null) {
                mCheckListener.onResult(result);
            }
        }, (VolleyError error) -> {
            if (mCheckListener != null) {
                mCheckListener.onResult(null);
            }
        });
    }

    private class ConfirmConfig extends NetConfig {

        ConfirmConfig(ImmutableMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<ConfirmResult>>(){}.getType();
        }

        @Override
        public String serverApiPath() {
            return "/pay/checkPayStatus";
        }

        /**
         * Overrides the inherited setting so this status check returns false for HTTP DNS.
         */
        @Override
        public boolean useHttpDNS() {
            return false;
        }
    }

    public interface ConfirmListener {
        void onResult(ConfirmResult result);
    }
}
