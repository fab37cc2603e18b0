/*
 * Serializable record for one family service: provide type, prices and satisfaction rate.
 */
package com.galmenix.app.patient.module.expert.entity;

import java.io.Serializable;

public class FamServices implements Serializable {
    public String provideType;
    public float price;
    public float videoprice;
    // 满意度
    public String serverRate;
}
