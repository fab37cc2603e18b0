package com.galmenix.app.patient.module.vip.entity;

import com.galmenix.app.patient.module.vip.adapter.RightItemVM;

import java.io.Serializable;

/**
 * One right (service) of the user's product, as the server sends it in productRightsList.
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
    /**
     * The right has expired: its item is greyed out.
     */
    private boolean checkExpire;

    public String getServiceType() {
        return serviceType;
    }

    public String getCode() {
        return code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setCheckExpire(boolean checkExpire) {
        this.checkExpire = checkExpire;
    }

    /**
     * The grid item of this right: its icon and title, visible (not greyed) unless expired.
     */
    public RightItemVM createVM() {
        return new RightItemVM(icon, title, !checkExpire);
    }
}
