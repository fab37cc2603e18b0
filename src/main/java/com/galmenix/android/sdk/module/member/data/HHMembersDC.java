/*
 * Fetches the family member list with an authenticated GET and turns the parsed reply into a
 * Members object. getMembers passes MembersConfig and a converter lambda to the inherited request
 * method. MembersConfig supplies the path, the method and the type token used to parse
 * HHMemberListVo. The lambda then builds Members from that value object.
 */
package com.galmenix.android.sdk.module.member.data;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.module.account.HHUserInfoConverter;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;

import java.lang.reflect.Type;
import java.util.List;

public class HHMembersDC extends HHJwtDC<Members> {
    public HHMembersDC(Context context) {
        super(context);
    }

    public void getMembers(HHDataControllerListener listener) {
        // The token is read once, before the request is sent, and the lambda uses this captured
        // value.
        final String userToken = Caches.getUserToken(mContext);
        request(new MembersConfig(), listener, (HHMemberListVo vo) -> {
            Members members = new Members();
            // A null body yields an empty Members whose addUserCount keeps its default of -1.
            if (vo == null) return members;
            List<HHUserPro> list = HHUserInfoConverter.toUserProList(vo.memberList, userToken);
            members.memberList = list;
            // -1 marks an unknown count; Members.canAddMember treats it like any nonzero count.
            members.addUserCount = vo.addUserCount == null ? -1 : vo.addUserCount;
            if (list != null && !list.isEmpty()) {
                // The first converted entry becomes the current user, whose isAccount flag
                // canAddMember checks.
                members.user = list.get(0);
            }
            return members;
        });
    }

    static class MembersConfig extends HHJwtRequestConfig {
        @Override
        public Type parserType() {
            // The anonymous subclass keeps the generic type, so Gson can parse the nested
            // HHMemberListVo inside HHNetResponse.
            return new TypeToken<HHNetResponse<HHMemberListVo>>() {
            }.getType();
        }

        @Override
        public HHRequestMethod getMethod() {
            return HHRequestMethod.GET;
        }

        @Override
        public String getPath() {
            return "/family-user/web/v1/user/getMemberList";
        }
    }
}
