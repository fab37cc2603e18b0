package com.galmenix.app.patient.module.vip.entity;

import java.io.Serializable;

/**
 * One right of the user's service package: what it is (title, service name and type, icons), its
 * state (productRightStatus: normal, expired, noEffect, usedUp) and where it leads (forwardUrl,
 * code).
 */
public class ProductRight implements Serializable {
    private String title;
    private String serviceName;
    private String serviceType;
    private String icon;
    private String icon2;
    private String productRightStatus;
    private String forwardUrl;
    private String code;
    private boolean checkExpire;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }

    public void setProductRightStatus(String productRightStatus) {
        this.productRightStatus = productRightStatus;
    }

    public void setForwardUrl(String forwardUrl) {
        this.forwardUrl = forwardUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCheckExpire(boolean checkExpire) {
        this.checkExpire = checkExpire;
    }
}
