/*
 * Declares the callbacks a video call host implements: notifications about the remote side
 * switching to audio or video, call and accept screen updates, translation display and history,
 * snapshots and waiting states, plus getters that return the chat view and the watermark text
 * view.
 */
package com.galmenix.android.sdk.module.video.viewModel.listener;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.galmenix.android.sdk.module.video.widget.chat.ChatVideoView;

public interface OnVideoListener {
    void onRemoteToAudio();
    void onRemoteToVideo();
    void onRoomUIRelease();
    void onUpdateCallUI();
    void onFinishVideo();
    void onClosePreview();
    void onUpdateAcceptUI();
    void onShowRemote(boolean show);
    void onAddressPopUpNotify(boolean show);
    /**
     * Unlike the void notifications, this getter and getWatermarkView return views that callers
     * can then update directly.
     */
    ChatVideoView getChatView();
    void doBrowserPhoto();
    void onWaitDoctor();
    void showTranslate(String input,String result);
    void showTranslateView(boolean show);
    void addTranslateHis(String input,String result,String error);
    void onShowTakeSheet();
    void onSnapShotSend(Bitmap bitmap);
    void onExpertMemberIn();
    void showRealNameTips(boolean show);
    TextView getWatermarkView();
}
