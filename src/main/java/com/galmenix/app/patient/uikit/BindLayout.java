package com.galmenix.app.patient.uikit;

// PLACEHOLDER: to be written from its callers.
public interface BindLayout {
}
