package com.galmenix.app.patient.medicRecords.entity;

// PLACEHOLDER: to be written from its callers.
public class SummaryData {
}
