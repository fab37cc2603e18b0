package com.galmenix.app.patient.module.rts.data;

// PLACEHOLDER: to be written from its callers.
public class HHRTSMessage {
}
