/*
 * Builds one single-line TextView per tag, each with a GradientDrawable border taken from that
 * tag's colour, width and radius, and lays them in a row with a gap between neighbours.
 */
package com.galmenix.android.uikit.widget.tagView;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of bordered tags. addTags replaces the tags shown; only the first maxNumber are shown.
 */
public class TagView extends LinearLayout {
    /**
     * A public field that is read only inside addTags, so set it before calling addTags.
     */
    public int maxNumber = Integer.MAX_VALUE;

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addTags(List<Tag> tags) {
        // Cleared first so each call replaces the row; a null list just leaves it empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int count = Math.min(maxNumber, tags.size());
        for (int i = 0; i < count; i++) {
            Tag tag = tags.get(i);
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(tag.radius);
            // The stroke takes whole pixels: 1.4 becomes 1 and 1.5 becomes 2.
            border.setStroke(Math.round(tag.layoutBorderSize), tag.layoutBorderColor);
            TextView view = new TextView(getContext());
            view.setText(tag.text);
            view.setTextColor(tag.tagTextColor);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.tagTextSize);
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(true);
            view.setBackground(border);
            // Padding of 6dp by 2dp; at density 2 that is 12px and 4px.
            view.setPadding((int) (6 * density), (int) (2 * density), (int) (6 * density), (int) (2 * density));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                // Only tags after the first get the 8dp gap, so the row has no space before its
                // first tag.
                params.leftMargin = (int) (8 * density);
            }
            addView(view, params);
        }
    }
}
