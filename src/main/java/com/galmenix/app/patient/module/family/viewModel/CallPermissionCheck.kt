/*
 * Gates a call action on runtime permissions. When everything is already granted the action runs
 * at once. Otherwise a PermissionPresent dialog lists what is missing, and its onNext starts a
 * chain that asks for fine location, then camera and audio, and runs the action only after the
 * media step succeeds.
 */
package com.galmenix.app.patient.module.family.viewModel

import android.content.Context

import com.galmenix.android.sdk.module.permission.PermissionUtils
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.common.utils.PermissionRecord
import com.galmenix.app.patient.common.utils.ToastUtil
import com.galmenix.app.patient.module.family.widget.OnPermissionListener
import com.galmenix.app.patient.module.family.widget.PermissionPresent
import com.yanzhenjie.permission.AndPermission

class CallPermissionCheck {

    companion object {

        fun checkCallPermission(mContext: Context, call: () -> Unit) {
            if (PermissionUtils.havePermission(mContext) && AppUtils.PermissionCheck.haveLocation(mContext)) {
                call()
            } else {
                // Each flag is true for a permission still missing, so camera granted but audio
                // and location missing gives false, true, true.
                PermissionPresent.show(mContext, !PermissionUtils.haveCamera(mContext),
                        !AppUtils.PermissionCheck.audio(mContext),
                        !AppUtils.PermissionCheck.haveLocation(mContext), listener = object : OnPermissionListener {
                    override fun onNext() {
                        callForCheckLocation(mContext, call)
                    }
                })
            }
        }

        private fun callForCheckLocation(context: Context, call: () -> Unit) {
            if (PermissionUtils.haveLocation(context)) {
                callForCheckMedia(context, call)
            } else {
                AndPermission.with(context).runtime().permission("android.permission.ACCESS_FINE_LOCATION")
                        .onGranted {
                            callForCheckMedia(context, call)
                        }.onDenied {
                            PermissionRecord.refuseLocation(context)
                            callForCheckMedia(context, call)
                        }.start()
            }
        }

        private fun callForCheckMedia(context: Context, call: () -> Unit) {
            if (PermissionUtils.havePermission(context)) {
                call()
            } else {
                AndPermission.with(context).runtime().permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                        .onGranted {
                            call()
                        }.onDenied {
                            ToastUtil.showCenter(context, R.string.hp_call_permission_tips)
                        }.start()
            }
        }
    }
}
