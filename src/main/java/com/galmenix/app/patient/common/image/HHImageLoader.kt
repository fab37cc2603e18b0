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
 * The app's image loading (Glide).
 */
object HHImageLoader {

    interface BitmapLoadListener {
        fun loadSuccess(bitmap: Bitmap)

        fun loadFailed()
    }

    /**
     * place (0 for none) shows while loading and when the load fails. A null view is ignored.
     */
    @JvmOverloads
    fun commonLoad(url: String?, iv: ImageView?, place: Int = 0) {
        if (iv == null) return
        Glide.with(iv).load(url).placeholder(place).error(place).into(iv)
    }

    /**
     * A user's photo, cut to a circle, over the default photo.
     */
    fun loadUser(url: String?, iv: ImageView?) {
        if (iv == null) return
        Glide.with(iv).load(url).circleCrop()
            .placeholder(R.drawable.hh_video_default_photo)
            .error(R.drawable.hh_video_default_photo)
            .into(iv)
    }

    /**
     * Loads the image scaled to fit size x size pixels and hands the bitmap to the listener.
     */
    fun loadBitmap(context: Context, url: String?, size: Int, listener: BitmapLoadListener) {
        Glide.with(context).asBitmap().load(url).override(size)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    listener.loadSuccess(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    listener.loadFailed()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
