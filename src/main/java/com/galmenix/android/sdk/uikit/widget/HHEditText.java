/*
 * An AppCompatEditText that adds no behaviour: each constructor passes its arguments straight to
 * the parent, and HHClearEditText extends it.
 */
package com.galmenix.android.sdk.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The SDK's text field, named in its layouts.
 */
public class HHEditText extends AppCompatEditText {

    public HHEditText(Context context) {
        super(context);
    }

    public HHEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HHEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
