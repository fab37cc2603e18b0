package com.galmenix.android.sdk.module.video.rtc;

import android.graphics.Bitmap;

import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

/**
 * The call screen as an RTC sees it: what it asks of the call and the events it reports back.
 */
public interface OnRtcListener {
    String getOrderId();

    HHDoctorInfo getDoctorInfo();

    void updateMainDoctorInfo(HHDoctorInfo info);

    boolean isCameraIsClosed();

    /**
     * Where the call came from; 4 is a rejoin, which sends no new call message.
     */
    int getSourceModel();

    void onCallSuccess(String chatId);

    void onAccept();

    void onConnect();

    void onLoadRemote();

    void onMemberIn(String userId, boolean isDoctor);

    void onWaitDoctor();

    void onRemoteChangeToAudio();

    void onRemoteChangeToVideo();

    void onRTCSnapShotSuccess(Bitmap bitmap);

    void onCloseSnapShot(boolean close);

    void onCancel(String reason);

    void onFail(int code);

    void onFinish(String reason);
}
