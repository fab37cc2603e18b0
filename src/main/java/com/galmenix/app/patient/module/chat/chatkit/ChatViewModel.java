/*
 * Mutable holder of the display fields of one chat bubble, read directly by ChatAdapter; mStatus
 * drives the spinner and error icon.
 */
package com.galmenix.app.patient.module.chat.chatkit;

import android.content.Context;

import com.galmenix.app.patient.module.user.data.UserCache;

public class ChatViewModel {
    public String mIcon;
    public HHMessageStatus mStatus;

    public String mContent;

    public String mImage;

    public String mOrgImageUrl;

    public String mTime;

    public String mName;

    public String mVoiceUrl;
    public String mAudioTime;
    public String mMsgId;
    public boolean isVideo = false;

    public boolean sending() {
        // A null status counts as neither sending nor failed.
        return mStatus != null && mStatus == HHMessageStatus.sending;
    }

    public boolean isError() {
        return mStatus != null && mStatus == HHMessageStatus.fail;
    }

    public enum HHMessageStatus {
        sending,
        fail,
        success
    }

    public ChatViewModel() {
    }

    /**
     * Outgoing messages show the cached user photo and start as sending until the caller changes
     * mStatus.
     */
    public ChatViewModel(Context context, String msgId) {
        this.mIcon = UserCache.getPhotoUrl(context);
        this.mStatus = HHMessageStatus.sending;
        this.mMsgId = msgId;
    }

    public String getCustomContent() {
        return "";
    }

    public void setAudioTime(long audioTime) {
        // milliseconds to seconds
        double time = audioTime * 1.0 / 1000;
        // One decimal place using the default locale, so some locales print a comma; e.g. 1234 ms
        // gives "1.2″".
        mAudioTime = String.format("%.1f″", time);
    }
}
