package com.galmenix.app.patient.module.share;

/**
 * Told when ShareHelper has checked whether and how often the user may share.
 */
public interface OnShareCheck {
    void onResult();
}
