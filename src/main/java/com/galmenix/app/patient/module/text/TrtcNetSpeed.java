package com.galmenix.app.patient.module.text;

// PLACEHOLDER: to be written from its callers.
public class TrtcNetSpeed {
}
