/*
 * Keeps the clear icon in the end compound-drawable slot in step with focus, text and enabled
 * state. Each of those changes calls updateClear, which puts the icon in or takes it out and keeps
 * the other three slots. onTouchEvent clears the text on a release over the icon, and that text
 * change in turn hides the icon.
 */
package com.galmenix.android.sdk.uikit.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

/**
 * Text field with a clear icon at its end, shown while it is focused, enabled and not empty. A tap
 * on the icon empties the field.
 */
public class HHClearEditText extends HHEditText {
    private Drawable mClear;

    public HHClearEditText(Context context) {
        super(context);
        init();
    }

    public HHClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HHClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mClear = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (mClear != null) {
            // The icon is 1.2 times the text size, so 40 px text gives a 48 px square.
            // setCompoundDrawablesRelative draws it with these bounds.
            int size = (int) (getTextSize() * 1.2f);
            mClear.setBounds(0, 0, size, size);
        }
        updateClear();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClear();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClear();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateClear();
    }

    private void updateClear() {
        // Also called from the super constructor, before mClear is set.
        if (mClear == null) {
            return;
        }
        boolean show = isEnabled() && hasFocus() && !TextUtils.isEmpty(getText());
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? mClear : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release counts, and only while the icon is shown, since that is exactly when the
        // end slot holds mClear.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] == mClear && mClear != null) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // The icon sits at the end: on the right in left-to-right layout, on the left in
            // right-to-left. With width 500, right padding 20 and icon 48, iconStart is 432, so a
            // release at x 432 or more clears the field.
            int iconStart = rtl ? getPaddingLeft() + mClear.getBounds().width() : getWidth() - getPaddingRight() - mClear.getBounds().width();
            if (rtl ? x <= iconStart : x >= iconStart) {
                setText("");
                // The event is consumed without calling super, so the field itself does not handle
                // this release.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
