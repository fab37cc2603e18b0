package com.galmenix.app.patient.application;

/**
 * HPApplication as the tests and the start command run it. Robolectric calls onTerminate after
 * each test, and HPApplication's ends the process; here the call is only recorded, so a test can
 * see that the app closed itself.
 */
public class TestHPApplication extends HPApplication {
    public static boolean terminated;

    @Override
    public void onTerminate() {
        terminated = true;
    }
}
