/*
 * Shows the guide view on first use only, marking it as shown and hiding it on tap; later calls
 * hide it immediately.
 */
package com.galmenix.app.patient.module.map.widget

import android.content.Context
import android.view.View

class MapGuideBuilder(val context: Context) {
    fun show(parent: View?) {
        if (!MapGuideCache.isGuide(context)) {
            MapGuideCache.setGuide(context)
            parent?.setOnClickListener { it.visibility = View.GONE }
        } else {
            parent?.visibility = View.GONE
        }
    }
}
