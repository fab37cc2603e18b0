/*
 * Raw member-list response body; HHMembersDC turns it into Members and maps a null addUserCount to
 * -1.
 */
package com.galmenix.android.sdk.module.member.data;

import com.galmenix.android.sdk.module.account.HHUserInfoVo;

import java.io.Serializable;
import java.util.List;

public class HHMemberListVo implements Serializable {
    public Integer addUserCount;
    public List<HHUserInfoVo> memberList;
}
