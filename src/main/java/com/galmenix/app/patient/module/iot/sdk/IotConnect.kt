/*
 * Starts and stops device connections for the device list fetched through GetDevicesDC. connectIot
 * initialises IoTSdk and then fetches the list on a background IO coroutine. When the fetch
 * succeeds and Bluetooth is on, LS devices with a colon in their id are registered as bonded MACs
 * before BleDeviceManager connects them. SANNUO devices are batched into SNDevice objects for
 * SnSdk.connect. logout fetches the same list, disconnects the non-LS devices through SnSdk,
 * releases IoTSdk and BleDeviceManager, and then always invokes the caller's next callback.
 */
package com.galmenix.app.patient.module.iot.sdk

import android.app.Application
import android.content.Context
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.module.iot.data.GetDevicesDC
import com.galmenix.app.patient.module.iot.vm.DeviceSource
import com.galmenix.app.patient.module.iot.vm.HHDeviceType
import com.galmenix.app.patient.uikit.HPViewModel
import com.calrovia.android.ble.core.application.BleDeviceManager
import com.orhanobut.logger.Logger
import com.sinocare.multicriteriasdk.entity.SNDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class IotConnect {
    companion object {

        fun connectIot(context: Application) {
            IoTSdk.initIotSdk(context)
            try {
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        // This inner catch is needed because the outer try only covers launching
                        // the coroutine, not failures raised inside it.
                        loadBoundedDevices(context)
                    } catch (e: Exception) {
                        Logger.e("connectIot error:${e.message}")
                    }
                }
            } catch (e: Exception) {
                Logger.e("connectIot error:${e.message}")
            }
        }

        fun logout(context: Context, next: HPViewModel.OnNext?) {
            val dc = GetDevicesDC(context)
            dc.getDevices(object : HHDataControllerListener {
                override fun onResult(success: Boolean, msg: String?) {
                    if (success) {
                        // A null or empty list skips both the SN disconnect and the SDK release,
                        // but next still runs below.
                        if (!dc.mData.isNullOrEmpty()) {

                            val snList = ArrayList<SNDevice>()
                            dc.mData?.forEach {
                                if (it.source == DeviceSource.LS.value) {
                                    val deviceId = it.deviceId
                                    if (deviceId != null) {
                                        Logger.e("bind device ----->$deviceId")
                                    }
                                } else {
                                    // Every device whose source is not LS is queued here, not only
                                    // SANNUO ones, and its deviceId may be null.
                                    snList.add(SNDevice(7, it.deviceId))
                                }

                            }
                            if (snList.isNotEmpty()) {
                                disconnectSnDevice(snList)
                            }

                            // The release comes after the SN disconnect, so SnSdk is asked to drop
                            // its devices before the SDKs are torn down.
                            disconnect()
                        }
                    }
                    // This runs on a failed fetch as well, so the caller's logout flow always
                    // continues.
                    next?.next()
                }
            })
        }

        private fun loadBoundedDevices(app: Application) {
            val dc = GetDevicesDC(app)
            dc.getDevices(object : HHDataControllerListener {
                override fun onResult(success: Boolean, msg: String?) {
                    if (success) {
                        try {
                            if (!dc.mData.isNullOrEmpty()) {
                                // With Bluetooth off, this returns before any registration or
                                // connect call, and nothing is retried from this method.
                                if (!AppUtils.PermissionCheck.isBlueToothEnable()) {
                                    return
                                }
                                val snList = ArrayList<SNDevice>()
                                // blood sugar meters are not reconnected here
                                dc.mData?.filter { it.deviceType != HHDeviceType.BLOODSUGAR.value }
                                    ?.forEach {
                                        if (it.source == DeviceSource.LS.value) {
                                            val deviceId = it.deviceId
                                            if (deviceId != null) {
                                                Logger.e("bind device ----->$deviceId")
                                                val deviceId1 = it.deviceId
                                                // Only ids containing ":" are treated as MACs and
                                                // added as bonded. For example, "AA:BB:CC:DD:EE:FF"
                                                // is added, while an id without colons is only
                                                // logged.
                                                if (deviceId1 != null && deviceId1.contains(
                                                            ":"
                                                        )
                                                ) {
                                                    BleDeviceManager.getDefaultManager()
                                                        .addBondedMac(deviceId)
                                                }
                                            }
                                        } else if (it.source == DeviceSource.SANNUO.value) {
                                            // Devices from sources other than LS and SANNUO are
                                            // skipped entirely.
                                            snList.add(SNDevice(7, it.deviceId))
                                        }

                                    }
                                // This is called once after every MAC has been added, even when
                                // the loop added none.
                                BleDeviceManager.getDefaultManager().connectBondedDevices()
                                if (snList.isNotEmpty()) {
                                    connectSnDevice(snList)
                                }

                            }
                        } catch (e: Exception) {
                            // Exceptions thrown in the callback are caught here, since the
                            // callback may run outside the coroutine's try block.
                            Logger.e("loadBoundedDevices result error:${e.message}")
                        }
                    }
                }
            })
        }

        private fun connectSnDevice(list: MutableList<SNDevice>) {
            SnSdk.connect(list)
        }

        private fun disconnectSnDevice(list: MutableList<SNDevice>) {
            SnSdk.disConnect(list)
        }


        private fun disconnect() {
            try {
                // If this release throws, the BleDeviceManager release below is skipped and only
                // the error is logged.
                IoTSdk.release()
                BleDeviceManager.getDefaultManager().releaseResource()
            } catch (e: Exception) {
                Logger.e("iOT disconnect error:${e.message}")
            }
        }
    }
}
