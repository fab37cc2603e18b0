/*
 * Holds one raw device reading as read by Gson and converts it to upload payloads. getPostData
 * turns bracelet readings into a JSON array of HealthPostData, taking heart rates first, then
 * level sets, then steps. getBloodPressureData packs the blood-pressure values into an immutable
 * map. isBloodPressure and isBracelet resolve deviceInfo.deviceType through DeviceType.valueOf.
 */
package com.galmenix.app.patient.module.iot.model

import com.google.common.collect.ImmutableMap
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.galmenix.app.patient.module.iot.vm.DeviceSource
import com.calrovia.android.ble.core.application.model.enums.DeviceType
import java.io.Serializable

/**
 * 原始数据对象
 */
class HealthOriginData : Serializable {
    var systolic:Int =0
    var diastolic:Int = 0
    var meanPressure:Int = 0
    var pulseRate:Int = 0
    var unit:Int = 0
    var step:Int = 0
    var utc:Long = 0L
    /**
     * Gson accepts either key spelling for this field.
     */
    @SerializedName(value = "utcOffset", alternate = ["utcOffSet"])
    var utcOffset:Int = 0
    var levelSet:List<Int> ?= null
    var heartRates:List<Int> ?= null
    var deviceInfo:DeviceInfo ?= null

    fun getPostData():String?{
        val deviceType = deviceInfo?.deviceType
        // Only the exact type "Bracelet" yields a payload; other types, a missing deviceInfo, or a
        // bracelet with no samples and zero steps all return null.
        if (deviceType != null && deviceType == "Bracelet"){
            if (!heartRates.isNullOrEmpty()) return heartRateData()
            if (!levelSet.isNullOrEmpty()) return levelSetData()
            if (step > 0) return stepData()
        }
        return null
    }

    private fun heartRateData() : String {
        return arrayData(1,heartRates)
    }

    private fun levelSetData() : String{
        return arrayData(2,levelSet)
    }

    private fun stepData() : String{
        val datalist = mutableListOf<HealthPostData>()
        datalist.add(HealthPostData(3,step.toString(),utc * 1000))
        val gson = Gson()
        return gson.toJson(datalist)
    }

    private fun arrayData(fieldId:Int, data:List<Int> ?= null): String{
        val datalist = mutableListOf<HealthPostData>()
        data?.forEachIndexed { index, value ->
            val timestamp = utc * 1000 + utcOffset * index * 1000
            datalist.add(HealthPostData(fieldId,value.toString(),timestamp))
        }
        val gson = Gson()
        return gson.toJson(datalist)
    }

    fun getBloodPressureData(): ImmutableMap<String, Any>{
        return ImmutableMap.builder<String,Any>()
                .put("healthTime",utc * 1000)
                .put("source",DeviceSource.LS.value)
                .put("unit",bloodPressureUnit())
                .put("systolic",systolic)
                .put("diastolic",diastolic)
                .put("meanPressure",meanPressure)
                .put("pulseRate",pulseRate)
                .build()
    }

    private fun bloodPressureUnit() : String {
        // Any unit other than 0 is reported as "Kpa".
        return if (unit == 0) "mmHg" else "Kpa"
    }

    fun isBloodPressure(): Boolean {
        val deviceType = deviceInfo?.deviceType ?: ""
        // Enum valueOf throws IllegalArgumentException for a name that matches no constant,
        // including the empty string used when deviceInfo or its type is null.
        return DeviceType.valueOf(deviceType) == DeviceType.BloodPressure
    }

    fun isBracelet(): Boolean {
        val deviceType = deviceInfo?.deviceType ?: ""
        return DeviceType.valueOf(deviceType) == DeviceType.Bracelet
    }
}
