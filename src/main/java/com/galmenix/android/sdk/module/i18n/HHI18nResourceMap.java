/*
 * Builds a fixed table from HHI18nKeys values to SDK string resource ids. The static initializer
 * fills it once, when the class is first used, and nothing changes it afterwards. HHI18n.t is its
 * reader: it asks getResId for an id, and when the result is 0 it returns the key instead of
 * reading a resource. The class is package-private, so code outside this package reaches the table
 * only through HHI18n.t.
 */
package com.galmenix.android.sdk.module.i18n;

import com.galmenix.android.sdk.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 稳定 key 到 SDK 内置字符串资源的映射。
 */
final class HHI18nResourceMap {

    /**
     * Each of the 52 constants in HHI18nKeys has exactly one entry. A new key needs both a
     * constant and an entry here, or t returns the key text itself.
     */
    private static final Map<String, Integer> KEY_TO_RES = new HashMap<>();

    static {
        KEY_TO_RES.put(HHI18nKeys.COMMON_CANCEL, R.string.hh_cancel);
        KEY_TO_RES.put(HHI18nKeys.COMMON_CONFIRM, R.string.hh_sdk_ok);
        KEY_TO_RES.put(HHI18nKeys.COMMON_I_KNOW, R.string.hh_queue_i_know);

        // CALLING_CONNECTING and RTC_CONNECTING, further down, share hh_video_connect_str, so
        // editing that resource changes both.
        KEY_TO_RES.put(HHI18nKeys.CALLING_CONNECTING, R.string.hh_video_connect_str);
        KEY_TO_RES.put(HHI18nKeys.CALLING_RECONNECTING, R.string.hh_call_reconnecting);
        KEY_TO_RES.put(HHI18nKeys.CALLING_CALL_VIDEO_DOCTOR, R.string.hp_home_call_text);
        KEY_TO_RES.put(HHI18nKeys.CALLING_CANNOT_CALL_VIDEO_DOCTOR, R.string.hp_call_network_unavailable);
        KEY_TO_RES.put(HHI18nKeys.CALLING_CHOOSE_FAMILY_VIDEO, R.string.hh_members_invite_dialog_title);
        KEY_TO_RES.put(HHI18nKeys.CALLING_SENDING_INVITE, R.string.hp_invite_share_hint);
        // RTC_UPLOAD's value uses the "ehrR2." prefix, but it resolves to a video camera title
        // resource. The string value is what the lookup matches, not the group in the constant's
        // name.
        KEY_TO_RES.put(HHI18nKeys.RTC_UPLOAD, R.string.hp_video_camera_title);

        KEY_TO_RES.put(HHI18nKeys.RTC_INVITE_FAMILY, R.string.hp_video_invite_title);
        KEY_TO_RES.put(HHI18nKeys.RTC_TRANSLATE_OFF, R.string.hp_video_chat_translate_off);
        KEY_TO_RES.put(HHI18nKeys.RTC_TRANSLATE_ON, R.string.hp_video_chat_translate_on);
        KEY_TO_RES.put(HHI18nKeys.RTC_VOICE, R.string.hp_video_chat_to_audio);
        KEY_TO_RES.put(HHI18nKeys.RTC_VIDEO, R.string.hp_video_chat_to_video);
        KEY_TO_RES.put(HHI18nKeys.RTC_LICENSE, R.string.hp_doctor_job_title);
        KEY_TO_RES.put(HHI18nKeys.RTC_EXPERT_INTRO, R.string.hp_doctor_expert_info);
        KEY_TO_RES.put(HHI18nKeys.RTC_FLIP, R.string.hh_av_change_camera);
        KEY_TO_RES.put(HHI18nKeys.RTC_ANSWER, R.string.hh_av_accept_btn);
        KEY_TO_RES.put(HHI18nKeys.RTC_REJECT, R.string.hh_av_refuse_btn);
        KEY_TO_RES.put(HHI18nKeys.RTC_CALLING_YOU, R.string.hh_av_doctor_income_hint);
        KEY_TO_RES.put(HHI18nKeys.RTC_QUEUE_WAITING, R.string.hp_call_wait_str);
        KEY_TO_RES.put(HHI18nKeys.RTC_QUEUE_BUSY, R.string.hh_waiting_room_ing);
        KEY_TO_RES.put(HHI18nKeys.RTC_CANCEL_WAIT, R.string.hh_waiting_cancle);
        KEY_TO_RES.put(HHI18nKeys.RTC_CALL_OTHER_DOCTOR, R.string.hh_waiting_change_doctor);
        KEY_TO_RES.put(HHI18nKeys.RTC_SWITCH_DOCTOR, R.string.hh_waiting_change_doctor_submit);
        KEY_TO_RES.put(HHI18nKeys.RTC_WAIT_MORE, R.string.hh_waiting_change_doctor_cancle);
        KEY_TO_RES.put(HHI18nKeys.RTC_WAIT_HEALTH_MANAGER, R.string.hh_health_manager_wait_tip);
        KEY_TO_RES.put(HHI18nKeys.RTC_CONFIRM_REALNAME, R.string.hh_real_name_alert_tip_submit);
        KEY_TO_RES.put(HHI18nKeys.RTC_DOCTOR_WORKING, R.string.hh_queue_title);
        // This entry's resource is meant for the t overload that takes formatArgs. The plain t
        // overload returns it without applying any arguments.
        KEY_TO_RES.put(HHI18nKeys.RTC_QUEUE_COUNT_FMT, R.string.hh_queue_count_fmt);
        KEY_TO_RES.put(HHI18nKeys.RTC_QUEUE_BOOK_TIP, R.string.hh_queue_appoint_tip);
        KEY_TO_RES.put(HHI18nKeys.RTC_BOOK_DOCTOR_NOW, R.string.hh_queue_appoint_now);
        KEY_TO_RES.put(HHI18nKeys.RTC_CALLBACK_TIP, R.string.hh_appoint_confirm_hint);
        KEY_TO_RES.put(HHI18nKeys.RTC_CONFIRM_AND_REMIND, R.string.hh_lineup_guide_appoint_submit_button);
        KEY_TO_RES.put(HHI18nKeys.RTC_VOICE_MODE_CHANGED, R.string.hh_chat_audio_expert_tip);
        KEY_TO_RES.put(HHI18nKeys.RTC_WAITING_TIP, R.string.hh_av_chat_wait_appoint_tip);
        KEY_TO_RES.put(HHI18nKeys.RTC_CONFIRM_CANCEL_WAIT, R.string.hh_waiting_cancel_doctor_tips);
        KEY_TO_RES.put(HHI18nKeys.RTC_CONFIRM_EXIT_QUEUE, R.string.hh_waiting_change_doctor_tips);
        KEY_TO_RES.put(HHI18nKeys.RTC_HANGUP, R.string.hh_av_hangup_btn);
        KEY_TO_RES.put(HHI18nKeys.RTC_CONNECTING, R.string.hh_video_connect_str);
        KEY_TO_RES.put(HHI18nKeys.MEMBER_OTHER_RELATIVES, R.string.hh_members_invite_dialog_other);
        KEY_TO_RES.put(HHI18nKeys.CALLING_NETWORK_POOR, R.string.net_poor_tip);
        KEY_TO_RES.put(HHI18nKeys.CALLING_NETWORK_POOR_TIP, R.string.hh_error_tip_chat_connect_over_time);
        KEY_TO_RES.put(HHI18nKeys.RTC_SWITCHED_VOICE, R.string.hh_video_change_audio_success);
        KEY_TO_RES.put(HHI18nKeys.RTC_SWITCHED_VIDEO, R.string.hh_video_change_video_success);
        KEY_TO_RES.put(HHI18nKeys.RTC_FAMILY_HANGUP, R.string.hh_video_other_out);
        KEY_TO_RES.put(HHI18nKeys.RTC_FAMILY_JOINED, R.string.hh_video_other_in);
        KEY_TO_RES.put(HHI18nKeys.RTC_FLIP_NEED_VIDEO, R.string.hh_video_voice_camera_switch);
        KEY_TO_RES.put(HHI18nKeys.RTC_VIDEO_UPLOAD_SUCCESS, R.string.hh_video_upload_success);
        KEY_TO_RES.put(HHI18nKeys.RING_PRACTICE_YRS, R.string.hh_ring_practice_yrs);
        KEY_TO_RES.put(HHI18nKeys.RING_RATING, R.string.hh_ring_rating);
    }

    private HHI18nResourceMap() {
    }

    /**
     * Returns the mapped id, e.g. getResId("common.cancel") gives R.string.hh_cancel. Unknown keys
     * and null give 0, because no null key is stored and the lookup then returns null.
     */
    static int getResId(String key) {
        Integer resId = KEY_TO_RES.get(key);
        // The null check avoids unboxing a missing entry. Zero is used as "not mapped" because
        // Android never assigns 0 to a generated resource id.
        return resId == null ? 0 : resId;
    }
}
