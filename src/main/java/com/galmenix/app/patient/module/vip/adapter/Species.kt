/*
 * One selectable product option with preformatted price strings and an optional original price.
 */
package com.galmenix.app.patient.module.vip.adapter

class Species(val name: String?, val des: String?, val price: String) {
    var id: Int = 0
    var oPrice: String? = null
}
