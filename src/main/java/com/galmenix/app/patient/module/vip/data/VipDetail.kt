/*
 * Response body holding products; products never returns null and gives a new empty list when list
 * is absent.
 */
package com.galmenix.app.patient.module.vip.data

import com.galmenix.app.patient.module.vip.entity.Product
import java.io.Serializable
import java.util.ArrayList

class VipDetail : Serializable {
    var list: List<Product>? = null

    val products: List<Product>
        get() {
            return list ?: ArrayList()
        }
}
