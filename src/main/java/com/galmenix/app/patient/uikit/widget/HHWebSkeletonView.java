/*
 * cover hides a WebView and inserts a skeleton overlay just above it in the same parent. reveal
 * later cross-fades the two and removes the overlay. While the skeleton is attached, an endless
 * 1200 ms animator moves phase from 0 to 1 and invalidates, so onDraw repaints the bars and the
 * moving highlight each frame. The revealed flag makes a repeated reveal only show the WebView at
 * full alpha.
 */
package com.galmenix.app.patient.uikit.widget;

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
 * 卡片式 loading 占位: 圆角卡 + 两行条形块为一组，多组纵向排列；
 * 顶层一道水平高光带从左到右循环扫过骨架块。
 * 叠在 WebView 之上；{@link #reveal(WebView, HHWebSkeletonView)} 时
 * 交叉淡入 WebView、淡出并移除骨架。
 */
public class HHWebSkeletonView extends View {

    /** 骨架块颜色. */
    private static final int BAR_COLOR = 0xFFE6E8EB;
    /** 页面背景色，WebView 首帧前不闪白. */
    public static final int PAGE_COLOR = 0xFFF5F6F8;
    private static final long SWEEP_MS = 1200L;
    /**
     * One duration serves both fades, so the WebView reaches full alpha as the skeleton reaches
     * zero.
     */
    private static final long FADE_MS = 200L;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;
    private float phase;
    /**
     * Set when the fade starts, not when it ends, so a second reveal during the 200 ms fade does
     * not start another fade.
     */
    private boolean revealed;

    public HHWebSkeletonView(Context context) {
        super(context);
        setBackgroundColor(PAGE_COLOR);
        barPaint.setColor(BAR_COLOR);
        // 扫光只画在骨架块像素内
        lightPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    /** 覆盖到（隐藏的）WebView 之上；无父容器时直接显示 WebView 并返回 null. */
    public static HHWebSkeletonView cover(WebView web) {
        web.setBackgroundColor(PAGE_COLOR);
        web.setAlpha(0f);
        web.setVisibility(INVISIBLE);
        ViewParent parent = web.getParent();
        // With no ViewGroup parent there is nowhere to insert the overlay, so the WebView is
        // restored to fully visible and null is returned, which reveal accepts.
        if (!(parent instanceof ViewGroup)) {
            web.setAlpha(1f);
            web.setVisibility(VISIBLE);
            return null;
        }
        ViewGroup group = (ViewGroup) parent;
        HHWebSkeletonView skeleton = new HHWebSkeletonView(web.getContext());
        // Index plus one puts the skeleton right after the WebView in drawing order, so it draws
        // on top. MATCH_PARENT sizes it to the parent, not to the WebView.
        group.addView(skeleton, group.indexOfChild(web) + 1,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        return skeleton;
    }

    /**
     * 仅当 url 为 http(s) 地址时才揭开骨架.
     */
    public static void reveal(WebView web, HHWebSkeletonView skeleton, String url) {
        // The prefix test matches both http and https, and any other string beginning with those
        // four letters.
        if (url != null && url.startsWith("http")) {
            reveal(web, skeleton);
        }
    }

    /** 同时淡出骨架、淡入 WebView；骨架已揭开或为空时直接显示 WebView. */
    public static void reveal(WebView web, HHWebSkeletonView skeleton) {
        if (web == null) {
            return;
        }
        if (skeleton == null || skeleton.revealed) {
            web.setVisibility(VISIBLE);
            web.setAlpha(1f);
            return;
        }
        skeleton.revealed = true;
        // Alpha is reset before showing the view, so the fade always starts from transparent.
        web.setAlpha(0f);
        web.setVisibility(VISIBLE);
        web.animate().alpha(1f).setDuration(FADE_MS).start();
        skeleton.animate().alpha(0f).setDuration(FADE_MS)
                .withEndAction(() -> {
                    skeleton.stop();
                    if (skeleton.getParent() instanceof ViewGroup) {
                        ((ViewGroup) skeleton.getParent()).removeView(skeleton);
                    }
                }).start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private void start() {
        // Makes repeated attaches a no-op. stop nulls the field, so a later attach builds a fresh
        // animator.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(SWEEP_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        float padX = 16f * dp;
        float cardH = 40f * dp;
        float lineH = 12f * dp;
        float gap = 18f * dp;
        // Text bars start one line height to the right of the card; at density 2 this gives 32 +
        // 80 + 24 = 136 px.
        float innerX = padX + cardH + lineH;
        float w = getWidth();
        float innerMax = w - padX;

        // The offscreen layer holds only the bars, so the SRC_ATOP highlight lands only on bar
        // pixels, and restoreToCount merges the result back.
        int n = canvas.saveLayer(0f, 0f, w, getHeight(), null);

        // 圆角卡 + 两行条形块，多组纵向重复
        float top = 20f * dp;
        int block = 0;
        // Only whole cards are drawn. At density 2 and a height of 400 px, groups sit at 40, 156
        // and 272; the next one would end at 468, so the loop stops.
        while (top + cardH <= getHeight()) {
            rangload(block, top, dp, padX, cardH, lineH, innerX, innerMax, canvas);
            top += cardH + gap;
            block++;
        }

        // 水平高光带：宽 0.45 倍视图宽，从左侧外部扫到右侧外部
        float bandW = w * 0.45f;
        // Phase 0 puts the band fully off the left edge and phase 1 puts it exactly at the right
        // edge. For w = 1000 (bandW = 450) and phase 0.5, bandLeft = 275, so the band is centred.
        float bandLeft = -bandW + phase * (w + bandW);
        int clear = 0x00FFFFFF;
        int band = 0xB3FFFFFF;
        // CLAMP extends the transparent end colours, so only the band itself brightens the bars.
        lightPaint.setShader(new LinearGradient(
                bandLeft, 0f, bandLeft + bandW, 0f,
                new int[]{clear, band, clear}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP));
        canvas.drawRect(0f, 0f, w, getHeight(), lightPaint);
        canvas.restoreToCount(n);
    }

    /**
     * 单组骨架块：圆角卡 + 两行条形块（3 套宽度比例轮换）
     */
    private void rangload(int block, float top, float dp, float padX, float cardH, float lineH, float innerX, float innerMax, Canvas canvas) {
        float[] titleFracs = {0.55f, 0.48f, 0.62f};
        float[] body2Fracs = {0.34f, 0.42f, 0.28f};
        // Cycles 0, 1, 2, so neighbouring groups get different bar widths.
        int v = block % 3;
        // 圆角卡（8dp 圆角）
        rect.set(padX, top, padX + cardH, top + cardH);
        canvas.drawRoundRect(rect, 8f * dp, 8f * dp, barPaint);
        // 两行条形块，首行下移半个 lineH，行间距 8dp
        rect.set(innerX, top + lineH / 2f, innerX + (innerMax - innerX) * titleFracs[v], top + lineH / 2f + lineH);
        canvas.drawRoundRect(rect, 4f * dp, 4f * dp, barPaint);
        rect.set(innerX, top + lineH / 2f + lineH + 8f * dp, innerX + (innerMax - innerX) * body2Fracs[v], top + lineH / 2f + lineH + 8f * dp + lineH);
        canvas.drawRoundRect(rect, 4f * dp, 4f * dp, barPaint);
    }
}
