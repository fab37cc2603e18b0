/*
 * Measures itself as a square whose side is set by the width it is given.
 */
package com.galmenix.android.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout as tall as it is wide.
 */
public class HHSquareLayout extends FrameLayout {

    public HHSquareLayout(Context context) {
        super(context);
    }

    public HHSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HHSquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec goes in both places, so an exact 300px width yields a 300px height, and
        // children are measured against that height too.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
