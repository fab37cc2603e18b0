package com.galmenix.app.patient;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.calrovia.android.ble.core.application.BleDeviceManager;
import com.calrovia.android.ble.core.utils.HttpsConnection;
import com.galmenix.android.sdk.base.httpdns.DNSManager;
import com.galmenix.stub.server.StubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * A test's stand-in server, with the app and the BLE library pointed at it, a user signed in on it as
 * the app signs in (Sessions.save), and a plain screen to take the app's routes from. After the test
 * the BLE library lets its devices go, as logging out does, and the server stops.
 */
public final class SignedIn extends ExternalResource {
    private final String phone;
    private final String name;
    public StubServer server;
    public Application app;
    public String userToken;
    public Activity host;

    public SignedIn(String phone, String name) {
        this.phone = phone;
        this.name = name;
    }

    @Override
    protected void before() throws Throwable {
        server = StubServer.start();
        System.setProperty(DNSManager.SERVER, server.url());
        System.setProperty(HttpsConnection.SERVER, server.url());
        app = RuntimeEnvironment.getApplication();
        userToken = server.addUser(phone, Collections.singletonMap("name", name));
        Sessions.save(app, userToken);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Override
    protected void after() {
        try {
            BleDeviceManager.getDefaultManager().releaseResource();
        } catch (RuntimeException e) {
            // the test never started the library, or logging out released it
        }
        server.stop();
        System.clearProperty(DNSManager.SERVER);
        System.clearProperty(HttpsConnection.SERVER);
    }

    /** The screen of that type the app started, created and shown as the system would. */
    public <T extends Activity> T open(Class<T> type) throws InterruptedException {
        Intent intent = Sessions.started(app, type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
