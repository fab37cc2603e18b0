/*
 * Lets the user pick a family member and opens health-record creation for the PDF this screen was
 * launched with. On creation the intent's data uri is resolved into mPdf, the layout is bound in a
 * loading state, and MembersDC fetches the members. On success MembersVM builds the list adapter,
 * and a tap calls HPRoute.createHealthForPdf with the chosen person and mPdf.mPath. Row 0 is the
 * logged-in user, and each later row maps to memberList one index earlier.
 */
package com.galmenix.app.patient.module.health

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.common.pdf.LocalPdf
import com.galmenix.app.patient.common.pdf.PdfCache
import com.galmenix.app.patient.databinding.ActivityBindRecyclerLayoutBinding
import com.galmenix.app.patient.module.health.data.MembersDC
import com.galmenix.app.patient.module.health.viewModel.MembersVM
import com.galmenix.app.patient.module.user.data.UserCache
import com.orhanobut.logger.Logger

class SelectMemberAct: HHBindActivity() {
    private val mPdf by lazy { LocalPdf(this) }
    private val mViewModel by lazy {MembersVM(this)}
    private val mDc by lazy { MembersDC(this) }
    private var mBinding: ActivityBindRecyclerLayoutBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is set, so mPdf's path is resolved before any row can be tapped;
        // with no intent data, scanPdf is skipped.
        initPdf()
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bind_recycler_layout)
        initUI()
        loadMembers()
    }

    private fun initUI() {
        initActionBar(mBinding?.toolbarLayout?.toolbar)
        mBinding?.hpLoading?.showLoading()
        HHCommonUI.initRecycler(this, mBinding?.hpRecycler)
    }

    private fun initPdf() {
        intent?.data?.let {
            Logger.e(it.toString())
            scanPdf(it)
        }
    }

    private fun scanPdf(uri: Uri) {
        val pdf = PdfCache.getPathByUri(this, uri)
        Logger.e("get pdf path ---->$pdf")
        if (!TextUtils.isEmpty(pdf)) {
            mPdf.refresh(pdf!!)
        } else {
            mPdf.copy(this, uri)
        }
    }

    private fun loadMembers() {
        mDc.getMembers(object: HHDataControllerListener {
            override fun onResult(success: Boolean, string: String?) {
                if (success) bindData()
                else errorTips(string)
            }
        })
    }

    private fun bindData() {
        val adapter = mViewModel.load(mDc.mData?.memberList)
        adapter?.isHideEdit = true
        adapter?.setOnItemClickListener(object: OnItemClickListener {
            override fun onItemClick(adapt: BaseQuickAdapter<*, *>, view: View, position: Int) {
                doSelect(position)
            }
        })
        mBinding?.hpRecycler?.adapter = adapter
        // The loading view set in initUI is replaced by content only here; on failure errorTips
        // shows the message and the loading view is not changed.
        mBinding?.hpLoading?.showContent()
    }

    private fun doSelect(position: Int) {
        if (position == 0) {
            // Row 0 uses the logged-in user from UserCache; a missing uuid is sent as 0.
            HPRoute.createHealthForPdf(this,
                    UserCache.getUserInfo(this)?.uuid?:0,
                    UserCache.getUserInfo(this)?.name,
                    mPdf.mPath
            )
            return
        }
        // Later rows map to memberList at position - 1, e.g. row 3 picks memberList[2]; an
        // out-of-range row or null list gives null, and nothing is routed.
        val user = mDc.mData?.memberList?.getOrNull(position -1)
        user?.let {
            HPRoute.createHealthForPdf(this, it.uuid, it.name, mPdf.mPath)
        }
    }
}
