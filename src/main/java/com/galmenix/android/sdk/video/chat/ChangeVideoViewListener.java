package com.galmenix.android.sdk.video.chat;

import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

/**
 * What the video views ask of the call about its members, and tell it when the main view changes.
 */
public interface ChangeVideoViewListener {
    void onVideoViewChange(String userId);

    boolean isMultiVideo();

    void closeSnapShot();

    HHDoctorInfo getDoctorInfo(String userId);

    HHUserPro getUserInfo(String userId);

    boolean isVideoAvailable(String userId);
}
