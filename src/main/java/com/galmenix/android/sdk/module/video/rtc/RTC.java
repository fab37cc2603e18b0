/*
 * Declares what the call screen drives on a video call engine: setup, placing, accepting and
 * ending a call, camera and media switches, snapshots, member bookkeeping and saved state. Events
 * and results come back through the OnRtcListener passed to setListener. Stream placement goes
 * through the Render that getRender returns.
 */
package com.galmenix.android.sdk.module.video.rtc;

import android.os.Bundle;

import com.galmenix.android.sdk.module.video.data.entity.CallRtcParam;

/**
 * A video call engine as the call screen drives it.
 */
public interface RTC {
    void setListener(OnRtcListener listener);

    void initRTCConfig();

    Render getRender();

    void addObserver(boolean isEnable);

    void onBindChatId(String chatId);

    String getChatId();

    void doCall(CallRtcParam param);

    void setWaitExpert();

    void waitAccept();

    void doAccept();

    void doRefuse();

    void refuseCallback(long myUuid, String orderId);

    void doCancel(String reason);

    void doHangup();

    void doPlayRing(boolean isPlay);

    boolean doCloseCamera(boolean isClose);

    boolean switchCamera();

    boolean isFrontCamera();

    boolean openFlash(boolean open);

    void switch2Audio();

    void switch2Video();

    void startSnapShot(boolean isTruthy, boolean cameraClose);

    void snapShot();

    void onOrientationChange(int value);

    void selectTranslateTarget(String target, boolean isSound);

    int getMemberCount();

    void clearMembers();

    void doResumeUI();

    /**
     * Stores the engine's call state in outState, for resumeBundle to read back when the screen is
     * recreated.
     */
    void saveBundle(Bundle outState);

    void resumeBundle(Bundle savedInstanceState);

    void release();
}
