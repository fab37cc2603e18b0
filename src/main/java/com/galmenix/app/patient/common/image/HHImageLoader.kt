package com.galmenix.app.patient.common.image

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads pictures into views with Glide.
 */
object HHImageLoader {

    /**
     * A url or local path into iv; place (a drawable, 0 for none) shows while loading and when
     * the load fails. A null view does nothing.
     */
    @JvmOverloads
    fun commonLoad(url: String?, iv: ImageView?, place: Int = 0) {
        if (iv == null) return
        var request = Glide.with(iv.context).load(url)
        if (place != 0) {
            request = request.placeholder(place).error(place)
        }
        request.into(iv)
    }
}
