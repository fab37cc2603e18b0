/*
 * Plain data holder for one department: its name, icon and numeric id.
 */
package com.galmenix.app.patient.module.expert.entity;

import java.io.Serializable;

public class Department implements Serializable {
    public String name;
    public String icon;
    public int id;
}
