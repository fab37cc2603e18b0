package com.galmenix.app.patient.medicRecords.entity;

import java.util.List;

/**
 * The record template read from res/raw/component.json: the components a record is made of.
 */
public class Template {
    public List<Component> componentList;
}
