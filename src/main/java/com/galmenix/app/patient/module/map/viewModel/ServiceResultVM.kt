/*
 * Serializable display model for one hospital result, holding text fields, visibility flags and an
 * optional call listener. createBundle copies only the non-empty text fields into a Bundle under
 * fixed keys, which SResultCreater's Bundle overload reads back. The flags, the listener and the
 * location are not carried.
 */
package com.galmenix.app.patient.module.map.viewModel

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import java.io.Serializable

class ServiceResultVM : Serializable {
    var onCall: View.OnClickListener? = null
    var hospital: String? = null
    var tags: String? = null
    var address: String? = null
    var discount: String? = null
    var des: String? = null
    var tel: String? = null
    /**
     * Defaults to true, but both creators overwrite showTel and haveDes from the tel and des text.
     */
    var showTel = true
    var firstDiscount = false
    var haveDes = true
    var location: List<Double>? = null

    fun createBundle(): Bundle {
        val extraInfo = Bundle()
        if (!TextUtils.isEmpty(hospital)) {
            extraInfo.putString("hospital", hospital)
        }

        if (!TextUtils.isEmpty(tel)) {
            extraInfo.putString("tel", tel)
        }

        if (!TextUtils.isEmpty(address)) {
            extraInfo.putString("address", address)
        }

        if (!TextUtils.isEmpty(discount)) {
            extraInfo.putString("discount", discount)
        }

        if (!TextUtils.isEmpty(des)) {
            extraInfo.putString("des", des)
        }
        if (!TextUtils.isEmpty(tags)) {
            extraInfo.putString("tags", tags)
        }
        return extraInfo
    }
}
