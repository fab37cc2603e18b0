/*
 * Declares the string keys that callers pass to HHI18n.t, which HHI18nResourceMap turns into SDK
 * string resources. The map is built from these constants rather than from literals. Changing a
 * value here keeps the map consistent, but any caller that passes the old string literally would
 * then get that string back as its display text.
 */
package com.galmenix.android.sdk.module.i18n;

/**
 * 稳定业务 key 常量，避免业务文件散落多个字符串 key。
 */
public final class HHI18nKeys {

    private HHI18nKeys() {
    }

    // 通用
    public static final String COMMON_CANCEL = "common.cancel";
    /**
     * Each value must be distinct. HHI18nResourceMap stores them in a HashMap, where a repeated
     * key would silently replace the earlier resource.
     */
    public static final String COMMON_CONFIRM = "common.confirm";
    public static final String COMMON_I_KNOW = "common.iKnow";

    // 呼叫闭环
    public static final String CALLING_CONNECTING = "calling.connecting";
    public static final String CALLING_RECONNECTING = "calling.reconnecting";
    public static final String CALLING_CALL_VIDEO_DOCTOR = "calling.callVideoDoctor";
    public static final String CALLING_CANNOT_CALL_VIDEO_DOCTOR = "calling.cannotCallVideoDoctor";
    public static final String CALLING_CHOOSE_FAMILY_VIDEO = "calling.chooseFamilyVideo";
    public static final String CALLING_SENDING_INVITE = "calling.sendingInvite";

    // 视频
    public static final String RTC_QUEUE_WAITING = "rtc.queueWaiting";
    public static final String RTC_QUEUE_BUSY = "rtc.queueBusy";
    public static final String RTC_CANCEL_WAIT = "rtc.cancelWait";
    public static final String RTC_CALL_OTHER_DOCTOR = "rtc.callOtherDoctor";
    public static final String RTC_SWITCH_DOCTOR = "rtc.switchDoctor";
    public static final String RTC_WAIT_MORE = "rtc.waitMore";
    public static final String RTC_WAIT_HEALTH_MANAGER = "rtc.waitHealthManager";
    public static final String RTC_CONFIRM_REALNAME = "rtc.confirmRealname";
    /**
     * This key differs from CALLING_CONNECTING, but both resolve to the same string resource.
     */
    public static final String RTC_CONNECTING = "rtc.connecting";
    public static final String RTC_TRANSLATE_OFF = "rtc.translateOff";
    public static final String RTC_TRANSLATE_ON = "rtc.translateOn";
    public static final String RTC_VOICE = "rtc.voice";
    public static final String RTC_VIDEO = "rtc.video";
    public static final String RTC_LICENSE = "rtc.license";
    /**
     * A value's prefix need not match the constant's group. This RTC constant uses a "card." key,
     * and the next two use "im." and "ehrR2.". Only the string value takes part in lookups.
     */
    public static final String RTC_EXPERT_INTRO = "card.expertIntro";
    public static final String RTC_FLIP = "rtc.flip";
    public static final String RTC_INVITE_FAMILY = "im.inviteFamily";
    public static final String RTC_UPLOAD = "ehrR2.uploadTitle";

    public static final String RTC_HANGUP = "rtc.hangup";
    public static final String RTC_REJECT = "card.reject";
    public static final String RTC_CALLING_YOU = "rtc.callingYou";
    public static final String MEMBER_OTHER_RELATIVES = "member.otherRelatives";
    public static final String CALLING_NETWORK_POOR = "calling.networkPoor";
    public static final String CALLING_NETWORK_POOR_TIP = "calling.networkPoorTip";
    public static final String RTC_FLIP_NEED_VIDEO = "rtc.flipNeedVideo";
    public static final String RTC_SWITCHED_VOICE = "rtc.switchedVoice";
    public static final String RTC_SWITCHED_VIDEO = "rtc.switchedVideo";
    public static final String RTC_FAMILY_HANGUP = "rtc.familyHangup";
    public static final String RTC_FAMILY_JOINED = "rtc.familyJoined";
    public static final String RTC_VIDEO_UPLOAD_SUCCESS = "rtc.videoUploadSuccess";

    // 振铃页
    public static final String RING_PRACTICE_YRS = "ring.practiceYrs";
    public static final String RING_RATING = "ring.rating";

    public static final String RTC_ANSWER = "rtc.answer";
    public static final String RTC_DOCTOR_WORKING = "rtc.doctorWorking";
    public static final String RTC_QUEUE_COUNT_FMT = "rtc.queueCountFmt";
    public static final String RTC_QUEUE_BOOK_TIP = "rtc.queueBookTip";
    public static final String RTC_BOOK_DOCTOR_NOW = "rtc.bookDoctorNow";
    public static final String RTC_CALLBACK_TIP = "rtc.callbackTip";
    public static final String RTC_WAITING_TIP = "rtc.waitingTip";
    public static final String RTC_CONFIRM_CANCEL_WAIT = "rtc.confirmCancelWait";
    public static final String RTC_CONFIRM_EXIT_QUEUE = "rtc.confirmExitQueue";
    public static final String RTC_CONFIRM_AND_REMIND = "rtc.confirmAndRemind";
    public static final String RTC_VOICE_MODE_CHANGED = "rtc.voiceModeChanged";
}
