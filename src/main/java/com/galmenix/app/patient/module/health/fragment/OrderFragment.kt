/*
 * Order-info screen: reads a User from the arguments and builds an OrderDoctorVM bound to the
 * layout. When the view model reports success, it opens OrderSuccessFragment with the record the
 * view model creates.
 */
package com.galmenix.app.patient.module.health.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.FragmentOrderInfoLayoutBinding
import com.galmenix.app.patient.module.health.viewModel.OrderDoctorVM
import com.galmenix.app.patient.module.user.entity.User
import com.galmenix.app.patient.uikit.HHFragment
import com.orhanobut.logger.Logger

class OrderFragment : HHFragment() {
    private var mViewModel: OrderDoctorVM? = null
    private var mUser: User? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val result = arguments?.getSerializable("user")
        // A missing argument, or one that is not a User, leaves mUser null, and that null is
        // passed on to the view model.
        mUser = if (result != null && result is User) result else null
        Logger.e("OrderFragment onCreate  user info---->" + mUser?.name)
    }

    override fun onCreateView(): View {
        val binding: FragmentOrderInfoLayoutBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_order_info_layout, null, false)
        initAction(binding.toolbarLayout.toolbar, getString(R.string.hh_order_info_title))
        // Without an attached context no view model is made, so sex selection and the success path
        // do nothing.
        context?.let {
            mViewModel = OrderDoctorVM(it, mUser) { forSuccess() }
            mViewModel?.initTopTips()
            binding.viewModel = mViewModel
        }
        binding.sexRadioGroup.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { _, checkedId ->
            mViewModel?.selectSex(checkedId)
        })
        return binding.root
    }

    private fun forSuccess() {
        // A null record from createRecordInfo skips navigation.
        mViewModel?.createRecordInfo()?.let {
            startFragment(OrderSuccessFragment(it))
        }
    }
}
