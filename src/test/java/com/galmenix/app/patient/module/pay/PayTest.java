/*
 * Drives plan purchase, tryout and upgrade under Robolectric for the user the SignedIn rule signs
 * in, and checks the toast or dialog the user is shown. Each screen that a tap starts is built by
 * the test itself from the intent that Sessions.started reports, and that built screen is where
 * the next step happens. The plans helper walks from the Me page to SelectAct and ticks the
 * agreement, and both payment tests begin there. WeChat.install must run before a buy tap reaches
 * WeChat; until then the tap only shows the install prompt.
 */
package com.galmenix.app.patient.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Screens;
import com.galmenix.app.patient.Sessions;
import com.galmenix.app.patient.SignedIn;
import com.galmenix.app.patient.Views;
import com.galmenix.app.patient.WeChat;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.module.pay.widget.ways.PayWaysView;
import com.galmenix.app.patient.module.user.UserHomeAct;
import com.galmenix.app.patient.module.vip.SelectAct;
import com.galmenix.app.patient.module.vip.widget.ProductCardView;
import com.galmenix.app.patient.wxapi.WXPayEntryActivity;
import com.galmenix.stub.server.StubServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * Tests buying a plan, trying one out and upgrading, with WeChat Pay and Alipay, which
 * are not rebuilt: every payment stays unpaid, and the user sees the outcome the app shows for it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayTest {
    /**
     * The rule signs in a fresh user for each test; setUp copies its server and application into
     * the fields below.
     */
    @Rule
    public final SignedIn signedIn = new SignedIn("13800000022", "赵六");
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = signedIn.server;
        app = signedIn.app;
    }

    /**
     * Covers both sides of WeChat: first the missing-client dialog, then a request whose answer
     * comes back unpaid.
     */
    @Test
    public void aPlanPaidWithWeChatStaysUnpaid() throws Exception {
        SelectAct select = plans();
        select.findViewById(R.id.hp_buy_btn).performClick();
        Dialog install = ShadowDialog.getLatestDialog();
        assertTrue(Views.texts(install.getWindow().getDecorView()).contains("请先安装微信客户端"));
        // Dismissing the prompt here means the dialog check above saw only the first tap's result.
        install.dismiss();

        // Once the client counts as installed, the same button goes to WeChat; the payment answer
        // screen is then built from its started intent, shows the failure toast and finishes
        // itself.
        WeChat.install(app);
        select.findViewById(R.id.hp_buy_btn).performClick();
        WXPayEntryActivity answer = Robolectric.buildActivity(WXPayEntryActivity.class,
                Sessions.started(app, WXPayEntryActivity.class)).setup().get();
        assertEquals("微信支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(answer.isFinishing());
    }

    @Test
    public void alipayFailsAtOnce() throws Exception {
        SelectAct select = plans();
        ((PayWaysView) select.findViewById(R.id.hp_pay)).select(1);
        select.findViewById(R.id.hp_buy_btn).performClick();
        // Polls until the not-completed toast appears instead of checking once, because the result
        // is not asserted to arrive synchronously with the click.
        Sessions.waitFor(() -> "支付未完成，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTryoutIsPaidForItsPlan() throws Exception {
        WeChat.install(app);
        Bundle data = new Bundle();
        // The expected screen texts follow from these values: the price shows as 39元, the discount
        // as 9.90元, and the amount to pay is 39 − 9.9 = 29.10元.
        data.putFloat("price", 39f);
        data.putFloat("DISCOUNT", 9.9f);
        data.putString("TITLE", "单次视频问诊");
        data.putInt("id", 103);
        data.putString("HH_PAGE_TITLE", "新用户专享");
        // The route is started from a bare activity; TryoutAct is then built from the intent it
        // started.
        HPRoute.tryout(Robolectric.setupActivity(Activity.class), data);
        TryoutAct tryout = Robolectric.buildActivity(TryoutAct.class, Sessions.started(app, TryoutAct.class)).setup().get();
        assertTrue(Views.texts(tryout.getWindow().getDecorView()).containsAll(java.util.List.of("单次视频问诊", "39元", "9.90元", "29.10元")));
        Screens.write(tryout, "tryout");
        tryout.findViewById(R.id.charge).performClick();
        // Charging goes to WeChat, and the rebuilt answer screen reports the same failure as a
        // plan does.
        Robolectric.buildActivity(WXPayEntryActivity.class, Sessions.started(app, WXPayEntryActivity.class)).setup();
        assertEquals("微信支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAFamilyCardThereIsNothingToUpgrade() throws Exception {
        // The signed-in user holds no family card, so UpgradeAct finishes by itself after it
        // loads.
        HPRoute.upgradeVip(Robolectric.setupActivity(Activity.class));
        UpgradeAct upgrade = Robolectric.buildActivity(UpgradeAct.class, Sessions.started(app, UpgradeAct.class)).setup().get();
        Sessions.waitFor(upgrade::isFinishing);
        assertEquals("暂无可升级的会员服务", ShadowToast.getTextOfLatestToast());
    }

    /** The plans, as the Me card's buy button opens them, with the agreement ticked. */
    private SelectAct plans() throws Exception {
        // Built without an intent, as when it is opened directly.
        UserHomeAct home = Robolectric.buildActivity(UserHomeAct.class).setup().get();
        // the card's button acts once the user's card is bound, from the user info the page loads
        View buy = home.findViewById(R.id.hp_user_card).findViewById(R.id.hp_buy_btn);
        // Clicking before a listener is bound would do nothing, so the test waits for the listener
        // first.
        Sessions.waitFor(buy::hasOnClickListeners);
        buy.performClick();
        SelectAct select = Robolectric.buildActivity(SelectAct.class, Sessions.started(app, SelectAct.class)).setup().get();
        // The agreement box is ticked only once the product cards are shown, after the plan list
        // has loaded.
        Sessions.waitFor(() -> !Views.of(select.getWindow().getDecorView(), ProductCardView.class).isEmpty());
        ((CheckBox) select.findViewById(R.id.check_protocol)).setChecked(true);
        return select;
    }
}
