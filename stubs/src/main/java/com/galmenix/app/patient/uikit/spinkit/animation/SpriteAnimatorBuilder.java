// Stand-in for SpinKit's SpriteAnimatorBuilder (the library is not served): a repeating animator of
// a sprite's scaleY through key values at key fractions.
package com.galmenix.app.patient.uikit.spinkit.animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.galmenix.app.patient.uikit.spinkit.sprite.Sprite;

public class SpriteAnimatorBuilder {
    private final Sprite mSprite;
    private Keyframe[] mScaleY = new Keyframe[0];
    private long mDuration = 2000;

    public SpriteAnimatorBuilder(Sprite sprite) {
        mSprite = sprite;
    }

    /** scaleY takes values[i] at fractions[i] of the cycle. */
    public SpriteAnimatorBuilder scaleY(float[] fractions, Float... values) {
        mScaleY = new Keyframe[fractions.length];
        for (int i = 0; i < fractions.length; i++) {
            mScaleY[i] = Keyframe.ofFloat(fractions[i], values[i]);
        }
        return this;
    }

    public SpriteAnimatorBuilder duration(long duration) {
        mDuration = duration;
        return this;
    }

    /** Eases in and out between the key values that start at these fractions. */
    public SpriteAnimatorBuilder easeInOut(float... fractions) {
        for (Keyframe keyframe : mScaleY) {
            for (float fraction : fractions) {
                if (keyframe.getFraction() == fraction) {
                    keyframe.setInterpolator(new AccelerateDecelerateInterpolator());
                }
            }
        }
        return this;
    }

    public ValueAnimator build() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mSprite,
                PropertyValuesHolder.ofKeyframe("scaleY", mScaleY));
        animator.setDuration(mDuration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }
}
