// Stand-in for SpinKit's SpriteContainer (the library is not served): a sprite made of child
// sprites, drawn, coloured, started and stopped together.
package com.galmenix.app.patient.uikit.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

public abstract class SpriteContainer extends Sprite {
    private final Sprite[] mSprites;

    public SpriteContainer() {
        mSprites = onCreateChild();
        for (Sprite sprite : mSprites) {
            sprite.setCallback(new ChildCallback());
        }
    }

    public abstract Sprite[] onCreateChild();

    public int getChildCount() {
        return mSprites.length;
    }

    public Sprite getChildAt(int index) {
        return mSprites[index];
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        for (Sprite sprite : mSprites) {
            sprite.setColor(color);
        }
    }

    @Override
    public ValueAnimator onCreateAnimation() {
        return null;
    }

    @Override
    protected void drawSelf(Canvas canvas) {
        for (Sprite sprite : mSprites) {
            sprite.draw(canvas);
        }
    }

    @Override
    public void start() {
        // Only the children are started, so an onCreateAnimation that a subclass overrides never
        // runs here. SpinKit's container starts its own animation too.
        for (Sprite sprite : mSprites) {
            sprite.start();
        }
    }

    @Override
    public void stop() {
        for (Sprite sprite : mSprites) {
            sprite.stop();
        }
    }

    @Override
    public boolean isRunning() {
        for (Sprite sprite : mSprites) {
            if (sprite.isRunning()) return true;
        }
        return false;
    }

    /** A child's redraw redraws the container. */
    private final class ChildCallback implements Callback {
        @Override
        public void invalidateDrawable(android.graphics.drawable.Drawable who) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(android.graphics.drawable.Drawable who, Runnable what, long when) {
        }

        @Override
        public void unscheduleDrawable(android.graphics.drawable.Drawable who, Runnable what) {
        }
    }
}
