/*
 * Loads the health index from its data controller, copies its cards into a list owned here, and
 * passes a freshly built adapter over that list to the callback given to loadData. The view model
 * registers itself on the default EventBus when it is built, so each IotDataEvent repeats the same
 * request and hands a new adapter to that same callback; releaseEvent is the matching unregister.
 * Separately, checkIsBind asks a second controller for the user's devices, and checkBlueTooth
 * starts the IoT SDK either at once or after the user dismisses a prompt to turn on Bluetooth.
 */
package com.galmenix.app.patient.module.iot.fragment

import android.app.Application
import android.content.Context
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.module.iot.data.GetDevicesDC
import com.galmenix.app.patient.module.iot.data.HealthDataIndexDC
import com.galmenix.app.patient.module.iot.event.IotDataEvent
import com.galmenix.app.patient.module.iot.model.HealthCard
import com.galmenix.app.patient.module.iot.sdk.IoTSdk
import com.galmenix.app.patient.uikit.HPViewModel
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HealthHomeVM (val context: Context): HPViewModel(context){
    init {
        addEvent()
    }

    /**
     * Filled in place by bindData and given to every adapter that bindHealthData creates.
     */
    private val mList: MutableList<HealthCard> = ArrayList()
    private val data: List<HealthCard>
        get() = mList

    /**
     * Null until loadData runs, so an event-driven reload before then updates mList but delivers
     * no adapter; afterwards every reload reports to the most recent caller.
     */
    private var mCallback : ((HealthHomeAdapter) -> Unit)? = null
    fun loadData(callback : (HealthHomeAdapter)->Unit){
        mCallback = callback
        showProgress()
        requestData()
    }

    /**
     * Both outcomes call dismissProgrss, including reloads started by an event, where showProgress
     * was never called.
     */
    private fun requestData() {
        mHealthDataIndexDC.getHealthData(object : HHDataControllerListener {
            override fun onResult(success: Boolean, message: String?) {
                dismissProgrss()
                if (success) bindHealthData()
                else errorTips(message)
            }
        })
    }

    //是否绑定以下设备
    fun checkIsBind(result: ((Boolean) -> Unit)?) {
        mBindDeviceData.getDevices(object : HHDataControllerListener {
            override fun onResult(success: Boolean, message: String?) {
                // Reports true only when the device list has at least one entry; a failed request
                // also reports true, so the caller cannot tell a failure from having bound
                // devices.
                if (success) result?.invoke(!(mBindDeviceData.mData.isNullOrEmpty()))
                else result?.invoke(true)
            }
        })
    }

    private val mBindDeviceData: GetDevicesDC by lazy { GetDevicesDC(mContext) }
    private val mHealthDataIndexDC: HealthDataIndexDC by lazy { HealthDataIndexDC(context) }

    /**
     * When the controller has no data, mList is left as it was rather than emptied, so the next
     * adapter shows the earlier cards.
     */
    private fun bindData(){
        val data = mHealthDataIndexDC.mData
        if (null != data){
            mList.clear()
            mList.addAll(data.cards())
        }
    }

    private fun bindHealthData() {
        bindData()

        val adapter = HealthHomeAdapter(mList)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.getOrNull(position)?.let {
                HPRoute.localWeb(context, it.forwardUrl(context))
            }
        }
        mCallback?.invoke(adapter)
    }

    override fun addEvent() {
        EventBus.getDefault().register(this)
    }

    fun releaseEvent() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN mode means the reload request always starts from the main thread, whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: IotDataEvent) {
        Logger.e("receiver event data and load data")
        requestData()
    }

    //蓝牙是否开启
    fun checkBlueTooth(app: Application?) {
        // With Bluetooth off, the SDK starts only after the user taps the single button; the
        // dialog cannot be cancelled, so that tap is the only exit. If building or showing the
        // dialog throws, the error is logged and the SDK is not started.
        if (!AppUtils.PermissionCheck.isBlueToothEnable()) {
            try {
                QMUIDialog.MessageDialogBuilder(mContext)
                    .setMessage(R.string.hh_iot_alert_open_bluetooth)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addAction(R.string.hp_know) { dialog: QMUIDialog, _: Int ->
                        dialog.dismiss()
                        openSdk(app)
                    }
                    .show()
            } catch (e: Exception) {
                Logger.e(e.toString())
            }
        } else app?.let { IoTSdk.initIotSdk(it) }
    }
    private fun openSdk(app: Application?) {
        // Posts the SDK start to the main dispatcher instead of running it directly inside the
        // dialog's click handler.
        GlobalScope.launch(Dispatchers.Main) {
            app?.let { IoTSdk.initIotSdk(it) }
        }
    }
}
