package com.galmenix.app.patient.module.vip.entity;

import java.io.Serializable;

/**
 * One line of a product's detail (productDetail): a service of the card and its description.
 */
public class ProductDes implements Serializable {
    public String name;
    public String content;
    public String tips;
    public String logo;
    /**
     * A page with the service's details; empty when it has none.
     */
    public String drugFreeUrl;
    public String drugFreeUrlName;
}
