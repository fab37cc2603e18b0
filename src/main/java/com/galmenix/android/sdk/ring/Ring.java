/*
 * Plays the short hang-up tone through a singleton created on first use. Each call makes its own
 * ToneGenerator at half volume on the voice-call stream. It releases the generator on the main
 * thread once the tone's 400 ms have passed. A failure to create the generator is only logged.
 */
package com.galmenix.android.sdk.ring;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;

import com.orhanobut.logger.Logger;

/**
 * The sounds of a call; the hang-up sound is a short system tone.
 */
public final class Ring {
    private static final int HANG_UP_MS = 400;
    private static Ring sInstance;

    private Ring() {
    }

    public static synchronized Ring instance(Context context) {
        if (sInstance == null) {
            sInstance = new Ring();
        }
        return sInstance;
    }

    public void playHangUp() {
        try {
            ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME / 2);
            tone.startTone(ToneGenerator.TONE_PROP_PROMPT, HANG_UP_MS);
            new Handler(Looper.getMainLooper()).postDelayed(tone::release, HANG_UP_MS);
        } catch (RuntimeException e) {
            Logger.e("Ring playHangUp error:" + e.getMessage());
        }
    }
}
