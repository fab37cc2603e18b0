package com.galmenix.app.patient.uikit.widget.bottomSheet;

/**
 * Hears a BottomSheetLayout's sheet go away.
 */
public interface OnSheetDismissedListener {
    void onDismissed(BottomSheetLayout bottomSheet);
}
