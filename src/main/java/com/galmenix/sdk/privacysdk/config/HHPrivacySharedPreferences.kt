/*
 * Keeps string values in one private SharedPreferences file, opened lazily and cached in a
 * companion field that every caller shares; writes use apply, which updates memory at once and
 * disk asynchronously.
 */
package com.galmenix.sdk.privacysdk.config

import android.content.Context
import android.content.SharedPreferences

class HHPrivacySharedPreferences {
    companion object {
        private const val KEY = "hh_privacy"
        private var mSharePre: SharedPreferences? = null
        /**
         * Every public method runs this first, so the passed context matters only on the first
         * call, when the cached instance is created.
         */
        private fun checkInit(context: Context) {
            if (mSharePre == null) {
                mSharePre = context.getSharedPreferences(KEY, Context.MODE_PRIVATE)
            }
        }

        fun setValue(context: Context, key: String, value: String) {
            checkInit(context)
            mSharePre?.edit()?.putString(key, value)?.apply()
        }

        fun getValue(context: Context, key: String): String? {
            checkInit(context)
            return mSharePre?.getString(key, null)
        }

        fun remove(context: Context, key: String) {
            checkInit(context)
            mSharePre?.edit()?.remove(key)?.apply()
        }
    }
}
