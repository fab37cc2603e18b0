package com.galmenix.app.patient.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

/**
 * Text view that turns phone numbers, mail addresses and web urls into links (QMUILinkTextView),
 * used for free text in the health detail.
 */
public class LinkTextView extends QMUILinkTextView {
    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
