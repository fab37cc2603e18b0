package com.galmenix.android.sdk.base.user;

import java.io.Serializable;

/**
 * What the SDK keeps of any user: the ids it signs in with and the doctor and company they belong
 * to.
 */
public class HHUser implements Serializable {
    public long uuid;
    public String videoToken;
    public String phoneNum;
    public String loginname;
    public String appointDoctorId;
    public String companyLogo;
    public String tencentUserSign;
}
