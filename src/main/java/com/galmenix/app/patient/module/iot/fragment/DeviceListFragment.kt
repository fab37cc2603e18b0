/*
 * Shows the user's IoT devices in a two-column grid and handles binding and unbinding.
 * onCreateView inflates the layout, sets up the grid and calls IoTSdk.initIotSdk with the
 * application. onViewCreated then calls DeviceListDC.checkIsBind, and only inside that callback is
 * a DevicesAdapter built from getDevices. A bind tap goes through a Bluetooth check before opening
 * SearchDeviceFragment. An unbind tap needs confirmation in a dialog before DeviceListDC.doUnBind
 * receives the row position.
 */
package com.galmenix.app.patient.module.iot.fragment

import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.FragmentDeviceListLayoutBinding
import com.galmenix.app.patient.module.iot.sdk.IoTSdk
import com.galmenix.app.patient.module.iot.vm.DeviceListDC
import com.galmenix.app.patient.module.iot.vm.DeviceSource
import com.galmenix.app.patient.module.iot.vm.HHDeviceInfo
import com.galmenix.app.patient.module.iot.vm.HHDeviceType
import com.galmenix.app.patient.uikit.HHFragment
import com.calrovia.android.ble.core.application.BleDeviceManager
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

class DeviceListFragment : HHFragment() {
    var mBinding: FragmentDeviceListLayoutBinding? = null
    /**
     * Created on first use with requireContext, so it must not be read before the fragment is
     * attached; initData is its first user.
     */
    private val mDeviceListDC: DeviceListDC by lazy {
        DeviceListDC(requireContext())
    }

    override fun onCreateView(): View {
        mBinding = DataBindingUtil.inflate<FragmentDeviceListLayoutBinding?>(layoutInflater, R.layout.fragment_device_list_layout, null, false)
        initView()
        // The SDK init runs only while the fragment has an activity. Without one, the view is
        // still returned and nothing is initialised.
        this.activity?.application?.let {
            Logger.e("do check iot sdk is init")
            IoTSdk.initIotSdk(it)
        }
        // The !! throws if inflation gave no binding. The root is not attached here because
        // inflate received a null parent and false.
        return mBinding?.root!!
    }

    private fun initView() {
        initAction(mBinding?.toolbar, context?.getString(R.string.hh_my_devices))
        mBinding?.hhRecycler?.layoutManager = GridLayoutManager(context, 2)
        // The spacing falls back to 0 px when there is no context.
        var space: Int = context?.resources?.getDimensionPixelOffset(R.dimen.dp_10) ?: 0
        mBinding?.hhRecycler?.addItemDecoration(HHCommonUI.getGridDecoration(2, space, true))
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        initData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Logger.e("Fragment onOptionsItemSelected")
        activity?.finish()
        return true
    }

    private fun initData() {
        // The adapter is created and set only inside this callback, so the grid shows nothing
        // until it runs.
        mDeviceListDC.checkIsBind {
            val adapter = DevicesAdapter(mDeviceListDC.getDevices())
            adapter.setOnItemChildClickListener { _, view, position ->
                run {
                    when (view.getId()) {
                        R.id.hh_bind_btn -> {
                            // A null item for the position makes the bind tap do nothing.
                            val item: HHDeviceInfo? = mDeviceListDC.getItem(position)
                            if (item != null) {
                                doForBindDevice(item.deviceType, item.source)
                            }
                        }
                        R.id.hh_un_bind -> {
                            doUnBindAlert(position)
                        }
                    }
                }
            }
            mBinding?.hhRecycler?.adapter = adapter
        }
    }

    internal fun doForBindDevice(deviceType: HHDeviceType, source: DeviceSource) {
        var manager = BleDeviceManager.getDefaultManager()
        // Searching requires Bluetooth to be on. Otherwise only a one-button tip dialog appears,
        // and the user must tap bind again after enabling it.
        if (manager.isBluetoothEnabled) {
            startFragment(SearchDeviceFragment(deviceType, source))
        } else {
            QMUIDialog.MessageDialogBuilder(context)
                .setMessage(R.string.hh_iot_alert_bluetooth_tips)
                .addAction(R.string.hh_alert_i_known) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    internal fun doUnBindAlert(position: Int) {
        QMUIDialog.MessageDialogBuilder(context)
            .setMessage(R.string.hh_iot_un_bind_tips)
            .addAction(R.string.hp_cancel) { dialog, _ -> dialog.dismiss() }
            .addAction(R.string.hh_iot_un_bind_confirm_btn) { dialog, _ ->
                dialog.dismiss()
                // Only the confirm action reaches doUnBind; cancel just closes the dialog.
                doUnBind(position)
            }
            .show()
    }

    private fun doUnBind(position: Int) {
        mDeviceListDC.doUnBind(position)
    }
}
