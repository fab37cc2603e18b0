package com.galmenix.app.patient.module.health.entity;

/**
 * The answer of /user/getMemberSummary: the member with the records of that follow-up.
 */
public class HealthDetail {
    public HealthRecords summary;
}
