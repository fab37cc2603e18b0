/*
 * Draws a queue animation from two infinite ValueAnimators that start half a period apart. Each
 * animator update writes the scale and alpha fields for its ripple and invalidates the view, and
 * onDraw reads those fields to paint the layers. start() and stop() toggle running and replace or
 * cancel the animators. Detaching calls stop(), which clears running. onAttachedToWindow restarts
 * the animation only when start() ran while the view was not attached.
 */
package com.galmenix.android.sdk.module.video.widget.calling;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galmenix.android.sdk.R;

/**
 * 排队页声波视图：外层半透明光晕、两道交替扩散的白色波纹、白色底圆及中心视频图标。
 */
public class QueueRippleView extends View {

    /**
     * The halo radius is the base radius times this ratio: a 200px-square view has a 40px base and
     * a halo of about 69.8px, while the ripples grow to 80px.
     */
    private static final float OUTER_RATIO = 1.745098f;
    private static final int OUTER_HALO_COLOR = 0x33FFFFFF;

    private static final long RIPPLE_MS = 4000L;
    /**
     * With the second ripple delayed by half of RIPPLE_MS, one ring is at mid-expansion whenever
     * the other restarts, so the pulses alternate.
     */
    private static final long RIPPLE_DELAY_MS = RIPPLE_MS / 2;
    /**
     * Each ripple's alpha falls linearly from this value to zero as it expands.
     */
    private static final float RIPPLE_START_ALPHA = 0.5f;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * At scale 1 a ripple has exactly the base radius and is hidden under the white base circle.
     * secondAlpha starts at 0, so drawRipple skips that ring until its delayed animator first
     * updates.
     */
    private float firstScale = 1f;
    private float firstAlpha = RIPPLE_START_ALPHA;
    private float secondScale = 1f;
    private float secondAlpha = 0f;

    private Drawable videoIcon;
    private boolean running;

    private ValueAnimator firstRipple;
    private ValueAnimator secondRipple;

    public QueueRippleView(Context context) {
        super(context);
        init();
    }

    public QueueRippleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setClipToOutline(false);
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setColor(Color.WHITE);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setColor(Color.WHITE);
        outerPaint.setStyle(Paint.Style.FILL);
        outerPaint.setColor(OUTER_HALO_COLOR);
        videoIcon = ContextCompat.getDrawable(getContext(), R.drawable.hh_queue_video_icon);
    }

    public void start() {
        running = true;
        // Cancelling any existing animators first keeps repeated start() calls from stacking extra
        // ripple pairs.
        stopAnimators();
        firstRipple = buildRipple(0, true);
        secondRipple = buildRipple(RIPPLE_DELAY_MS, false);
        firstRipple.start();
        secondRipple.start();
    }

    public void stop() {
        running = false;
        stopAnimators();
    }

    private void stopAnimators() {
        if (firstRipple != null) {
            firstRipple.cancel();
            firstRipple = null;
        }
        if (secondRipple != null) {
            secondRipple.cancel();
            secondRipple = null;
        }
    }

    private ValueAnimator buildRipple(long startDelay, boolean first) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(RIPPLE_MS);
        animator.setStartDelay(startDelay);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The eased progress p maps to scale 1+p and alpha 0.5(1-p). For p=0.5 that gives a ring
        // of 1.5× the base radius at alpha 0.25, or paint alpha 63.
        animator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            float scale = 1f + progress;
            float alpha = RIPPLE_START_ALPHA * (1f - progress);
            if (first) {
                firstScale = scale;
                firstAlpha = alpha;
            } else {
                secondScale = scale;
                secondAlpha = alpha;
            }
            invalidate();
        });
        return animator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // running is still true here only if start() was called before attachment. Posting the
        // start defers the animators until after attachment completes.
        if (running) {
            post(this::start);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A redraw recomputes every radius from the new width and height.
        if (running && w > 0 && h > 0) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // 白色底圆半径，也是波纹的起始半径
        float baseRadius = Math.min(getWidth(), getHeight()) * 0.20f;
        // 外层光晕半径
        float outerRadius = baseRadius * OUTER_RATIO;

        // Layers go from back to front: halo, second ripple, first ripple, base circle, icon. The
        // base circle covers each ripple's inner disc, so only an expanding ring shows.
        canvas.drawCircle(cx, cy, outerRadius, outerPaint);
        drawRipple(canvas, cx, cy, baseRadius, secondScale, secondAlpha);
        drawRipple(canvas, cx, cy, baseRadius, firstScale, firstAlpha);
        // 白色底圆
        canvas.drawCircle(cx, cy, baseRadius, whitePaint);

        if (videoIcon != null) {
            // The icon is 84% of the base radius wide and 74% of that tall. A 40px base gives
            // 33×24 px, centred on the view.
            int iconW = (int) (baseRadius * 0.84f);
            int iconH = (int) (iconW * 0.74f);
            float l = cx - iconW / 2f;
            float t = cy - iconH / 2f;
            videoIcon.setBounds((int) l, (int) t, (int) (cx + iconW / 2f), (int) (cy + iconH / 2f));
            videoIcon.draw(canvas);
        }
    }

    private void drawRipple(Canvas canvas, float cx, float cy, float baseRadius, float scale, float alpha) {
        // This early return also covers a ripple that has fully faded at the end of its cycle.
        if (alpha <= 0f) {
            return;
        }
        // The 0–1 alpha is scaled to Paint's 0–255 range, so 0.5 becomes 127.
        ringPaint.setAlpha((int) (255f * alpha));
        canvas.drawCircle(cx, cy, baseRadius * scale, ringPaint);
    }
}
