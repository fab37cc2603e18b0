package com.galmenix.app.patient.module.user;

import static com.galmenix.app.patient.module.user.SmsLoginTest.findText;
import static com.galmenix.app.patient.module.user.SmsLoginTest.idle;
import static com.galmenix.app.patient.module.user.SmsLoginTest.requestCode;
import static com.galmenix.app.patient.module.user.SmsLoginTest.smsBinding;
import static com.galmenix.app.patient.module.user.SmsLoginTest.tap;
import static com.galmenix.app.patient.module.user.SmsLoginTest.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.module.manager.MessageListAct;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.galmenix.app.patient.module.user.entity.User;
import com.galmenix.app.patient.module.user.init.InitFirstAct;
import com.galmenix.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private static final String PHONE = "13800000002";
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = StubServer.start();
        System.setProperty("galmenix.server", mServer.url());
    }

    @After
    public void tearDown() {
        // the session is kept in static fields too, which outlive a test's application
        HPRoute.clearLogin(RuntimeEnvironment.getApplication());
        mServer.stop();
        System.clearProperty("galmenix.server");
    }

    /**
     * A new number's code leads to registration: the name, then sex and birthday on the first
     * profile; the account is created on the server with them, logged in and sent on.
     */
    @Test
    public void newNumberRegistersAndFillsFirstProfile() throws Exception {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        SmsCodeAct sms = requestCode(login, PHONE);
        smsBinding(sms).input.setText(mServer.smsCode(PHONE));
        tap(smsBinding(sms).next::performClick);
        Intent toRegister = waitForStart(sms);
        assertEquals(RegisterAct.class.getName(), toRegister.getComponent().getClassName());

        RegisterAct register = Robolectric.buildActivity(RegisterAct.class, toRegister).setup().get();
        ViewGroup form = (ViewGroup) register.findViewById(R.id.hp_content_layout).getParent();
        ((EditText) form.getChildAt(1)).setText(" 王五 ");
        tap(form.getChildAt(2)::performClick);
        Intent toFirst = waitForStart(register);
        assertEquals(InitFirstAct.class.getName(), toFirst.getComponent().getClassName());

        InitFirstAct first = Robolectric.buildActivity(InitFirstAct.class, toFirst).setup().get();
        ViewGroup profile = (ViewGroup) first.findViewById(R.id.sex_check).getParent();
        findText(profile, first.getString(R.string.hp_user_female)).performClick();
        profile.getChildAt(1).performClick();
        idle();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        tap(profile.getChildAt(3)::performClick);
        Intent main = waitForStart(first);

        assertEquals(MessageListAct.class.getName(), main.getComponent().getClassName());
        assertTrue(UserCache.isLogin(first));
        User user = UserCache.getUserInfo(first);
        assertEquals("王五", user.name);
        assertEquals(first.getString(R.string.hp_user_female), user.sex);
        assertEquals(PHONE, user.loginname);
        // the picker's first date, saved on the server and read back (the form carries none)
        assertEquals("1985-01-01", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(user.birthday)));
    }
}
