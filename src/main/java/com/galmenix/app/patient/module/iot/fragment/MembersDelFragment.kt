/*
 * Shows two lists from MembersDelVM and lets the user restore or permanently delete rows of the
 * "nearly" list, each after a confirmation dialog. onCreateView inflates the binding, attaches the
 * lazily created view model, asks it to load data, then wires the toolbar and both recycler views
 * to the view model's adapters. A row button click looks up the entry by position in
 * delNearlyUsers and sends a MemberUpdateDC request with that member's userToken. A successful
 * restore leaves the screen, while a successful delete reloads the lists.
 */
package com.galmenix.app.patient.module.iot.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.sdk.uikit.widget.HHTips
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.utils.DialogManager
import com.galmenix.app.patient.databinding.FragmentMembersDelLayoutBinding
import com.galmenix.app.patient.module.family.entity.MemberDelEntity
import com.galmenix.app.patient.module.health.data.MemberUpdateDC
import com.galmenix.app.patient.module.health.viewModel.MembersDelVM
import com.galmenix.app.patient.uikit.HHFragment

class MembersDelFragment : HHFragment() {


    /**
     * Assigned in onCreateView; the non-null assertion there depends on this inflate succeeding.
     */
    private var mBinding: FragmentMembersDelLayoutBinding? = null
    /**
     * Created on first getViewModel call and then reused, so the adapters and loadData all work on
     * one instance.
     */
    private var cachedViewModel: MembersDelVM? = null
    private val mTips = HHTips()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(): View {
        this.mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_members_del_layout, null, false)
        // getViewModel here creates the cached instance, which initData needs because it reads the
        // field directly and does nothing while it is null.
        this.mBinding?.viewModel = this.getViewModel()
        this.initData()
        this.initView()
        return this.mBinding!!.root
    }


    fun initView() {
        (this.activity as? AppCompatActivity)?.let {
            it.setSupportActionBar(this.mBinding?.toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        this.mBinding?.recyclerNearly?.layoutManager = LinearLayoutManager(requireContext())
        this.mBinding?.recyclerNearly?.addItemDecoration(HHCommonUI.getRecyclerDiver(requireContext()))
        this.mBinding?.recyclerNearly?.adapter = this.getViewModel()?.adapterNearly
        this.getViewModel()?.adapterNearly?.addChildClick()
        // Only the "nearly" list gets click handling; the "already" list below just displays rows.
        this.getViewModel()?.adapterNearly?.setOnItemChildClickListener { _, view, position ->
            val size = getViewModel()?.delNearlyUsers?.size ?: 0
            // Guards against a stale position, e.g. size 3 and position 3 is ignored instead of
            // throwing.
            if (size > position) {
                val bean = this.getViewModel()?.delNearlyUsers?.get(position)
                when (view.id) {
                    R.id.restore -> {//恢复
                        this.resumeMember(bean)
                    }
                    R.id.del -> {//永久删除
                        this.delMember(bean)
                    }
                }
            }
        }
        this.mBinding?.recyclerAlready?.layoutManager = LinearLayoutManager(requireContext())
        this.mBinding?.recyclerAlready?.addItemDecoration(HHCommonUI.getRecyclerDiver(requireContext()))
        this.mBinding?.recyclerAlready?.adapter = this.getViewModel()?.adapterAlready
    }

    private fun resumeMember(bean: MemberDelEntity?) {
        // The hint string is formatted with the member name; a null bean or member puts the text
        // "null" into the message.
        DialogManager.show2ButtonDialog(
            this.requireContext(),
            String.format(this.requireContext().getString(R.string.hh_count_resume_dialog_hint), bean?.member?.name),
            R.string.hh_count_resume_dialog_submit, R.string.hh_count_resume_dialog_cancel, {

                val dc = MemberUpdateDC(requireContext())
                // With no bean or member the request is sent with an empty token rather than
                // skipped.
                dc.resumeMember(bean?.member?.userToken ?: "", object : HHDataControllerListener {
                    override fun onResult(isSuccess: Boolean, msg: String?) {
                        if (isSuccess) {
                            this@MembersDelFragment.mTips.successTips(requireContext(), "恢复成功")
                            // On success the screen is closed instead of reloaded.
                            this@MembersDelFragment.onBackPressed()
                        } else {
                            // A null error message shows an empty tip.
                            this@MembersDelFragment.mTips.errorTips(requireContext(), msg ?: "")
                        }
                    }
                })
            }, {

            })
    }

    private fun delMember(bean: MemberDelEntity?) {
        // Unlike restore, the delete dialog uses a fixed hint without the member name.
        DialogManager.show2ButtonRedSubDialog(
            this.requireContext(),
            R.string.hh_count_del_dialog_hint,
            R.string.hh_count_del_dialog_submit, R.string.hh_count_del_dialog_cancel, {
                val dc = MemberUpdateDC(requireContext())
                dc.delSure(bean?.member?.userToken ?: "", object : HHDataControllerListener {
                    override fun onResult(isSuccess: Boolean, msg: String?) {
                        if (isSuccess) {
                            this@MembersDelFragment.mTips.successTips(requireContext(), "已永久删除")
                            // On success the screen stays open and the view model reloads, so the
                            // deleted row disappears from the list.
                            this@MembersDelFragment.getViewModel()?.loadData()
                        } else {
                            this@MembersDelFragment.mTips.errorTips(requireContext(), msg ?: "")
                        }
                    }
                })
            }, {

            })
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
    }


    /**
     * Needs the fragment to be attached, since requireContext throws otherwise.
     */
    private fun getViewModel(): MembersDelVM? {
        if (cachedViewModel == null)
            cachedViewModel = MembersDelVM(requireContext())
        return cachedViewModel
    }


    fun initData() {
        // Reads the field rather than calling getViewModel, so it relies on onCreateView having
        // created the view model first.
        this.cachedViewModel?.loadData()
    }


    override fun onResume() {
        super.onResume()
    }
}
