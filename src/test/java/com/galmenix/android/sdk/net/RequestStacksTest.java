/*
 * Runs both network stacks against a StubServer that DNSManager.SERVER points to. Sign-in, user
 * refresh, user lookup and profile update go through the SDK's access-token stack. Remote config
 * and SMS code checks go through the model stack. Each test creates its users on the server, logs
 * in through the login helper when it needs a session and waits with await. await pumps the main
 * looper, because the listeners are called back there. tearDown logs out and stops the server so
 * cached users do not leak between tests.
 */
package com.galmenix.android.sdk.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.base.httpdns.DNSManager;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.UserExtension;
import com.galmenix.android.sdk.config.HHSDKOptions;
import com.galmenix.android.sdk.module.account.HHUserInfoDC;
import com.galmenix.android.sdk.module.account.InitUserDC;
import com.galmenix.app.patient.common.config.RemoteConfig;
import com.galmenix.app.patient.module.family.data.UpdateUserWebDC;
import com.galmenix.app.patient.module.user.data.SmsDC;
import com.galmenix.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Both request stacks against the stand-in server: the SDK signs in through the access-token
 * stack, the app's remote config and SMS code check come through the HHModel stack.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestStacksTest {
    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // The property is set before HHDoctor.init and cleared in tearDown, so every test talks
        // only to the server it started.
        System.setProperty(DNSManager.SERVER, server.url());
        context = RuntimeEnvironment.getApplication();
        HHDoctor.init(context, new HHSDKOptions("3001"));
    }

    @After
    public void tearDown() {
        HHDoctor.logOut(context);
        System.clearProperty(DNSManager.SERVER);
        server.stop();
    }

    @Test
    public void loginLoadsTheUserWhosePersonalFieldsTheServerEncrypted() {
        String userToken = server.addUser("13800000001", profile("张三", "男"));

        AtomicReference<String> result = login(userToken);

        assertEquals("ok", result.get());
        UserExtension user = Caches.getUserInfo(context);
        assertEquals("张三", user.name);
        assertEquals("男", user.sex);
        // The phone number comes from the addUser argument, not from the profile map.
        assertEquals("13800000001", user.phoneNum);
    }

    @Test
    public void aRefusedAccessTokenIsRenewedAndTheRequestRetriedOnce() {
        String userToken = server.addUser("13800000002", profile("李四", "女"));
        assertEquals("ok", login(userToken).get());
        // From here the server refuses the current access token. The refresh below can only answer
        // ok if the stack renews the token and repeats the request.
        server.refuseAccessTokens();

        AtomicReference<String> result = new AtomicReference<>();
        new InitUserDC(context).refreshUserInfo((success, message) -> result.set(success ? "ok" : message));
        await(() -> result.get() != null);

        assertEquals("ok", result.get());
        // The cached user is filled from the retried answer, not left empty by the refused one.
        assertEquals("李四", Caches.getUserInfo(context).name);
    }

    @Test
    public void aBusinessErrorReachesTheListenerWithTheServersMessage() {
        String userToken = server.addUser("13800000003", profile("王五", "男"));
        assertEquals("ok", login(userToken).get());
        HHUserInfoDC dc = new HHUserInfoDC(context);
        AtomicReference<String> result = new AtomicReference<>();

        // someone else's user, not a member of this account
        dc.getUserInfo(server.addUser("13800000004", profile("赵六", "男")),
                (success, message) -> result.set(success ? "ok" : message));
        await(() -> result.get() != null);

        // A failure must carry a non-empty server message and leave a non-zero net code on the DC.
        assertFalse("ok".equals(result.get()));
        assertTrue(result.get(), result.get().length() > 0);
        assertTrue(dc.getNetCode() != 0);
    }

    @Test
    public void theRemoteConfigComesThroughTheModelStack() {
        // A value of 1 for cardIdActiveShow is what makes isNeedIdCard return true below.
        server.setConfig("cardIdActiveShow", 1);
        // loaded starts false, so the wait lasts until the callback runs.
        AtomicReference<Boolean> loaded = new AtomicReference<>(false);

        // The callback is a Kotlin function, so the lambda returns Unit.
        RemoteConfig.Companion.getShare().load(context, () -> {
            loaded.set(true);
            return kotlin.Unit.INSTANCE;
        });
        await(loaded::get);

        assertTrue(RemoteConfig.Companion.getShare().isNeedIdCard());
    }

    @Test
    public void aFieldTheClientEncryptsIsStoredPlainByTheServer() {
        String userToken = server.addUser("13800000005", profile("孙七", "男"));
        assertEquals("ok", login(userToken).get());
        AtomicReference<String> result = new AtomicReference<>();

        // Only the name is changed. The empty string and nulls are passed for the other fields,
        // and the sex check after the refresh shows they leave the stored values unchanged.
        new UpdateUserWebDC(context).update(userToken, "孙八", "", null, null, null,
                (success, message) -> result.set(success ? "ok" : message));
        await(() -> result.get() != null);
        assertEquals("ok", result.get());

        // Cleared so the next wait does not end on the previous result.
        result.set(null);
        new InitUserDC(context).refreshUserInfo((success, message) -> result.set(success ? "ok" : message));
        await(() -> result.get() != null);
        assertEquals("孙八", Caches.getUserInfo(context).name);
        assertEquals("男", Caches.getUserInfo(context).sex);
    }

    @Test
    public void aModelBusinessErrorReachesTheListenerWithTheServersMessage() {
        SmsDC dc = new SmsDC(context);
        AtomicReference<String> result = new AtomicReference<>();
        dc.getSmsCode("13800000006", "+86", (success, message) -> result.set(success ? "ok" : message));
        await(() -> result.get() != null);
        // The chosen code always differs from the one the server sent: a server code of 0000 gives
        // 1111, and any other code gives 0000.
        String wrong = server.smsCode("13800000006").equals("0000") ? "1111" : "0000";

        result.set(null);
        dc.check("13800000006", wrong, "+86", (success, message) -> result.set(success ? "ok" : message));
        await(() -> result.get() != null);

        // The listener gets the server's message text verbatim.
        assertEquals("验证码错误，请重新输入", result.get());
        // A failed check does not mark the number as an existing account.
        assertFalse(dc.isHHAccount());
    }

    /**
     * Errors are prefixed with "error: ", so any failure, even an empty message, can never equal
     * ok.
     */
    private AtomicReference<String> login(String userToken) {
        AtomicReference<String> result = new AtomicReference<>();
        HHDoctor.login(context, userToken, new com.galmenix.android.sdk.listener.HHLoginListener() {
            @Override
            public void onSuccess() {
                result.set("ok");
            }

            @Override
            public void onError(String message) {
                result.set("error: " + message);
            }
        });
        await(() -> result.get() != null);
        return result;
    }

    private static Map<String, String> profile(String name, String sex) {
        Map<String, String> profile = new HashMap<>();
        profile.put("name", name);
        profile.put("sex", sex);
        // A fixed birthday completes the profile that addUser stores.
        profile.put("birthday", "1990-01-01");
        return profile;
    }

    /** Lets the request threads answer and runs what they post to the main thread. */
    public static void await(BooleanSupplier done) {
        // The deadline bounds each wait at 10 seconds, so a missing answer fails the test instead
        // of hanging it.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer in 10 s");
            }
            // Robolectric runs work posted to the main thread only when its looper is idled, so
            // without this the listeners would never be called.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives the request threads time to answer between polls.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt turns into a test failure rather than a silent early exit.
                throw new AssertionError(e);
            }
        }
    }
}
