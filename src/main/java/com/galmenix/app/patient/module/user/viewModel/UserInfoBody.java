/*
 * Carries user profile fields between screens as a Serializable extra and turns them into a
 * request map or a User. getBody adds only non-empty values, so any field left null or empty is
 * omitted.
 */
package com.galmenix.app.patient.module.user.viewModel;

import android.text.TextUtils;

import com.google.common.collect.ImmutableMap;
import com.galmenix.app.patient.module.user.entity.User;

import java.io.Serializable;

public class UserInfoBody implements Serializable {
    public String mName;
    public String mPhone;
    public String mSex;
    public String mHeight;
    public String mWeight;
    public String mPhoto;
    public String mBirthday;
    public String mAge;
    public String mTimeZone;
    public String mRelation;

    public String phoneNum;

    public String userToken;

    public ImmutableMap<String, Object> getBody() {
        // Guava's ImmutableMap keeps insertion order and rejects duplicate keys; each key here is
        // put at most once.
        ImmutableMap.Builder<String, Object> builder = ImmutableMap.builder();
        if (!TextUtils.isEmpty(mPhone)) {
            builder.put("loginname", mPhone);
        }
        if (!TextUtils.isEmpty(phoneNum)) {
            builder.put("phoneNum", phoneNum);
        }
        if (!TextUtils.isEmpty(mBirthday)) builder.put("birthday", mBirthday);
        if (!TextUtils.isEmpty(mName)) {
            // The trim writes back into mName, so getBody changes the object; name " Ann " with
            // phone 138 and uuid 0 yields loginname 138 and name Ann, with no uuid.
            mName = mName.trim();
            builder.put("name", mName);
        }
        if (!TextUtils.isEmpty(mHeight)) builder.put("height", mHeight);
        if (!TextUtils.isEmpty(mWeight)) builder.put("weight", mWeight);
        if (!TextUtils.isEmpty(mSex)) builder.put("sex", mSex);
        if (!TextUtils.isEmpty(mRelation)) builder.put("relation", mRelation);
        if (!TextUtils.isEmpty(mPhoto)) builder.put("photourl", mPhoto);
        // The timezone value is sent under countryCode.
        if (!TextUtils.isEmpty(mTimeZone)) builder.put("countryCode", mTimeZone);

        // uuid is sent only when positive, so the default 0 leaves it out.
        if (uuid > 0) builder.put("uuid", uuid);

        if (!TextUtils.isEmpty(userToken)) builder.put("updateUserToken", userToken);
        return builder.build();
    }

    public long uuid;


    public User createUser() {
        // Copies only some fields; birthday, relation, timezone, phoneNum, uuid and token are not
        // set on the User.
        User user = new User();
        user.height = mHeight;
        user.weight = mWeight;
        user.name = mName;
        user.sex = mSex;
        user.photourl = mPhoto;
        user.age = mAge;
        user.loginname = mPhone;
        return user;
    }
}
