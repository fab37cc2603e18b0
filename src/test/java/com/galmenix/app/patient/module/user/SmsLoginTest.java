/*
 * Drives the SMS login through its screens against a StubServer that each test starts, whose URL
 * goes in the galmenix.server system property and whose recorded codes tell the tests what was
 * sent. LoginAct's view model takes the phone and the Next click, and requestCode carries that to
 * the SmsCodeAct it starts. The code screen's binding then gives the tests its input, its button
 * and its view model. Clicks go through tap, and waitFor or idle let replies and posted updates
 * land before each assertion.
 */
package com.galmenix.app.patient.module.user;

import static com.galmenix.app.patient.Sessions.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Taps;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.databinding.ActivityLoginSmsCodeLayoutBinding;
import com.galmenix.app.patient.module.manager.MessageListAct;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.galmenix.app.patient.module.user.viewModel.LoginViewModel;
import com.galmenix.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    private static final String PHONE = "13800000001";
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
     * An existing user enters the number and the code sent to it: logged in, the profile cached,
     * sent to the main screen.
     */
    @Test
    public void existingUserLogsInWithSmsCode() throws Exception {
        // The stub knows this number with a profile, so the login finds an existing user whose
        // name can be read back from the cache afterwards.
        mServer.addUser(PHONE, Map.of("name", "张三", "sex", "男", "birthday", "1990-05-06"));
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        SmsCodeAct sms = requestCode(login, PHONE);

        ActivityLoginSmsCodeLayoutBinding binding = smsBinding(sms);
        // The right code is the one the stub recorded for this number when requestCode asked for
        // it.
        binding.input.setText(mServer.smsCode(PHONE));
        tap(binding.next::performClick);
        Intent main = waitForStart(sms);

        assertEquals(MessageListAct.class.getName(), main.getComponent().getClassName());
        assertTrue(UserCache.isLogin(sms));
        assertEquals("张三", UserCache.getUserInfo(sms).name);
    }

    /**
     * The three mistakes: the agreement not ticked, a number too short, a wrong code; none gets
     * further.
     */
    @Test
    public void mistakesAreStopped() throws Exception {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        View tips = login.findViewById(R.id.tips);
        login.mViewModel.mPhone.set(PHONE);
        // The listener is called directly, with no view, as the button's click would call it.
        tap(() -> login.mViewModel.mNextClick.onClick(null));
        idle();
        assertEquals(View.VISIBLE, tips.getVisibility());
        // No code was recorded for the number, so the unticked agreement stopped the request
        // before it reached the server.
        assertNull(mServer.smsCode(PHONE));

        ((CheckBox) login.findViewById(R.id.check_protocol)).setChecked(true);
        idle();
        assertEquals(View.INVISIBLE, tips.getVisibility());
        login.mViewModel.mPhone.set("1380000");
        tap(() -> login.mViewModel.mNextClick.onClick(null));
        idle();
        assertEquals(login.getString(R.string.hp_member_phone_error), ShadowToast.getTextOfLatestToast());
        assertNull(mServer.smsCode("1380000"));

        SmsCodeAct sms = requestCode(login, PHONE);
        String right = mServer.smsCode(PHONE);
        ActivityLoginSmsCodeLayoutBinding binding = smsBinding(sms);
        // Picks a code sure to differ from the right one: if the stub sent "0000" the input gets
        // "1111", otherwise "0000".
        binding.input.setText(right.equals("0000") ? "1111" : "0000");
        tap(binding.next::performClick);
        LoginViewModel vm = binding.getViewModel();
        // The error flag is set only once the rejection comes back, so the test waits for it
        // rather than asserting at once.
        waitFor(vm.mShowError::get);
        assertEquals("验证码错误，请重新输入", vm.mErrorTips.get());
        // waitForStart in requestCode already took the code screen's start off the queue, so any
        // intent here would have come from the wrong code.
        assertNull(shadowOf(sms).getNextStartedActivity());
        assertFalse(UserCache.isLogin(sms));
    }

    /**
     * Retry is locked for 60 s after a code is sent (here a voice code), then a new code can be
     * asked for, which locks it again.
     */
    @Test
    public void retryUnlocksAfterSixtySeconds() throws Exception {
        // Opens the code screen directly with the extras the login screen would pass on.
        Intent intent = new Intent().putExtra(LoginViewModel.PARAM_PHONE, PHONE).putExtra("id", "+86");
        SmsCodeAct sms = Robolectric.buildActivity(SmsCodeAct.class, intent).setup().get();
        LoginViewModel vm = smsBinding(sms).getViewModel();
        // Taken before the voice request, so a change in it marks that the request's reply
        // arrived.
        String smsTips = vm.mPhoneTips.get();
        vm.mVmsClick.onClick(null);
        idle();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sms.getString(R.string.hp_vms_get))
                .performClick();
        waitFor(() -> !smsTips.equals(vm.mPhoneTips.get()));
        assertTrue(vm.mHideVmsBtn.get());
        assertNotNull(mServer.smsCode(PHONE));
        assertFalse(vm.mRetryBtn.get());

        // Blocks for 55 s of real time; five seconds before the minute is up the button must still
        // be locked.
        Thread.sleep(55000);
        assertFalse(vm.mRetryBtn.get());
        // the voice button shows again with retry
        waitFor(() -> vm.mRetryBtn.get() && !vm.mHideVmsBtn.get());
        vm.mRetryClick.onClick(null);
        // only a code sent again locks it again, for a new countdown
        waitFor(() -> !vm.mRetryBtn.get());
        sms.finish();
    }

    /**
     * Ticks the agreement, enters the phone and asks for a code; the code screen it opens.
     */
    static SmsCodeAct requestCode(LoginAct login, String phone) throws Exception {
        ((CheckBox) login.findViewById(R.id.check_protocol)).setChecked(true);
        // The agreement is ticked first, since an unticked box stops the request, as
        // mistakesAreStopped shows.
        login.mViewModel.mPhone.set(phone);
        tap(() -> login.mViewModel.mNextClick.onClick(null));
        Intent next = waitForStart(login);
        assertEquals(SmsCodeAct.class.getName(), next.getComponent().getClassName());
        // Built from the very intent the login screen started, so the code screen gets the extras
        // the app set.
        return Robolectric.buildActivity(SmsCodeAct.class, next).setup().get();
    }

    /**
     * A click past the screens' 500 ms guard against double taps.
     */
    static void tap(Runnable click) throws InterruptedException {
        Taps.pastGuard();
        click.run();
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // Depth-first in child order: the first match is returned, and null when no view in the
        // tree shows the text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static ActivityLoginSmsCodeLayoutBinding smsBinding(Activity sms) {
        // Any view of the layout leads to its binding; the Next button serves as the handle.
        return DataBindingUtil.findBinding(sms.findViewById(R.id.next));
    }

    static Intent waitForStart(Activity activity) throws InterruptedException {
        // peek leaves the intent queued while polling; getNextStartedActivity then takes it off,
        // so later checks see only starts after this one.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static void idle() {
        // Runs everything queued on the main looper, so updates posted by a click are applied
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
