/*
 * Loads the bundled city JSON resource off the main thread and parses it with Gson into CityData.
 * It then passes the result, or null, to the callback on the main thread.
 */
package com.galmenix.app.patient.module.address.viewModel

import android.content.Context
import android.content.res.Resources
import android.os.AsyncTask
import android.text.TextUtils
import com.google.gson.Gson
import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.config.BundleFile
import com.orhanobut.logger.Logger

/**
 * [异步任务处理json文件]
 */
class CityParser(context: Context, val callback: (CityData?) -> Unit) :
    AsyncTask<Void, Int, Int>() {
    private var result: CityData? = null
    private var resource: Resources = context.resources
    /**
     * This always returns 1. An empty file skips parsing, so result stays null and the callback
     * receives null.
     */
    override fun doInBackground(vararg params: Void?): Int? {
        val json = BundleFile.readFile(resource,R.raw.hp_city)
        if (!TextUtils.isEmpty(json)) {
            result = Gson().fromJson(json, CityData::class.java)
        }
        Logger.e("doInBg")
        return 1
    }

    override fun onPostExecute(code: Int?) {
        super.onPostExecute(code)
        // This runs on the main thread after doInBackground finishes, so the callback can touch UI
        // directly.
        callback.invoke(result)
    }
}
