/*
 * Lays a state panel over the layout's own children. Any state other than content hides every
 * child and fills one shared vertical LinearLayout with views built for that state; content hides
 * the panel and puts the children back as they were. The panel is made on first use and then
 * reused. Each show call first switches state, which empties the panel, and only then adds its own
 * views, so views from an earlier state never pile up.
 */
package com.galmenix.android.uikit.satusView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A RelativeLayout whose children are its content, with three other states laid over it: loading
 * (a spinner), empty (picture and text) and error (picture, text and a retry button). Every state
 * but content hides the children from the layout.
 */
public class ProgressRelativeLayout extends RelativeLayout {
    private static final int CONTENT = 0;
    private static final int LOADING = 1;
    private static final int EMPTY = 2;
    private static final int ERROR = 3;

    /**
     * Starts at content, so isLoading is false until showLoading runs.
     */
    private int mState = CONTENT;
    private LinearLayout mStateView;
    /**
     * Maps each hidden child to the visibility it had before the first non-content state; entries
     * live only while the layout is out of content.
     */
    private final Map<View, Integer> mHidden = new HashMap<>();

    public ProgressRelativeLayout(Context context) {
        super(context);
    }

    public ProgressRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isLoading() {
        return mState == LOADING;
    }

    public void showContent() {
        switchState(CONTENT);
    }

    public void showLoading() {
        switchState(LOADING);
        // Added after switchState, because that call both makes the panel when needed and clears
        // it.
        mStateView.addView(new ProgressBar(getContext()));
    }

    public void showEmpty(int drawableId, String text) {
        switchState(EMPTY);
        addPicture(drawableId);
        addText(text);
    }

    /**
     * retry runs when the retry button is tapped; a null retry shows no button.
     */
    public void showError(int drawableId, String text, OnClickListener retry) {
        switchState(ERROR);
        addPicture(drawableId);
        addText(text);
        if (retry != null) {
            Button button = new Button(getContext());
            button.setText("重新加载");
            button.setOnClickListener(retry);
            mStateView.addView(button);
        }
    }

    private void switchState(int state) {
        mState = state;
        if (mStateView == null) {
            mStateView = new LinearLayout(getContext());
            mStateView.setOrientation(LinearLayout.VERTICAL);
            mStateView.setGravity(Gravity.CENTER);
            // Taps on an empty or error state must not reach content hidden below it.
            mStateView.setClickable(true);
            // Added once, after any children from the layout file, so it matches the parent's size
            // and is drawn above them.
            addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mStateView.removeAllViews();
        mStateView.setVisibility(state == CONTENT ? GONE : VISIBLE);
        // Leaving content remembers each child's visibility; coming back restores it.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mStateView) {
                continue;
            }
            if (state != CONTENT) {
                // Only the first departure from content records anything. Going from loading to
                // error would otherwise store the GONE just set, and the child would stay hidden
                // on return to content.
                if (!mHidden.containsKey(child)) {
                    mHidden.put(child, child.getVisibility());
                }
                child.setVisibility(GONE);
            } else if (mHidden.containsKey(child)) {
                child.setVisibility(mHidden.get(child));
            }
        }
        if (state == CONTENT) {
            // Cleared so the next departure from content records fresh visibilities.
            mHidden.clear();
        }
    }

    private void addPicture(int drawableId) {
        // 0 means no picture, so showEmpty(0, text) shows text only.
        if (drawableId != 0) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(drawableId);
            mStateView.addView(image);
        }
    }

    private void addText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.GRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        // 16dp in pixels; at density 3 that is 48 on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        mStateView.addView(view);
    }
}
