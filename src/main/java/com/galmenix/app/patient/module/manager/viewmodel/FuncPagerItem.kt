/*
 * One page of function items plus its click handling. Clicking an item with an empty mId shows a
 * progress indicator and asks RightsForwardUrlDC for that service's forward URL. It then adds
 * query parameters, makes sure an access token is present, and opens the result in the local web
 * view. The outer listener is notified of every click.
 */
package com.galmenix.app.patient.module.manager.viewmodel

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.galmenix.android.sdk.base.BaseConfig
import com.galmenix.android.sdk.base.utils.cache.HHSharedPreferences
import com.galmenix.android.sdk.log.PointManager
import com.galmenix.android.sdk.net.HHAccessTokenManager
import com.galmenix.android.sdk.net.HHTokenCallback
import com.galmenix.android.sdk.uikit.widget.HHTips
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.module.manager.widget.funcView.HHFuncViewModel
import com.galmenix.app.patient.module.manager.widget.funcView.OnFuncViewClick
import com.galmenix.app.patient.module.user.data.RightsForwardUrlDC
import com.galmenix.app.patient.module.user.viewModel.HomeType
import com.galmenix.app.patient.module.user.viewModel.UserHomeItem

class FuncPagerItem(
    private val context: Context,
    val data: List<HHFuncViewModel>?,
    private val mClickListener: OnFuncViewClick?
) {
    /**
     * Guards against starting a second lookup while one is running; it is cleared only by
     * stopLoading.
     */
    private var mLoading: Boolean = false
    private val mTips by lazy { HHTips() }

    val itemClick: OnFuncViewClick
        get() = object : OnFuncViewClick {
            override fun onClick(model: HHFuncViewModel) {
                // Only items without an mId go through the forward-URL flow; the outer listener is
                // told about the click either way.
                if (TextUtils.isEmpty(model.mId)) {
                    forItemClick(model)
                }
                mClickListener?.onClick(model)
            }
        }

    private fun forItemClick(model: HHFuncViewModel) {
        if (mLoading) return
        mLoading = true
        PointManager.addCommonAction(context, "click", "index_button", model.serviceType)
        mTips.showProgress(context)
        val dc = RightsForwardUrlDC(context)
        dc.getForwardUrl(model.serviceType) { result, msg ->
            val url = dc.mData
            // Failure, or success with an empty URL, ends the loading state. A successful call
            // with no URL always shows the fixed message, while a failed call shows the server
            // message when there is one.
            if (!result || TextUtils.isEmpty(url)) {
                stopLoading()
                mTips.errorTips(context, if (result) "暂无可用链接" else msg ?: "暂无可用链接")
                return@getForwardUrl
            }
            // The fetched URL is stored on the model before the query parameters are added.
            model.forwardUrl = url
            openWithAccessToken(getForwardUrl(url!!, model.serviceType))
        }
    }

    private fun stopLoading() {
        mLoading = false
        mTips.hideProgress(context)
    }

    /**
     * Always appends the current language. For "ai_chat", matched case-insensitively, it also adds
     * recommend, which is "1" when the stored preference is empty or "1" and "0" otherwise.
     */
    private fun getForwardUrl(url: String, serviceType: String?): String {
        val uri = Uri.parse(url).buildUpon()
        uri.appendQueryParameter("language", BaseConfig.getLanguage())
        if (serviceType.equals("ai_chat", true)) {
            val recommend = HHSharedPreferences.getValue(UserHomeItem.TypeRes.getSharePreferenceKey(HomeType.RECOMMEND))
            uri.appendQueryParameter("recommend", if (TextUtils.isEmpty(recommend) || recommend == "1") "1" else "0")
        }
        return uri.build().toString()
    }

    private fun openWithAccessToken(url: String) {
        val uri = Uri.parse(url)
        val existingToken = uri.getQueryParameter("accessToken")
        // If the URL already carries an accessToken, it opens directly, with no token request.
        if (!existingToken.isNullOrEmpty()) {
            stopLoading()
            HPRoute.localWeb(context, url)
            return
        }
        // Every onToken outcome calls stopLoading first. An empty token shows an error and opens
        // nothing; otherwise the token is appended as a query parameter.
        HHAccessTokenManager.ensureToken(object : HHTokenCallback {
            override fun onToken(token: String?, message: String?) {
                stopLoading()
                if (token.isNullOrEmpty()) {
                    mTips.errorTips(context, message ?: "获取访问凭证失败，请稍后重试")
                    return
                }
                val target = uri.buildUpon()
                    .appendQueryParameter("accessToken", token).build().toString()
                HPRoute.localWeb(context, target)
            }
        })
    }
}
