/*
 * Covers holding, buying, upgrading and activating plans. Each test runs on its own StubServer,
 * whose URL goes in the galmenix.server system property, with a main user that setUp adds. Tests
 * sign in by saving a token with Sessions.save and set up plans and cards directly on the stub's
 * products. They then walk the screens by catching each started intent with Sessions.started and
 * building that activity from it. Payment ends in paidAndAnswered, and an activation ends in
 * activated, which checks membership both in the app's cache and on the server.
 */
package com.galmenix.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Permissions;
import com.galmenix.app.patient.Screens;
import com.galmenix.app.patient.Sessions;
import com.galmenix.app.patient.Views;
import com.galmenix.app.patient.WeChat;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.common.config.RemoteConfig;
import com.galmenix.app.patient.module.manager.MessageListAct;
import com.galmenix.app.patient.module.pay.PayDetailAct;
import com.galmenix.app.patient.module.pay.UpgradeAct;
import com.galmenix.app.patient.module.qr.HPQRAct;
import com.galmenix.app.patient.module.user.UserHomeAct;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.galmenix.app.patient.module.vip.IdCardAct;
import com.galmenix.app.patient.module.vip.InvitationAct;
import com.galmenix.app.patient.module.vip.SelectAct;
import com.galmenix.app.patient.module.vip.widget.ProductCardView;
import com.galmenix.app.patient.uikit.widget.numberCode.NumberCodeView;
import com.galmenix.app.patient.wxapi.WXPayEntryActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

/**
 * Tests a plan held, as the Me page shows it; paid for (the test
 * marks the trade paid, as WeChat Pay would, and plays WeChat's answer), upgraded, or granted by a
 * service card (which only the test issues) by its code, an ID card number or a QR code; the 和豆 it
 * gives and its rights; a member with his own login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp")
public class MembershipTest {
    private StubServer server;
    private Application app;
    /**
     * Token of the main user added in setUp; tests sign in with it or create members under it.
     */
    private String userToken;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        System.setProperty("galmenix.server", server.url());
        app = RuntimeEnvironment.getApplication();
        userToken = server.addUser("13800000031", Collections.singletonMap("name", "张三"));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("galmenix.server");
    }

    @Test
    public void aPlanPaidForShowsOnTheMePage() throws Exception {
        // Saved before any screen is built, so the Me page loads as this user.
        Sessions.save(app, userToken);
        WeChat.install(app);
        UserHomeAct home = Robolectric.buildActivity(UserHomeAct.class).setup().get();
        // the card's button acts once the user's card is bound, from the user info the page loads
        View buy = home.findViewById(R.id.hp_user_card).findViewById(R.id.hp_buy_btn);
        Sessions.waitFor(buy::hasOnClickListeners);
        buy.performClick();
        SelectAct select = Robolectric.buildActivity(SelectAct.class, Sessions.started(app, SelectAct.class)).setup().get();
        Sessions.waitFor(() -> Views.of(select.getWindow().getDecorView(), ProductCardView.class).size() == 3);
        // Clicks the gold plan, service id 102, then ticks the agreement and taps Buy.
        Views.of(select.getWindow().getDecorView(), ProductCardView.class).stream()
                .filter(card -> card.getVm().getProductServiceId() == 102).findFirst().get().performClick();
        ((CheckBox) select.findViewById(R.id.check_protocol)).setChecked(true);
        select.findViewById(R.id.hp_buy_btn).performClick();
        paidAndAnswered();
        // After payment the app goes to the message list, and that start is what is awaited here.
        Sessions.started(app, MessageListAct.class);
        assertTrue(UserCache.isVip(app));

        UserHomeAct me = mePage("家庭医生金卡");
        // The Me page shows the first ten characters of ProductRoutes.time for the held plan's
        // expiry, followed by 到期.
        String ends = ProductRoutes.time(server.products.held(server.user(userToken)).get(0).expires).substring(0, 10);
        List<String> texts = Views.texts(me.getWindow().getDecorView());
        // 300.00 is the 和豆 the gold card gives, the same amount the account history lists as
        // +300.00.
        assertTrue(texts.toString(), texts.containsAll(List.of("张三", ends + "到期", "300.00", "视频医生", "专家预约",
                "健康咨询", "理赔申请", me.getString(R.string.hp_user_home_qr))));
        Screens.write(me, "me-member");
    }

    @Test
    public void aMemberWithHisOwnLoginGetsTheShortMePage() throws Exception {
        // newUser takes the main user's token, and the plan screen later names 张三 as the main
        // account.
        StubServer.User member = server.newUser("13800000032", userToken);
        member.profile.put("name", "小明");
        Sessions.save(app, member.userToken);
        UserHomeAct me = mePage(app.getString(R.string.hp_user_home_invitation));
        assertNull(Views.withText(me.getWindow().getDecorView(), me.getString(R.string.hp_user_home_qr)));

        HPRoute.vip(me);
        Robolectric.buildActivity(SelectAct.class, Sessions.started(app, SelectAct.class)).setup();
        // Instead of listing plans, the plan screen shows a dialog naming the main account 张三.
        Sessions.waitFor(() -> dialogSays("您的账号已被主账号张三"));
    }

    @Test
    public void theFamilyCardMovesUpToGold() throws Exception {
        StubServer.User user = server.user(userToken);
        // 101 is the family card that the upgrade starts from.
        server.products.grant(user, 101);
        Sessions.save(app, userToken);
        WeChat.install(app);
        // Any activity serves as the caller; only the UpgradeAct intent it starts is used.
        HPRoute.upgradeVip(Robolectric.setupActivity(Activity.class));
        UpgradeAct upgrade = Robolectric.buildActivity(UpgradeAct.class, Sessions.started(app, UpgradeAct.class)).setup().get();
        // 600.00 is the difference to pay: the gold card's 999.00 less the family card's 399.00.
        Sessions.waitFor(() -> Views.texts(upgrade.getWindow().getDecorView()).containsAll(List.of("999.00元", "399.00元", "600.00元")));
        Screens.write(upgrade, "upgrade");
        // The first button on the screen is taken as the pay button.
        Views.of(upgrade.getWindow().getDecorView(), android.widget.Button.class).get(0).performClick();
        paidAndAnswered();
        // Two seconds of looper time let the work after WeChat's answer run before the start of
        // the message list is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Sessions.started(app, MessageListAct.class);
        assertNotNull(server.products.inForce(user, 1));
        assertNull(server.products.inForce(user, 0));
    }

    @Test
    public void anInvitationCodeActivatesItsCard() throws Exception {
        // Only 246810 opens a card, product 101; the 135790 entered first is unknown to the stub
        // and must be rejected.
        server.products.cards.put("246810", 101);
        Sessions.save(app, userToken);
        tapRow(mePage(app.getString(R.string.hp_user_home_invitation)), app.getString(R.string.hp_user_home_invitation));
        InvitationAct invitation = Robolectric.buildActivity(InvitationAct.class, Sessions.started(app, InvitationAct.class)).setup().get();
        NumberCodeView code = invitation.findViewById(R.id.code);
        code.getInputView().setText("135790");
        invitation.findViewById(R.id.hh_submit_btn).performClick();
        TextView error = invitation.findViewById(R.id.error_tips);
        Sessions.waitFor(() -> "激活码无效，请核对后重新输入".contentEquals(error.getText()) && error.getVisibility() == View.VISIBLE);

        InputConnection keyboard = code.getInputView().onCreateInputConnection(new EditorInfo());
        // Clears the six wrong digits with delete keys sent through the view's input connection,
        // as a keyboard would, before the valid code is entered.
        for (int i = 0; i < 6; i++) keyboard.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        code.getInputView().setText("246810");
        invitation.findViewById(R.id.hh_submit_btn).performClick();
        activated("您已成功开通家庭医生年卡", app.getString(R.string.hp_know));
    }

    @Test
    public void anIdCardNumberActivatesItsCard() throws Exception {
        // RemoteConfig is loaded and awaited below before the Me page opens, so the page is built
        // with this setting.
        server.setConfig("cardIdActiveShow", 1);
        server.products.cards.put("11010519491231002X", 102);
        Sessions.save(app, userToken);
        // A one-element array lets the Kotlin callback set a flag that the test polls; the
        // callback returns Unit because it is a Kotlin function.
        boolean[] configured = new boolean[1];
        RemoteConfig.Companion.getShare().load(app, () -> {
            configured[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        Sessions.waitFor(() -> configured[0]);
        tapRow(mePage(app.getString(R.string.hp_user_home_id_card)), app.getString(R.string.hp_user_home_id_card));
        IdCardAct idCard = Robolectric.buildActivity(IdCardAct.class, Sessions.started(app, IdCardAct.class)).setup().get();
        idCard.findViewById(R.id.active_btn).performClick();
        // With the number still empty, the error hint shows at once.
        assertEquals(View.VISIBLE, idCard.findViewById(R.id.tv_error_hint).getVisibility());

        ((EditText) idCard.findViewById(R.id.content)).setText("11010519491231002X");
        idCard.findViewById(R.id.active_btn).performClick();
        activated("您已成功开通家庭医生金卡", app.getString(R.string.hp_know));
    }

    @Test
    public void aQrCodePickedFromTheGalleryActivatesItsCard() throws Exception {
        server.products.cards.put("QR0001", 103);
        Sessions.save(app, userToken);
        tapRow(mePage(app.getString(R.string.hp_user_home_qr)), app.getString(R.string.hp_user_home_qr));
        Dialog why = ShadowDialog.getLatestDialog();
        // The dialog's start button leads to the permission request, which Permissions.answer
        // grants.
        why.findViewById(R.id.start).performClick();
        Sessions.waitFor(() -> Permissions.answer(true));
        // Skips the system permission page that the request opened, to reach the scanner screen.
        HPQRAct qr = Robolectric.buildActivity(HPQRAct.class, pastPermissionPage(HPQRAct.class)).setup().get();
        shadowOf(qr).clickMenuItem(R.id.gallery);
        // Choosing the gallery starts a picker. The test checks that it is ACTION_PICK and hands
        // back a picture of a QR code carrying card code QR0001, which the stub maps to product
        // 103.
        Sessions.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File card = qrImage("https://sec.provider.example/card/active?code=QR0001");
        shadowOf(qr).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(card)));
        activated("您已成功开通单次视频问诊", app.getString(R.string.hp_alert_ok));
    }

    @Test
    public void theCardsAccountHistoryAndItsClaimRight() throws Exception {
        server.products.grant(server.user(userToken), 102);
        Sessions.save(app, userToken);
        UserHomeAct me = mePage("家庭医生金卡");
        // The claim row needs WeChat, and this test never calls WeChat.install, so the app shows
        // its install tip, which is then dismissed.
        tapRow(me, app.getString(R.string.hh_user_home_item_apply));
        Sessions.waitFor(() -> dialogSays(app.getString(R.string.hp_weixin_tips_install)));
        ShadowDialog.getLatestDialog().dismiss();

        me.findViewById(R.id.hp_bottom_layout).performClick();
        PayDetailAct detail = Robolectric.buildActivity(PayDetailAct.class, Sessions.started(app, PayDetailAct.class)).setup().get();
        Sessions.waitFor(() -> Views.texts(detail.getWindow().getDecorView()).containsAll(List.of("开通家庭医生金卡赠送和豆", "+300.00")));
        // The history screen has exactly one tab.
        assertEquals(1, ((QMUITabSegment) detail.findViewById(R.id.hp_tab)).getTabCount());
        Screens.write(detail, "pay-detail");
    }

    /** The Me page, once it shows text. */
    private UserHomeAct mePage(String text) throws InterruptedException {
        UserHomeAct me = Robolectric.buildActivity(UserHomeAct.class).setup().get();
        // Seeing the given text shows that the page has loaded the user info it depends on.
        Sessions.waitFor(() -> Views.withText(me.getWindow().getDecorView(), text) != null);
        return me;
    }

    /**
     * The activity of that class the app started, past the system's permission page that the
     * permission request opened (an intent with no class).
     */
    private Intent pastPermissionPage(Class<?> activity) throws InterruptedException {
        Intent[] found = new Intent[1];
        Sessions.waitFor(() -> {
            // Takes started intents off the queue one by one, skipping those with no component or
            // another class, until the wanted one appears; the skipped intents are gone for later
            // checks.
            for (Intent next; found[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the row of the list that shows text (the last such text, below the rights grid). */
    private static void tapRow(Activity activity, String text) {
        // reduce keeps the last match, which is the row below the rights grid when the same text
        // shows in both; with no match, get throws NoSuchElementException.
        View view = Views.of(activity.getWindow().getDecorView(), TextView.class).stream()
                .filter(shown -> text.contentEquals(shown.getText())).reduce((first, last) -> last).get();
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * WeChat Pay took the money for the trade sent to WeChat (the trade is marked paid) and WeChat
     * tells the app so: the stand-in's answer, with WeChat's errCode 0.
     */
    private void paidAndAnswered() throws InterruptedException {
        // The start of WXPayEntryActivity shows that the app has handed the trade to WeChat.
        Intent answer = Sessions.started(app, WXPayEntryActivity.class);
        // Every trade on the stub is marked paid, not only the latest one.
        server.pay.trades.values().forEach(trade -> trade.paid = true);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class,
                answer.putExtra("wechat.resp.errCode", 0)).setup().get();
        assertTrue(entry.isFinishing());
    }

    /** The activation's tips, acknowledged; then the app reloads the user, a member now, and goes home. */
    private void activated(String tips, String button) throws InterruptedException {
        Sessions.waitFor(() -> dialogSays(tips));
        Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button).performClick();
        Sessions.started(app, MessageListAct.class);
        assertTrue(UserCache.isVip(app));
        // The server must hold a plan too, not just the app's cache.
        assertFalse(server.products.held(server.user(userToken)).isEmpty());
    }

    private static boolean dialogSays(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog counts only while it is showing, and its texts need only contain the given
        // text, so longer messages match.
        return dialog != null && dialog.isShowing()
                && Views.texts(dialog.getWindow().getDecorView()).stream().anyMatch(shown -> shown.contains(text));
    }


    /** A picture of the QR code of text, as a service card carries it. */
    private File qrImage(String text) throws Exception {
        // The matrix is already scaled to 300 by 300, so each cell becomes one pixel, opaque black
        // or opaque white.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        }
        // Written as card.png in the cache directory, replacing any earlier file of that name.
        File file = new File(app.getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
