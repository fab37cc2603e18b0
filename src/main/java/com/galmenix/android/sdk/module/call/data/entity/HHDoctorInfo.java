package com.galmenix.android.sdk.module.call.data.entity;

import java.io.Serializable;

/**
 * A doctor in a call: the account it is signed in with and what the call screen shows of it.
 */
public class HHDoctorInfo implements Serializable {
    public HHLoginModel login;
    public String doctorid;
    public String name;
    public String title;
    public String photourl;
    public String license;
    public String department;
    public String speciality;
    public String workyear;
    public String rate;
    /**
     * An assistant rather than the doctor of the order.
     */
    public boolean hasAid;
}
