/*
 * Starts a video call to a doctor for a user. Both public entry points store what identifies the
 * caller and then go through CallPermissionCheck, whose callback runs doForCall. doForCall
 * configures the video backend and the camera flag, resolves a user token, places the call with or
 * without a scene, and then reports the device location. mToken, mUser and mScene stay on the
 * instance between calls and are never cleared here.
 */
package com.galmenix.app.patient.module.family.viewModel

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast

import com.galmenix.android.sdk.base.net.HHNetConfig
import com.galmenix.android.sdk.config.HHConfig
import com.galmenix.android.sdk.log.PointManager
import com.galmenix.android.sdk.module.call.HHCall
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.common.UserUtil
import com.galmenix.app.patient.common.config.RemoteConfig
import com.galmenix.app.patient.common.utils.PermissionRecord
import com.galmenix.app.patient.module.agora.LoadTRTCConfig
import com.galmenix.app.patient.module.family.widget.CallCameraSetting
import com.galmenix.app.patient.module.map.OnCityCheckTX
import com.galmenix.app.patient.module.map.TencentMapHelper
import com.galmenix.app.patient.module.rts.viewmodel.RtsMessageVM
import com.galmenix.app.patient.module.user.data.Location
import com.galmenix.app.patient.module.user.data.UserCache
import com.galmenix.app.patient.module.user.entity.User
import com.orhanobut.logger.Logger
import com.tencent.map.geolocation.TencentLocation

class Call(val mContext: Context) {

    private var mUser: User? = null
    private var mToken: String? = null
    private var mScene: String? = null

    /**
     * A token and scene given here take precedence over any user set through doCall.
     */
    fun doCallForScene(token: String?, scene: String?) {
        this.mScene = scene
        this.mToken = token
        checkPermissionCall()
    }

    private fun checkPermissionCall() {
        CallPermissionCheck.checkCallPermission(mContext) {
            doForCall()
        }
    }

    fun doCall(user: User) {
        // When UserUtil.isNeedEdit reports true the call is dropped and mUser is left unchanged.
        if (UserUtil.isNeedEdit(mContext, user)) {
            return
        }
        mUser = user
        checkPermissionCall()
    }

    /**
     * The form the drug order calls with (ConfirmVM passes false): the same call, the flag changes nothing.
     */
    fun doCall(video: Boolean, user: User) = doCall(user)

    private fun doForCall() {
        // Global HHNetConfig and HHConfig settings are written here, before HHCall.create, so they
        // are already set when the call is made.
        if (RemoteConfig.share.isAgora()) {
            HHNetConfig.updateVideoType("SRTC")
            HHConfig.videoShowInvite = 0
        } else {
            LoadTRTCConfig.load()
        }
        if (CallCameraSetting.isClose(mContext)) {
            PointManager.addCommonAction(mContext, "video_doctor_voice_call", null)
        }
        HHConfig.isCloseCameraCall = CallCameraSetting.isClose(mContext)
        RtsMessageVM.addMessageListener()
        var userToken = resolveUserToken()
        // With no token from any source the user sees a centered toast and no call is made.
        if (TextUtils.isEmpty(userToken)) {
            errorTips(mContext.getString(R.string.hp_call_permission_tips))
            Logger.e("Call doForCall userToken is empty")
            return
        }
        if (TextUtils.isEmpty(mScene)) {
            HHCall.create(mContext).call(userToken)
        } else {
            HHCall.create(mContext).callWithScene(userToken, mScene)
        }
        // Location is sent only after the call was requested, so it is skipped when no token was
        // found.
        sendLocation()
    }

    /**
     * Checks the explicit token, then the stored user's token, then the cached login user; with
     * mToken and mUser.userToken both empty it falls back to the cache, which may itself be null.
     */
    private fun resolveUserToken(): String? {
        if (!TextUtils.isEmpty(mToken)) {
            return mToken
        }
        val userToken = mUser?.userToken
        if (userToken != null && !TextUtils.isEmpty(userToken)) {
            return userToken
        }
        return UserCache.getUserInfo(mContext)?.userToken
    }

    private fun sendLocation() {
        // Without location permission, or with location hidden, "0" and "0" are sent instead; only
        // onLocation of the map callback reports anything.
        if (AppUtils.PermissionCheck.haveLocation(mContext) && PermissionRecord.locationIsVisible(mContext)) {
            TencentMapHelper.checkMap(mContext,object : OnCityCheckTX {

                override fun onLocation(lon: Double, lat: Double) {
                    Location.location(mContext, lon.toString(), lat.toString())
                }

                override fun onGetLocation(location: TencentLocation?) {
                }
                override fun onCityCode(cityCode: String?) {
                }
            })
        } else {
            Location.location(mContext, "0", "0")
        }
    }

    private fun errorTips(tips: String?) {
        if (TextUtils.isEmpty(tips)) {
            return
        }
        val toast = Toast.makeText(mContext, tips, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
