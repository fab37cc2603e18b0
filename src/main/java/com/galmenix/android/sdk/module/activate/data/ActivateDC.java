/*
 * Redeems an activation code for the logged-in user and offers two helpers around it. activateCode
 * wraps the code in a config that POSTs it as a query parameter and parses the reply as an
 * ActiveResult for the listener. isInvitationCode checks the format locally, and clearCopy empties
 * the system clipboard.
 */
package com.galmenix.android.sdk.module.activate.data;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 激活码激活
 * POST /family-user/web/v1/user/product/activeCode?code=xxx
 */
public class ActivateDC extends HHJwtDC<ActiveResult> {

    public ActivateDC(Context context) {
        super(context);
    }

    public void activateCode(String code, HHDataControllerListener listener) {
        request(new ActivateCodeConfig(code), listener);
    }

    private static class ActivateCodeConfig extends HHJwtRequestConfig {

        private final String mCode;

        ActivateCodeConfig(String code) {
            this.mCode = code;
        }

        @Override
        public Type parserType() {
            return new TypeToken<HHNetResponse<ActiveResult>>() {
            }.getType();
        }

        @Override
        public HHRequestMethod getMethod() {
            return HHRequestMethod.POST;
        }

        @Override
        public String getPath() {
            return "/family-user/web/v1/user/product/activeCode";
        }

        @Override
        public Map<String, String> getQuery() {
            Map<String, String> map = new LinkedHashMap<>();
            // The code travels in the URL query as code=<value>, not in a body set by this config.
            map.put("code", mCode);
            return map;
        }

        @Override
        public boolean requireLogin() {
            return true;
        }
    }

    /**
     * Accepts only strings of exactly six ASCII letters or digits: "A1b2C3" passes, while "A1b2C"
     * fails the length check and "A1b2C!" fails the pattern. Null or empty input returns false
     * before either check.
     */
    public static boolean isInvitationCode(String invitationCode) {
        if (TextUtils.isEmpty(invitationCode)) {
            return false;
        }
        if (invitationCode.length() != 6) {
            return false;
        }
        String regex = "^[a-zA-Z0-9]+$";
        Pattern pattern = null;
        try {
            pattern = Pattern.compile(regex);
            return pattern.matcher(invitationCode).matches();
        } catch (Exception e) {
            Logger.e(e.toString());
            return false;
        }
    }

    /**
     * Replaces the clipboard content with an empty string. Any exception, including one from a
     * missing clipboard service, is logged and ignored.
     */
    public static void clearCopy(Context context) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText("");
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }
}
