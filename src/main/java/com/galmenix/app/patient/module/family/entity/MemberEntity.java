/*
 * Pairs a Member with an integer view type so that a multi-type list adapter can pick a layout for
 * each member.
 */
package com.galmenix.app.patient.module.family.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galmenix.app.patient.module.family.viewModel.Member;

public class MemberEntity implements MultiItemEntity {
    private final int mType;
    private final Member member;

    /**
     * The type is stored as given and returned unchanged by getItemType.
     */
    public MemberEntity(int type, Member m) {
        mType = type;
        member = m;
    }

    public Member getMember() {
        return member;
    }

    @Override
    public int getItemType() {
        return mType;
    }
}
