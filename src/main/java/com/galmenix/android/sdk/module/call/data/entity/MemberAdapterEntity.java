/*
 * Builds the rows of a member list. convertName turns each member of a Members object into a name
 * row that carries the member's real-name flag, then may append one add-member row. getItemType
 * returns the row type, which lets an adapter pick the layout. getShowName decides whether the
 * relation is shown after the name.
 */
package com.galmenix.android.sdk.module.call.data.entity;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.UserExtension;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.i18n.HHI18n;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.module.realname.RealNameHelper;
import com.galmenix.android.sdk.uikit.adapter.AdapterEntity;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapterEntity implements AdapterEntity {
    public static final int TYPE_NAME = 1000;
    public static final int TYPE_ADD = 1001;
    public static final int TYPE_OTHER = 1002;

    /**
     * Holds one of the TYPE_ constants, or whatever type the caller passed to convertName.
     */
    private int mType;
    private String mText;
    private boolean auth;

    public MemberAdapterEntity(int type, String text) {
        this.mType = type;
        this.mText = text;
    }

    public MemberAdapterEntity setRealName(boolean v) {
        this.auth = v;
        return this;
    }

    public boolean isRealName() {
        return this.auth;
    }

    public String getShowText() {
        return mText;
    }

    @Override
    public int getItemType() {
        return mType;
    }

    /**
     * Same as the four-argument form, with every member row typed TYPE_NAME.
     */
    public static List<MemberAdapterEntity> convertName(Context context, Members info, boolean isOnlySelect) {
        return convertName(context, info, isOnlySelect, TYPE_NAME);
    }

    /**
     * @param isOnlySelect true 时仅做选择, 不追加添加成员项
     */
    public static List<MemberAdapterEntity> convertName(Context context, Members info,
                                                        boolean isOnlySelect, int type) {
        List<MemberAdapterEntity> data = new ArrayList<>();
        if (info != null && info.haveList()) {
            for (int i = 0; i < info.memberList.size(); i++) {
                HHUserPro member = info.memberList.get(i);
                String name = member.name;
                // An empty name falls back by position: the first entry gets "本人" and any later
                // one gets "未知".
                if (TextUtils.isEmpty(name)) {
                    if (i == 0) {
                        name = "本人";
                    } else {
                        name = "未知";
                    }
                }
                MemberAdapterEntity entity = new MemberAdapterEntity(type, getShowName(context, member, name)).setRealName(member.auth);
                data.add(entity);
            }
        }
        // The add row needs three things: select-only is off, the global HHConfig.canAddMember
        // switch is on, and info reports room for another member. A null info gives an empty list.
        if (!isOnlySelect && HHConfig.canAddMember) {
            if (info != null && info.canAddMember()) {
                data.add(new MemberAdapterEntity(TYPE_ADD, HHI18n.getString(context, R.string.hh_member_add)));
            }
        }
        return data;
    }

    public static void addItem(List<MemberAdapterEntity> data, int type, String text) {
        if (data == null) {
            return;
        }
        data.add(new MemberAdapterEntity(type, text));
    }

    private static String getShowName(Context context, HHUserPro user, String name) {
        UserExtension extend = Caches.getUserInfo(context);
        boolean currentUser = false;
        // Matches the cached account user by uuid. If there is no cached info, or the cached user
        // is not the account, the member counts as someone else.
        if (extend != null && extend.isAccount && extend.uuid == user.uuid) {
            currentUser = true;
        }
        // For example, a member named A whose relation label is B is shown as "A (B)", while the
        // account holder shows the bare name.
        return currentUser ? name : String.format("%s (%s)", name, RealNameHelper.getRelation(context, user.relation, user.pid));
    }
}
