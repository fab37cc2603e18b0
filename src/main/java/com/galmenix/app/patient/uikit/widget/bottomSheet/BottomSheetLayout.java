package com.galmenix.app.patient.uikit.widget.bottomSheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one sheet view at a time over its bottom half, above a dimmed backdrop; a tap on the
 * backdrop dismisses the sheet. Without a sheet it lets every touch through.
 */
public class BottomSheetLayout extends FrameLayout {
    /**
     * Hears a sheet shown, with its height once laid out.
     */
    public interface OnSheetAddListener {
        void onAdd(float height);
    }

    private final List<OnSheetDismissedListener> mDismissedListeners = new ArrayList<>();
    private final View mBackdrop;
    private OnSheetAddListener mSheetListener;
    private View mSheet;

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackdrop = new View(context);
        mBackdrop.setBackgroundColor(0x66000000);
        mBackdrop.setVisibility(GONE);
        mBackdrop.setOnClickListener(v -> dismissSheet());
        addView(mBackdrop, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addOnSheetDismissedListener(OnSheetDismissedListener listener) {
        mDismissedListeners.add(listener);
    }

    public void setSheetListener(OnSheetAddListener listener) {
        mSheetListener = listener;
    }

    /**
     * Replaces the sheet shown, if any.
     */
    public void showWithSheetView(View sheet) {
        if (mSheet != null) removeView(mSheet);
        mSheet = sheet;
        sheet.setBackgroundColor(0xFFFFFFFF);
        sheet.setClickable(true);
        int height = getHeight() > 0 ? getHeight() / 2 : LayoutParams.WRAP_CONTENT;
        addView(sheet, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        mBackdrop.setVisibility(VISIBLE);
        post(() -> {
            if (mSheet == sheet && mSheetListener != null) mSheetListener.onAdd(sheet.getHeight());
        });
    }

    public void dismissSheet() {
        if (mSheet == null) return;
        removeView(mSheet);
        mSheet = null;
        mBackdrop.setVisibility(GONE);
        for (OnSheetDismissedListener listener : mDismissedListeners) {
            listener.onDismissed(this);
        }
    }
}
