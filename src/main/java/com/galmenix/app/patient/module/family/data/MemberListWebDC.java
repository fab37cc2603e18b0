/*
 * Fetches the family-member list by GET and converts the payload in a mapper lambda passed to
 * request. The mapper maps each HHUserInfoVo through HHUserInfoConverter to an HHUserPro, fills a
 * zero birthday with parseBirthday, and makes the first entry members.user. The user token is read
 * once before the request and captured by the lambda, so every entry in one response is decrypted
 * with that same key.
 */
package com.galmenix.app.patient.module.family.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.module.account.HHUserInfoConverter;
import com.galmenix.android.sdk.module.account.HHUserInfoVo;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.member.data.HHMemberListVo;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Web 接口：获取家庭成员列表（GET）。
 * 返回的用户字段以当前用户 userToken 解密后映射为 HHUserPro。
 */
public class MemberListWebDC extends HHJwtDC<Members> {

    /**
     * Parsed with Locale.US so the pattern does not depend on the device locale.
     */
    private static final String BIRTHDAY_PATTERN = "yyyy-MM-dd";

    public MemberListWebDC(Context context) {
        super(context);
    }

    public void getMembers(HHDataControllerListener listener) {
        // 解密口令 = 当前用户 userToken
        final String userToken = Caches.getUserToken(mContext);
        request(new Config(), listener, (HHMemberListVo vo) -> {
            Members members = new Members();
            // A null payload yields an empty Members with default fields rather than null.
            if (vo == null) {
                return members;
            }
            members.memberList = toUserProList(vo.memberList, userToken);
            // -1 marks a count missing from the response: null becomes -1, while 3 stays 3.
            members.addUserCount = vo.addUserCount == null ? -1 : vo.addUserCount;
            if (!members.memberList.isEmpty()) {
                // With an empty list, user keeps its default value.
                members.user = members.memberList.get(0);
            }
            return members;
        });
    }

    /** 逐条解密后映射为展示用 HHUserPro 列表。 */
    private static List<HHUserPro> toUserProList(List<HHUserInfoVo> voList, String key) {
        List<HHUserPro> result = new ArrayList<>();
        // A null list gives an empty list, so memberList is set to a non-null list whenever the
        // payload is present.
        if (voList == null) {
            return result;
        }
        for (HHUserInfoVo vo : voList) {
            HHUserInfoVo decrypted = HHUserInfoConverter.decrypt(vo, key);
            HHUserPro pro = HHUserInfoConverter.toUserPro(decrypted);
            // The fallback runs only when the converter left birthday at 0, and it parses the
            // birthday string of the vo as received.
            if (pro != null && pro.birthday == 0) {
                pro.birthday = parseBirthday(vo.birthday);
            }
            result.add(pro);
        }
        return result;
    }

    /** 出生字符串（yyyy-MM-dd）转时间戳；解析失败返回 0。 */
    private static long parseBirthday(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return 0;
        }
        try {
            // Parsed in the default time zone, so "2001-02-03" gives that day's local midnight in
            // epoch milliseconds; trim drops surrounding spaces, and the default lenient parsing
            // rolls an out-of-range month or day into the next field.
            Date date = new SimpleDateFormat(BIRTHDAY_PATTERN, Locale.US).parse(birthday.trim());
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static class Config extends HHJwtRequestConfig {
        @Override
        public Type parserType() {
            return new TypeToken<HHNetResponse<HHMemberListVo>>() {}.getType();
        }

        @Override
        public HHRequestMethod getMethod() {
            // GET with no body or query overrides; only the path and parsed type are set.
            return HHRequestMethod.GET;
        }

        @Override
        public String getPath() {
            return "/family-user/web/v1/user/getMemberList";
        }
    }
}
