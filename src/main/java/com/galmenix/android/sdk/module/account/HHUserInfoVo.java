/*
 * Holds one user record as deserialized from the user-info response; it is Serializable and has no
 * behavior. Several text fields are decrypted and parsed by HHUserInfoConverter before use.
 */
package com.galmenix.android.sdk.module.account;

import java.io.Serializable;

public class HHUserInfoVo implements Serializable {

    /**
     * When null, the converter keeps the target model's own uuid.
     */
    public Long uuid;

    public String userToken;

    public String videoToken;
    public String userType;
    public String appId;

    public String accountId;

    public String name;
    public String sex;
    /**
     * Numeric text; empty or non-numeric text becomes 0 when converted to a long.
     */
    public String birthday;
    public String age;

    public String phoneNum;

    public String photoUrl;
    public String relation;
    public String aidName;
    public String aidPhotoUrl;
    public Long aidUuid;
    public Boolean master;
    public String email;

    public Boolean isAccount;

    public Boolean isAuth;

    public String tencentUserSign;
    public Integer authCheckStatus;
    public VipProduct product;

    public Boolean fillUserBaseForm;

    /**
     * Parsed to an int by the converter, as guardianCardType is, with bad text becoming 0.
     */
    public String cardType;

    public String idCard;

    public String pid;

    public String realName;

    public String guardianName;
    public String guardianCardInfo;
    public String guardianCardType;
    public HHUserExtra userExtra;
    public Integer cleanVersion;
    public String joinEvent;
    public String ext;
    public String ext2;

    public Integer sdkProductId;

    public Integer subscribeType;

    /**
     * 1 listed, -2 removed for now, 0 deleted for good.
     */
    public Integer isExist;
    public String companyName;
    public String companyLogo;
}
