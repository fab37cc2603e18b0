/*
 * Order-success screen: first shows the RecordInfo handed to the constructor. When a medicId
 * argument exists, it then fetches the health detail from the network and overwrites the same
 * fields. The no-arg constructor leaves recordInfo null, so the first pass shows empty text until
 * the fetch returns. Network errors show a tip message instead.
 */
package com.galmenix.app.patient.module.health.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.common.collect.ImmutableMap
import com.galmenix.android.sdk.base.net.HHNetErrorHelper
import com.galmenix.android.sdk.base.net.open.HHNetFetch
import com.android.volley.Response
import com.galmenix.android.sdk.uikit.widget.HHTips
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.FragmentOrderSuccessLayoutBinding
import com.galmenix.app.patient.medicRecords.entity.RecordInfo
import com.galmenix.app.patient.module.health.data.HDConfig
import com.galmenix.app.patient.module.health.entity.HealthDetail
import com.galmenix.app.patient.module.user.data.UserCache
import com.galmenix.app.patient.uikit.HHFragment
import com.orhanobut.logger.Logger

class OrderSuccessFragment : HHFragment {
    private var mMedicId: Long? = null
    private var mId: Long? = null
    private var recordInfo: RecordInfo? = null
    /**
     * Kept so bindData can reach the views after the network reply arrives.
     */
    private var mBinding: FragmentOrderSuccessLayoutBinding? = null
    private val mTips: HHTips by lazy {  HHTips() }

    constructor() : super()
    /**
     * The record is held only in a field, not in the arguments, so it is absent when the system
     * recreates the fragment through the no-arg constructor.
     */
    constructor(info: RecordInfo?) {
        this.recordInfo = info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong gives 0 for a missing key, so mMedicId is null only when there are no
        // arguments; mId is null when there is no uuid key.
        mMedicId = arguments?.getLong("medicId")
        mId = arguments?.takeIf { it.containsKey("uuid") }?.getLong("uuid")
        Logger.e("OrderSuccessFragment onCreate  mMedicId---->" + mMedicId)
    }

    override fun onCreateView(): View {
        val binding: FragmentOrderSuccessLayoutBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_order_success_layout, null, false)
        initAction(binding.toolbarLayout.toolbar, getString(R.string.hh_order_success_title))
        binding.completeBtn.setOnClickListener { onBackPressed() }
        binding.name.text = recordInfo?.patientName
        binding.sex.text = recordInfo?.sex
        binding.birthday.text = recordInfo?.birthday
        binding.des.text = recordInfo?.medicRecordSummaryData?.diseaseDescn
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // The fetch starts only once the view and mBinding exist, so bindData has views to fill.
        loadFromNet()
    }

    private fun loadFromNet() {
        // No progress indicator or request happens when mMedicId is null.
        mMedicId?.apply {
            mTips.showProgress(context)
            // The patient uuid falls back from the uuid argument to the cached user's uuid, then
            // to 0.
            val uuid: Long = mId ?: UserCache.getUserInfo(context)?.uuid ?: 0
            // The medicId is sent as followTime.
            val map = ImmutableMap.of<String, Any>("patientUuid", uuid, "followTime", this)
            HHNetFetch.request(context, HDConfig(map),
                Response.Listener<HealthDetail> { result ->
                    mTips.hideProgress(context)
                    bindData(result)
                }, Response.ErrorListener { error ->
                mTips.errorTips(context, HHNetErrorHelper.getMessage(context, error))
            })
        }
    }

    private fun bindData(info: HealthDetail) {
        mBinding?.name?.let { it.text = info.summary?.name }
        mBinding?.sex?.let { it.text = info.summary?.sex }
        // Birthday and description come from the first medical record; an empty list yields null
        // text.
        mBinding?.birthday?.let { it.text = (info.summary?.medicrecords?.firstOrNull()?.birthday) }
        mBinding?.des?.let { it.text = (info.summary?.medicrecords?.firstOrNull()?.medicRecordSummaryData?.diseaseDescn) }
    }

    override fun onBackPressed() {
        activity?.finish()
    }
}
