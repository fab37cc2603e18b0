package com.galmenix.app.patient.module.vip.entity;

import java.io.Serializable;

/**
 * One line of a product's description: a named benefit, its text and tips, and an optional link.
 */
public class ProductDes implements Serializable {
    public String name;
    public String content;
    public String tips;
    public String drugFreeUrl;
    public String drugFreeUrlName;
    public String logo;
}
