/*
 * Backs the success screen shown after adding a family member, reading the member and a create
 * flag from the launching intent. It decides whether sharing is offered, which also sets the back
 * button width the activity applies. It shares the member, first fetching it by uuid when no user
 * token is known.
 */
package com.galmenix.app.patient.module.family.viewModel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.galmenix.android.sdk.base.net.open.HHNetFetch
import com.android.volley.Response
import com.galmenix.android.sdk.uikit.widget.HHTips
import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.config.RemoteConfig
import com.galmenix.app.patient.module.drug.data.CheckUserInfoByUUID
import com.galmenix.app.patient.module.share.ShareHelper
import com.galmenix.app.patient.module.user.data.UserCache
import com.galmenix.app.patient.module.user.entity.User
import com.galmenix.app.patient.uikit.HPViewModel
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class MemberAddSucVM(context: Context, intent: Intent) : HPViewModel(context) {

    var user: User? = null
    var isCreate: Boolean = true
    var isShare: Boolean = true

    var mTips = HHTips()

    var backButtonWidth: Int = -1

    init {
        isCreate = intent.getBooleanExtra("member.success.is.create", false)
        // A missing or non-User extra leaves user null.
        if (intent.getSerializableExtra("member.success.user") is User) {
            user = intent.getSerializableExtra("member.success.user") as User?
        }
        val cache = UserCache.getUserInfo(context)
        // Sharing is offered only when the member differs from the cached login user by uuid and
        // remote config enables member sharing; two null uuids count as the same.
        isShare = !(cache?.uuid == user?.uuid || !RemoteConfig.share.isShareMember())
        Logger.i("MemberAdd suc - user - " + user)
        Logger.i("MemberAdd suc - userToken - " + if (TextUtils.isEmpty(user?.userToken)) "empty" else "present")
        Logger.i("MemberAdd suc - isShare - " + isShare)
        if (!isShare) {
            backButtonWidth = QMUIDisplayHelper.dp2px(mContext, 200)
        }
    }

    fun getButtonName(): String {
        val formatString = mContext.getString(R.string.hh_add_suc_button_share)
        return String.format(formatString, user?.name)
    }

    fun share() {
        if (TextUtils.isEmpty(user?.userToken)) {
            mTips.showProgress(mContext)
            // The fetched user, which shadows the field, is what gets shared; the user field
            // itself is not updated.
            HHNetFetch.request(mContext, CheckUserInfoByUUID(user?.uuid), Response.Listener<User?> { user ->
                mTips.hideProgress(mContext)
                ShareHelper(mContext).shareMemberWithCheck(user, "视频医生:保存后分享")
            }, Response.ErrorListener {
                mTips.hideProgress(mContext)
                mTips.errorTips(mContext, it.message)
            })
        } else {
            ShareHelper(mContext).shareMemberWithCheck(user, "视频医生:保存后分享")
        }
    }

    /**
     * Requires mContext to be an Activity, otherwise the cast throws a ClassCastException.
     */
    fun back() {
        (mContext as Activity).finish()
    }

}
