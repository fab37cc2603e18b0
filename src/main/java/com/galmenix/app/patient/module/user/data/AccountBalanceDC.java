/*
 * Fetches the account balance with a GET to the queryBalance path and publishes only the balance
 * string as the controller's result. Config makes the response parse as HHNetResponse<Data>, and
 * the mapper in load then pulls Data.balance out. The value stays a string, and a missing data
 * node yields null.
 */
package com.galmenix.app.patient.module.user.data;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;

import java.lang.reflect.Type;

/**
 * Account balance: {@code GET /family-user/web/v1/account/queryBalance}.
 */
public class AccountBalanceDC extends HHJwtDC<String> {

    public AccountBalanceDC(Context context) {
        super(context);
    }

    public void load(HHDataControllerListener listener) {
        // A null data node maps to a null result rather than failing the request.
        request(new Config(), listener, (Data data) -> data == null ? null : data.balance);
    }

    private static class Config extends HHJwtRequestConfig {
        @Override
        public Type parserType() {
            return new TypeToken<HHNetResponse<Data>>() {
            }.getType();
        }

        @Override
        public HHRequestMethod getMethod() {
            return HHRequestMethod.GET;
        }

        @Override
        public String getPath() {
            return "/family-user/web/v1/account/queryBalance";
        }
    }

    /** {@code data} node of the balance response. */
    private static class Data {
        String balance;
    }
}
