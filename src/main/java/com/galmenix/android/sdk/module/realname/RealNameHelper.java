/*
 * Static helpers for the real-name flow: choosing a relation label, joining info pieces, turning
 * null strings into empty ones, and checking a form against a member's name and phone.
 */
package com.galmenix.android.sdk.module.realname;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.drug.rx.RxBuy;

public class RealNameHelper {
    public static String getRelation(Context context, String defaultRelation, String subMemberId) {
        // An empty defaultRelation is replaced by the self label when no subMemberId is given,
        // else by the other-person label.
        if (TextUtils.isEmpty(defaultRelation)) {
            if (TextUtils.isEmpty(subMemberId)) {
                defaultRelation = context.getResources().getString(R.string.hh_relation_default_self);
            } else {
                defaultRelation = context.getResources().getString(R.string.hh_relation_default_other);
            }
        }
        return defaultRelation;
    }

    public static void appendInfo(StringBuilder sb, String info) {
        // The separator goes only between non-empty pieces: "A" then "B" gives "A |B", while an
        // empty info adds nothing.
        if (!TextUtils.isEmpty(sb) && !TextUtils.isEmpty(info)) {
            sb.append(" |");
        }
        sb.append(info == null ? "" : info);
    }

    public static String getNotNullStr(Context context, String str) {
        // With no context a null str comes back as null, not "".
        if (context == null) {
            return str;
        }
        return str == null ? "" : str;
    }

    /**
     * Whether the form agrees with the member's own name and phone; a value the member lacks is not compared.
     */
    public static boolean userInfoMatch(RxBuy.CheckUser info, RealName realName) {
        // A missing form or record counts as a match.
        if (info == null || realName == null) return true;
        boolean nameMatch = TextUtils.isEmpty(info.name) || TextUtils.equals(info.name, realName.name);
        boolean phoneMatch = TextUtils.isEmpty(info.phoneNum) || TextUtils.equals(info.phoneNum, realName.phoneNum);
        return nameMatch && phoneMatch;
    }
}
