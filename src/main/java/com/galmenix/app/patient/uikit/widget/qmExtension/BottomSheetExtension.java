/*
 * Bottom sheet dialog whose two package-level flags adjust its window when onCreate runs, so they
 * must be set before the dialog is first shown. Unless full width is requested, it adds side
 * padding; when the close flag is set, touching outside does not cancel it.
 */
package com.galmenix.app.patient.uikit.widget.qmExtension;

import android.content.Context;
import android.os.Bundle;

import com.galmenix.app.patient.R;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class BottomSheetExtension extends QMUIBottomSheet {

    boolean isCloseTouchOutSide = false;
    boolean isWidthMatch = false;

    public BottomSheetExtension(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The normal_margin dimension becomes the left and right padding of the decor view,
        // insetting the sheet from both screen edges.
        int normalMargin = getContext().getResources().getDimensionPixelSize(R.dimen.normal_margin);
        if (getWindow() != null && getWindow().getDecorView() != null) {
            if (!isWidthMatch) {
                getWindow().getDecorView().setPadding(normalMargin, 0, normalMargin,0);
            }
        }
        if (isCloseTouchOutSide) {
            setCanceledOnTouchOutside(false);
        }
    }

}
