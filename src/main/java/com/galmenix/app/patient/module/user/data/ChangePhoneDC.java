/*
 * Sends a phone-number change: change builds the newPhone and countryCode params and hands them to
 * ChangePhoneConfig, with the listener getting the outcome.
 */
package com.galmenix.app.patient.module.user.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.collect.ImmutableMap;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHEmptyModel;

public class ChangePhoneDC extends HHDataController<HHEmptyModel> {

    public ChangePhoneDC(Context context) {
        super(context);
    }

    public void change(String newPhone, String code, HHDataControllerListener listener) {
        // ImmutableMap.of rejects null values, so a null phone is sent as ""; code has no such
        // guard and must not be null.
        newPhone = TextUtils.isEmpty(newPhone) ? "" : newPhone;
        request(new ChangePhoneConfig(ImmutableMap.of(
                "newPhone", newPhone,
                "countryCode", code)), listener);
    }
}
