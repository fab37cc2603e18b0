/*
 * Maps RTC error codes to localized messages from HHI18n string resources. It returns null when
 * the context is null or when the code is not one of the seven handled values, so a caller must
 * supply its own text for any other code.
 */
package com.galmenix.android.sdk.module.video.rtc;

import android.content.Context;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.i18n.HHI18n;

public class RtcError {

    public static String getErrorStr(Context context, long error) {
        if (context == null) return null;
        if (error == -1301L) {//摄像头开启失败
            return HHI18n.getString(context, R.string.hh_rtc_error_camera_open);
        } else if (error == -1314L) {//摄像头权限失败
            return HHI18n.getString(context, R.string.hh_rtc_error_camera_permission);
        } else if (error == -1316L) {//摄像头被占用
            return HHI18n.getString(context, R.string.hh_rtc_error_camera_occupied);
        } else if (error == -1302L) {//麦克风开启失败
            return HHI18n.getString(context, R.string.hh_rtc_error_mic_open);
        } else if (error == -3308L) {//服务器请求失败
            return HHI18n.getString(context, R.string.hh_rtc_error_network_request);
        } else if (error == -3301L) {//视频网络不好
            return HHI18n.getString(context, R.string.hh_rtc_error_video_network);
        } else if (error == -3320L) {//sign过期
            return HHI18n.getString(context, R.string.hh_rtc_error_sign_invalid);
        }
        return null;
    }

}
