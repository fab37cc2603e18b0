/*
 * Sends a delete-member request that carries only query parameters and no body. delete checks the
 * token, then builds a Config holding the token and status, and Config turns both into string
 * query values for a fixed path. The response is typed as HHNetResponse of plain Object.
 */
package com.galmenix.app.patient.module.family.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Web 接口：删除就诊人（临时删除 / 真删除）。
 * query 带 realUserToken(被删除成员)、isExist(删除状态)；不解析 data。
 */
public class DeleteMemberWebDC extends HHJwtDC<Object> {

    /** 临时删除。 */
    public static final int TEMP_DELETE = -2;
    /** 真删除。 */
    public static final int REAL_DELETE = 0;

    public DeleteMemberWebDC(Context context) {
        super(context);
    }

    /**
     * @param isExist {@link #TEMP_DELETE} 临时删除 / {@link #REAL_DELETE} 真删除
     */
    public void delete(String realUserToken, int isExist, HHDataControllerListener listener) {
        // A null or empty token ends the call before any request; the listener is optional here
        // and is skipped when null.
        if (TextUtils.isEmpty(realUserToken)) {
            if (listener != null) {
                listener.onResult(false, "成员不存在");
            }
            return;
        }
        // isExist is not compared with the two constants, so any int is sent as given.
        request(new Config(realUserToken, isExist), listener);
    }

    private static class Config extends HHJwtRequestConfig {
        private final String mRealUserToken;
        private final int mIsExist;

        Config(String realUserToken, int isExist) {
            mRealUserToken = realUserToken;
            mIsExist = isExist;
        }

        @Override
        public Type parserType() {
            return new TypeToken<HHNetResponse<Object>>() {}.getType();
        }

        @Override
        public Map<String, String> getQuery() {
            Map<String, String> query = new HashMap<>(2);
            query.put("realUserToken", mRealUserToken);
            // For example, TEMP_DELETE is sent as the string "-2" and REAL_DELETE as "0".
            query.put("isExist", String.valueOf(mIsExist));
            return query;
        }

        @Override
        public String getPath() {
            return "/family-user/web/v1/user/deleteByUserToken";
        }
    }
}
