// Stand-in for SpinKit's Sprite (the library is not served): a drawable shape that scales about
// its centre and runs its own animation.
package com.galmenix.app.patient.uikit.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class Sprite extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    private float mScaleY = 1f;
    private int mAnimationDelay;
    private int mAlpha = 255;
    private int mColor = 0xFF2F7CF6;
    private final Rect mDrawBounds = new Rect();
    private ValueAnimator mAnimator;

    /** The animation this sprite runs; null for none. */
    public abstract ValueAnimator onCreateAnimation();

    protected abstract void drawSelf(Canvas canvas);

    public float getScaleY() {
        return mScaleY;
    }

    public void setScaleY(float scaleY) {
        mScaleY = scaleY;
        invalidateSelf();
    }

    public int getAnimationDelay() {
        return mAnimationDelay;
    }

    public void setAnimationDelay(int delay) {
        mAnimationDelay = delay;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
        invalidateSelf();
    }

    public Rect getDrawBounds() {
        return mDrawBounds;
    }

    public void setDrawBounds(int left, int top, int right, int bottom) {
        mDrawBounds.set(left, top, right, bottom);
    }

    /** The largest square centred in bounds. */
    public Rect clipSquare(Rect bounds) {
        int size = Math.min(bounds.width(), bounds.height());
        int left = bounds.centerX() - size / 2;
        int top = bounds.centerY() - size / 2;
        return new Rect(left, top, left + size, top + size);
    }

    @Override
    public void draw(Canvas canvas) {
        int count = canvas.save();
        // Only scaleY is applied here, about the centre of the draw bounds. SpinKit's Sprite also
        // applies its scale, scaleX, rotation and translation, about a pivot that can be set.
        canvas.scale(1f, mScaleY, mDrawBounds.centerX(), mDrawBounds.centerY());
        drawSelf(canvas);
        canvas.restoreToCount(count);
    }

    @Override
    public void start() {
        if (mAnimator == null) {
            mAnimator = onCreateAnimation();
        }
        if (mAnimator != null && !mAnimator.isStarted()) {
            mAnimator.addUpdateListener(this);
            mAnimator.setStartDelay(Math.max(0, mAnimationDelay));
            mAnimator.start();
        }
    }

    @Override
    public void stop() {
        // Stopping here leaves the scaleY that the animator set last. SpinKit's Sprite also resets
        // its transforms when it stops.
        if (mAnimator != null) {
            mAnimator.removeAllUpdateListeners();
            mAnimator.end();
        }
    }

    @Override
    public boolean isRunning() {
        return mAnimator != null && mAnimator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
    }

    @Override
    public int getAlpha() {
        return mAlpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
