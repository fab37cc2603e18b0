/*
 * Lets a drag move the first child up or down past where it can scroll, then springs it back.
 * onInterceptTouchEvent watches each gesture and takes it over once a pull starts. From then on,
 * onTouchEvent shifts the child's translationY and, on up or cancel, runs a spring back to 0.
 * mDownY, mLastY and mDragging carry the gesture between the two methods.
 */
package com.galmenix.android.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

/**
 * A FrameLayout whose first child can be pulled past its scroll ends: a vertical drag that the
 * child can no longer scroll moves it by half the finger's travel, and on release it springs
 * back into place.
 */
public class HHSpringLayout extends FrameLayout {
    /**
     * The share of finger travel passed to the child: a 40px move shifts it 20px.
     */
    private static final float DAMPING = 0.5f;
    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private SpringAnimation mSpring;

    public HHSpringLayout(Context context) {
        this(context, null);
    }

    public HHSpringLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HHSpringLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View target() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = target();
        if (target == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                // A new touch stops a running spring, so the child is caught where it is and the
                // drag carries on from there.
                if (mSpring != null) {
                    mSpring.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // Down past the top, or up past the bottom, of what the child can scroll.
                boolean pull = dy > mTouchSlop && !target.canScrollVertically(-1)
                        || dy < -mTouchSlop && !target.canScrollVertically(1);
                if (pull) {
                    mDragging = true;
                    // Later moves are measured from here, so the slop distance already covered is
                    // not added to the child's shift.
                    mLastY = ev.getY();
                }
                break;
            default:
                break;
        }
        // Once true, this stays true until the next down, or until an up or cancel in onTouchEvent
        // resets it, so the rest of the gesture comes to this layout.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View target = target();
        if (target == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture when no child took the down, so the later moves come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                target.setTranslationY(target.getTranslationY() + (ev.getY() - mLastY) * DAMPING);
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mSpring == null) {
                    // Made on the first release and kept; its final position of 0 is the child's
                    // resting place.
                    mSpring = new SpringAnimation(target, DynamicAnimation.TRANSLATION_Y, 0);
                    mSpring.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);
                }
                mSpring.start();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
