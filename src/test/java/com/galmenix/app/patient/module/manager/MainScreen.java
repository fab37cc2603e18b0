package com.galmenix.app.patient.module.manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.base.httpdns.DNSManager;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Sessions;
import com.galmenix.app.patient.module.chat.chatkit.ChatAdapter;
import com.galmenix.stub.server.StubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * The main screen's tests' user (a rule): an account on a fresh stand-in server, signed in as the
 * app signs in, and the main screen opened on his feed.
 */
final class MainScreen extends ExternalResource {
    StubServer server;
    final Application app = RuntimeEnvironment.getApplication();
    String userToken;
    ActivityController<MessageListAct> controller;
    private boolean mSignedIn;

    /** The user signed in before each test. */
    static MainScreen signedIn() {
        MainScreen screen = new MainScreen();
        screen.mSignedIn = true;
        return screen;
    }

    @Override
    protected void before() throws Exception {
        // frames come with the clock only: the loading dialog's spinner would otherwise keep idle() busy
        ShadowChoreographer.setPaused(true);
        // the device plays any sound the app gives its players (the voice rows' end sound)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        server = StubServer.start();
        System.setProperty(DNSManager.SERVER, server.url());
        Map<String, String> profile = new HashMap<>();
        profile.put("name", "王五");
        profile.put("sex", "男");
        profile.put("birthday", "1990-01-01");
        userToken = server.addUser("13800000009", profile);
        if (mSignedIn) {
            signIn();
        }
    }

    void signIn() throws InterruptedException {
        Sessions.save(app, userToken);
    }

    /** The main screen once its first load has answered and the rows are drawn. */
    MessageListAct open() {
        controller = Robolectric.buildActivity(MessageListAct.class).setup();
        RecyclerView list = list();
        await(() -> list.getAdapter() != null);
        frames(1000);
        return controller.get();
    }

    /**
     * The user leaves the screen and comes back once it has settled: the rows laid out, and the
     * fetch of older messages that binding the top rows starts has answered (the feed's reload on
     * coming back doesn't wait for it, and the two would list the feed twice).
     */
    void comeBack() {
        frames(100);
        await(() -> !((ChatAdapter) list().getAdapter()).getUpFetchModule().isUpFetching());
        controller.pause().resume();
    }

    /** The activity of that class once the app started it (others started meanwhile are passed over). */
    Intent started(Class<?> activity) {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    RecyclerView list() {
        return controller.get().findViewById(R.id.hp_message_list);
    }

    @Override
    protected void after() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        HHDoctor.logOut(app);
        System.clearProperty(DNSManager.SERVER);
        server.stop();
    }

    static Map<String, Object> message(String type, String command, String content, long time) {
        Map<String, Object> message = new HashMap<>();
        message.put("contentType", type);
        message.put("content", content);
        message.put("createTime", time);
        if (command != null) {
            message.put("command", command);
        }
        return message;
    }

    static void frames(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        texts(view, out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first shown view under root that matches, or null. */
    static View find(View root, Predicate<View> match) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text view under root with this text, or null. */
    static View withText(View root, String text) {
        return find(root, view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()));
    }

    /** Lets the request threads answer and runs what they post to the main thread. */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer in 30 s");
            }
            frames(16);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
