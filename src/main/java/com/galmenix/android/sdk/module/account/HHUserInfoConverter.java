/*
 * Converts user records from the user-info response into app models. decrypt rewrites ten text
 * fields in place through HHWebAes.decrypt with the given token. toUserPro or toUserExtension then
 * copy fields across, parsing numeric text into numbers and treating null Booleans as false.
 * toUserProList chains both steps over a list. Decryption must come first, because the mapping
 * copies whatever text the record holds at that moment.
 */
package com.galmenix.android.sdk.module.account;

import android.text.TextUtils;

import com.galmenix.android.sdk.base.user.UserExtension;
import com.galmenix.android.sdk.net.HHWebAes;

import java.util.ArrayList;
import java.util.List;

public final class HHUserInfoConverter {

    private HHUserInfoConverter() {
    }

    /**
     * Mutates and returns the same object. A null record, or an empty token, comes back untouched,
     * so callers then get the undecrypted text.
     */
    public static HHUserInfoVo decrypt(HHUserInfoVo data, String realUserToken) {
        if (data == null || TextUtils.isEmpty(realUserToken)) {
            return data;
        }
        data.name = decryptField(data.name, realUserToken);
        data.sex = decryptField(data.sex, realUserToken);
        data.birthday = decryptField(data.birthday, realUserToken);
        data.phoneNum = decryptField(data.phoneNum, realUserToken);
        data.cardType = decryptField(data.cardType, realUserToken);
        data.idCard = decryptField(data.idCard, realUserToken);
        data.realName = decryptField(data.realName, realUserToken);
        data.guardianName = decryptField(data.guardianName, realUserToken);
        data.guardianCardInfo = decryptField(data.guardianCardInfo, realUserToken);
        data.guardianCardType = decryptField(data.guardianCardType, realUserToken);
        return data;
    }

    /**
     * A null uuid, cleanVersion or isExist leaves HHUserPro's own initial value in place rather
     * than overwriting it. birthday and cardType are parsed from text, and empty or non-numeric
     * text becomes 0.
     */
    public static HHUserPro toUserPro(HHUserInfoVo data) {
        if (data == null) {
            return null;
        }
        HHUserPro result = new HHUserPro();
        if (data.uuid != null) {
            result.uuid = data.uuid;
        }
        result.userToken = data.userToken;
        result.videoToken = data.videoToken;
        result.loginname = data.accountId;
        result.name = data.name;
        result.sex = data.sex;
        result.birthday = parseLong(data.birthday);
        result.age = data.age;
        result.phoneNum = data.phoneNum;
        result.photourl = data.photoUrl;
        result.relation = data.relation;
        result.isAccount = bool(data.isAccount);
        result.auth = bool(data.isAuth);
        result.tencentUserSign = data.tencentUserSign;
        result.fillUserBaseForm = bool(data.fillUserBaseForm);
        result.cardType = parseInt(data.cardType);
        result.cardInfo = data.idCard;
        result.pid = data.pid;
        result.realName = data.realName;
        if (data.cleanVersion != null) {
            result.cleanVersion = data.cleanVersion;
        }
        if (data.isExist != null) {
            result.isExist = data.isExist;
        }
        result.companyName = data.companyName;
        result.companyLogo = data.companyLogo;
        result.product = data.product;
        // Guardian fields are folded into userExtra rather than copied as top-level fields.
        result.userExtra = toUserExtra(data);
        return result;
    }

    /**
     * Copies a smaller subset than toUserPro and follows the same rule that a null uuid or
     * cleanVersion is skipped.
     */
    public static UserExtension toUserExtension(HHUserInfoVo data) {
        if (data == null) {
            return null;
        }
        UserExtension result = new UserExtension();
        if (data.uuid != null) {
            result.uuid = data.uuid;
        }
        result.videoToken = data.videoToken;
        result.loginname = data.accountId;
        result.phoneNum = data.phoneNum;
        result.tencentUserSign = data.tencentUserSign;
        result.photourl = data.photoUrl;
        result.name = data.name;
        result.sex = data.sex;
        result.birthday = parseLong(data.birthday);
        result.isAccount = bool(data.isAccount);
        if (data.cleanVersion != null) {
            result.cleanVersion = data.cleanVersion;
        }
        return result;
    }

    /**
     * Always returns a non-null list. A null item stays null through decrypt and toUserPro, so it
     * shows up as a null entry in the result.
     */
    public static List<HHUserPro> toUserProList(List<HHUserInfoVo> data, String realUserToken) {
        List<HHUserPro> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        for (HHUserInfoVo item : data) {
            result.add(toUserPro(decrypt(item, realUserToken)));
        }
        return result;
    }

    /**
     * When all three guardian fields are empty, the record's userExtra is returned as is, possibly
     * null. Otherwise an existing HHUserExtra is reused and its guardian fields are overwritten,
     * so the result shares that object with the record.
     */
    private static HHUserExtra toUserExtra(HHUserInfoVo data) {
        if (TextUtils.isEmpty(data.guardianName)
                && TextUtils.isEmpty(data.guardianCardInfo)
                && TextUtils.isEmpty(data.guardianCardType)) {
            return data.userExtra;
        }
        HHUserExtra result = data.userExtra == null ? new HHUserExtra() : data.userExtra;
        result.guardianName = data.guardianName;
        result.guardianCardInfo = data.guardianCardInfo;
        result.guardianCardType = parseInt(data.guardianCardType);
        return result;
    }

    /**
     * Null or empty values skip decryption, so absent fields stay absent.
     */
    private static String decryptField(String value, String realUserToken) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        return HHWebAes.decrypt(value, realUserToken);
    }

    private static boolean bool(Boolean value) {
        return value != null && value;
    }

    /**
     * Trims before parsing, so " 42 " gives 42. Text that is not a whole number, or that exceeds
     * the long range, throws NumberFormatException and yields 0.
     */
    private static long parseLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Follows the same rules as parseLong but within the int range. For example, "3000000000"
     * overflows and yields 0.
     */
    private static int parseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
