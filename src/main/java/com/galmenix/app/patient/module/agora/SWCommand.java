/*
 * Command strings that SWSignalling places in message bodies; each value is sent as is.
 */
package com.galmenix.app.patient.module.agora;

public interface SWCommand {

    String switchToVideo = "SWITCH_TO_VIDEO_agora";
    String switchToVideoSync = "SWITCH_TO_VIDEO_SYNC_agora";

    String switchToAudio = "SWITCH_TO_AUDIO_agora";
    String switchToAudioSync = "SWITCH_TO_AUDIO_SYNC_agora";
    String interrupt = "interrupt_agora";
    String hangup = "hangup_agora";
    String cancel = "call_cancel_agora";
}
