/*
 * Holds one health sample for upload: a field id, its value as text, a millisecond timestamp, a
 * begin time and a source that defaults to DeviceSource.LS.value.
 */
package com.galmenix.app.patient.module.iot.model

import com.galmenix.app.patient.module.iot.vm.DeviceSource
import java.io.Serializable

class HealthPostData(var fieldId:Int=0
                          ,var fieldValue:String ?= null
                          ,var healthTimestamp: Long = 0
                          ,var healthBeginTime: Long = 0
                          ,var source: String = DeviceSource.LS.value
    ) : Serializable
