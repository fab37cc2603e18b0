package com.galmenix.app.patient.module.share;

// PLACEHOLDER: to be written from its callers.
public class OnShareCheck {
}
