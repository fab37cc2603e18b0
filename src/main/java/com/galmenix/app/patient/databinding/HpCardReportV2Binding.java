package com.galmenix.app.patient.databinding;

// PLACEHOLDER: to be written from its callers.
public class HpCardReportV2Binding {
}
