/*
 * Produces tall RGB_565 bitmaps of scrolling content. Both RecyclerView methods create, bind,
 * measure and lay out a fresh holder for every adapter position to learn the full height, then
 * fill a white bitmap of that height. getScreenshot stacks each holder's own drawing cache, while
 * screenShot scrolls the live list page by page and copies its visible drawing cache.
 * takeScreenCapture renders a WebView by API level and turns errors into null.
 */
package com.galmenix.app.patient.common.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.webkit.WebView
import androidx.collection.LruCache
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmStatic

class ScreenCapture {
    companion object {
        /**
         * Stacks offscreen renderings of every item. For example, items 200, 300 and 100 px tall
         * give a 600 px bitmap with the items at y 0, 200 and 500. Returns null without an adapter
         * or when the summed height is 0.
         */
        @JvmStatic
        fun getScreenshot(view: RecyclerView): Bitmap? {
            val adapter: RecyclerView.Adapter<*> = view.adapter
                ?: return null
            val size = adapter.itemCount
            var bigBitmap: Bitmap? = null
            var height = 0
            val paint = Paint()
            //LruCache 创建指定缓存大小的内存
            val maxMemory: Int = (Runtime.getRuntime().maxMemory() / 1024).toInt()
            // 使用最大可用内存值的1 / 4作为缓存的大小。
            val cacheSize = maxMemory / 4
            // sizeOf is not overridden, so each entry counts as 1 and cacheSize caps the number of
            // item bitmaps, not bytes.
            val bitmaCache: LruCache<String, Bitmap> = LruCache<String, Bitmap>(cacheSize)
            for (i in 0 until size) {
                // Holders are created and bound outside the list, so items render even if they
                // were never on screen.
                val viewHolder = adapter.createViewHolder(view, adapter.getItemViewType(i))
                (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(viewHolder, i)
                // Exact list width with unspecified height lets each item take its natural height
                // for that width.
                viewHolder.itemView.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        view.width,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    )
                )
                viewHolder.itemView.layout(
                    0,
                    0,
                    viewHolder.itemView.measuredWidth,
                    viewHolder.itemView.measuredHeight
                )
                viewHolder.itemView.isDrawingCacheEnabled = true
                viewHolder.itemView.buildDrawingCache()
                val drawingCache = viewHolder.itemView.getDrawingCache()
                // A null cache is skipped but its height still counts, so later items move up and
                // the bottom strip stays white.
                if (drawingCache != null) {
                    bitmaCache.put(i.toString(), drawingCache)
                }
                height += viewHolder.itemView.measuredHeight
            }
            if (height == 0) return null
            bigBitmap = Bitmap.createBitmap(
                view.measuredWidth,
                height,
                Bitmap.Config.RGB_565
            )
            val bigCanvas = Canvas(bigBitmap)
            val lBackground = Color.WHITE
            bigCanvas.drawColor(lBackground)
            var iHeight = 0f
            for (i in 0 until size) {
                // Keys are positions, so items are drawn in adapter order, each directly below the
                // previously drawn bitmap.
                val bitmap = bitmaCache.get(i.toString())
                if (bitmap != null) {
                    bigCanvas.drawBitmap(bitmap, 0f, iHeight, paint)
                    iHeight += bitmap.height.toFloat()
                }
            }
            return bigBitmap
        }

        /**
         * Captures by scrolling the live list; viewWidth holds the list's measured height and is
         * the page step. For example, with a 1000 page and 2500 content, pages are drawn at 0 and
         * 1000 while scrolling is possible. offset ends at 2000 and srcTop = 1000 - 500 = 500, so
         * rows 500 to 1000 of the final screen fill 2000 to 2500.
         */
        fun screenShot(recyclerView: RecyclerView): Bitmap? {
            val adapter: RecyclerView.Adapter<*> = recyclerView.adapter
                ?: return null
            val size = adapter.itemCount
            val paint = Paint()
            val viewWidth = recyclerView.measuredHeight
            var height = 0
            // This loop only sums item heights; these holders are never drawn.
            for (i in 0 until size) {
                val holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i))
                (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, i)
                holder.itemView.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        recyclerView.width,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    )
                )
                holder.itemView.layout(
                    0,
                    0,
                    holder.itemView.measuredWidth,
                    holder.itemView.measuredHeight
                )
                height += holder.itemView.measuredHeight
            }
            // Scrolls up a page at a time until the top is reached, so the pages below start from
            // the first row.
            while (recyclerView.canScrollVertically(-1)) {
                recyclerView.scrollBy(0, -viewWidth)
            }
            if (height == 0) return null
            var offset = 0
            val bigBitmap = Bitmap.createBitmap(
                recyclerView.measuredWidth,
                height,
                Bitmap.Config.RGB_565
            )
            val bigCanvas = Canvas(bigBitmap)
            val lBackground = Color.WHITE
            bigCanvas.drawColor(lBackground)
            if (height <= viewWidth) {
                //内容不超过一屏时直接绘制
                recyclerView.isDrawingCacheEnabled = true
                bigCanvas.drawBitmap(recyclerView.drawingCache, 0f, 0f, paint)
            } else {
                while (recyclerView.canScrollVertically(1)) {
                    recyclerView.isDrawingCacheEnabled = true
                    bigCanvas.drawBitmap(recyclerView.drawingCache, 0f, offset.toFloat(), paint)
                    offset += viewWidth
                    //滚动到下一页
                    recyclerView.scrollBy(0, viewWidth)
                }
            }
            // 最后一屏中尚未绘制部分的起始位置
            val srcTop = viewWidth - (height - offset)
            // Skipped when everything fit on one page or when the leftover exceeds a page, which
            // makes srcTop negative.
            if (height > viewWidth && srcTop >= 0) {
                recyclerView.isDrawingCacheEnabled = true
                val bitmap = recyclerView.drawingCache
                val width = bitmap.width
                val bitmHeight = bitmap.height
                val src = Rect(0, srcTop, width, bitmHeight)
                val drawWidth = bigBitmap.width
                val drawHeight = bigBitmap.height
                val dst = Rect(0, offset, drawWidth, drawHeight)
                bigCanvas.drawBitmap(bitmap, src, dst, paint)
            }
            return bigBitmap
        }

        /**
         * 截取Webview截屏
         */
        fun takeScreenCapture(webView: WebView): Bitmap? {
            try {
                // Draws the view on Lollipop and later and uses capturePicture before;
                // out-of-memory and any exception give null.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    captureWebViewLollipop(webView)
                } else captureWebViewKitKat(webView)
            } catch (oom: OutOfMemoryError) {
                oom.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        private fun captureWebViewKitKat(webView: WebView): Bitmap? {
            val picture = webView.capturePicture()
            val width = picture.width
            val height = picture.height
            var bitmap: Bitmap? = null
            // A zero-sized picture returns null instead of creating a bitmap.
            if (width > 0 && height > 0) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                val canvas = Canvas(bitmap)
                picture.draw(canvas)
            }
            return bitmap
        }

        private fun captureWebViewLollipop(webView: WebView): Bitmap? {
            // 获取缩放比例
            val scale = webView.scale
            // contentHeight is scaled by the zoom and rounded: 2000 at scale 2.625 gives 5250.5,
            // which becomes 5250.
            val bitmap = Bitmap.createBitmap(
                webView.width,
                (webView.contentHeight * scale + 0.5).toInt(),
                Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bitmap)
            // The bitmap is only as wide as the view, so content beyond that width is not
            // captured.
            webView.draw(canvas)
            return bitmap
        }
    }
}
