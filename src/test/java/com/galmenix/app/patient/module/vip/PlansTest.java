/*
 * Opens the plan list and a plan's detail for a user whom the SignedIn rule has signed in against
 * its stub server. The first test follows the screens from the Me page's card: it catches each
 * started intent with Sessions.started and builds that activity from it. The second asks the
 * in-app browser's web client about its VIP link and checks which screen the manifest resolves the
 * resulting intent to.
 */
package com.galmenix.app.patient.module.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Screens;
import com.galmenix.app.patient.Sessions;
import com.galmenix.app.patient.SignedIn;
import com.galmenix.app.patient.Views;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.module.user.UserHomeAct;
import com.galmenix.app.patient.module.vip.widget.ProductCardView;
import com.galmenix.app.patient.uikit.browser.HPBrowserAct;
import com.galmenix.stub.server.StubServer;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Tests the plans a backend offers (SelectAct, /product/list) and a plan's detail
 * (VipAct, /product/detail), reached from the Me card and from the browsers' link.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlansTest {
    /**
     * The rule supplies the stub server and the application that setUp copies into fields.
     */
    @Rule
    public final SignedIn signedIn = new SignedIn("13800000021", "王五");
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = signedIn.server;
        app = signedIn.app;
    }

    @Test
    public void theMeCardOpensThePlansAndAPlanItsDetail() throws Exception {
        UserHomeAct home = Robolectric.buildActivity(UserHomeAct.class).setup().get();
        // the card's button acts once the user's card is bound, from the user info the page loads
        View buy = home.findViewById(R.id.hp_user_card).findViewById(R.id.hp_buy_btn);
        Sessions.waitFor(buy::hasOnClickListeners);
        buy.performClick();
        SelectAct select = Robolectric.buildActivity(SelectAct.class, Sessions.started(app, SelectAct.class)).setup().get();
        // Waits for the three plans the stub lists, after which their names and prices appear as
        // text.
        Sessions.waitFor(() -> Views.of(select.getWindow().getDecorView(), ProductCardView.class).size() == 3);
        List<String> texts = Views.texts(select.getWindow().getDecorView());
        // The list of texts is the failure message, so a failure shows everything the screen held.
        assertTrue(texts.toString(), texts.containsAll(List.of("家庭医生年卡", "家庭医生金卡", "单次视频问诊", "399.00", "999.00", "29.90")));
        Screens.write(select, "vip-select");

        ProductCardView gold = Views.of(select.getWindow().getDecorView(), ProductCardView.class).stream()
                .filter(card -> card.getVm().getProductServiceId() == 102).findFirst().get();
        gold.getVm().getOnRightsClick().onClick(gold);
        Intent detail = Sessions.started(app, VipAct.class);
        // The rights click passes the plan's id on as HPRoute.Key.ID.
        assertEquals(102, detail.getIntExtra(HPRoute.Key.ID, 0));
        VipAct vip = Robolectric.buildActivity(VipAct.class, detail).setup().get();
        RecyclerView rights = vip.findViewById(R.id.recycler);
        Sessions.waitFor(() -> rights.getAdapter() != null && rights.getAdapter().getItemCount() > 1);
        List<String> seen = new ArrayList<>();
        // A RecyclerView lays out only the rows near its scroll position. So each position is
        // scrolled to, and the list is measured and laid out again at its own size before its
        // texts are collected. seen may hold a text more than once, which containsAll does not
        // mind.
        for (int i = 0; i < rights.getAdapter().getItemCount(); i++) {
            rights.scrollToPosition(i);
            rights.measure(View.MeasureSpec.makeMeasureSpec(rights.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rights.getHeight(), View.MeasureSpec.EXACTLY));
            rights.layout(rights.getLeft(), rights.getTop(), rights.getRight(), rights.getBottom());
            seen.addAll(Views.texts(rights));
        }
        assertTrue(seen.toString(), seen.containsAll(List.of("家庭医生金卡", "视频医生", "专家预约", "购药和豆")));
        Screens.write(vip, "vip-detail");
    }

    @Test
    public void theBrowsersVipSelectLinkOpensThePlans() throws Exception {
        Intent page = new Intent(app, HPBrowserAct.class).putExtra(HPRoute.Key.URL, "https://sec.provider.example/hhsdk/");
        HPBrowserAct browser = Robolectric.buildActivity(HPBrowserAct.class, page).setup().get();
        WebView web = browser.findViewById(R.id.webView);
        // true means the app's client took the link instead of letting the WebView load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, HPBrowserAct.VipSelect));
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals("hh301://vip_select", String.valueOf(link.getData()));
        // The link must resolve through the manifest, and to SelectAct.
        assertNotNull(app.getPackageManager().resolveActivity(link, 0));
        assertEquals(SelectAct.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
    }
}
