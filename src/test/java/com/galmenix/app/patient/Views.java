package com.galmenix.app.patient;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The user's side of a screen: the shown view with some words, a tap on it; and a wait with the
 * clock running, for answers the app delivers later on the main thread.
 */
public final class Views {
    private Views() {
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Sessions.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The shown text view under root that says these words; null if there is none. */
    public static TextView find(View root, String words) {
        if (root instanceof TextView && root.isShown() && words.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), words);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view with these words where a finger would land: it or its nearest clickable parent. */
    public static boolean tap(View root, String words) {
        View view = find(root, words);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view != null && view.performClick();
    }
}
