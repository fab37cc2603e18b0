// Stand-in for SpinKit's RectSprite (the library is not served): a filled rectangle over its draw
// bounds.
package com.galmenix.app.patient.uikit.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class RectSprite extends Sprite {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    protected void drawSelf(Canvas canvas) {
        mPaint.setColor(getColor());
        mPaint.setAlpha(getAlpha());
        canvas.drawRect(getDrawBounds(), mPaint);
    }
}
