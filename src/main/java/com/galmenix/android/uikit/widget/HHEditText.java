package com.galmenix.android.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's text field, named in its layouts; the same field as the SDK's.
 */
public class HHEditText extends com.galmenix.android.sdk.uikit.widget.HHEditText {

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
