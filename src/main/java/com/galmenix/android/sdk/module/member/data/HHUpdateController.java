package com.galmenix.android.sdk.module.member.data;

import android.content.Context;

import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Adds a family member or updates one; the body is the member form (name, sex, birthday,
 * relation, phoneNum, and uuid when updating). The member the server answers lands in mData.
 */
public class HHUpdateController extends HHDataController<HHUserPro> {

    public HHUpdateController(Context context) {
        super(context);
    }

    public void addMember(HashMap<String, Object> body, HHDataControllerListener listener) {
        request(new MemberConfig("/user/addMember", body), listener);
    }

    public void update(HashMap<String, Object> body, HHDataControllerListener listener) {
        request(new MemberConfig("/user/updateMember", body), listener);
    }

    private static class MemberConfig extends SDKNetConfig {
        private final String mPath;

        MemberConfig(String path, HashMap<String, Object> body) {
            super(null, body);
            mPath = path;
        }

        @Override
        public String serverApiPath() {
            return mPath;
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHUserPro>>() {
            }.getType();
        }
    }
}
