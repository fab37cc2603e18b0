/*
 * Integer codes for family member item types, numbered 1 to 4.
 */
package com.galmenix.app.patient.module.family.entity;

public class HomeMemberType {
    public static final int ADD = 1;
    public static final int NORMAL = 2;
    public static final int MANAGER = 3;
    public static final int SELF = 4;
}
