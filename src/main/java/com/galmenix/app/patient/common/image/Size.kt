package com.galmenix.app.patient.common.image

/** An image's width and height, as read from its url. */
data class Size(val width: Float, val height: Float) {
    /** Width per height; 1 when either side is unknown, so the image is shown square. */
    fun scale(): Float = if (width <= 0f || height <= 0f) 1f else width / height
}
