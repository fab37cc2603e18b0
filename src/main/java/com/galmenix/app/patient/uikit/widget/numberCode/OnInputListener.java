package com.galmenix.app.patient.uikit.widget.numberCode;

// PLACEHOLDER: to be written from its callers.
public interface OnInputListener {
}
