// Stand-in for android-commons: finding and inflating views.
package com.alexvasilkov.android.commons.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Views {

    public static <T extends View> T find(View parent, int id) {
        return parent.findViewById(id);
    }

    /**
     * Inflated with the parent's layout params but not attached to it.
     */
    public static View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
