/*
 * Static entry points that build and show the permission bottom sheet in one of two location
 * modes, passing the listener through to its Start button. If building or showing throws, the
 * error is logged and onNext is called at once, so the caller's flow continues without the sheet.
 */
package com.galmenix.app.patient.module.family.widget

import android.content.Context
import com.orhanobut.logger.Logger

class CallPermission {
    companion object {
        fun locationAlert(context: Context, listener: OnPermissionListener?) {
            try{
                val dialog = CallPermissionBuilder(context)
                        .onlyShowLocation(true)
                        .setNextClick(listener)
                        .build()
                dialog?.show()
            }catch (ex:Exception){
                Logger.e("CallPermission alert error:${ex.localizedMessage}")
                // This fallback has the same effect as the user pressing Start.
                listener?.onNext()
            }
        }

        fun locationAlertForSystem(context: Context, listener: OnPermissionListener?) {
            try{
                val dialog = CallPermissionBuilder(context)
                        .setForSystemLocation(true)
                        .setNextClick(listener)
                        .build()
                dialog?.show()
            }catch (ex:Exception){
                Logger.e("CallPermission alert error:${ex.localizedMessage}")
                listener?.onNext()
            }
        }
    }
}
