package com.galmenix.app.patient.module.user.init;
// SCRATCH (login helper, not committed)

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.config.HHSDKOptions;
import com.galmenix.app.patient.module.country.code.SelectCodeAct;
import com.galmenix.app.patient.module.country.code.data.CodeEntity;
import com.galmenix.app.patient.module.user.RegisterAct;
import com.galmenix.app.patient.module.user.SmsCodeAct;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.galmenix.app.patient.module.user.viewModel.LoginViewModel;
import com.galmenix.app.patient.module.user.viewModel.RegisterViewModel;
import com.galmenix.app.patient.module.user.viewModel.UserInfoBody;
import com.galmenix.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LoginScratchTest {
    StubServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        System.setProperty("galmenix.server", server.url());
        app = RuntimeEnvironment.getApplication();
        HHDoctor.init(app, new HHSDKOptions("3001"));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("galmenix.server");
    }

    static void waitFor(BooleanSupplier c) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!c.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("timeout");
            Thread.sleep(20);
        }
    }

    Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void countryCode() throws Exception {
        ActivityController<SelectCodeAct> c = Robolectric.buildActivity(SelectCodeAct.class).setup();
        SelectCodeAct act = c.get();
        waitFor(() -> act.mAdapter != null);
        int n = act.mAdapter.getData().size();
        System.out.println("rows " + n + " first " + act.mAdapter.getData().get(0).getHeaderString());
        int pos = -1;
        for (int i = 0; i < n; i++) {
            CodeEntity e = act.mAdapter.getData().get(i).getCodeInfo();
            if (e != null && e.getCountry_code().equals("852")) { pos = i; break; }
        }
        RecyclerView rv = act.findViewById(com.galmenix.app.patient.R.id.recycler);
        rv.measure(0, 0); rv.layout(0, 0, 1000, 100000);
        act.mAdapter.getOnItemClickListener().onItemClick(act.mAdapter, rv, pos);
        Intent r = shadowOf(act).getResultIntent();
        CodeEntity e = (CodeEntity) r.getSerializableExtra("NAME");
        assertEquals("中国香港", e.getCountry_name_cn());
        assertTrue(act.isFinishing());
    }

    @Test
    public void phoneChecksAndLogin() throws Exception {
        Activity a = host();
        LoginViewModel vm = new LoginViewModel(a);
        vm.mPhone.set("1380000");
        assertFalse(vm.mNextEnable.get());
        vm.mNextClick.onClick(null);
        assertTrue(vm.showProtocolTip.get());
        vm.agree(true);
        assertFalse(vm.showProtocolTip.get());
        Thread.sleep(600);
        vm.mNextClick.onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        vm.mPhone.set("13800000009");
        assertTrue(vm.mNextEnable.get());
        Thread.sleep(600);
        vm.mNextClick.onClick(null);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals(SmsCodeAct.class.getName(), sms.getComponent().getClassName());
        assertNotNull(server.smsCode("13800000009"));

        // code screen, new phone: wrong code, then register
        LoginViewModel code = new LoginViewModel(a, sms);
        code.mCode.set("12");
        assertFalse(code.mNextEnable.get());
        String right = server.smsCode("13800000009");
        code.mCode.set(right.equals("0000") ? "1111" : "0000");
        Thread.sleep(600);
        code.mSmsNextClick.onClick(null);
        waitFor(() -> code.mShowError.get());
        System.out.println("error " + code.mErrorTips.get());
        // the wrong check consumed nothing; right code now
        code.mCode.set(right);
        Thread.sleep(600);
        code.mSmsNextClick.onClick(null);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent reg = shadowOf(a).getNextStartedActivity();
        assertEquals(RegisterAct.class.getName(), reg.getComponent().getClassName());
        assertEquals("13800000009", reg.getStringExtra("phone"));
        assertEquals("+86", reg.getStringExtra("timezone"));

        // register: name, then the first profile
        RegisterViewModel rvm = new RegisterViewModel(a, reg);
        Thread.sleep(600);
        rvm.mNextClick.onClick(null);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        rvm.mName.set(" 王五 ");
        Thread.sleep(600);
        rvm.mNextClick.onClick(null);
        Intent first = shadowOf(a).getNextStartedActivity();
        assertEquals(InitFirstAct.class.getName(), first.getComponent().getClassName());
        UserInfoBody body = (UserInfoBody) first.getSerializableExtra("body");
        assertEquals("王五", body.mName);

        InitInfoViewModel ivm = new InitInfoViewModel(a, first);
        Thread.sleep(600);
        ivm.mInitClick.onClick(null);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        ivm.onSexCheck(1);
        Thread.sleep(600);
        ivm.mInitClick.onClick(null);
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
        ivm.mBirthday.set("1990-05-06");
        Thread.sleep(600);
        ivm.mInitClick.onClick(null);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent main = shadowOf(a).getNextStartedActivity();
        System.out.println("after register: " + main.getComponent());
        assertTrue(UserCache.isLogin(a));
        System.out.println("user " + UserCache.getUserInfo(a).name + " " + UserCache.getUserInfo(a).sex + " " + UserCache.getUserInfo(a).uuid + " token " + Caches.getUserToken(a));

        // log in again with the registered phone
        UserCache.release();
        HHDoctor.logOut(a);
        LoginViewModel again = new LoginViewModel(a);
        again.agree(true);
        again.mPhone.set("13800000009");
        Thread.sleep(600);
        again.mNextClick.onClick(null);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        LoginViewModel code2 = new LoginViewModel(a, shadowOf(a).getNextStartedActivity());
        code2.mCode.set(server.smsCode("13800000009"));
        Thread.sleep(600);
        code2.mSmsNextClick.onClick(null);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        System.out.println("after login: " + shadowOf(a).getNextStartedActivity().getComponent());
        System.out.println("user " + UserCache.getUserInfo(a).name + " " + UserCache.getUserInfo(a).sex + " birthday " + UserCache.getUserInfo(a).birthday + " age " + UserCache.getUserInfo(a).age);
        assertEquals("王五", UserCache.getUserInfo(a).name);
    }

    @Test
    public void voiceCodeAndRetry() throws Exception {
        Activity a = host();
        Intent i = new Intent().putExtra("phone", "13800000010").putExtra("id", "+86");
        LoginViewModel vm = new LoginViewModel(a, i);
        vm.startTime();
        assertFalse(vm.mRetryBtn.get());
        System.out.println("retry text " + vm.mRetryText.get());
        vm.mVmsClick.onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("dialog " + d.getClass());
        android.view.View get = find(d.getWindow().getDecorView(), "获取");
        get.performClick();
        waitFor(() -> server.smsCode("13800000010") != null && vm.mHideVmsBtn.get());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("vms toast " + ShadowToast.getTextOfLatestToast() + " tips " + vm.mPhoneTips.get());
        long t0 = System.currentTimeMillis();
        while (!vm.mRetryBtn.get() && System.currentTimeMillis() - t0 < 70000) Thread.sleep(200);
        System.out.println("retry after " + (System.currentTimeMillis() - t0) + " ms: " + vm.mRetryText.get() + " vmsHidden " + vm.mHideVmsBtn.get());
        assertTrue(vm.mRetryBtn.get());
        String before = server.smsCode("13800000010");
        vm.mRetryClick.onClick(null);
        waitFor(() -> !vm.mRetryBtn.get());
        System.out.println("new code " + !before.equals(server.smsCode("13800000010")) + " " + vm.mRetryText.get());
        vm.release();
    }

    static android.view.View find(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) { android.view.View f = find(g.getChildAt(k), text); if (f != null) return f; }
        }
        return null;
    }

    @Test
    public void unauthorizedSendsToAlertThenLogin() throws Exception {
        String token = server.addUser("13800000011", Map.of("name", "赵六"));
        Activity a = host();
        com.galmenix.app.patient.module.user.helper.AccountObserver.INSTANCE.add(app, true);
        boolean[] done = {false};
        HHDoctor.login(a, token, new com.galmenix.android.sdk.listener.HHLoginListener() {
            public void onSuccess() { done[0] = true; }
            public void onError(String m) { fail(m); }
        });
        waitFor(() -> done[0]);
        UserCache.cacheInfo(new com.galmenix.app.patient.module.user.entity.User(), a);
        server.endSession(token);
        com.galmenix.app.patient.common.config.RemoteConfig.Companion.getShare().load(a);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent alert = shadowOf(app).getNextStartedActivity();
        System.out.println("started " + (alert == null ? null : alert.getComponent() + " " + alert.getStringExtra("HH.KEY.TIPS")));
        assertEquals("com.galmenix.app.patient.uikit.widget.SuperAlertAct", alert.getComponent().getClassName());
        com.galmenix.app.patient.application.HPRoute.reLogin(a);
        Intent login = shadowOf(a).getNextStartedActivity();
        System.out.println("relogin " + login.getComponent() + " logged in " + UserCache.isLogin(a) + " token '" + Caches.getUserToken(a) + "'");
    }

    @Test
    public void oneTapIsUnavailable() {
        boolean[] input = {false};
        new com.galmenix.app.patient.module.user.PhoneNumberAuth(app, new com.galmenix.app.patient.module.user.OnPhoneNumberListener() {
            public void onCancel() { fail(); }
            public void onInputLogin() { input[0] = true; }
            public void onSupportAuth() { fail(); }
            public void onChangeInput() { fail(); }
        }).checkEnvAvailable(false);
        assertTrue(input[0]);
    }
}
