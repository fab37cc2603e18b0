/*
 * Registers an account by sending the caller's parameter map to /login/reg and keeping the
 * returned HHLoginModel as the controller's data. RegisterConfig passes the map as the second
 * NetConfig argument and reports that no user info is needed. updatePhone then lets the screen
 * overwrite the phone held in the loaded model.
 */
package com.galmenix.app.patient.module.user.data;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.module.call.data.entity.HHLoginModel;
import com.galmenix.app.patient.common.net.NetConfig;

import java.lang.reflect.Type;

/**
 * 注册
 */
public class RegisterDC extends HHDataController<HHLoginModel> {


    public RegisterDC(Context context) {
        super(context);
    }

    public void register(ImmutableMap<String, Object> map, HHDataControllerListener listener) {
        request(new RegisterConfig(map), listener);
    }

    /**
     * 刷新输入的手机号
     *
     * @param phone
     * @return
     */
    public HHLoginModel updatePhone(String phone) {
        // If no model is loaded, null is returned and nothing changes.
        if (mData == null) return mData;
        // The phone value is stored in the model's mail field.
        mData.mail = phone;
        return mData;
    }

    private class RegisterConfig extends NetConfig {
        RegisterConfig(ImmutableMap<String, Object> params) {
            // Parameters go in the second constructor slot. SetFamDoctorDC and SmsCode pass theirs
            // in the first slot.
            super(null, params);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHLoginModel>>() {
            }.getType();
        }

        @Override
        public boolean needUserInfo() {
            return false;
        }

        @Override
        public String serverApiPath() {
            return "/login/reg";
        }
    }
}
