/*
 * Drives the delivery-address screens of a signed-in user with Robolectric, against the server the
 * SignedIn rule provides. The tests cover the settings row that leads to the web address page, the
 * native create, edit and delete chain, and a long press on a row. Robolectric does not launch
 * started activities, so each test builds the next activity itself from the intent the previous
 * one started, and hands results back with receiveResult. Checks wait through Views.waitFor rather
 * than asserting at once, since the screens fill only after their requests return while frames are
 * paused in setUp.
 */
package com.galmenix.app.patient.module.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.galmenix.app.patient.Permissions;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.SignedIn;
import com.galmenix.app.patient.Taps;
import com.galmenix.app.patient.Views;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.module.address.data.CreateDC;
import com.galmenix.app.patient.module.address.data.HAddress;
import com.galmenix.app.patient.module.user.SettingAct;
import com.galmenix.app.patient.uikit.browser.HPBrowserAct;
import com.galmenix.stub.server.StubServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * Tests the delivery addresses: the settings row, and the address screens (a place picked
 * through the city list and a keyword, since the location stand-in gives no fix), edited, deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddressTest {
    /**
     * Gives each test a signed-in user; the name given here is the text the address rows are found
     * by below.
     */
    @Rule
    public final SignedIn signedIn = new SignedIn("13800000012", "钱七");
    private StubServer server;
    private Application app;
    /**
     * The signed-in user's token; the web address page must carry it in its query, as the first
     * test asserts.
     */
    private String userToken;

    @Before
    public void setUp() {
        // frames come with the clock only: the loading dialog's spinner would otherwise keep idle() busy
        ShadowChoreographer.setPaused(true);
        // Copied from the rule after it has run, because JUnit rules wrap the @Before methods, so
        // each test sees its own session.
        server = signedIn.server;
        app = signedIn.app;
        userToken = signedIn.userToken;
    }

    @Test
    public void theSettingsRowOpensTheAddressPageOnceLocationIsAnswered() throws Exception {
        // setup() runs create, start and resume, so the settings rows are laid out before the
        // lookup.
        Activity settings = Robolectric.buildActivity(SettingAct.class).setup().get();
        Views.waitFor(() -> Taps.shown(settings.getWindow().getDecorView(), app.getString(R.string.hp_user_address_manage_title)) != null);
        Taps.click(settings.getWindow().getDecorView(), app.getString(R.string.hp_user_address_manage_title));
        // The row first shows a dialog about location; its acknowledge button leads to the
        // permission request, which Permissions.answer grants.
        Taps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.hp_know));
        Views.waitFor(() -> Permissions.answer(true));

        // Taps.opened yields the intent of the browser screen the row started; its URL extra names
        // the web address list for this user's token.
        String url = Taps.opened(HPBrowserAct.class).getStringExtra(HPRoute.Key.URL);
        assertTrue(url, url.contains("/hhsdk/#/pages/address/list?userToken=" + userToken));
    }

    @Test
    public void anAddressNeedsAPickedPlaceThenIsListedEditedAndDeleted() throws Exception {
        // The user starts with no addresses, so the empty tip must show before the first save.
        Activity manage = Robolectric.buildActivity(AddressManageAct.class).setup().get();
        View list = manage.getWindow().getDecorView();
        Views.waitFor(() -> Taps.shown(list, app.getString(R.string.hp_user_address_empty_tips)) != null);

        Taps.click(list, app.getString(R.string.hp_address_list_create_title));
        // The create screen is built from the intent the list started, because Robolectric does
        // not launch it.
        ActivityController<CreateAddressAct> create = Robolectric.buildActivity(CreateAddressAct.class,
                Taps.opened(CreateAddressAct.class)).setup();
        View form = create.get().getWindow().getDecorView();
        Views.waitFor(() -> Taps.shown(form, app.getString(R.string.hp_address_list_title)) != null);
        // the mistake: no place picked yet
        Taps.click(form, "保存");
        // The toast is the only sign of the refusal that this test checks.
        assertEquals(app.getString(R.string.hp_address_str_empty), ShadowToast.getTextOfLatestToast());

        Taps.click(form, app.getString(R.string.hp_address_list_title));
        // The tap on the place row starts the place screen for a result; pickPlace runs that
        // screen and returns its result intent.
        Intent poi = pickPlace(shadowOf(create.get()).getNextStartedActivityForResult().intent);
        // Hands that result back to the form as the system would, with the place screen as the
        // request.
        shadowOf(create.get()).receiveResult(new Intent(create.get(), SuggestAddressListAct.class), Activity.RESULT_OK, poi);
        Taps.field(form, "详细地址").setText("1201");
        Taps.screen(create.get(), "address_create");
        // Lets the repeated-tap interval pass, so this save is not taken for a second tap right
        // after the one before.
        Taps.pastGuard();
        Taps.click(form, "保存");
        // The form finishing is what a successful save does; the list then shows the new row.
        Views.waitFor(() -> create.get().isFinishing());
        // The row joins street, building name and house number with no separator, so the picked
        // building plus 1201 reads as T11201.
        Views.waitFor(() -> Taps.shownTexts(list).contains("北京市朝阳区阜通东大街6号望京SOHO T11201"));
        assertNotNull(Taps.shown(list, "钱七"));

        // edit: another flat in the same building
        Taps.pastGuard();
        // Tapping a row opens the same create screen, filled with that address for editing.
        Taps.click(list, "钱七");
        ActivityController<CreateAddressAct> edit = Robolectric.buildActivity(CreateAddressAct.class,
                Taps.opened(CreateAddressAct.class)).setup();
        // Waits until the form is filled with the saved house number before it is overwritten.
        Views.waitFor(() -> Taps.shown(edit.get().getWindow().getDecorView(), "1201") != null);
        Taps.field(edit.get().getWindow().getDecorView(), "详细地址").setText("1502");
        Taps.pastGuard();
        Taps.click(edit.get().getWindow().getDecorView(), "保存");
        Views.waitFor(() -> edit.get().isFinishing());
        // This is the same join as above, now with the house number 1502.
        Views.waitFor(() -> Taps.shownTexts(list).contains("北京市朝阳区阜通东大街6号望京SOHO T11502"));
        Taps.screen(manage, "address_list");

        // The found view is the name text; the walk climbs its parents to the view that takes the
        // long click.
        View row = Taps.shown(list, "钱七");
        while (!row.isLongClickable()) row = (View) row.getParent();
        // A long press asks about deletion, and the dialog's delete button confirms it.
        row.performLongClick();
        Taps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.hh_del));
        // With its only address deleted, the list shows the empty tip again.
        Views.waitFor(() -> Taps.shown(list, app.getString(R.string.hp_user_address_empty_tips)) != null);
        assertFalse(Taps.shownTexts(list).contains("钱七"));
    }

    @Test
    public void holdingAnAddressAsksToDeleteItAndLettingGoDoesNotAlsoOpenIt() throws Exception {
        // The address is saved through the same data call the form uses, before the list opens, so
        // the list starts with one row.
        HAddress address = new HAddress();
        address.setName("钱七");
        address.setPhoneNum("13900000000");
        address.setBuildingName("望京SOHO T1");
        address.setAddress("北京市朝阳区阜通东大街6号");
        address.setHouseNum("1201");
        // A one-element array lets the callback lambda record the result, which it could not do
        // with a local variable.
        boolean[] saved = new boolean[1];
        new CreateDC(app).add(address, (success, message) -> saved[0] = success);
        Views.waitFor(() -> saved[0]);
        Activity manage = Robolectric.buildActivity(AddressManageAct.class).setup().get();
        View list = manage.getWindow().getDecorView();
        Views.waitFor(() -> Taps.shown(list, "钱七") != null);

        View row = Taps.shown(list, "钱七");
        while (!row.isLongClickable()) row = (View) row.getParent();
        Taps.pastGuard();
        // Clears earlier started activities, so the null check below sees only what the touch
        // starts.
        shadowOf(app).clearNextStartedActivities();
        // the finger goes down on the row, stays until the delete question shows, and is lifted
        long down = SystemClock.uptimeMillis();
        // Down and up share one down time, so they form one gesture; 5,5 is in the row's own
        // coordinates near its top-left corner.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Waiting runs the clock until the long-press timeout fires and the dialog shows, so the
        // lift below comes after a long press.
        Views.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Taps.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.hh_del)) != null);
        // The lift after a long press must not also count as a click; settle lets any click it
        // posted run before the checks.
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        Taps.settle();

        // the question stays, and the edit screen has not opened behind it
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No started activity means the lift did not open the edit screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * On the place screen: location allowed, no fix, so the city list opens; 北京 is chosen, then the
     * keyword 望京 finds the place the user taps. The place screen's result.
     */
    private Intent pickPlace(Intent placeScreen) throws Exception {
        Activity suggest = Robolectric.buildActivity(SuggestAddressListAct.class, placeScreen).setup().get();
        // The place screen asks for location first, and it is granted.
        Views.waitFor(() -> Permissions.answer(true));
        // The wait drains started activities until the city list's intent appears, passing over
        // any other screen started before it.
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        Views.waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(suggest).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null
                    && next.intent.getComponent().getClassName().equals(CityListAct.class.getName())) opened[0] = next;
            return opened[0] != null;
        });
        ShadowActivity.IntentForResult cities = opened[0];
        Activity cityList = Robolectric.buildActivity(CityListAct.class, cities.intent).setup().get();
        Views.waitFor(() -> Taps.shown(cityList.getWindow().getDecorView(), "北京") != null);
        Taps.click(cityList.getWindow().getDecorView(), "北京");
        // The city list's own result code and intent are passed back, as if it had finished
        // normally.
        shadowOf(suggest).receiveResult(cities.intent, shadowOf(cityList).getResultCode(), shadowOf(cityList).getResultIntent());

        // Tapping the search text reveals the panel that holds the keyword field and its matches.
        suggest.findViewById(R.id.search_text).performClick();
        View search = suggest.findViewById(R.id.hp_address_search);
        ((EditText) suggest.findViewById(R.id.hp_search_edit)).setText("望京");
        Views.waitFor(() -> Taps.shown(search, "望京SOHO T1") != null);
        Taps.screen(suggest, "address_suggest");
        Taps.click(search, "望京SOHO T1");
        // Tapping a match finishes the place screen with that place as its result.
        assertTrue(suggest.isFinishing());
        return shadowOf(suggest).getResultIntent();
    }
}
