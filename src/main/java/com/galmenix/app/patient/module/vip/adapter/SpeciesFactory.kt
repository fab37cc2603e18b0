/*
 * Turns a Product into a Species with display-ready price strings.
 */
package com.galmenix.app.patient.module.vip.adapter

import android.content.Context
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.vip.entity.Product

object SpeciesFactory {

    fun create(context: Context, product: Product) : Species {
        var oPrice: String? = null
        var price = context.getString(R.string.hp_price_float_format, product.productPrice)
        // A positive discount makes price show discountPrice and oPrice the original; e.g.
        // productPrice 30 and discountPrice 20 show 20 with 30 as the original, while
        // discountPrice 0 leaves oPrice null.
        if (product.discountPrice > 0) {
            oPrice = context.getString(R.string.hp_price_float_end, product.productPrice)
            price = context.getString(R.string.hp_price_float_format, product.discountPrice)
        }
        val s = Species(product.productServiceName, product.content, price)
        s.id = product.productServiceId
        s.oPrice = oPrice
        return s
    }
}
