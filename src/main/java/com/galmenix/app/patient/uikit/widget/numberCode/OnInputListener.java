package com.galmenix.app.patient.uikit.widget.numberCode;

/**
 * Hears what is typed into a NumberCodeView.
 */
public interface OnInputListener {
    /** Every cell is filled; code is the whole code. */
    void onFinish(String code);

    /** The code changed and some cell is still empty. */
    void onEdit(String code);
}
