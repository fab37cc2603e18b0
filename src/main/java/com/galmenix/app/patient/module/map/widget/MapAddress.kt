/*
 * Factory that builds an AddressListView for a context and a vertical offset.
 */
package com.galmenix.app.patient.module.map.widget

import android.content.Context

object MapAddress {

    fun create(context: Context, offset: Int) : AddressListView {
        return AddressListView(context, offset)
    }
}
