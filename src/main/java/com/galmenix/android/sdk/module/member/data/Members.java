/*
 * View model for the member list, filled by HHMembersDC, with checks derived from its count and
 * its first member.
 */
package com.galmenix.android.sdk.module.member.data;

import com.galmenix.android.sdk.module.account.HHUserPro;

import java.io.Serializable;
import java.util.List;

public class Members implements Serializable {
    public int addUserCount = -1;
    public List<HHUserPro> memberList;
    public HHUserPro user;

    public boolean haveList() {
        return memberList != null && !memberList.isEmpty();
    }

    public boolean canAddMember() {
        // Any count other than 0, including the -1 default, allows adding unless the first member
        // has isAccount set.
        return addUserCount != 0 && (user == null || !user.isAccount);
    }

    public boolean isSingleCard() {
        return haveList() && memberList.size() == 1 && addUserCount == 0;
    }
}
