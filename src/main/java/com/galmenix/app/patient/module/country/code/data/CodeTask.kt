/*
 * Reads the raw countrycode resource and parses it with Gson off the main thread, then passes the
 * CodeList to the callback in onPostExecute.
 */
package com.galmenix.app.patient.module.country.code.data

import android.content.Context
import android.os.AsyncTask
import android.text.TextUtils

import com.google.gson.Gson
import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.config.BundleFile

/**
 * Parses the bundled country code list in the background.
 */
internal class CodeTask(val context: Context, val callback: ((CodeList?) -> Unit)? = null)
    : AsyncTask<Void, Int, Int>(){

    private var result : CodeList? = null

    override fun doInBackground(vararg args: Void?): Int {
       BundleFile.readFile(context, R.raw.countrycode)?.let {
           // A null or empty file leaves result null, so the callback receives null.
           if (!TextUtils.isEmpty(it)){
               result = Gson().fromJson(it, CodeList::class.java)
           }
       }
        return 1
    }

    override fun onPostExecute(code: Int?) {
        super.onPostExecute(code)
        callback?.invoke(result)
    }
}
