/*
 * Requests and checks login verification codes, keeping the CodeModel from the last reply.
 * getSmsCode and getVmsCode both use SmsCode and differ only by the extra codeType vms entry.
 * check sends phone, code and countryCode through CheckCode. updatePhone and isHHAccount change or
 * read the loaded model.
 */
package com.galmenix.app.patient.module.user.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.collect.ImmutableMap;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;

public class SmsDC extends HHDataController<CodeModel> {

    public SmsDC(Context context) {
        super(context);
    }

    public void getSmsCode(String phone, String countryCode, HHDataControllerListener listener) {
        // ImmutableMap.of throws NullPointerException if phone or countryCode is null; getVmsCode
        // has the same rule.
        request(new SmsCode(ImmutableMap.of("phoneno", phone, "countryCode", countryCode)), listener);
    }

    public void getVmsCode(String phone, String countryCode, HHDataControllerListener listener) {
        request(new SmsCode(ImmutableMap.of("phoneno", phone, "countryCode", countryCode, "codeType", "vms")), listener);
    }

    /**
     * 验证短信验证码
     *
     * @param phone
     * @param smsCode
     * @param countryCode
     * @param listener
     */
    public void check(String phone, String smsCode, String countryCode, HHDataControllerListener listener) {
        // A null or empty phone or code becomes an empty string, so ImmutableMap.of does not throw
        // on them. countryCode gets no such guard.
        phone = TextUtils.isEmpty(phone) ? "" : phone;
        smsCode = TextUtils.isEmpty(smsCode) ? "" : smsCode;
        request(new CheckCode(ImmutableMap.of("phoneno", phone, "code", smsCode, "countryCode", countryCode)), listener);
    }


    /**
     * 刷新输入的手机号
     *
     * @param phone
     * @return
     */
    public CodeModel updatePhone(String phone) {
        mData.setMail(phone);
        return mData;
    }

    /**
     * 是否HH医生账号
     *
     * @return
     */
    public boolean isHHAccount() {
        // A uuid above zero marks an HH account. With no model loaded, the answer is false.
        return mData != null && mData.getUuid() > 0;
    }
}
