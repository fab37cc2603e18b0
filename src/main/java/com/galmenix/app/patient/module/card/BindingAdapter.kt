package com.galmenix.app.patient.module.card

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * description : 数据绑定相关
 */
class BindingAdapter {
    /**
     * The companion declares no members.
     */
    companion object {

    }
}

/**
 * Loads the image at url into view, as the card bindings do for a cover or icon. A null or empty url
 * clears the view.
 */
fun loadImage(view: ImageView, url: String?) {
    if (url.isNullOrEmpty()) {
        view.setImageDrawable(null)
        return
    }
    Glide.with(view).load(url).into(view)
}

/**
 * Loads the image at url into view cropped to a circle, for a doctor's photo.
 */
fun loadImageArc(view: ImageView, url: String?) {
    if (url.isNullOrEmpty()) {
        view.setImageDrawable(null)
        return
    }
    Glide.with(view).load(url).apply(RequestOptions.circleCropTransform()).into(view)
}
