/*
 * Backs a data-binding form with an observable description text and two observable flags that
 * follow checkbox listeners, and opens two help web pages. getUserInfo fetches a User by uuid and
 * stores it in mUser, and the help clicks read that user's token when they run. If no fetch has
 * succeeded yet, the token passed to the help pages comes from a null mUser. The host of both help
 * templates comes from url(), which picks a test or a production host from NetEnvironmental.
 */
package com.galmenix.app.patient.module.health.viewModel

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.galmenix.android.sdk.base.net.open.HHNetFetch
import com.android.volley.Response
import com.galmenix.android.sdk.config.HHConfig
import com.galmenix.android.sdk.config.NetEnvironmental
import com.galmenix.android.sdk.uikit.widget.HHTips
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.module.drug.data.CheckUserInfoByUUID
import com.galmenix.app.patient.module.user.entity.User

class CreateVM(val mContext: Context) : BaseObservable() {
    var isHealthCome = false
    var mUser: User? = null
    /**
     * Both templates are built once, when the object is constructed, so a later change of
     * environment does not change them. Their three %s slots are filled in order with the product
     * id, the user token and a version string.
     */
    val DICOM_HELP_URL = url() + "/ehrweb/dicom/guide?profileName=test&subDomain=mp&sdkProductId=%s&userToken=%s&version=%s&type=0"
    /**
     * This template differs from the DICOM one only in its last parameter, type=1 instead of
     * type=0.
     */
    val PATHOLOGY_HELP_URL = url() + "/ehrweb/dicom/guide?profileName=test&subDomain=mp&sdkProductId=%s&userToken=%s&version=%s&type=1"

    var onSubmit: View.OnClickListener? = null

    var name: String? = null

    val dicomDes = ObservableBoolean(false)

    val pathologyDes = ObservableBoolean(false)

    val diseaseDescn = ObservableField<String>()
    /**
     * Returns true only when the description holds at least one character; it returns false for
     * both null and "".
     */
    fun haceContent(): Boolean {
        return !TextUtils.isEmpty(diseaseDescn.get())
    }

    /**
     * Each listener mirrors the checkbox state into its observable flag, so views bound to
     * dicomDes or pathologyDes update with the box.
     */
    val onDicomCheck = CompoundButton.OnCheckedChangeListener { _, isChecked -> dicomDes.set(isChecked) }

    val onPathologyCheck = CompoundButton.OnCheckedChangeListener { _, isChecked -> pathologyDes.set(isChecked) }
    fun dicomHelpClick() {
        HPRoute.localWeb(mContext, String.format(DICOM_HELP_URL, HHConfig.getPid(),
                mUser?.userToken, "7.6.6.102315"))
    }

    fun pathologyHelpClick() {
        HPRoute.localWeb(mContext, String.format(PATHOLOGY_HELP_URL, HHConfig.getPid(),
                mUser?.userToken, "7.6.6.102315"))
    }

    /**
     * The progress indicator is hidden on both success and error. mUser is replaced only on
     * success and keeps its old value after a failure.
     */
    fun getUserInfo(uuid: Long) {
        val style = HHTips().showProgress(mContext)
        HHNetFetch.request(mContext, CheckUserInfoByUUID(uuid),
                Response.Listener<User> { response ->
                    style.hideProgress(mContext)
                    mUser = response
                }, Response.ErrorListener { style.hideProgress(mContext) })
    }

    /**
     * This is read on every call, but the two templates above use only the value from construction
     * time.
     */
    fun url(): String {
        return if (NetEnvironmental.isTest()) "https://test.medical-service.example" else "https://e.medical-service.example"
    }
}
