package com.galmenix.app.patient.uikit;

/**
 * A list that shows each item type with its own layout.
 */
public interface BindLayout {
    void addLayout(int type, int layoutId);
}
