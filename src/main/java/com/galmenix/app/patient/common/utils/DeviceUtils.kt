/*
 * Answers device questions: whether HMS Core is available via HuaweiApiAvailability, and whether
 * Build.MANUFACTURER matches the TAG string. Matching devices are split further by reading a
 * system property through reflection on the hidden SystemProperties class. getBuildVersion feeds
 * isHonorOldDevice, which together with isHonorDevice decides isHonorNewDevice. Any reflection
 * failure is logged and yields an empty string, so an unreadable property makes a matching device
 * count as not old.
 */
package com.galmenix.app.patient.common.utils

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.huawei.hms.api.HuaweiApiAvailability
import java.lang.reflect.InvocationTargetException

class DeviceUtils {
    companion object {


        private const val TAG = "HONOR"

        // 判断 HMSCore是否可用
        fun isHMSCoreEnabled(context: Context): Boolean {
            // Only result code 0 counts as available. Any other code returns false.
            return HuaweiApiAvailability.getInstance()
                .isHuaweiMobileServicesAvailable(context) == 0
        }

        /**
         * 是否是荣耀新设备。
         */
        private fun isHonorNewDevice(): Boolean {
            return isHonorDevice() && !isHonorOldDevice()
        }

        /**
         * 是否是荣耀设备。
         */
        fun isHonorDevice(): Boolean {
            // The comparison ignores case, so any capitalisation of the manufacturer string
            // matches.
            return Build.MANUFACTURER.equals("HONOR", ignoreCase = true)
        }


        private fun isHonorOldDevice(): Boolean {
            val mAgui = getBuildVersion("ro.build.version.emui")
            // An empty property means false. Otherwise the value is checked for either of two
            // markers.
            return if (!TextUtils.isEmpty(mAgui)) mAgui.contains("MagicUI") || mAgui.contains("MagicOS") else false
        }

        private fun getBuildVersion(key: String): String {
            var ret: String = ""
            try {
                // SystemProperties.get(String) is static, so the receiver passed to invoke below
                // is ignored.
                val c: Class<*> = Class.forName("android.os.SystemProperties")

                //Parameters Types
                val paramTypes =
                    arrayOfNulls<Class<*>?>(1)
                paramTypes[0] = String::class.java
                val get = c.getDeclaredMethod("get", *paramTypes)

                //Parameters
                val params = arrayOfNulls<Any?>(1)
                params[0] = key

                //invoke
                ret = get.invoke(c, *params).toString()
            } catch (e: ClassNotFoundException) {
                Log.e(TAG, "getBuildVersion ClassNotFoundException" + e.message)
            } catch (e: NoSuchMethodException) {
                Log.e(TAG, "getBuildVersion NoSuchMethodException" + e.message)
            } catch (e: IllegalAccessException) {
                Log.e(TAG, "getBuildVersion IllegalAccessException" + e.message)
            } catch (e: InvocationTargetException) {
                Log.e(TAG, "getBuildVersion InvocationTargetException" + e.message)
            } catch (e: Exception) {
                // This catch-all leaves ret empty for any failure not caught above.
                Log.e(TAG, "getBuildVersion Exception" + e.message)
            }
            // The value is logged even when it is empty.
            Log.i(TAG, "getBuildVersion: $ret")
            return ret
        }
    }
}
