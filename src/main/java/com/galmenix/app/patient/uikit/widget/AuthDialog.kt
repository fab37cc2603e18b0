/*
 * Shows the auth dialog with no button listeners attached.
 */
package com.galmenix.app.patient.uikit.widget

import android.content.Context

object AuthDialog {
    fun alert(context: Context) {
        val builder = AuthDialogBuilder(context)
        builder.create().show()
    }
}
