/*
 * Sends the account removal request for a user token and passes the outcome to the caller's
 * listener through HHDataController's request.
 */
package com.galmenix.app.patient.module.user.data

import android.content.Context
import android.text.TextUtils
import com.google.common.collect.ImmutableMap
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.sdk.base.model.HHEmptyModel

class UnregisterDc(context: Context?) : HHDataController<HHEmptyModel>(context) {
    fun unregister(userToken: String, listener: HHDataControllerListener?) {
        var _token = userToken
        if(TextUtils.isEmpty(_token)) {
            _token = ""
        }
        // The token goes under the key removeUserToken; an empty token is still sent rather than
        // skipped.
        request(UnregisterConfig(ImmutableMap.of("removeUserToken", _token)), listener)
    }
}
