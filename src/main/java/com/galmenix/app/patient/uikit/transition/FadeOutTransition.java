/*
 * Supplies a factory that returns a plain AutoTransition, not an instance of this class, set to
 * 250 ms with the caller's listener attached; the private constructor blocks instantiation.
 */
package com.galmenix.app.patient.uikit.transition;

import android.transition.AutoTransition;
import android.transition.Transition;

/**
 * A {@link Transition} with a fixed fade-out duration.
 */

public class FadeOutTransition extends AutoTransition {

    private static final int FADE_OUT_DURATION = 250;

    private FadeOutTransition() {
    }

    public static Transition withAction(Transition.TransitionListener listener) {
        Transition transition = new AutoTransition();
        transition.setDuration(FADE_OUT_DURATION);
        transition.addListener(listener);
        return transition;
    }
}
