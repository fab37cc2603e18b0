// Stand-in for recyclerview-flexibledivider (not served): a one-colour line between rows.
package com.galmenix.android.uikit.widget.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of one colour under every row of a vertical list except the last, inset by a left and a
 * right margin. Build it with Builder.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mSize;
    private final int mLeftMargin;
    private final int mRightMargin;

    private HorizontalDividerItemDecoration(Builder builder) {
        mPaint.setColor(builder.mColor);
        mSize = builder.mSize;
        mLeftMargin = builder.mLeftMargin;
        mRightMargin = builder.mRightMargin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, 0, isLast(parent, position) ? 0 : mSize);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mLeftMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - mRightMargin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            float top = child.getBottom() + child.getTranslationY()
                    + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + mSize, mPaint);
        }
    }

    private static boolean isLast(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount() - 1;
    }

    public static class Builder {
        /**
         * Without color() the line is this fixed grey; the library instead draws the theme's list
         * divider drawable.
         */
        private int mColor = 0xffdddddd;
        private int mSize = 1;
        private int mLeftMargin;
        private int mRightMargin;

        /**
         * The context is ignored: this builder takes colours and sizes only as raw values, while
         * the library's also resolves resource ids through it.
         */
        public Builder(Context context) {
        }

        public Builder color(int color) {
            mColor = color;
            return this;
        }

        /**
         * Line thickness in pixels.
         */
        public Builder size(int size) {
            mSize = size;
            return this;
        }

        public Builder margin(int leftMargin, int rightMargin) {
            mLeftMargin = leftMargin;
            mRightMargin = rightMargin;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
