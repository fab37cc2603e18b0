/*
 * Opens a SelectDialog bound to an address list and a selected id, and passes a chosen address
 * back through one shared callback that notifySelect fires and clear empties.
 */
package com.galmenix.app.patient.module.address.widget

import android.content.Context
import com.galmenix.app.patient.module.address.data.HAddress
import com.galmenix.app.patient.module.address.data.HAddressList

object AddressDialog {
    /**
     * This is a single process-wide slot, so setting it replaces any earlier listener, and the
     * listener stays set until clear is called.
     */
    var onCallback: ((HAddress?) -> Unit)? = null

    fun show(context: Context, data: HAddressList, id: Long): SelectDialog {
        val dialog = SelectDialog(context).apply {
            setContent()
            show()
        }
        dialog.bind(data, id)
        return dialog
    }

    fun notifySelect(address: HAddress?) {
        onCallback?.run {
            this.invoke(address)
        }
    }

    fun clear() {
        onCallback = null
    }
}
