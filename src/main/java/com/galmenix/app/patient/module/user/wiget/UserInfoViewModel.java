/*
 * Turns a User into display strings: the age with a unit suffix, and the sex copied as given.
 */
package com.galmenix.app.patient.module.user.wiget;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.app.patient.module.user.entity.User;
import com.galmenix.app.patient.uikit.HPViewModel;

public class UserInfoViewModel extends HPViewModel {
    public String mAge;
    public String mSex;

    public UserInfoViewModel(Context context, User user) {
        super(context);
        String age = user.age;
        // A null or empty age becomes "N", so mAge reads "N 岁" rather than "null 岁".
        age = TextUtils.isEmpty(user.age) ? "N" : age;
        mAge = age + " 岁";
        mSex = user.sex;
    }
}
