package com.galmenix.app.patient.module.health.entity;

/**
 * The answer of /user/getMemberNewRecords: the member with his records.
 */
public class HealthEntity {
    public HealthRecords patient;
}
