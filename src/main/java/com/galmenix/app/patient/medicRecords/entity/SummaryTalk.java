package com.galmenix.app.patient.medicRecords.entity;

import java.io.Serializable;

/**
 * One line of the doctor's talk kept with a record's summary.
 */
public class SummaryTalk implements Serializable {
    public String content;
    public long createTime;
}
