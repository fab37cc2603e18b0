package com.galmenix.app.patient.module.iot.sdk

import android.app.Application
import android.content.Context
import com.calrovia.android.ble.core.application.BindReceiver
import com.calrovia.android.ble.core.application.BleDeviceManager
import com.calrovia.android.ble.core.valueobject.DeviceInfo
import com.calrovia.android.ble.core.application.model.enums.BindState
import com.calrovia.android.ble.core.application.model.enums.DeviceType
import com.calrovia.android.ble.core.serializer.AbstractMeasureData
import com.galmenix.app.patient.module.iot.data.HealthDataAddDC
import com.galmenix.app.patient.module.iot.healthKit.hw.HWHealth
import com.galmenix.app.patient.module.iot.model.HealthOriginData
import com.galmenix.app.patient.module.iot.model.HealthPostData
import com.galmenix.app.patient.module.iot.vm.DeviceSource
import com.galmenix.app.patient.module.iot.vm.HHDeviceType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.functions.Consumer

/**
 * Search and bind of one device source: LS devices through the BLE library, the others through SnSdk.
 */
abstract class IoTSdk {
    abstract fun scan(context: Context, type: HHDeviceType)
    abstract fun stopScan()
    /** Name of the device found by the last scan, or null when none was found. */
    abstract fun getScanDeviceName(): String?
    abstract fun getDeviceMac(): String?
    abstract fun bind(callback: (IotBindStep) -> Unit)
    abstract fun inputRandomCode(code: String)
    abstract fun doUnBind(context: Context, deviceId: String)

    companion object {
        fun create(source: DeviceSource): IoTSdk = if (source == DeviceSource.LS) LsSdk() else SnSdk()

        fun initIotSdk(app: Application) {
            BleDeviceManager.getDefaultManager().init(app, app.packageName, ArrayList(), IotUpload(app))
        }

        fun release() {
            SnSdk.release()
        }
    }
}

private class LsSdk : IoTSdk() {
    private val manager get() = BleDeviceManager.getDefaultManager()
    private var found: DeviceInfo? = null

    override fun scan(context: Context, type: HHDeviceType) {
        found = null
        val wanted = if (type == HHDeviceType.BLOOD) DeviceType.BloodPressure else DeviceType.Bracelet
        manager.search(5000) { if (found == null && it.deviceType == wanted) found = it }
    }

    override fun stopScan() = manager.stopSearch()

    override fun getScanDeviceName(): String? = found?.let { it.deviceName ?: it.mac }

    override fun getDeviceMac(): String? = found?.mac

    override fun bind(callback: (IotBindStep) -> Unit) {
        val device = found ?: return callback(IotBindStep.FAIL)
        callback(IotBindStep.BINDING)
        manager.bind(device, object : BindReceiver {
            override fun onReceiveBindState(bindState: BindState) {
                when (bindState) {
                    BindState.BIND_SUCCESS -> {
                        manager.addBondedMac(device.mac)
                        callback(IotBindStep.SUCCESS)
                    }
                    BindState.RANDOM_NUMBER_MISS_MATCH, BindState.ILLEGAL_USER_RANDOM_NUMBER,
                    BindState.ILLEGAL_DEVICE_RANDOM_NUMBER -> callback(IotBindStep.CODE_ERROR)
                    else -> callback(IotBindStep.FAIL)
                }
            }

            override fun onReceiveRandomNumberRequest() = callback(IotBindStep.INPUT)
        })
    }

    override fun inputRandomCode(code: String) {
        found?.mac?.let { manager.inputRandomNumber(it, code) }
    }

    override fun doUnBind(context: Context, deviceId: String) {
        manager.unBind(deviceId)
    }
}

/**
 * Readings from the connected devices, uploaded for the signed-in user: blood pressure as a
 * record of its own, a band's steps, sleep and heart rates as a health event of the band.
 */
private class IotUpload(private val app: Application) : Consumer<AbstractMeasureData> {
    override fun accept(data: AbstractMeasureData) {
        val gson = Gson()
        val origin = gson.fromJson(gson.toJson(data), HealthOriginData::class.java)
        if (origin.isBloodPressure()) {
            HealthDataAddDC(app).addBloodPressure(origin.getBloodPressureData())
        } else {
            origin.getPostData()?.let {
                val samples: List<HealthPostData> = gson.fromJson(it, object : TypeToken<List<HealthPostData>>() {}.type)
                HealthDataAddDC(app).add(HWHealth.healthEvent(data.deviceInfo.mac, samples))
            }
        }
    }
}
