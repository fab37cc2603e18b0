package com.galmenix.app.patient;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

/**
 * What a user sees and taps on a screen laid out at 1080x1920: the view showing a text, in the
 * showing dialog's window if one is up, else the activity's; the row or button holding it.
 */
public final class Taps {
    private Taps() {
    }

    /**
     * Waits out the half second in which the app takes no second tap (HHCommonUI.isFastClick, real
     * time), as a user's next tap does.
     */
    public static void pastGuard() throws InterruptedException {
        Thread.sleep(600);
    }

    /** Lets a second pass, so that running animations (a list's rows fading in) end. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the text: the nearest view that takes a tap, such as its list row. */
    public static void click(Activity activity, String text) {
        View view = find(activity, text);
        assertNotNull("no \"" + text + "\" on screen", view);
        click(view);
    }

    /** Taps the view: the nearest one that takes a tap, such as the list row it sits in. */
    public static void click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view whose text is text, or null. */
    public static TextView find(Activity activity, String text) {
        return find(root(activity), text);
    }

    /** The shown TextView with exactly that text under root (a window's is laid out first), or null. */
    public static TextView find(View root, String text) {
        if (root.getRootView() == root) layout(root);
        return Views.withText(root, text);
    }

    /**
     * Taps the text: the first view showing it that takes taps (a click listener, a check box), or the
     * row or button holding it; then the screen takes in what the tap changed (its next frame).
     */
    public static void tap(View root, String text) {
        if (root.getRootView() == root) layout(root);
        View view = tappable(root, text);
        assertNotNull("no \"" + text + "\" to tap", view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Taps the text in the showing dialog if one is up, else on the activity's screen. */
    public static void tap(Activity activity, String text) {
        tap(root(activity), text);
    }

    private static View root(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static View tappable(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners() || v instanceof Checkable) return v;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown view under root whose text is text, its window laid out as a frame would; or null. */
    public static TextView shown(View root, String text) {
        return Views.withText(laidOut(root), text);
    }

    /** The texts shown under root, its window laid out as a frame would. */
    public static List<String> shownTexts(View root) {
        return Views.texts(laidOut(root));
    }

    /** Taps the shown text under root (or the row it sits in). */
    public static void click(View root, String text) {
        View view = shown(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        click(view);
    }

    /** The shown field under root whose hint is hint, or null. */
    public static EditText field(View root, String hint) {
        for (EditText field : Views.of(laidOut(root), EditText.class)) {
            if (hint.contentEquals(field.getHint())) return field;
        }
        return null;
    }

    /**
     * The screen of that class the app opened, waiting with the clock running for the answer it opens
     * on (the others opened meanwhile, and intents without a screen, are dropped).
     */
    public static Intent opened(Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        Views.waitFor(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * The activity's own window written as Screens.write writes a screen, a dialog whose closing
     * animation no frame has drawn aside.
     */
    public static File screen(Activity activity, String name) throws IOException {
        return Screens.write(activity.getClass().getName(), activity.getWindow().getDecorView(), new File("target/screens"), name);
    }

    /**
     * The window of root laid out as its next frame would: with frames paused (ShadowChoreographer)
     * under native graphics, Robolectric runs no traversal by itself, so a list would show no rows.
     */
    private static View laidOut(View root) {
        View window = root.getRootView();
        if (window.isLayoutRequested() && window.getWidth() > 0) {
            window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
            window.layout(window.getLeft(), window.getTop(), window.getRight(), window.getBottom());
        }
        return root;
    }
}
