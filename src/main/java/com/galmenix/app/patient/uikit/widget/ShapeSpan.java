/*
 * Draws a span's text inside a stroked rounded rectangle of a fixed height, with padding on both
 * sides inside the box and a gap after it. getSize measures the text and stores the box width in
 * size, which draw then reuses, so draw depends on getSize having run for the same text first.
 */
package com.galmenix.app.patient.uikit.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShapeSpan extends ReplacementSpan {

    private final int bgColor;
    private final int shapeColor;
    private final int textColor;
    private final int radius;
    private final int height;
    private final int hPadding;
    private int size;

    public ShapeSpan(int bgColor, int shapeColor, int textColor, int radius, int height, int hPadding) {
        this.bgColor = bgColor;
        this.shapeColor = shapeColor;
        this.textColor = textColor;
        this.radius = radius;
        this.height = height;
        this.hPadding = hPadding;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence charSequence, int i, int j, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        // With text 40 px wide and hPadding 8, size is 56 and the method returns 64, the extra 8
        // being the gap after the box.
        size = (int) paint.measureText(charSequence, i, j) + 2 * hPadding;
        return size + hPadding;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence charSequence, int i, int j, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int color = paint.getColor();
        Paint.Style style = paint.getStyle();
        float h = paint.descent() - paint.ascent();
        // ho is how much taller the box is than the text: with ascent -20, descent 5 and height
        // 31, ho is 6, so the rectangle spans y-26 to y+5.
        float ho = height - h;
        RectF rectf = new RectF(x, y + paint.ascent() - ho, x + size, y + paint.descent());
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(rectf, radius, radius, paint);
        paint.setColor(textColor);
        // The caller's style is restored before drawing text, so only the outline is stroked.
        paint.setStyle(style);
        // The baseline is raised by ho/2 (3 px in the example) to centre the text in the taller
        // box.
        canvas.drawText(charSequence, i, j, x + hPadding, y - ho / 2, paint);
        // The caller's paint colour is restored so text drawn after this span keeps its own
        // colour.
        paint.setColor(color);
    }
}
