/*
 * Single service entry holding a price and its provide type.
 */
package com.galmenix.app.patient.module.expert.entity;

import java.io.Serializable;

public class Service implements Serializable {
    public float price;
    public String provideType;
}
