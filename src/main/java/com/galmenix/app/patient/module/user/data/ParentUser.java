package com.galmenix.app.patient.module.user.data;

import com.galmenix.app.patient.module.user.entity.User;

/**
 * The account a sub-account belongs to, as /user/getParentUser gives it.
 */
public class ParentUser {
    public User user;
}
