package com.galmenix.app.patient.uikit.widget.radio;

/**
 * Hears which of a RadioButton's two options was tapped.
 */
public interface OnRadioListener {
    /** 0 for the first option, 1 for the second. */
    void onChecked(int checkId);
}
