/*
 * Bottom sheet dialog that, once created, stays open when the user touches outside it.
 */
package com.galmenix.app.patient.uikit.widget.qmExtension;

import android.content.Context;
import android.os.Bundle;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class FocusBottomSheet extends QMUIBottomSheet {
    public FocusBottomSheet(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(false);
    }
}
