package com.galmenix.app.patient.medicRecords.entity;

/**
 * One part of a record (e.g. the photos of the case), with the id its events carry.
 */
public class Component {
    public String name;
    public int componentId;
}
