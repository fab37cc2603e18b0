/*
 * Draws a looping loading indicator: a bitmap scaled into the middle half of the view, a thin
 * hexagon outline, and a thicker stroke that traces the hexagon's edges in turn. A ValueAnimator
 * moves progress from 0 to max and invalidates on each frame, and onDraw turns progress into six
 * edges, drawing finished edges whole and the current one in part. The startAnim flag is shared by
 * the animator listener and the window callbacks: detaching clears it and cancels the held
 * animator, and attaching again sets it and starts a new loop.
 */
package com.galmenix.app.patient.module.manager.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import com.galmenix.app.patient.R
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class HHRefreshView : View {

    lateinit var path: Path
    /**
     * Current animated value, from 0 to max; onDraw scales it to a count of edges from 0 to 6.
     */
    var progress = 0f
    var stroke = 0
    var paint = Paint();
    var mpaint = Paint();
    /**
     * Colour of the thin hexagon outline, drawn with mpaint.
     */
    var roundColor = resources.getColor(R.color.hh_blue);
    /**
     * Colour of the progress strokes, drawn with paint.
     */
    var roundProgressColor = resources.getColor(R.color.hh_blue)
    /**
     * Stroke width of the progress strokes; half of it is also taken off the radius, so the side
     * corners stay inside the view's width.
     */
    var roundWidth = 2f
    var roundBgWidth = 1f;
    /**
     * End value of each animator pass and the divisor that turns progress into edges; with 100, a
     * progress of 50 gives 3 edges.
     */
    var max = 100f
    var textisdisplayable = true
    var style: Paint.Style = Paint.Style.STROKE
    var fill = 1
    /**
     * Gates the animator listener: while it is false, a running animator cancels itself on its
     * next frame instead of drawing.
     */
    var startAnim = true;

    lateinit var icon: Bitmap;

    constructor(context: Context) : super(context) {
        // The icon is decoded once here and reused on every frame.
        icon = BitmapFactory.decodeResource(resources, R.drawable.hh_refresh_center);
        // The loop starts at construction, before the view is attached.
        startAnim();
    }

    private var mAnimator: ValueAnimator? = null

    /**
     * Plays 0 to max over 500 ms. On reaching max it starts a fresh animator, so the outline loops
     * until startAnim is set false, as it is while the view is off the window.
     */
    private fun startAnim() {
        var aimAnimator = ValueAnimator.ofFloat(0f, max);
        // Keeps the newest animator so that onDetachedFromWindow cancels the one running now.
        mAnimator = aimAnimator
        aimAnimator.addUpdateListener {
            if (startAnim) {
                progress = it.animatedValue as Float
                invalidate()
                if (progress == max) {
                    startAnim()
                }
            } else {
                aimAnimator.cancel();
            }
        }
        aimAnimator.duration = 500;
        aimAnimator.start();
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The constructor already started a loop, so a new one is needed here only after a detach
        // has cleared the flag.
        if (!startAnim) {
            startAnim = true
            startAnim()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        startAnim = false
        mAnimator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The icon is scaled into the middle half of the view in both directions; a 200 by 200
        // view draws it in the box from (50,50) to (150,150).
        var src = Rect(0, 0, icon.width, icon.height);
        var tar = Rect(width / 4, height / 4, width * 3 / 4, height * 3 / 4)
        canvas.drawBitmap(icon, src, tar, paint);

        //外圈
        var cent = width.toFloat() / 2f
        var radius = cent - roundWidth / 2f
        mpaint.color = roundColor //设置颜色
        mpaint.style = Paint.Style.STROKE  //设置模式
        mpaint.strokeWidth = roundBgWidth  //设置圆环的宽度
        mpaint.isAntiAlias = true  //消除锯齿
        // With cos 30° ≈ 0.866 and sin 30° = 0.5, the corners are upper-left (c−0.866r, c−0.5r),
        // top (c, c−r), upper-right, lower-right, bottom (c, c+r), lower-left, and back to the
        // start, which forms a pointy-top hexagon.
        path = Path();
        path.moveTo((cent - radius * cos(PI / 6)).toFloat(), cent - radius / 2f)
        path.lineTo(cent, (cent - radius / 2f - radius * sin(PI / 6)).toFloat())
        path.lineTo((cent + radius * cos(PI / 6)).toFloat(), (cent - radius * sin(PI / 6)).toFloat())
        path.lineTo((cent + radius * cos(PI / 6)).toFloat(), (cent + radius * sin(PI / 6)).toFloat())
        path.lineTo(cent, (cent + radius / 2f + radius * sin(PI / 6)).toFloat())
        path.lineTo((cent - radius * cos(PI / 6)).toFloat(), (cent + radius * sin(PI / 6)).toFloat())
        path.lineTo((cent - radius * cos(PI / 6)).toFloat(), cent - radius / 2f)
        canvas.drawPath(path, mpaint)
        paint.strokeWidth = roundWidth
        paint.color = roundProgressColor
        paint.isAntiAlias = true  //消除锯齿
        // allProgress counts edges from 0 to 6; with max at 100, a progress of 75 gives 4.5, so
        // four edges are drawn whole and the fifth half way.
        val allProgress: Float = 6 * progress / max
        paint.style = Paint.Style.STROKE
        path.reset()
        // Each block below strokes one completed edge whole, going clockwise from the upper-left
        // corner, once allProgress has passed that edge.
        if (allProgress > 1) {
            path.moveTo((cent - radius * cos(PI / 6)).toFloat(), cent - radius / 2f)
            path.lineTo(cent, (cent - radius / 2f - radius * sin(PI / 6)).toFloat())
            mpaint.alpha = (255 - 42 * (allProgress - 1)).toInt()
            canvas.drawPath(path, paint)
        }
        if (allProgress > 2) {
            path.reset()
            path.moveTo(cent, (cent - radius / 2f - radius * sin(PI / 6)).toFloat())
            path.lineTo((cent + radius * cos(PI / 6)).toFloat(), (cent - radius * sin(PI / 6)).toFloat())
            mpaint.alpha = (255 - 42 * (allProgress - 2)).toInt()
            canvas.drawPath(path, paint)
        }
        if (allProgress > 3) {
            path.reset()
            path.moveTo((cent + radius * cos(PI / 6)).toFloat(), (cent - radius * sin(PI / 6)).toFloat())
            path.lineTo((cent + radius * cos(PI / 6)).toFloat(), (cent + radius * sin(PI / 6)).toFloat())
            mpaint.alpha = (255 - 42 * (allProgress - 3)).toInt()
            canvas.drawPath(path, paint)
        }
        if (allProgress > 4) {
            path.reset()
            path.moveTo((cent + radius * cos(PI / 6)).toFloat(), (cent + radius * sin(PI / 6)).toFloat())
            path.lineTo(cent, (cent + radius / 2f + radius * sin(PI / 6)).toFloat())
            mpaint.alpha = (255 - 42 * (allProgress - 4)).toInt()
            canvas.drawPath(path, paint)
        }
        if (allProgress > 5) {
            path.reset()
            path.moveTo(cent, (cent + radius / 2f + radius * sin(PI / 6)).toFloat())
            path.lineTo((cent - radius * cos(PI / 6)).toFloat(), (cent + radius * sin(PI / 6)).toFloat())
            mpaint.alpha = (255 - 42 * (allProgress - 5)).toInt()
            canvas.drawPath(path, paint)
        }
        // Leaves mpaint opaque for the outline on the next frame.
        mpaint.alpha = 255
        // Only the edge in progress is drawn below, from its start corner to a point at fraction
        // (allProgress minus the edge index) along it; for the first edge at 0.5, the end point is
        // (c−0.433r, c−0.75r), half way from the upper-left corner to the top.
        if (allProgress <= 1 || allProgress == 0f) {
            path.moveTo((cent - radius * cos(PI / 6)).toFloat(), cent - radius / 2f)
            path.lineTo((cent - radius * cos(PI / 6) * (1 - allProgress)).toFloat(), (cent - radius * sin(PI / 6) * (1 + allProgress)).toFloat())
            canvas.drawPath(path, paint)
        }else if (allProgress > 1 && allProgress <= 2) {
            path.reset()
            path.moveTo(cent, (cent - radius / 2f - radius * sin(PI / 6)).toFloat())
            path.lineTo((cent + (allProgress - 1) * radius * cos(PI / 6)).toFloat(), (cent - radius / 2f - radius * sin(PI / 6) + (allProgress - 1) * radius * sin(PI / 6)).toFloat())
            canvas.drawPath(path, paint)
        } else if (allProgress > 2 && allProgress <= 3) {
            path.reset()
            path.moveTo((cent + radius * cos(PI / 6)).toFloat(), (cent - radius * sin(PI / 6)).toFloat())
            // The right edge grows downward by (allProgress−2)·r and reaches the lower-right
            // corner at c+0.5r when allProgress is 3.
            path.lineTo((cent + radius * cos(PI / 6)).toFloat(), (cent - radius * sin(PI / 6) + (allProgress - 2) * radius).toFloat())
            canvas.drawPath(path, paint)
        } else if (allProgress > 3 && allProgress <= 4) {
            path.reset()
            path.moveTo((cent + radius * cos(PI / 6)).toFloat(), (cent + radius * sin(PI / 6)).toFloat())
            // At 3 this end point is the lower-right corner, and at 4 it is the bottom corner (c,
            // c+r).
            path.lineTo((cent + (4 - allProgress) * radius * cos(PI / 6)).toFloat(), (cent +(allProgress-2) * radius * sin(PI / 6)).toFloat())
            canvas.drawPath(path, paint)
        } else if (allProgress > 4 && allProgress <= 5) {
            path.reset()
            path.moveTo(cent, (cent + radius / 2f + radius * sin(PI / 6)).toFloat())
            path.lineTo((cent - radius * cos(PI / 6) * (allProgress - 4)).toFloat(), (cent + radius / 2f + (5 - allProgress) * radius * sin(PI / 6)).toFloat())
            canvas.drawPath(path, paint)
        } else if (allProgress > 5 && allProgress < 6) {
            path.reset()
            path.moveTo((cent - radius * cos(PI / 6)).toFloat(), (cent + radius * sin(PI / 6)).toFloat())
            path.lineTo((cent - radius * cos(PI / 6)).toFloat(), (cent + radius * sin(PI / 6) - (allProgress - 5) * radius).toFloat())
            canvas.drawPath(path, paint)
        }
        path.close()
    }
}
