/*
 * Names order sources by their string value; isEle is false for null or any string other than
 * "eleme".
 */
package com.galmenix.app.patient.module.drug

import android.text.TextUtils

enum class DrugSource(val value: String) {
    ELE("eleme"),
    ;

    companion object {
        fun isEle(source: String?): Boolean {
            return TextUtils.equals(source, ELE.value)
        }
    }
}
