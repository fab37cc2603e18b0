// Stand-in for the WaveSideBar library: a vertical index bar (A-Z and #); touching it selects the letter under the finger. No wave animation.
package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class WaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final int POSITION_RIGHT = 0;
    private static final int POSITION_LEFT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener mListener;
    private int mPosition = POSITION_RIGHT;
    private int mCurrentIndex = -1;

    public WaveSideBar(Context context, AttributeSet attrs) {
        // The attributes reach only View: no sidebar XML attribute (colors, text size, position)
        // takes effect, while the library reads its own styleable attributes here; the letters,
        // colors and text size stay fixed.
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        mListener = listener;
    }

    /**
     * 0 puts the letters at the right edge of the view, 1 at the left edge.
     */
    public void setPosition(int position) {
        mPosition = position == POSITION_LEFT ? POSITION_LEFT : POSITION_RIGHT;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = (float) getHeight() / INDEX_ITEMS.length;
        float halfWidth = mPaint.getTextSize();
        float x = mPosition == POSITION_LEFT ? halfWidth : getWidth() - halfWidth;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            mPaint.setColor(i == mCurrentIndex ? Color.BLUE : Color.GRAY);
            float baseline = itemHeight * i + (itemHeight - fm.bottom - fm.top) / 2;
            canvas.drawText(INDEX_ITEMS[i], x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The bar lies over the whole list; only a touch on the letter column is its own.
                float column = 2 * mPaint.getTextSize();
                if (mPosition == POSITION_LEFT ? event.getX() > column : event.getX() < getWidth() - column) {
                    return false;
                }
            case MotionEvent.ACTION_MOVE:
                int index = (int) (event.getY() / getHeight() * INDEX_ITEMS.length);
                index = Math.max(0, Math.min(INDEX_ITEMS.length - 1, index));
                // Each letter is reported once as the finger enters it.
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    invalidate();
                    if (mListener != null) mListener.onSelectIndexItem(INDEX_ITEMS[index]);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrentIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
