package com.galmenix.app.patient.module.nps.widget;

/**
 * Told the score (0 to 10) chosen in NPSNumberLayout.
 */
public interface OnNpsSelect {
    void onSelect(int index);
}
