/*
 * Draws a five-bar wave loading indicator. onCreateChild builds five rectangle sprites whose start
 * delays step up by 100 ms from bar to bar. onBoundsChange lays the bars out left to right inside
 * a square clipped from the bounds. Each bar runs a 1200 ms scale-Y animation, and the staggered
 * delays shift each bar's peak in time.
 */
package com.galmenix.app.patient.uikit.spinkit.style;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Build;

import com.galmenix.app.patient.uikit.spinkit.animation.SpriteAnimatorBuilder;
import com.galmenix.app.patient.uikit.spinkit.sprite.RectSprite;
import com.galmenix.app.patient.uikit.spinkit.sprite.Sprite;
import com.galmenix.app.patient.uikit.spinkit.sprite.SpriteContainer;

public class Wave extends SpriteContainer {

    @Override
    public Sprite[] onCreateChild() {
        WaveItem[] items = new WaveItem[5];
        for (int i = 0; i < items.length; i++) {
            items[i] = new WaveItem();
            // 按 SDK 版本使用不同的延时基准
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Both branches keep the same 100 ms step between bars; only the base offset
                // changes with the SDK level.
                items[i].setAnimationDelay(600 + i * 100);
            } else {
                items[i].setAnimationDelay(-1200 + i * 100);
            }
        }
        return items;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        Rect rect = clipSquare(bounds);
        // For a 100 px square, each slot is 100/5 = 20 px and each bar is 100/5*3/5 = 12 px wide
        // (integer division), inset by 20/5 = 4 px, so bar i spans 20i+4 to 20i+16.
        int width = rect.width() / getChildCount();
        int rectWidth = rect.width() / 5 * 3 / 5;
        for (int i = 0; i < getChildCount(); i++) {
            Sprite item = getChildAt(i);
            int left = rect.left + width * i + width / 5;
            item.setDrawBounds(left, rect.top, left + rectWidth, rect.bottom);
        }
    }

    private class WaveItem extends RectSprite {

        WaveItem() {
            // Matches the first and last keyframe scale, so the bar is drawn at the same resting
            // height the animation starts and ends with.
            setScaleY(0.4f);
        }

        @Override
        public ValueAnimator onCreateAnimation() {
            // Paired with scales 0.4, 1, 0.4, 0.4, the bar reaches full height at 240 ms, is back
            // to 0.4 at 480 ms, and holds there for the rest of the 1200 ms.
            float[] scaleFloats = new float[]{0, 0.2f, 0.4f, 1};
            SpriteAnimatorBuilder builder = new SpriteAnimatorBuilder(this);
            return
                    builder.scaleY(scaleFloats, 0.4f, 1f, 0.4f, 0.4f)
                            .duration(1200)
                            .easeInOut(scaleFloats)
                            .build();
        }
    }

}
