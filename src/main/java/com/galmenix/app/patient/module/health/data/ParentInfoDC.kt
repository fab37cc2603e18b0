/*
 * Data controller that requests parent info through ParentInfoConfig and exposes the loaded user
 * as a list.
 */
package com.galmenix.app.patient.module.health.data

import android.content.Context
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.app.patient.module.health.entity.ParentInfo
import com.galmenix.app.patient.module.user.entity.User
import java.util.ArrayList

class ParentInfoDC(context: Context) : HHDataController<ParentInfo>(context) {
    fun getParentInfo(listener: HHDataControllerListener) {
        request(ParentInfoConfig(), listener)
    }

    /**
     * Wraps the user in mData in a new list of at most one element; the list is empty when that
     * user is null.
     */
    fun getList(): ArrayList<User> {
        val result = ArrayList<User>()
        val user = mData.user
        if (user != null) {
            result.add(user)
        }
        return result
    }
}
