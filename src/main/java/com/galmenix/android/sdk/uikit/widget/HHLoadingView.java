package com.galmenix.android.sdk.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.QMUILoadingView;

/**
 * The SDK's spinning loading mark: QMUI's loading view (setColor, setSize, start, stop). It spins
 * while it is shown.
 */
public class HHLoadingView extends QMUILoadingView {

    public HHLoadingView(Context context) {
        super(context);
    }

    public HHLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HHLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
