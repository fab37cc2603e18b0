package com.galmenix.app.patient.module.nps.widget;

// PLACEHOLDER: to be written from its callers.
public interface OnNpsSelect {
}
