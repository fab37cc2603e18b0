package com.galmenix.app.patient;

import android.app.Application;

import com.calrovia.android.ble.core.application.BleDeviceManager;
import com.calrovia.android.ble.core.utils.HttpsConnection;
import com.galmenix.android.sdk.base.httpdns.DNSManager;
import com.galmenix.stub.server.StubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * A test's stand-in server, with the app and the BLE library pointed at it, and a user signed in on
 * it as the app signs in (Sessions.save). After the test the BLE library lets its devices go, as
 * logging out does, and the server stops.
 */
public final class SignedIn extends ExternalResource {
    private final String phone;
    private final String name;
    public StubServer server;
    public Application app;
    public String userToken;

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
}
