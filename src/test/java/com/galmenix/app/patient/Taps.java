package com.galmenix.app.patient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A user's taps on a screen, his typing, the screens the app opens; what he reads goes through
 * {@link Views} on the screen as its next frame lays it out.
 */
public final class Taps {
    private Taps() {
    }

    /** The first shown view under root whose text is text, or null. */
    public static View find(View root, String text) {
        return Views.withText(laidOut(root), text);
    }

    /** The texts shown under root, in order. */
    public static List<String> texts(View root) {
        return Views.texts(laidOut(root));
    }

    /** Taps the shown view of that text (or the row it sits in, when the view itself takes no tap). */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" shown");
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** The shown field under root whose hint is hint, or null. */
    public static EditText field(View root, String hint) {
        for (EditText field : Views.of(laidOut(root), EditText.class)) {
            if (hint.contentEquals(field.getHint())) return field;
        }
        return null;
    }

    /**
     * Waits, the clock running (frames and the app's answers), until done; ten seconds at most.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not shown in 10 s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
        }
    }

    /** The screen of that class the app opened, once opened (the others opened meanwhile are dropped). */
    public static Intent opened(Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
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
