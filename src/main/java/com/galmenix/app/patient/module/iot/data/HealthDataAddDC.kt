/*
 * Uploads health readings: add and addAndCallback send a copied map through HealthDataAdd, while
 * addBloodPressure sends its body through BloodPressureSave. All three requests share mNetResult,
 * which posts an IotDataEvent on success and hands the outcome to the pending mResult. mResult
 * holds one callback at a time, so a result from any of the three requests goes to whichever
 * callback is pending.
 */
package com.galmenix.app.patient.module.iot.data

import android.content.Context
import com.google.common.collect.ImmutableMap
import com.google.gson.Gson
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.app.patient.module.iot.data.config.BloodPressureSave
import com.galmenix.app.patient.module.iot.data.config.HealthDataAdd
import com.galmenix.app.patient.module.iot.event.IotDataEvent
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus

 class HealthDataAddDC(context: Context) : HHDataController<HHEmptyModel>(context) {

    /**
     * Set only by addAndCallback and cleared once a result has been delivered to it.
     */
    private var mResult: ((Boolean) -> Unit)? = null
    fun add(postData: Map<String, Any>) {
        // Copies the map, so later changes by the caller do not alter the parameters that are
        // sent.
        val params: ImmutableMap<String, Any> = ImmutableMap.copyOf(postData)
        request(HealthDataAdd(params), mNetResult)
    }

    fun addAndCallback(postData: Map<String, Any>, result: ((Boolean) -> Unit)?) {
        // Set before add, so the callback is already in place when mNetResult fires.
        mResult = result
        add(postData)
    }

    fun addBloodPressure(body: ImmutableMap<String, Any>) {
        Logger.e(Gson().toJson(body))
        request(BloodPressureSave(body), mNetResult)
    }

    private val mNetResult = object : HHDataControllerListener {
        override fun onResult(success: Boolean, responseString: String?) {
            // On failure no event is posted; mResult still receives the outcome.
            if (success) {
                Logger.e("upload iot data success")
                EventBus.getDefault().post(IotDataEvent())
            }
            mResult?.invoke(success)
            // Cleared so that each callback runs at most once.
            mResult = null
        }
    }
 }
