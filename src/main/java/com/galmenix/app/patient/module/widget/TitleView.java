/*
 * A frame layout that inflates a card title layout into itself when constructed and exposes a
 * setter for the text of its title view.
 */
package com.galmenix.app.patient.module.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galmenix.app.patient.R;

public class TitleView extends FrameLayout {
    private TextView mTitleView;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.hp_card_title_layout,this);
        mTitleView = findViewById(R.id.title);
    }

    public void setTitle(String title) {
        // A null or empty title leaves the current text unchanged rather than clearing it.
        if (!TextUtils.isEmpty(title))mTitleView.setText(title);
    }
}
