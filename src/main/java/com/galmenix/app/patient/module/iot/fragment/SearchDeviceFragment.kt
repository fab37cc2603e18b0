/*
 * Hosts the device-binding screen for one device type and source, both kept in the fragment
 * arguments. onCreateView inflates the layout, connects it to a BindDeviceVM, fills the icons and
 * tips for that device, and starts the IoT SDK. onViewCreated, which runs after that, begins the
 * device search or asks for location permission first. onDestroy passes teardown to the view
 * model.
 */
package com.galmenix.app.patient.module.iot.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.databinding.FragmentSearchDeviceLayoutBinding
import com.galmenix.app.patient.module.iot.sdk.IoTSdk
import com.galmenix.app.patient.module.iot.vm.BindDeviceVM
import com.galmenix.app.patient.module.iot.vm.BindStep
import com.galmenix.app.patient.module.iot.vm.DeviceSource
import com.galmenix.app.patient.module.iot.vm.HHDeviceType
import com.galmenix.app.patient.uikit.HHFragment
import com.galmenix.app.patient.uikit.widget.numberCode.OnInputListener
import com.orhanobut.logger.Logger

class SearchDeviceFragment() : HHFragment() {

    // Kept in the arguments, so a fragment that the system re-creates keeps its device.
    constructor(type: HHDeviceType, source: DeviceSource) : this() {
        arguments = Bundle().apply { putSerializable("type", type); putSerializable("source", source) }
    }

    /**
     * Read on every access. A fragment made with the empty constructor and never given arguments
     * makes requireArguments throw here.
     */
    val type get() = requireArguments().getSerializable("type") as HHDeviceType
    val source get() = requireArguments().getSerializable("source") as DeviceSource

    /**
     * Built on first use, which is binding.vm in onCreateView, so context is already attached. Its
     * callback posts to the input view's queue, so the keyboard opens after the current layout
     * work rather than while it is running.
     */
    private val mVM: BindDeviceVM by lazy { BindDeviceVM(context, type,source) {
        Logger.e("do show input")
        mBinding?.inputCodeLayout?.code?.inputView?.post {
            HHCommonUI.openSoftKeyboard(mBinding?.inputCodeLayout?.code?.inputView)
        }
    } }

    var mBinding :FragmentSearchDeviceLayoutBinding? = null

    override fun onCreateView(): View {
        val binding: FragmentSearchDeviceLayoutBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_search_device_layout, null, false)
        mBinding = binding
        binding.vm = mVM
        // Lets the view model leave this screen by popping the fragment back stack.
        mVM.mBack = { popBackStack() }
        initView()
        // Runs each time the view is created, not just once per fragment.
        activity?.application?.let { IoTSdk.initIotSdk(it) }
        return binding.root
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        startSearch()
    }

    private fun initView() {
        initAction(mBinding?.toolbar, this.getString(R.string.hh_bind_iot_title))
        // Sets the first step here so the search screen is already shown before startSearch runs
        // in onViewCreated.
        mVM.step.set(BindStep.SearchDevice)
        initInputCodeView()
        initBindCompleteView()
        mBinding?.searchResultLayout?.searResultIcon?.setImageResource(mVM.deviceIcon)
        mBinding?.bindCompleteLayout?.bindSuccessIcon?.setImageResource(mVM.deviceIcon)
        mBinding?.searchResultLayout?.searchResultTip?.text =
            context?.getString(mVM.resultTips)
        mBinding?.searchLayout?.searchTip?.text = context?.getString(mVM.searchTips)
    }

    private fun startSearch(){
        // Searching needs location permission; without it the view model requests the permission
        // instead of searching.
        if (AppUtils.PermissionCheck.haveLocation(context)) mVM.doSearchDevice()
        else mVM.doRequestPermission()
    }

    override fun onDestroy() {
        super.onDestroy()
        mVM.doDestroy()
    }

    private fun initInputCodeView() {
        mBinding?.inputCodeLayout?.code?.setNumberInput()
        mBinding?.inputCodeLayout?.codeParent?.setOnClickListener { HHCommonUI.closeSoftKeyboard(context) }
        // Only onFinish does any work: the completed code goes to the view model. Partial edits
        // are ignored.
        mBinding?.inputCodeLayout?.code?.addListener(object : OnInputListener {
            override fun onFinish(code: String) {
                mVM.inputCode(code)
            }

            override fun onEdit(code: String) {}
        })
    }

    private fun initBindCompleteView() {
        // Finishing closes the whole hosting activity, not just this fragment.
        mBinding?.bindCompleteLayout?.bindComplete?.setOnClickListener { activity?.finish() }
    }
}
