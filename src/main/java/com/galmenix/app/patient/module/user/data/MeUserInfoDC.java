package com.galmenix.app.patient.module.user.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;
import com.galmenix.android.sdk.net.HHWebAes;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * User profile: {@code GET /family-user/web/v1/user/userInfo}.
 *
 * <p>{@link #load(HHDataControllerListener)} decrypts the encrypted profile fields with
 * {@link HHWebAes#decrypt}, keyed by the user token.
 */
public class MeUserInfoDC extends HHJwtDC<MeUserInfoDC.Profile> {

    public MeUserInfoDC(Context context) {
        super(context);
    }

    /** Resolves the current user token itself, then reads the profile. */
    public void load(HHDataControllerListener listener) {
        // The token is read once, then used both as the realUserToken query value and as the
        // decryption key.
        String userToken = Caches.getUserToken(mContext);
        request(new Config(userToken), listener,
                (Profile profile) -> decrypt(profile, userToken));
    }

    /** Decrypts every encrypted field in place; an empty token leaves the fields as they are. */
    private static Profile decrypt(Profile profile, String userToken) {
        // With no token, the profile is returned with its fields still in their received form.
        if (profile == null || TextUtils.isEmpty(userToken)) {
            return profile;
        }
        // Only these four fields are decrypted. age, photoUrl and userToken are kept as received.
        profile.name = decryptField(profile.name, userToken);
        profile.sex = decryptField(profile.sex, userToken);
        profile.birthday = decryptField(profile.birthday, userToken);
        profile.phoneNum = decryptField(profile.phoneNum, userToken);
        return profile;
    }

    private static String decryptField(String raw, String userToken) {
        // Null or empty values are passed through without calling HHWebAes.
        return TextUtils.isEmpty(raw) ? raw : HHWebAes.decrypt(raw, userToken);
    }

    /**
     * Reads the profile for an explicit user token; an empty token fails at once.
     */
    public void load(String userToken, HHDataControllerListener listener) {
        // Fails synchronously with a null message, and no request is sent.
        if (TextUtils.isEmpty(userToken)) {
            listener.onResult(false, null);
            return;
        }
        // This overload has no decrypt mapper, so the profile fields stay as received.
        request(new Config(userToken), listener);
    }

    private static class Config extends HHJwtRequestConfig {

        /** The user token passed as the {@code realUserToken} query parameter. */
        private final String mRealUserToken;

        Config(String realUserToken) {
            mRealUserToken = realUserToken;
        }

        @Override
        public Map<String, String> getQuery() {
            // An empty token leaves the query empty instead of sending a blank realUserToken.
            Map<String, String> params = new HashMap<>(1);
            if (!TextUtils.isEmpty(mRealUserToken)) {
                params.put("realUserToken", mRealUserToken);
            }
            return params;
        }

        @Override
        public Type parserType() {
            return new TypeToken<HHNetResponse<Profile>>() {
            }.getType();
        }

        @Override
        public HHRequestMethod getMethod() {
            return HHRequestMethod.GET;
        }

        @Override
        public String getPath() {
            return "/family-user/web/v1/user/userInfo";
        }
    }

    /** {@code data} node of the profile response. */
    public static class Profile {
        public Long uuid;
        public Boolean isAccount;
        public Boolean isAuth;
        public String name;
        public String sex;
        public String birthday;
        public String age;
        public String phoneNum;
        public String photoUrl;
        public String userToken;
    }
}
