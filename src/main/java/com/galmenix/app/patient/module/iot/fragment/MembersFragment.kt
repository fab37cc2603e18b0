/*
 * Shows the signed-in user's family members in a RecyclerView and routes taps to a health-record
 * web page, an add/edit form or real-name verification. Data flows from onResume through
 * updateSelf (user info) into loadData, which asks the view model's data controller for members,
 * then bindData installs the adapter and canAddRefresh sets the add button and hint flags. Deletes
 * run through callbacks set on the view model in initData, and screens opened for result trigger
 * another refresh on return. The access token fetched for the web page is cached on the fragment
 * and reused for later taps.
 */
package com.galmenix.app.patient.module.iot.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.galmenix.android.sdk.base.BaseConfig
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.sdk.base.user.Caches
import com.galmenix.android.sdk.config.HHConfig
import com.galmenix.android.sdk.log.PointManager
import com.galmenix.android.sdk.net.HHAccessTokenManager
import com.galmenix.android.sdk.net.HHTokenCallback
import com.galmenix.android.sdk.uikit.widget.HHTips
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.common.utils.DialogManager
import com.galmenix.app.patient.databinding.FragmentMembersLayoutBinding
import com.galmenix.app.patient.module.family.adapter.MembersAdapter
import com.galmenix.app.patient.module.health.data.MemberUpdateDC
import com.galmenix.app.patient.module.health.viewModel.MembersVM
import com.galmenix.app.patient.module.realname.RealNameScene
import com.galmenix.app.patient.module.user.data.UserCache
import com.galmenix.app.patient.module.user.data.UserInfoDC
import com.galmenix.app.patient.uikit.HHFragment
import com.orhanobut.logger.Logger

import java.io.Serializable

class MembersFragment : HHFragment() {
    /**
     * Assigned once, by the first bindData call that gets a non-null adapter; onActivityResult
     * refreshes only after it exists, and deletes remove rows from it.
     */
    internal var mAdapter: MembersAdapter? = null
    internal val mTips = HHTips()
    private var viewModel: MembersVM? = null
    private var mBinding: FragmentMembersLayoutBinding? = null
    /**
     * Read from the "page" argument; when true, initView shows the toolbar and makes it the
     * activity's action bar.
     */
    private var mPageShow: Boolean = false
    /**
     * Set after the first successful ensureToken so later member taps open the page without
     * another token request.
     */
    private var accessToken: String? = null
    /**
     * Taken from arguments with -1 as default and passed unchanged to the real-name route.
     */
    private var filterCardTypeList: Int = -1

    companion object {
        private const val HEALTH_RECORD_PATH = "/familymhealthh5/common-page/record-list.html"
        private const val PROD_HEALTH_HOST = "https://mhealth.health.example"
        private const val TEST_HEALTH_HOST = "https://mhealth-test.health.example"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // A missing arguments bundle and a missing key both fall back to the same defaults, false
        // and -1.
        mPageShow = arguments?.getBoolean("page", false) ?: false
        filterCardTypeList = arguments?.getInt("filterCardTypeList", -1) ?: -1
    }

    override fun onCreateView(): View {
        val binding: FragmentMembersLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_members_layout, null, false)
        this.mBinding = binding
        // mBinding must be assigned before these calls, since both reach views only through it and
        // would silently do nothing on null.
        initView()
        initData()
        return binding.root
    }


    fun initView() {
        mBinding?.recycler?.layoutManager = LinearLayoutManager(requireContext())
        mBinding?.recycler?.addItemDecoration(HHCommonUI.getRecyclerDiver(requireContext()))
        if (mPageShow) {
            mBinding?.toolbar?.visibility = View.VISIBLE
            mBinding?.hpToolbarLine?.visibility = View.VISIBLE
            // The new params carry none of the RelativeLayout rules from the XML, so in page mode
            // the list fills the parent with zero margins.
            val rlp = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            rlp.setMargins(0, 0, 0, 0)
            mBinding?.recycler?.layoutParams = rlp

            // Only an AppCompatActivity host gets the toolbar as its action bar; with any other
            // host the toolbar is just made visible.
            val activity: AppCompatActivity? = activity as? AppCompatActivity
            activity?.setSupportActionBar(mBinding?.toolbar)
            activity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity?.supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * showAdd mirrors canAddMember(). The member hint shows only when the user is not an account,
     * is VIP and the data is not single-card; with no loaded data, isSingleCard() != true holds,
     * so a non-account VIP sees the hint.
     */
    private fun canAddRefresh() {
        getViewModel()?.showAdd?.apply {
            set(getViewModel()?.dataController?.mData?.canAddMember() == true)
        }
        if (!UserCache.isAccount(requireContext()) && UserCache.isVip(context) && getViewModel()?.dataController?.mData?.isSingleCard() != true) {
            getViewModel()?.showMemberHint?.apply {
                set(true)
            }
        } else {
            getViewModel()?.showMemberHint?.apply {
                set(false)
            }
        }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        initData()
    }

    /**
     * Creates a view model lazily while the fragment is added; returns null when detached so every
     * caller's safe calls turn into no-ops.
     */
    private fun getViewModel(): MembersVM? {
        if (viewModel != null) return viewModel
        if (!isAdded) return null
        viewModel = MembersVM(requireContext())
        return viewModel
    }

    fun initData() {
        // initData runs from both onCreateView and onViewCreated, and each call builds a new
        // MembersVM, rebinds it and reinstalls the delete callbacks on it.
        viewModel = MembersVM(requireContext())
        viewModel?.setAddMemberNex { create() }
        mBinding?.viewModel = viewModel
        // On success the caller's callback runs, the row at index leaves the adapter, and loadData
        // reloads so the add/hint flags match the new member count; failure leaves the list
        // untouched.
        viewModel?.onDel = { userToken, index, successCallback ->
            mTips.showProgress(context)
            MemberUpdateDC(requireContext()).delTemp(userToken, object : HHDataControllerListener {
                override fun onResult(isSuccess: Boolean, message: String?) {
                    mTips.hideProgress(context)
                    if (isSuccess) {
                        successCallback?.invoke()
                        mAdapter?.removeAt(index)
                        loadData()
                    } else {
                        mTips.errorTips(context, message)
                    }
                }
            })
        }
        // Follows the same steps as onDel, using the same delTemp request.
        viewModel?.onDelAccount = { userToken, index, successCallback ->
            mTips.showProgress(context)
            MemberUpdateDC(requireContext()).delTemp(userToken, object : HHDataControllerListener {
                override fun onResult(isSuccess: Boolean, message: String?) {
                    mTips.hideProgress(context)
                    if (isSuccess) {
                        successCallback?.invoke()
                        mAdapter?.removeAt(index)
                        loadData()
                    } else {
                        mTips.errorTips(context, message)
                    }
                }
            })
        }
        // 进入页面显示加载中
        mBinding?.hhLoading?.showLoading()
    }

    /**
     * The member list reloads whether or not the user-info request succeeds; the progress shown
     * here is hidden only in loadData's callback.
     */
    private fun updateSelf() {
        mTips.showProgress(context)
        UserInfoDC(context).getUserInfo(object : HHDataControllerListener {
            override fun onResult(isSuccess: Boolean, message: String?) {
                loadData()
            }
        })
    }

    /**
     * Hides whatever progress updateSelf or a delete left showing, then binds the list and
     * recomputes the add/hint flags; errors only show the message.
     */
    internal fun loadData() {
        getViewModel()?.dataController?.getMembersContainDel(object : HHDataControllerListener {
            override fun onResult(isSuccess: Boolean, message: String?) {
                mTips.hideProgress(context)
                if (isSuccess) {
                    bindData()
                    canAddRefresh()
                } else {
                    mTips.errorTips(context, message)
                }
            }
        })
    }

    fun onItemClick(position: Int) {
        if (HHCommonUI.isFastClick()) return
        val item = mAdapter?.getItem(position)
        // The isAdded check keeps loadUrl from running after the fragment is detached.
        if (item != null && isAdded) {
            loadUrl(item.member.userToken)
        }
    }

    private fun bindData() {
        // Loading is replaced by content even when memberList is null, so a failed or empty load
        // shows an empty list rather than the spinner.
        mBinding?.hhLoading?.showContent()
        val data = getViewModel()?.dataController?.mData?.memberList
        if (data != null) {
            val adapter = viewModel?.load(data)
            // Listeners and the RecyclerView attachment happen only while mAdapter is null; later
            // calls still pass the new list to load but keep the first adapter installed.
            if (null == mAdapter && adapter != null) {
                adapter.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(listAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                        onItemClick(i)
                    }
                })
                adapter.setOnItemLongClickListener(object : OnItemLongClickListener {
                    override fun onItemLongClick(listAdapter: BaseQuickAdapter<*, *>, view: View, i: Int): Boolean {
                        // The boolean from delete tells the adapter whether the long press was
                        // consumed.
                        return delete(i)
                    }
                })
                adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
                    override fun onItemChildClick(listAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                        // 子项位置减一后对应成员下标
                        when {
                            view.id == R.id.hp_edit_btn -> {
                                editMember(i - 1)
                            }
                            view.id == R.id.tv_members_item_auth -> {
                                goRealName(i - 1)
                            }
                        }
                    }
                })
                mAdapter = adapter
                mBinding?.recycler?.adapter = adapter
            }
        }
    }

    private fun goRealName(index: Int) {
        // The point is logged before the fast-click check, so ignored double taps are still
        // counted.
        PointManager.addAction(context, "real_name_from_member_list", null)
        if (HHCommonUI.isFastClick()) return
        viewModel?.getUser(index)?.let {
            if (context != null) {
                // Started for result with HPRoute.REAL_NAME, so a successful verification returns
                // through onActivityResult.
                HPRoute.goRealNameForResult(this, it.userToken,
                        RealNameScene.FAMILY, HPRoute.REAL_NAME, filterCardTypeList)
            }
        }
    }

    private fun create() {
        if (HHCommonUI.isFastClick()) return
        if (isAdded) {
            // The ADD_MEMBER result is handled in onActivityResult, which reloads the list.
            startActivityForResult(HPRoute.addFamilyMember(requireContext()), HPRoute.ADD_MEMBER)
        }
    }

    private fun delete(index: Int): Boolean {
        // With no view model the long press reports false and is left unconsumed.
        return viewModel?.onDelMember(index) ?: false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Logger.e("onMember onActivityResult")
        // A refresh needs RESULT_OK, a result intent and an installed adapter; onResume also calls
        // updateSelf on return, so the list reloads there too.
        if (Activity.RESULT_OK == resultCode && null != data && null != mAdapter) {
            updateSelf()
        }
    }

    private fun editMember(index: Int) {
        val user = viewModel?.getUser(index)
        // Only verified members (auth true) open the edit form, with the member passed under
        // "data". Others get a dialog whose confirm button starts real-name verification for the
        // same index and whose cancel does nothing.
        if (null != user && user.auth) {
            if (HHCommonUI.isFastClick()) return
            val intent = HPRoute.addFamilyMember(requireContext())
            intent.putExtra("data", user as Serializable)
            startActivityForResult(intent, HPRoute.ADD_MEMBER)
        } else {
            context?.let { context ->
                DialogManager.show2ButtonDialog(context, R.string.hh_member_need_real_name_hint,
                        R.string.hh_member_need_real_name_submit, R.string.hh_member_need_real_name_cancel,
                        { goRealName(index) }, { })
            }
        }
    }

    private fun loadUrl(realUserToken: String?) {
        // The context is captured up front and reused inside the token callback.
        val currentContext = context ?: return
        val cachedToken = accessToken
        // A null or empty cached token falls through to ensureToken.
        if (!cachedToken.isNullOrEmpty()) {
            openHealthRecordPage(currentContext, cachedToken, realUserToken)
            return
        }
        HHAccessTokenManager.ensureToken(object : HHTokenCallback {
            override fun onToken(token: String?, message: String?) {
                // On failure accessToken stays unset, so the next tap asks for a token again; the
                // message falls back to fixed text when none is given.
                if (token.isNullOrEmpty()) {
                    mTips.errorTips(context, message ?: "获取访问凭证失败，请稍后重试")
                    return
                }
                accessToken = token
                openHealthRecordPage(currentContext, token, realUserToken)
            }
        })
    }

    private fun openHealthRecordPage(currentContext: Context, token: String?, realUserToken: String?) {
        val userToken: String = Caches.getUserToken(currentContext)
        val sdkProductId: String = BaseConfig.getPid()
        // When the tapped member has no token, the page opens for the signed-in user's own token.
        val targetRealUserToken = realUserToken ?: userToken
        HPRoute.localWeb(
            currentContext,
            buildHealthRecordUrl(token, userToken, targetRealUserToken, sdkProductId)
        )
    }

    private fun buildHealthRecordUrl(
        accessToken: String?,
        userToken: String?,
        realUserToken: String?,
        sdkProductId: String?
    ): String {
        // The host follows HHConfig.isTest(); the four parameters are appended in a fixed order,
        // giving host + path + "?accessToken=…&userToken=…&realUserToken=…&sdkProductId=…", with
        // values URL-encoded by Uri.Builder.
        val host = if (HHConfig.isTest()) TEST_HEALTH_HOST else PROD_HEALTH_HOST
        return Uri.parse(host + HEALTH_RECORD_PATH)
            .buildUpon()
            .appendQueryParameter("accessToken", accessToken)
            .appendQueryParameter("userToken", userToken)
            .appendQueryParameter("realUserToken", realUserToken)
            .appendQueryParameter("sdkProductId", sdkProductId)
            .build()
            .toString()
    }

    override fun onResume() {
        super.onResume()
        // initData only shows the loading view, so this is where the member list is first fetched,
        // and it is fetched again on every resume.
        updateSelf()
    }
}
