package com.galmenix.app.patient.common.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galmenix.app.patient.R

/**
 * 图片加载(Glide)
 */
object HHImageLoader {

    interface BitmapLoadListener {
        fun loadSuccess(bitmap: Bitmap)
        fun loadFailed()
    }

    /**
     * Loads url into iv, showing place (when not 0) while loading and on failure. A null view is
     * skipped.
     */
    @JvmOverloads
    fun commonLoad(url: String?, iv: ImageView?, place: Int = 0) {
        iv ?: return
        var request = Glide.with(iv).load(url)
        if (place != 0) request = request.placeholder(place).error(place)
        request.into(iv)
    }

    /**
     * A user's photo, round, with the default photo in its place.
     */
    fun loadUser(url: String?, iv: ImageView?) {
        iv ?: return
        Glide.with(iv).load(url).circleCrop()
                .placeholder(R.drawable.hh_video_default_photo)
                .error(R.drawable.hh_video_default_photo)
                .into(iv)
    }

    /**
     * Loads url as a bitmap of at most size x size pixels and hands it to listener.
     */
    fun loadBitmap(context: Context, url: String?, size: Int, listener: BitmapLoadListener) {
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>(size, size) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                listener.loadSuccess(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                listener.loadFailed()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
