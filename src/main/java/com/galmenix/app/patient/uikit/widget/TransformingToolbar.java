package com.galmenix.app.patient.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * A toolbar whose content (its child views) is shown on demand, e.g. a search field that opens in
 * place of the title.
 */
public class TransformingToolbar extends Toolbar {

    public TransformingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.VISIBLE);
        }
    }
}
