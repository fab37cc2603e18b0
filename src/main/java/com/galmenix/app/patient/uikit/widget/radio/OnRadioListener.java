package com.galmenix.app.patient.uikit.widget.radio;

/**
 * Told which option of a {@link RadioButton} was tapped: 0 for the first, 1 for the second.
 */
public interface OnRadioListener {
    void onChecked(int checkId);
}
