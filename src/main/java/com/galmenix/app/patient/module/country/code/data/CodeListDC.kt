/*
 * Starts a CodeTask and forwards the parsed list to the callback on the main thread; a missing
 * file or parse result yields null.
 */
package com.galmenix.app.patient.module.country.code.data

import android.content.Context

import com.galmenix.android.sdk.base.controller.HHDataController

class CodeListDC(context: Context, val callback: ((MutableList<CodeEntity>?) -> Unit)? = null)
    : HHDataController<CodeEntity>(context){

    fun getCode(){
        CodeTask(mContext){ this.doParserResult(it)}.execute()
    }

    private fun doParserResult(result: CodeList?){
        this.callback?.invoke(result?.list)
    }
}
