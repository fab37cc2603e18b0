/*
 * Shows a protocol dialog for a page address, with its title optionally hidden.
 */
package com.galmenix.app.patient.module.drug.widget

import android.content.Context

object ProtocolAlert {
    fun alert(context: Context, url: String, showTitle: Boolean = true) {
        ProtocolDialogBuilder(context).setUrl(url).setShowTitle(showTitle).create().show()
    }
}
