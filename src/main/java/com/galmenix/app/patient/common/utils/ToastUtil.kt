/*
 * Shows short toasts centered on screen, from literal text or from a string resource id. The show
 * and showCenter pairs behave the same: each builds a LENGTH_SHORT toast, moves it to the center
 * with zero offsets, then displays it.
 */
package com.galmenix.app.patient.common.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast

class ToastUtil {
    companion object {
        fun show(context: Context, text: String) {
            val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
            // Gravity must be set before show() to take effect, and zero offsets keep the toast at
            // the exact center.
            toast.setGravity(
                Gravity.CENTER, 0,
                0
            )
            toast.show()
        }

        fun show(context: Context, id: Int) {
            val toast = Toast.makeText(context, id, Toast.LENGTH_SHORT)
            toast.setGravity(
                Gravity.CENTER, 0,
                0
            )
            toast.show()
        }

        fun showCenter(context: Context, text: String) {
            val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }

        fun showCenter(context: Context, id: Int) {
            val toast = Toast.makeText(context, id, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }
}
