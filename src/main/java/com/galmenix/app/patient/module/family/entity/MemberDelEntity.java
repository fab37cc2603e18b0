/*
 * Wraps a User as a multi-type list item whose view type comes from the user's isExist value.
 */
package com.galmenix.app.patient.module.family.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galmenix.app.patient.module.user.entity.User;

public class MemberDelEntity implements MultiItemEntity {
    private final User member;

    public MemberDelEntity(User member) {
        this.member = member;
    }

    public User getMember() {
        return member;
    }

    @Override
    public int getItemType() {
        // isExist doubles as the view type, so items are laid out by that value.
        return member.isExist;
    }
}
