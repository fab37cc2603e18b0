/*
 * Robolectric tests of the family-member screens, run against a StubServer that setUp starts for
 * each test and points the app at through the "galmenix.server" system property. Each test starts
 * with a signed-in account holder saved through Sessions. Tests seed state directly through the
 * app's own data classes (AddMemberWebDC, the RealName submit config, MembersDC), then drive the
 * screens from the user home page with Taps. A tap that starts a screen only records its intent,
 * so each test builds the next activity from what Sessions.started returns. After returning from
 * any screen the list opened, a test calls back so the list resumes and reloads before it is
 * checked.
 */
package com.galmenix.app.patient.module.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Screens;
import com.galmenix.app.patient.Sessions;
import com.galmenix.app.patient.Taps;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.module.family.activity.AddMemberAct;
import com.galmenix.app.patient.module.family.activity.MemberAddSucAct;
import com.galmenix.app.patient.module.family.data.AddMemberWebDC;
import com.galmenix.app.patient.module.health.MemberListAct;
import com.galmenix.app.patient.module.drug.RealNameAct;
import com.galmenix.app.patient.module.health.data.MembersDC;
import com.galmenix.app.patient.module.iot.fragment.MembersDelFragment;
import com.galmenix.app.patient.module.user.UserHomeAct;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.galmenix.app.patient.module.user.entity.User;
import com.galmenix.app.patient.uikit.browser.HPBrowserAct;
import com.galmenix.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tests the family members list, adding, editing, removing and verifying members, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FamilyMembersTest {
    /**
     * Created afresh in setUp and stopped in tearDown, so no member, session or token carries over
     * between tests.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The property carries the new server's URL and is set before the account holder is added
        // and saved, so every later request in the test goes to this server.
        server = StubServer.start();
        System.setProperty("galmenix.server", server.url());
        app = RuntimeEnvironment.getApplication();
        // The profile the server stores for the account holder; the holder then appears as a row
        // of the family list beside any added member.
        Map<String, String> profile = new HashMap<>();
        profile.put("name", "张三");
        profile.put("sex", "男");
        profile.put("birthday", "1980-01-01");
        // addUser registers the account on the server, and Sessions.save stores its result as the
        // signed-in session for this test.
        Sessions.save(app, server.addUser("13800000021", profile));
    }

    @After
    public void tearDown() {
        server.stop();
        // System properties are JVM-wide, so clearing this one keeps a later test class from
        // reaching a server that has already stopped.
        System.clearProperty("galmenix.server");
    }

    @Test
    public void theMePageListsTheFamily() throws Exception {
        // Seeded through the data class before the list opens, so the list's first load already
        // contains the member.
        addMember("李小梅", "女", "1982-03-04", "配偶");
        MemberListAct list = openList().get();
        Screens.write(list, "members-list");
        assertNotNull(Taps.find(list.getWindow().getDecorView(), "张三"));
        assertNotNull(Taps.find(list.getWindow().getDecorView(), "李小梅"));
    }

    @Test
    public void aMemberAddedFromTheListGetsTheSuccessPageAndIsListed() throws Exception {
        ActivityController<MemberListAct> list = openList();
        // The add button only starts AddMemberAct; the test then builds that activity from the
        // recorded intent.
        Taps.tap(list.get(), list.get().getString(R.string.hh_member_add));
        AddMemberAct add = Robolectric.buildActivity(AddMemberAct.class, Sessions.started(app, AddMemberAct.class)).setup().get();
        // The relation is chosen from the picker the hint opens, then the name, the sex and the
        // birthday picker's preselected date are entered.
        Taps.tap(add, add.getString(R.string.hp_add_member_relation_hint));
        Taps.tap(add, "配偶");
        field(add, add.getString(R.string.hh_member_name_hint)).setText("李小梅");
        Taps.tap(add, add.getString(R.string.hp_sex_woman));
        Taps.tap(add, add.getString(R.string.hp_add_member_birthday_hint));
        Taps.tap(add, "确定");
        Screens.write(add, "member-add");
        // Waits out the screen's repeated-tap guard so that the save tap is not ignored after the
        // taps just before it.
        Taps.pastGuard();
        Taps.tap(add, add.getString(R.string.hh_member_save));

        // Saving has to start the success page and finish the form; the success page is built by
        // hand from the recorded intent.
        Intent success = Sessions.started(app, MemberAddSucAct.class);
        assertTrue(add.isFinishing());
        MemberAddSucAct page = Robolectric.buildActivity(MemberAddSucAct.class, success).setup().get();
        Screens.write(page, "member-added");
        assertNotNull(Taps.find(page.getWindow().getDecorView(), page.getString(R.string.hh_add_suc_result)));
        // back makes the list reload, so the new member can only be found once the server has
        // stored it.
        back(list);
        assertNotNull(Taps.find(list.get().getWindow().getDecorView(), "李小梅"));
    }

    @Test
    public void theFormRefusesAnEmptyNameNoSexAndAShortPhone() throws Exception {
        // The form is opened straight from its route, not from the list, and saved empty first.
        AddMemberAct add = Robolectric.buildActivity(AddMemberAct.class, HPRoute.addFamilyMember(app)).setup().get();
        Taps.tap(add, add.getString(R.string.hh_member_save));
        // Checks run in a fixed order: the name is checked first, then the sex (after a name and
        // relation are given), then the phone.
        assertEquals(add.getString(R.string.hp_add_member_name_hint), ShadowToast.getTextOfLatestToast());
        field(add, add.getString(R.string.hh_member_name_hint)).setText("李小梅");
        Taps.tap(add, add.getString(R.string.hp_add_member_relation_hint));
        Taps.tap(add, "配偶");
        Taps.pastGuard();
        Taps.tap(add, add.getString(R.string.hh_member_save));
        assertEquals(add.getString(R.string.hp_add_member_sex_hint), ShadowToast.getTextOfLatestToast());
        Taps.tap(add, add.getString(R.string.hp_sex_woman));
        Taps.tap(add, add.getString(R.string.hp_add_member_birthday_hint));
        Taps.tap(add, "确定");
        // The account switch reveals the phone field; the 20 ms idle lets it be shown, because
        // field() only matches shown EditTexts.
        add.findViewById(R.id.hp_account_switch).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Four digits are too short, so the save is refused with the phone error and the form
        // stays open.
        field(add, add.getString(R.string.hh_member_phone_hint)).setText("1390");
        Taps.pastGuard();
        Taps.tap(add, add.getString(R.string.hh_member_save));
        assertEquals(add.getString(R.string.hp_member_phone_error), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Only the account holder is on the server, which shows that none of the refused saves
        // stored a member.
        assertEquals(1, members().size());
    }

    @Test
    public void theAccountHolderEditsHisContactPhone() throws Exception {
        // A null member verifies the account holder himself, before his own row is edited.
        verify(null, "张三", "11010519491231002X");
        ActivityController<MemberListAct> list = openList();
        Taps.tap(row(list.get(), "张三"), list.get().getString(R.string.hh_edit));
        AddMemberAct edit = Robolectric.buildActivity(AddMemberAct.class, Sessions.started(app, AddMemberAct.class)).setup().get();
        Screens.write(edit, "member-edit-self");
        field(edit, edit.getString(R.string.hh_member_phone_hint)).setText("13700000021");
        Taps.pastGuard();
        Taps.tap(edit, edit.getString(R.string.hh_member_save));
        // Saving is asynchronous; the test waits for the form to finish before returning to the
        // list.
        Sessions.waitFor(edit::isFinishing);
        back(list);
        // The new phone has to reach the cached user info once the list has reloaded.
        assertEquals("13700000021", UserCache.getUserInfo(app).phoneNum);
    }

    @Test
    public void aVerifiedMemberIsGivenALoginOfHisOwn() throws Exception {
        String member = addMember("李小梅", "女", "1982-03-04", "配偶");
        // The member is verified before the edit, and only then is the account switch turned on
        // for her.
        verify(member, "李小梅", "11010519491231002X");
        ActivityController<MemberListAct> list = openList();
        Taps.tap(row(list.get(), "李小梅"), list.get().getString(R.string.hh_edit));
        AddMemberAct edit = Robolectric.buildActivity(AddMemberAct.class, Sessions.started(app, AddMemberAct.class)).setup().get();
        edit.findViewById(R.id.hp_account_switch).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        field(edit, edit.getString(R.string.hh_member_phone_hint)).setText("13900000022");
        Screens.write(edit, "member-account");
        Taps.pastGuard();
        Taps.tap(edit, edit.getString(R.string.hh_member_save));
        // The save has to start the success page; the intent is taken here, but the page is not
        // built.
        Sessions.started(app, MemberAddSucAct.class);
        back(list);
        // After the reload, the member's row has to show its account label.
        assertEquals(View.VISIBLE, row(list.get(), "李小梅").findViewById(R.id.tv_members_item_account).getVisibility());
    }

    @Test
    public void aRemovedMemberIsRestoredThenDeletedForGood() throws Exception {
        addMember("李小梅", "女", "1982-03-04", "配偶");
        ActivityController<MemberListAct> list = openList();
        // remove waits until the row has gone from the list before the removed page is opened.
        remove(list.get(), "李小梅");
        MembersDelFragment removed = openRemoved(list.get());
        Screens.write(list.get(), "members-removed");
        // Restoring takes two taps: the submit action on the member's row, then the same label in
        // the confirmation dialog.
        Taps.tap(row(list.get(), "李小梅"), list.get().getString(R.string.hh_count_resume_dialog_submit));
        Taps.tap(list.get(), list.get().getString(R.string.hh_count_resume_dialog_submit));
        // The restore ends with the removed page leaving the screen, which is what the wait
        // detects.
        Sessions.waitFor(() -> !removed.isAdded());

        // A fresh list is opened for the second removal, so it starts from the server's current
        // state.
        MemberListAct again = openList().get();
        remove(again, "李小梅");
        openRemoved(again);
        Taps.tap(row(again, "李小梅"), again.getString(R.string.hh_count_del_dialog_submit));
        Taps.tap(again, again.getString(R.string.hh_count_del_dialog_submit));
        // After a final delete the member moves to this list, so its count reaching one marks that
        // the delete is done.
        RecyclerView deleted = again.findViewById(R.id.recycler_already);
        Sessions.waitFor(() -> deleted.getAdapter().getItemCount() == 1);
        // Index 1 is the member, listed after the account holder; the server still returns her,
        // but with isExist set to 0.
        assertEquals(0, members().get(1).isExist);
    }

    @Test
    public void theRealNamePageOpensForTheMemberAndShowsHimVerifiedOnReturn() throws Exception {
        String member = addMember("李小梅", "女", "1982-03-04", "配偶");
        ActivityController<MemberListAct> list = openList();
        // The row's not-verified label opens the real-name web page in HPBrowserAct rather than a
        // native screen.
        Taps.tap(row(list.get(), "李小梅"), list.get().getString(R.string.hh_members_auth_no));
        Intent page = Sessions.started(app, HPBrowserAct.class);
        // The URL has to carry the account's token, the member's token as realUserToken and the
        // family scene.
        assertTrue(page.getStringExtra(HPRoute.Key.URL).contains("/familymhealthh5/real-auth/home.html?userToken="
                + Caches.getUserToken(app) + "&realUserToken=" + member + "&scene=family"));
        // the page verifies him with its backend, then leaves for the app's close link
        verify(member, "李小梅", "11010519491231002X");
        // The browser is built only after the server has marked the member verified, so the list
        // sees her as verified on return.
        HPBrowserAct browser = Robolectric.buildActivity(HPBrowserAct.class, page).setup().get();
        WebView web = browser.findViewById(R.id.webView);
        // The close link has to be intercepted (true) and has to finish the browser, leaving the
        // list to reload.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "back://goHome"));
        assertTrue(browser.isFinishing());
        back(list);
        assertEquals(list.get().getString(R.string.hh_members_auth),
                ((TextView) row(list.get(), "李小梅").findViewById(R.id.tv_members_item_auth)).getText().toString());
    }

    @Test
    public void realNameActVerifiesTheMemberItIsStartedForOnceTheIdCardIsRight() throws Exception {
        String token = addMember("李小梅", "女", "1982-03-04", "配偶");
        User member = null;
        // Finds the User object for the new token among the server's members; if none matches,
        // member stays null.
        for (User user : members()) if (token.equals(user.userToken)) member = user;
        // The activity gets the member through USER_KEY and the family scene, as the family list
        // would pass them.
        ActivityController<RealNameAct> controller = Robolectric.buildActivity(RealNameAct.class,
                new Intent(app, RealNameAct.class).putExtra(RealNameAct.USER_KEY, member)
                        .putExtra(RealNameAct.KEY_SCENE, "family")).setup();
        RealNameAct act = controller.get();
        ((EditText) act.findViewById(R.id.hh_real_name_text)).setText("李小梅");
        ((EditText) act.findViewById(R.id.hh_patient_id_card)).setText("110105194912310021");
        // Submitting takes two taps: the submit button, then the confirm button of the alert it
        // shows.
        Taps.tap(act, act.getString(R.string.hh_real_name_submit_ok));
        Taps.tap(act, act.getString(R.string.hh_real_name_alert_tip_submit));
        TextView error = act.findViewById(R.id.hh_error_tips);
        // The first ID number is refused by the server, and the page shows the refusal in its
        // error line.
        Sessions.waitFor(error::isShown);
        Screens.write(act, "real-name-refused");
        assertEquals("身份证号码有误", error.getText().toString());

        ((EditText) act.findViewById(R.id.hh_patient_id_card)).setText("11010519491231002X");
        Taps.tap(act, act.getString(R.string.hh_real_name_submit_ok));
        Taps.tap(act, act.getString(R.string.hh_real_name_alert_tip_submit));
        // With a number the server accepts, the page finishes with RESULT_OK, and a fresh list
        // shows the member as verified.
        Sessions.waitFor(act::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        MemberListAct list = openList().get();
        assertEquals(list.getString(R.string.hh_members_auth),
                ((TextView) row(list, "李小梅").findViewById(R.id.tv_members_item_auth)).getText().toString());
    }

    /** A member added as the app adds one; its userToken. */
    private String addMember(String name, String sex, String birthday, String relation) throws Exception {
        // Adds a member as the add form would, and returns the userToken the server gave it.
        AddMemberWebDC dc = new AddMemberWebDC(app);
        boolean[] done = new boolean[2];
        // The assignment stores success in done[1], and then "|| true" makes done[0] true even
        // when success is false. A failed add therefore still ends the wait, and the assert below
        // reports the failure.
        dc.add(name, sex, birthday, relation, (success, message) -> done[0] = (done[1] = success) || true);
        Sessions.waitFor(() -> done[0]);
        assertTrue("member added", done[1]);
        // mData is read only after the callback, when the data class holds the added member.
        return dc.mData.userToken;
    }

    /** The member (else the account) verified as the real-name page does it. */
    private void verify(String member, String name, String idCard) throws Exception {
        // A null memberUserToken submits the verification for the signed-in account itself.
        RealName realName = new RealName();
        realName.memberUserToken = member;
        realName.name = name;
        realName.idCard = idCard;
        realName.cardType = "ID_CARD";
        boolean[] done = new boolean[1];
        // Any request error fails the test with the server's message; success just marks it done.
        HHNetFetch.request(app, new RealName.RealNameSubmitConfig(realName), data -> done[0] = true, error -> fail(error.getMessage()));
        Sessions.waitFor(() -> done[0]);
    }

    /** The family as the app lists it. */
    private List<User> members() throws Exception {
        MembersDC dc = new MembersDC(app);
        boolean[] done = new boolean[1];
        // The callback ends the wait whether the load succeeded or not, and then returns whatever
        // mData holds.
        dc.getMembers((success, message) -> done[0] = true);
        Sessions.waitFor(() -> done[0]);
        return dc.mData.getAllUsers();
    }

    /** Me → 家庭成员, its rows shown. */
    private ActivityController<MemberListAct> openList() throws Exception {
        // Follows the app's path: a fresh UserHomeAct, a tap on its members entry, then the list
        // built from the intent that tap started.
        UserHomeAct home = Robolectric.buildActivity(UserHomeAct.class).setup().get();
        Taps.tap(home, home.getString(R.string.hh_setting_members));
        ActivityController<MemberListAct> list = Robolectric.buildActivity(MemberListAct.class,
                Sessions.started(app, MemberListAct.class)).setup();
        RecyclerView recycler = list.get().findViewById(R.id.recycler);
        // The list loads asynchronously, so the wait holds until its adapter exists and has at
        // least one row, such as the account holder.
        Sessions.waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Long-press on the member's row, and 删除 in the dialog it opens: the row is gone. */
    private static void remove(MemberListAct list, String name) throws Exception {
        // A long press opens the delete dialog, and its confirm button sends the removal.
        row(list, name).performLongClick();
        Taps.tap(list, list.getString(R.string.hp_del_submit));
        Sessions.waitFor(() -> Taps.find(list.getWindow().getDecorView(), name) == null);
    }

    /** The removed members' page (nothing in the app opens it), started from the list. */
    private static MembersDelFragment openRemoved(MemberListAct list) throws Exception {
        MembersDelFragment removed = new MembersDelFragment();
        // The fragment replaces the whole content view and goes on the back stack, and idling the
        // main looper commits the transaction.
        list.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, removed).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView nearly = removed.requireView().findViewById(R.id.recycler_nearly);
        // Waits for the recently-removed list to load, since its rows come from the server.
        Sessions.waitFor(() -> nearly.getAdapter().getItemCount() > 0);
        return removed;
    }

    /** Back on the list from a screen it opened: it reloads. */
    private void back(ActivityController<MemberListAct> list) throws Exception {
        RecyclerView recycler = list.get().findViewById(R.id.recycler);
        // A single-element array lets the observer, an inner class, count the reloads.
        int[] loads = {0};
        // The observer is registered before the resume, so the reload's onChanged is counted. Only
        // onChanged counts; range notifications do not.
        recycler.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        // Pausing and resuming the activity is how the list sees a return from another screen, and
        // it reloads its members then.
        list.pause().resume();
        Sessions.waitFor(() -> loads[0] > 0);
    }

    /** The list's row showing that name. */
    private static View row(MemberListAct list, String name) {
        View view = Taps.find(list.getWindow().getDecorView(), name);
        assertNotNull(name, view);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** The shown field with that hint, once the screen has drawn what its model holds. */
    private static EditText field(Activity activity, String hint) {
        // Runs any pending data binding so that hints and visibility match the screen's model.
        // Content child 0 is the layout's root, and layouts without binding give null and are
        // skipped.
        ViewDataBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        if (binding != null) binding.executePendingBindings();
        EditText field = field(activity.getWindow().getDecorView(), hint);
        assertNotNull(hint, field);
        return field;
    }

    /**
     * Depth-first search that returns the first shown EditText whose hint matches, or null when
     * none does.
     */
    private static EditText field(View view, String hint) {
        // contentEquals compares the hint's characters, since getHint returns a CharSequence that
        // may not be a String.
        if (view instanceof EditText && view.isShown() && hint.contentEquals(((EditText) view).getHint())) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }
}
