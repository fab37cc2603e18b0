package com.galmenix.app.patient.module.chat.chatkit.widget;

/**
 * A finished recording to send: its file and its length in ms.
 */
public interface OnAudioSend {
    void send(String path, long time);
}
