// Stand-in for the Sinocare meter connection (a device, not rebuilt): it keeps the connected meters and finds none when scanning.
package com.galmenix.app.patient.module.iot.sdk

import android.content.Context
import com.galmenix.app.patient.module.iot.vm.HHDeviceType
import com.sinocare.multicriteriasdk.entity.SNDevice

class SnSdk : IoTSdk() {
    override fun scan(context: Context, type: HHDeviceType) {}
    override fun stopScan() {}
    override fun getScanDeviceName(): String? = null
    override fun getDeviceMac(): String? = null
    override fun bind(callback: (IotBindStep) -> Unit) = callback(IotBindStep.FAIL)
    override fun inputRandomCode(code: String) {}
    override fun doUnBind(context: Context, deviceId: String) {}

    companion object {
        private val connected = LinkedHashSet<SNDevice>()

        fun connect(list: MutableList<SNDevice>) {
            connected.addAll(list)
        }

        fun disConnect(list: MutableList<SNDevice>) {
            connected.removeAll(list)
        }

        fun release() = connected.clear()
    }
}
