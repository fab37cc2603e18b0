/*
 * Generic list card whose click first checks the patient token with a network request and then
 * opens url in the in-app web page. A progress indicator shows during the request and is hidden on
 * both success and error. Errors appear as a tip, with the message built by HHNetErrorHelper. When
 * isLinkServer is true, OpenCardLoader resolves the URL first, and only a non-empty result opens.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.galmenix.android.sdk.base.net.HHNetErrorHelper
import com.galmenix.android.sdk.base.net.open.HHNetFetch
import com.android.volley.Response
import com.android.volley.VolleyError
import com.galmenix.android.sdk.uikit.widget.HHTips
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.module.card.OpenCardLoader
import com.galmenix.app.patient.module.card.widget.CardCommonListView
import com.galmenix.app.patient.module.drug.data.CheckUserInfoByTokenConfig
import com.galmenix.app.patient.module.user.entity.User

/**
 * 通用列表
 */
class CommonListVM(private val context: Context, val title: String?, private val url: String?, private val patientUserToken: String?)
    : CardLeftMsgVM<CardCommonListView>() {

    var content: List<String>? = null

    var btnTitle: String? = null

    var canClick: Boolean = true

    var onClick: View.OnClickListener = View.OnClickListener {
        doClick()
    }

    /**
     * Each card has one HHTips instance, so the same object both shows and hides the progress
     * indicator in doClick.
     */
    private val mTips = HHTips()

    override fun getCardView(context: Context): CardCommonListView {
        return CardCommonListView(context)
    }

    override fun getLeftCardTitle(context: Context): String? {
        return title
    }

    override fun typeId(): Int {
        return 2000
    }

    private fun doClick() {
        mTips.showProgress(context)
        HHNetFetch.request(context, CheckUserInfoByTokenConfig(patientUserToken),
                object : Response.Listener<User> {
                    // A successful token check is the only condition for the jump. The returned
                    // User is not inspected.
                    override fun onResponse(user: User?) {
                        mTips.hideProgress(context)
                        when (isLinkServer) {
                            true -> {
                                // mMegId falls back to 0 when null, as in cardJump.
                                OpenCardLoader.build(context).openCardResult(mMegId ?: 0, url, object : OpenCardLoader.OpenCardLoaderInterface {

                                    override fun open(result: String?) {
                                        result?.apply {
                                            if (!TextUtils.isEmpty(this)) {
                                                HPRoute.localWeb(context, this)
                                            }
                                        }
                                    }
                                })
                            }
                            else -> HPRoute.localWeb(context, url)
                        }
                    }
                },
                object : Response.ErrorListener {
                    // No page opens on failure. The error may be null and is passed to
                    // HHNetErrorHelper as it is.
                    override fun onErrorResponse(error: VolleyError?) {
                        mTips.hideProgress(context)
                        mTips.errorTips(context, HHNetErrorHelper.getMessage(context, error))
                    }

                }
        )
    }
}
