/*
 * Draws a placeholder list over a WebView while its page loads, then fades it away once content
 * appears. cover hides the WebView, inserts a skeleton directly above it in the same parent and
 * returns it. reveal later fades the WebView in and the skeleton out, then removes the skeleton.
 * While attached, an endless animator moves a phase from 0 to 1, and onDraw paints rows of rounded
 * bars with a moving white highlight that lands only on those bars.
 */
package com.galmenix.android.sdk.uikit.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;

/**
 * 在线页加载骨架覆盖层
 */
public class HHWebSkeletonView extends View {
    /**
     * Length of the cross-fade between skeleton and WebView in reveal.
     */
    private static final long FADE_MS = 200L;
    /**
     * Time for one highlight sweep across the width; the animator repeats it without end.
     */
    private static final long SWEEP_MS = 1200L;
    private static final int BAR_COLOR = 0xFFE6E8EB;
    /**
     * Used both as this view's background and, in cover, as the WebView's background, so the two
     * surfaces match while they cross-fade.
     */
    public static final int PAGE_COLOR = 0xFFF5F6F8;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;
    /**
     * Latest animator value in 0..1, read by onDraw to place the highlight.
     */
    private float phase;
    /**
     * Set by the first full reveal, so any later reveal only makes the WebView visible and skips
     * the fade.
     */
    private boolean revealed;

    public HHWebSkeletonView(Context context) {
        super(context);
        setBackgroundColor(PAGE_COLOR);
        barPaint.setColor(BAR_COLOR);
        // Inside the layer saved in onDraw, SRC_ATOP keeps the highlight only where bars were
        // already drawn, because the page background is painted outside that layer.
        lightPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    /**
     * Returns null and restores the WebView to full visibility when it has no ViewGroup parent, so
     * callers must accept a null skeleton; reveal handles null.
     */
    public static HHWebSkeletonView cover(WebView webView) {
        webView.setBackgroundColor(PAGE_COLOR);
        webView.setAlpha(0f);
        webView.setVisibility(View.INVISIBLE);
        ViewParent parent = webView.getParent();
        if (!(parent instanceof ViewGroup)) {
            webView.setAlpha(1f);
            webView.setVisibility(View.VISIBLE);
            return null;
        }
        ViewGroup group = (ViewGroup) parent;
        HHWebSkeletonView skeleton = new HHWebSkeletonView(webView.getContext());
        // Index one past the WebView places the skeleton directly above it in drawing order, and
        // the layout params ask it to fill the parent.
        group.addView(skeleton, group.indexOfChild(webView) + 1, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return skeleton;
    }

    /**
     * Only URLs starting with "http" trigger the reveal, so a callback for a URL such as
     * about:blank leaves the skeleton in place.
     */
    public static void reveal(WebView webView, HHWebSkeletonView skeleton, String url) {
        if (url != null && url.startsWith("http")) {
            reveal(webView, skeleton);
        }
    }

    public static void reveal(WebView webView, HHWebSkeletonView skeleton) {
        if (webView == null) {
            return;
        }
        // With no skeleton, or once a fade has begun, the WebView is just forced visible at full
        // alpha.
        if (skeleton == null || skeleton.revealed) {
            webView.setVisibility(View.VISIBLE);
            webView.setAlpha(1f);
            return;
        }
        // Set before animating, so a second page callback during the 200 ms fade does not start
        // another fade.
        skeleton.revealed = true;
        // Alpha goes to 0 before VISIBLE so the WebView cannot flash at full opacity before the
        // fade starts.
        webView.setAlpha(0f);
        webView.setVisibility(View.VISIBLE);
        webView.animate().alpha(1f).setDuration(FADE_MS).start();
        // When the fade ends, the sweep stops and the skeleton is removed; the detach that follows
        // calls stop again, which does nothing because the animator is already null.
        skeleton.animate().alpha(0f).setDuration(FADE_MS).withEndAction(() -> {
            skeleton.stop();
            if (skeleton.getParent() instanceof ViewGroup) {
                ((ViewGroup) skeleton.getParent()).removeView(skeleton);
            }
        }).start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The sweep runs only while attached; onDetachedFromWindow cancels it.
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private void start() {
        // Keeps a single animator if start is reached again before a stop.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(SWEEP_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // Each frame stores the phase and requests a redraw.
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void stop() {
        if (animator != null) {
            // Nulling after cancel lets a later attach build a fresh animator.
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All sizes below are dp values converted to pixels.
        float density = getResources().getDisplayMetrics().density;
        float padX = 16f * density;
        float rowH = 40f * density;
        float gap = 12f * density;
        float lineH = 12f * density;
        float radius = 8f * density;
        float width = getWidth();
        float right = width - padX;
        // Width fractions cycle by row, so the fourth row reuses the first row's line lengths.
        float[] topRatio = {0.55f, 0.48f, 0.62f};
        float[] bottomRatio = {0.34f, 0.42f, 0.28f};

        // An offscreen layer is required for the SRC_ATOP highlight to see only the bars.
        int save = canvas.saveLayer(0, 0, width, getHeight(), null);
        float y = 20f * density;
        int row = 0;
        // Only rows that fit completely are drawn. For example, at density 2 rows start at 40 px
        // and repeat every 116 px, so a 600 px tall view gets rows at 40, 156, 272, 388 and 504.
        while (y + rowH <= getHeight()) {
            int ratioIndex = row % topRatio.length;
            rect.set(padX, y, padX + rowH, y + rowH);
            canvas.drawRoundRect(rect, radius, radius, barPaint);
            float textLeft = padX + rowH + gap;
            float textTop = y + 6f * density;
            float maxWidth = right - textLeft;
            // Line widths are fractions of the space between the avatar's gap and the right
            // padding.
            rect.set(textLeft, textTop, textLeft + maxWidth * topRatio[ratioIndex], textTop + lineH);
            canvas.drawRoundRect(rect, radius / 2f, radius / 2f, barPaint);
            textTop = textTop + lineH + radius;
            rect.set(textLeft, textTop, textLeft + maxWidth * bottomRatio[ratioIndex], textTop + lineH);
            canvas.drawRoundRect(rect, radius / 2f, radius / 2f, barPaint);
            y += rowH + 18f * density;
            row++;
        }

        float lightWidth = width * 0.45f;
        // At phase 0 the highlight sits fully off the left edge, and at phase 1 it starts at the
        // right edge. For a width of 1000, lightWidth is 450 and phase 0.5 gives lightX = -450 +
        // 0.5 × 1450 = 275.
        float lightX = -lightWidth + phase * (width + lightWidth);
        int white = 0xFFFFFFFF;
        // A new gradient is built each frame at the current position, running from transparent
        // white to partly opaque white at its centre and back.
        lightPaint.setShader(new LinearGradient(lightX, 0, lightX + lightWidth, 0,
                new int[]{white & 0x00FFFFFF, 0xB3FFFFFF, white & 0x00FFFFFF},
                new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP));
        // The rectangle covers the whole view, but SRC_ATOP confines the paint to the bars.
        canvas.drawRect(0, 0, width, getHeight(), lightPaint);
        // Restoring composites the bars and highlight onto the page background.
        canvas.restoreToCount(save);
    }
}
