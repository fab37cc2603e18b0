package com.galmenix.app.patient;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.galmenix.stub.server.StubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * A test's stand-in server with one account, signed in as the app signs in (Sessions.save), and a
 * plain screen to take the app's routes from.
 */
public final class SignedIn extends ExternalResource {
    private final String mPhone;
    private final String mName;
    public StubServer server;
    public Application app;
    public Activity host;

    public SignedIn(String phone, String name) {
        mPhone = phone;
        mName = name;
    }

    @Override
    protected void before() throws Throwable {
        server = StubServer.start();
        System.setProperty("galmenix.server", server.url());
        app = RuntimeEnvironment.getApplication();
        Sessions.save(app, server.addUser(mPhone, Collections.singletonMap("name", mName)));
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("galmenix.server");
    }

    /** The screen of that type the app started, created and shown as the system would. */
    public <T extends Activity> T open(Class<T> type) throws InterruptedException {
        Intent intent = Sessions.started(app, type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
