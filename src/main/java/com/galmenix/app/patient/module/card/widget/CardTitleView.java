/*
 * Title bar for cards: it inflates its layout into itself, takes an initial title from the first
 * attribute of the hp_card_title styleable, and offers setTitle and showTag to change the text and
 * the tag's visibility later.
 */
package com.galmenix.app.patient.module.card.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class CardTitleView extends FrameLayout {
    private TextView mTitleView;
    private TextView mTagView;
    public CardTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come first, because the attribute title is written into mTitleView.
        initView();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.hp_card_title);
        // The array is recycled straight after the read; an empty title keeps the layout's own
        // text.
        String title = array.getString(0);
        array.recycle();
        if (!TextUtils.isEmpty(title))
            mTitleView.setText(title);
    }

    private void initView() {
        inflate(getContext(), R.layout.hp_card_title, this);
        mTitleView = findViewById(R.id.title);
        mTagView = findViewById(R.id.hh_tag);
    }

    public void setTitle(String title) {
        // Null or empty titles are ignored, so this cannot clear the text.
        if (TextUtils.isEmpty(title)) return;
        mTitleView.setText(title);
    }

    public void showTag(boolean visibility) {
        if (mTagView == null) return;
        // GONE also frees the tag's space in the layout, unlike INVISIBLE.
        mTagView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
