package com.galmenix.app.patient.module.drug;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.galmenix.android.sdk.base.httpdns.DNSManager;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Sessions;
import com.galmenix.app.patient.Taps;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.module.address.data.CreateDC;
import com.galmenix.app.patient.module.address.data.HAddress;
import com.galmenix.app.patient.module.pay.PayResultAct;
import com.galmenix.app.patient.module.user.UserHomeAct;
import com.galmenix.app.patient.uikit.browser.HPBrowserAct;
import com.galmenix.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * Issue 11, job 3: the drug orders: one taken (nothing to pay), then in the order list, its detail
 * with the delivery; the Me page's order row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrugOrdersTest {
    private StubServer server;
    private Application app;
    private String userToken;

    @Before
    public void setUp() throws Exception {
        // frames come with the clock only: the loading dialog's spinner would otherwise keep idle() busy
        ShadowChoreographer.setPaused(true);
        server = StubServer.start();
        System.setProperty(DNSManager.SERVER, server.url());
        app = RuntimeEnvironment.getApplication();
        userToken = server.addUser("13800000013", Collections.singletonMap("name", "孙八"));
        Sessions.save(app, userToken);
    }

    @After
    public void tearDown() {
        System.clearProperty(DNSManager.SERVER);
        server.stop();
    }

    @Test
    public void aTakenOrderIsListedAndShowsItsDelivery() throws Exception {
        String orderId = server.addDrugOrder(userToken, "C4", "10", Collections.singletonMap("D1004", 2));
        HAddress address = new HAddress();
        address.setName("孙八");
        address.setPhoneNum("13900000001");
        address.setBuildingName("国贸大厦");
        address.setAddress("北京市朝阳区建国门外大街1号");
        boolean[] saved = new boolean[1];
        new CreateDC(app).add(address, (success, message) -> saved[0] = success);
        Taps.await(() -> saved[0]);

        // the masks cost nothing: the order is taken without paying
        Activity main = Robolectric.setupActivity(Activity.class);
        HPRoute.confirmDrugOrder(main, orderId);
        Activity confirm = Robolectric.buildActivity(OrderConfirmAct.class, Taps.opened(OrderConfirmAct.class)).setup().get();
        View screen = confirm.getWindow().getDecorView();
        Taps.await(() -> Taps.find(screen, app.getString(R.string.hp_drug_order_add_address)) != null);
        Taps.click(screen, app.getString(R.string.hp_drug_order_add_address));
        Taps.await(() -> ShadowDialog.getLatestDialog() != null && Taps.find(dialog(), "孙八") != null);
        Taps.click(dialog(), "孙八");
        Taps.await(() -> Taps.find(screen, "13900000001") != null);
        Thread.sleep(600);
        confirm.findViewById(R.id.hp_submit_btn).performClick();
        Taps.click(dialog(), app.getString(R.string.hp_drug_confirm_pay_title));
        Taps.opened(PayResultAct.class);

        Activity list = Robolectric.buildActivity(OrderListAct.class).setup().get();
        View rows = list.getWindow().getDecorView();
        Taps.await(() -> Taps.find(rows, "共2件") != null);
        Taps.screen(list, "drug_order_list");
        Taps.click(rows, "共2件");
        Activity detail = Robolectric.buildActivity(OrderDetailAct.class, Taps.opened(OrderDetailAct.class)).setup().get();
        View shown = detail.getWindow().getDecorView();
        Taps.await(() -> Taps.find(shown, "药房已接单") != null);
        assertNotNull(Taps.find(shown, "13900000001"));
        assertNotNull(Taps.find(shown, app.getString(R.string.hp_drug_order_call_service)));
        Taps.screen(detail, "drug_order_detail");
    }

    @Test
    public void theMePagesOrderRowOpensTheOrderPage() throws Exception {
        Activity me = Robolectric.buildActivity(UserHomeAct.class).setup().get();
        Taps.await(() -> Taps.find(me.getWindow().getDecorView(), app.getString(R.string.hp_orders_title)) != null);
        Taps.click(me.getWindow().getDecorView(), app.getString(R.string.hp_orders_title));

        String url = Taps.opened(HPBrowserAct.class).getStringExtra(HPRoute.Key.URL);
        assertTrue(url, url.contains("/hhsdk/#/pages/order/list?userToken=" + userToken));
    }

    private View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
