/*
 * Runs the drug-buying screens for a signed-in user against the server, whose drug orders the
 * tests add with addDrugOrder (user token, consultation id, record id, drug codes to counts). Drug
 * cards are posted as feed messages and tapped in the message list. The native chain builds each
 * activity from the intent the previous one started. Web pages are checked only by the URL they
 * are opened with. Views.waitFor awaits asynchronous results, while frames advances the paused
 * main looper so delayed layout can finish before a screen is read.
 */
package com.galmenix.app.patient.module.drug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.SignedIn;
import com.galmenix.app.patient.Taps;
import com.galmenix.app.patient.Views;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.module.address.data.CreateDC;
import com.galmenix.app.patient.module.address.data.HAddress;
import com.galmenix.app.patient.module.drug.data.PrescriptionData;
import com.galmenix.app.patient.module.manager.MessageListAct;
import com.galmenix.app.patient.module.pay.GoodsPayAct;
import com.galmenix.app.patient.module.user.UserHomeAct;
import com.galmenix.app.patient.module.pay.PayResultAct;
import com.galmenix.app.patient.module.pay.widget.ways.PayWaysView;
import com.galmenix.app.patient.uikit.browser.HPBrowserAct;
import com.galmenix.stub.server.StubServer;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tests buying the drugs a doctor prescribed, from the drug card (the order web
 * page, the hospital-insurance registration) and through the native chain prescription → order
 * confirmation → payment, the drug count; the drug orders: one taken (nothing to pay), in the order
 * list, its detail with the delivery; the Me page's order row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrugBuyTest {
    /**
     * Gives each test a signed-in user; its host is the screen the route calls below start from.
     */
    @Rule
    public final SignedIn signedIn = new SignedIn("13800000011", "赵六");
    private StubServer server;
    private Application app;
    private String userToken;

    @Before
    public void setUp() {
        // frames come with the clock only: the loading dialog's spinner would otherwise keep idle() busy
        ShadowChoreographer.setPaused(true);
        // Copied from the rule after it has run, because JUnit rules wrap the @Before methods.
        server = signedIn.server;
        app = signedIn.app;
        userToken = signedIn.userToken;
    }

    @Test
    public void theCardsButtonsOpenTheOrderPageOrRegisterTheInsurance() throws Exception {
        // The order's consultation and record ids match the first two cards; the third card names
        // consultation C9, which has no order.
        String orderId = server.addDrugOrder(userToken, "C1", "7", Collections.singletonMap("D1001", 2));
        // A version 0 card has no button list; the two version 2 cards each carry one insurance
        // button.
        card(orderId, "C1", "7", 0, null);
        card(orderId, "C1", "7", 2, "医保购药");
        card(orderId, "C9", "7", 2, "医保续方");
        MessageListAct main = Robolectric.buildActivity(MessageListAct.class).setup().get();
        RecyclerView list = main.findViewById(R.id.hp_message_list);
        // Waits for the renewal button, which only the third card has, before the list is read.
        Views.waitFor(() -> list.getAdapter() != null && Taps.shown(list, "医保续方") != null);
        // A second of frames lets the list finish laying out.
        frames(1000);
        Taps.screen(main, "drug_cards");

        // The plain buy button opens the web order detail for the order id.
        Taps.click(list, app.getString(R.string.hp_card_drug_buy_btn));
        assertTrue(url().contains("/hhsdk/#/pages/order/detail?orderId=" + orderId));

        Taps.click(list, "医保购药");
        String page = url();
        // The insurance page is built on the server's own address, with the order id prefixed by
        // HIS as the third-party order number.
        assertTrue(page, page.startsWith(server.url() + "/hospitalInsure/order/detail?thirdOrderNo=HIS" + orderId));
        assertTrue(page.contains("userToken=" + userToken));

        // a consultation the family has no order of
        Taps.click(list, "医保续方");
        Views.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Taps.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未找到可登记的订单") != null);
    }

    @Test
    public void aPrescriptionLeadsToTheOrderWhichTakesAnAddressThenGoesToPayment() throws Exception {
        // A LinkedHashMap keeps the two drugs in the order they were put.
        Map<String, Integer> drugs = new LinkedHashMap<>();
        drugs.put("D1001", 2);
        drugs.put("D1003", 1);
        String orderId = server.addDrugOrder(userToken, "C2", "8", drugs);
        // The address is saved before the order opens, so the address dialog has one entry to
        // pick.
        address("王五", "13900000000");
        PrescriptionData data = new PrescriptionData();
        data.setMDrugOrderId(orderId);
        data.setMRecordId("8");
        data.setForEle(false);

        // createPrescription starts the prescription screen from the host; that screen starts the
        // order confirmation, whose intent is taken next.
        PrescriptionAct.Companion.createPrescription(signedIn.host, data);
        ActivityController<PrescriptionAct> rx = Robolectric.buildActivity(PrescriptionAct.class, Taps.opened(PrescriptionAct.class)).setup();
        Activity confirm = Robolectric.buildActivity(OrderConfirmAct.class, Taps.opened(OrderConfirmAct.class)).setup().get();
        // the order confirmation covers the wait page, which stops its animation
        rx.pause().stop();
        View screen = confirm.getWindow().getDecorView();
        // 2 boxes at 18.50, under the free-delivery amount: 37.00 + 8.00; the drug out of stock can't be had
        Views.waitFor(() -> Taps.shown(screen, "共2件商品") != null);
        assertTrue(Taps.shownTexts(screen).contains("¥45.0"));
        // The drug name is shown after other text, so only its end is matched.
        assertTrue(Taps.shownTexts(screen).stream().anyMatch(name -> name.endsWith("康舒  阿莫西林胶囊0.25g*24粒")));
        assertTrue(Taps.shown(screen, app.getString(R.string.hp_drug_order_can_not_buy_tips)) != null);

        // no address yet: the user adds the one he keeps
        confirm.findViewById(R.id.hp_submit_btn).performClick();
        // Submitting with no address offers to add one; the add button lists the saved addresses
        // to choose from.
        Taps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.hp_address_list_create_title));
        Views.waitFor(() -> ShadowDialog.getLatestDialog() != null && Taps.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "王五") != null);
        Taps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "王五");
        // The chosen address's phone showing on the form proves it was taken.
        Views.waitFor(() -> Taps.shown(screen, "13900000000") != null);
        Taps.screen(confirm, "drug_order_confirm");

        // the drug that can't be had is told once; then the order goes to payment
        tap(confirm.findViewById(R.id.hp_submit_btn));
        // The first submit warns about the out-of-stock drug; once it is acknowledged, the second
        // submit goes on to payment.
        Taps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.hp_know));
        tap(confirm.findViewById(R.id.hp_submit_btn));
        // Payment is started for a result, so its intent is read from the started-for-result
        // queue.
        Intent pay = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertEquals(GoodsPayAct.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderId, pay.getStringExtra(HPRoute.Key.ORDER_ID));
        Activity goods = Robolectric.buildActivity(GoodsPayAct.class, pay).setup().get();
        // The pay screen shows ¥45.00, while the confirmation showed ¥45.0: the same amount with
        // two decimals here against one there.
        Views.waitFor(() -> Taps.shown(goods.getWindow().getDecorView(), "¥45.00") != null);
        Taps.screen(goods, "drug_goods_pay");

        // Alipay is not rebuilt: the order stays unpaid and the user is told so
        ((PayWaysView) goods.findViewById(R.id.pay_ways)).select(1);
        // Keeps the pay tap from falling within the repeated-tap interval after the taps before
        // it.
        Taps.pastGuard();
        Taps.click(goods.getWindow().getDecorView(), app.getString(R.string.hp_drug_pay_confirm_btn));
        Views.waitFor(() -> app.getString(R.string.hp_pay_exception).equals(ShadowToast.getTextOfLatestToast()));
        // The failed payment leaves the pay screen open.
        assertFalse(goods.isFinishing());
    }

    @Test
    public void theDrugCountIsConfirmedThenTheOrderPageOpens() throws Exception {
        String orderId = server.addDrugOrder(userToken, "C3", "9", Collections.singletonMap("D1002", 2));
        PrescriptionData data = new PrescriptionData();
        data.setMDrugOrderId(orderId);
        data.setMDrugCount(2);
        data.setMBtnStr("盒");
        data.setMMessageId(5L);
        // forAdd starts the count screen from the host, with message id 5.
        DrugCountAct.Companion.forAdd(signedIn.host, data, 5L);
        Activity count = Robolectric.buildActivity(DrugCountAct.class, Taps.opened(DrugCountAct.class)).setup().get();
        frames(1000);

        // The button text joins 共, the count 2, 件 and the unit 盒 into 共2件盒.
        Taps.click(count.getWindow().getDecorView(), "共2件盒");

        assertTrue(url().contains("/hhsdk/#/pages/order/detail?orderId=" + orderId));
    }

    @Test
    public void aTakenOrderIsListedAndShowsItsDelivery() throws Exception {
        String orderId = server.addDrugOrder(userToken, "C4", "10", Collections.singletonMap("D1004", 2));
        address("孙八", "13900000001");

        // the masks cost nothing: the order is taken without paying
        HPRoute.confirmDrugOrder(signedIn.host, orderId);
        // confirmDrugOrder started the confirmation screen, and it is built from that intent.
        Activity confirm = Robolectric.buildActivity(OrderConfirmAct.class, Taps.opened(OrderConfirmAct.class)).setup().get();
        View screen = confirm.getWindow().getDecorView();
        Views.waitFor(() -> Taps.shown(screen, app.getString(R.string.hp_drug_order_add_address)) != null);
        Taps.click(screen, app.getString(R.string.hp_drug_order_add_address));
        Views.waitFor(() -> ShadowDialog.getLatestDialog() != null && Taps.shown(dialog(), "孙八") != null);
        Taps.click(dialog(), "孙八");
        Views.waitFor(() -> Taps.shown(screen, "13900000001") != null);
        Taps.pastGuard();
        // Submitting this order asks for confirmation; the confirm button leads to the pay result
        // screen with no payment screen on the way.
        confirm.findViewById(R.id.hp_submit_btn).performClick();
        Taps.click(dialog(), app.getString(R.string.hp_drug_confirm_pay_title));
        Taps.opened(PayResultAct.class);

        Activity list = Robolectric.buildActivity(OrderListAct.class).setup().get();
        View rows = list.getWindow().getDecorView();
        // The row shows the order's count of 2 as 共2件.
        Views.waitFor(() -> Taps.shown(rows, "共2件") != null);
        Taps.screen(list, "drug_order_list");
        Taps.click(rows, "共2件");
        Activity detail = Robolectric.buildActivity(OrderDetailAct.class, Taps.opened(OrderDetailAct.class)).setup().get();
        View shown = detail.getWindow().getDecorView();
        // The detail shows the pharmacy's accepted state, and the delivery phone of the address
        // chosen above.
        Views.waitFor(() -> Taps.shown(shown, "药房已接单") != null);
        assertNotNull(Taps.shown(shown, "13900000001"));
        assertNotNull(Taps.shown(shown, app.getString(R.string.hp_drug_order_call_service)));
        Taps.screen(detail, "drug_order_detail");
    }

    @Test
    public void theMePagesOrderRowOpensTheOrderPage() throws Exception {
        Activity me = Robolectric.buildActivity(UserHomeAct.class).setup().get();
        Views.waitFor(() -> Taps.shown(me.getWindow().getDecorView(), app.getString(R.string.hp_orders_title)) != null);
        Taps.click(me.getWindow().getDecorView(), app.getString(R.string.hp_orders_title));

        String url = Taps.opened(HPBrowserAct.class).getStringExtra(HPRoute.Key.URL);
        assertTrue(url, url.contains("/hhsdk/#/pages/order/list?userToken=" + userToken));
    }

    /** A drug card in the user's feed, as the doctor's prescription sends it (version 2: one button). */
    private void card(String orderId, String callOrderId, String recordId, int version, String button) {
        // The card's content is built as a map, then sent as a JSON string inside the message.
        Map<String, Object> content = new HashMap<>();
        content.put("drugOrderId", orderId);
        content.put("callOrderId", callOrderId);
        content.put("medicRecordId", recordId);
        content.put("drugCount", 2);
        content.put("version", version);
        content.put("medicationList", List.of(Map.of("name", "阿莫西林胶囊", "count", 2)));
        // A null button leaves buttonList out, as on the version 0 card.
        if (button != null) {
            content.put("buttonList", List.of(Map.of("name", button, "isAllow", 1,
                    "buttonCategory", "hospitalInsureDrugOrderDetail")));
        }
        Map<String, Object> message = new HashMap<>();
        message.put("contentType", "card");
        message.put("command", "buyDrugInformation");
        message.put("content", new Gson().toJson(content));
        message.put("isSuccess", 0);
        message.put("patientUserToken", userToken);
        server.addMessage(userToken, message);
    }

    /** An address the user keeps, saved as the address screen saves it. */
    private void address(String name, String phone) throws InterruptedException {
        HAddress address = new HAddress();
        address.setName(name);
        address.setPhoneNum(phone);
        address.setBuildingName("望京SOHO T1");
        address.setAddress("北京市朝阳区阜通东大街6号");
        address.setHouseNum("1201");
        boolean[] saved = new boolean[1];
        // The one-element array lets the callback lambda record success; the wait ends only once
        // the save has succeeded.
        new CreateDC(app).add(address, (success, message) -> saved[0] = success);
        Views.waitFor(() -> saved[0]);
    }

    /**
     * The decor view of the dialog shown most recently; if no dialog has shown, getLatestDialog is
     * null and this throws.
     */
    private View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The url of the web page the app opened. */
    private String url() throws InterruptedException {
        // Taps.opened gives the intent of the browser screen, and its URL extra is read here.
        return Taps.opened(HPBrowserAct.class).getStringExtra(HPRoute.Key.URL);
    }

    /** A tap after the half second the app takes for one tap (HHCommonUI.isFastClick). */
    private static void tap(View view) throws InterruptedException {
        Taps.pastGuard();
        view.performClick();
    }

    /**
     * Advances the paused main looper by the given time, running the frames and delayed posts due
     * within it.
     */
    private static void frames(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
