package com.galmenix.app.patient.module.user.data;

/**
 * One entry of the {@code productRights} list returned by
 * {@code GET /family-user/web/v1/user/getUserProductService}.
 */
public class MeProductRight {
    /**
     * A null or non-positive id makes MeHomeLoader skip the package-name lookup.
     */
    public Long id;
    public String serviceName;
    public String serviceType;
    public String title;
    public String productRightStatus;
    public String productRightStatusMessage;
    public String serviceExpTime;
    public String icon;
    public String icon2;
    public String forwardUrl;
    public String code;
    /**
     * Nullable. MeHomeLoader reads null as false.
     */
    public Boolean checkExpire;
}
