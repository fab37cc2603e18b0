/*
 * Checks the feed MessageListAct loads for a user: which rows and cards show, and that every card
 * command binds with minimal content. It also checks that pulling down loads earlier pages until
 * none are left, that a failed load leaves an empty list with a toast, and that the toolbar starts
 * the Me and health screens. The rule here is not signed in, so each test first stores messages on
 * the server and then calls signIn before open().
 */
package com.galmenix.app.patient.module.manager;

import static com.galmenix.app.patient.module.manager.MainScreen.await;
import static com.galmenix.app.patient.module.manager.MainScreen.frames;
import static com.galmenix.app.patient.module.manager.MainScreen.message;
import static com.galmenix.app.patient.module.manager.MainScreen.texts;
import static com.galmenix.app.patient.module.manager.MainScreen.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.iot.HealthHomeAct;
import com.galmenix.app.patient.module.user.UserHomeAct;
import com.galmenix.app.patient.module.chat.chatkit.ChatAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main screen of a logged-in user: the feed the server holds for him, as rows and cards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MessageListActTest {
    /**
     * Not signed in beforehand, so the messages a test stores are already there when the first
     * load runs.
     */
    @Rule
    public final MainScreen screen = new MainScreen();
    @Test
    public void theFeedShowsTextRowsAndCards() throws Exception {
        long now = System.currentTimeMillis();
        // The createTimes are 3, 2 and 1 seconds back, which fixes the order of the three rows.
        screen.server.addMessage(screen.userToken, message("TEXT", null, "您好，我是您的健康助理", now - 3000));
        screen.server.addMessage(screen.userToken, message("card", "welcomeTips", "{\"tips\":\"欢迎使用家庭医生\"}", now - 2000));
        screen.server.addMessage(screen.userToken, message("card", "summaryByFam", "{\"name\":\"王五\",\"medicRecordId\":3}", now - 1000));
        screen.signIn();

        RecyclerView list = screen.open().findViewById(R.id.hp_message_list);

        // the rows bind on the next frame after each (re)load; the server greeted the new account
        List<String> shown = Arrays.asList("您好，我是您的健康助理", "欢迎使用家庭医生", "王五");
        await(() -> texts(list).containsAll(shown));
        // 4 = the three stored messages plus the server's greeting, which the next line finds by
        // its text.
        assertEquals(4, rows(list));
        assertTrue(texts(list).stream().anyMatch(text -> text.startsWith("您好，我是您的家庭医生助理")));
    }

    /** Each command CardParser knows, with none of its optional fields: every row binds. */
    @Test
    public void everyCardBindsWithoutItsOptionalFields() throws Exception {
        String[] commands = ("appointmentInfo command_recomment_doctor bannerAdv videoAdv expertList welcomeTips "
                + "summaryByFam famDoctorDept buyDrugInformation healthDoctorInfo shareCode drugProductUser "
                + "drugNoProductUser drugOrderHangUp buyService commandProductTips psycholTips healthAppointmentSuccess "
                + "healthAppointmentSuccessV2 healthAppointment healthReport healthReportV2 appointmentSubmitInfo "
                + "videoFeedback coopOrderCommon hao hospitalizationAccompany haoAccompany nurse_home fastchannel "
                + "nurseReport nurseDetail examineDetail hao_detail operationDetail accompanyDetail coopOrderCommonDetail "
                + "nurse_home_detail haoAccompanyDetail hospitalizationAccompanyDetail fastchannel_detail psycholForm "
                + "psycholFeedback haoForm hospitalInsureOrderRegSuccess discount command_doctor_state "
                + "command_appoint_doctor").split(" ");
        // Starting 100 s back, now++ gives each message its own createTime, 1 ms later than the
        // one before.
        long now = System.currentTimeMillis() - 100_000;
        // what each needs: a doctor, a title, a name
        Map<String, String> required = new HashMap<>();
        // Only these three commands get content; every other command is sent "{}".
        required.put("command_recomment_doctor", "{\"doctor\":{}}");
        required.put("command_doctor_state", "{\"title\":\"医生状态\"}");
        required.put("summaryByFam", "{\"name\":\"王五\"}");
        for (String command : commands) {
            screen.server.addMessage(screen.userToken, message("card", command, required.getOrDefault(command, "{}"), now++));
        }
        // The same command three times, with serviceType empty, expert and appointDoctor.
        for (String type : new String[]{"", "expert", "appointDoctor"}) {
            screen.server.addMessage(screen.userToken, message("card", "appointmentExpertSuccess",
                    "{\"doctor\":{},\"status\":\"\",\"serviceType\":\"" + type + "\"}", now++));
        }
        screen.signIn();
        RecyclerView list = screen.open().findViewById(R.id.hp_message_list);
        // a page holds 50: the two oldest come with a pull
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        // 48 commands + 3 appointmentExpertSuccess + 1 greeting = 52. The first page holds 50, and
        // the pull brings in the rest.
        await(() -> rows(list) == commands.length + 3 + 1);

        // getItemCount also counts the header, so every position is scrolled to and given 100 ms
        // to bind. The activity must not be finishing, and no shown text may start with 卡片.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            frames(100);
        }
        assertFalse(((Activity) list.getContext()).isFinishing());
        assertFalse(texts(list).stream().anyMatch(text -> text.startsWith("卡片")));
    }

    @Test
    public void pullingDownLoadsTheEarlierPageUntilThereIsNoMore() throws Exception {
        long now = System.currentTimeMillis();
        // 51 messages, one second apart, starting 100 s back; with the greeting there are 52, and
        // the first page shows the newest 50.
        for (int i = 0; i < 51; i++) {
            screen.server.addMessage(screen.userToken, message("TEXT", null, "消息" + i, now - 100_000 + i * 1000));
        }
        screen.signIn();
        RecyclerView list = screen.open().findViewById(R.id.hp_message_list);
        SmartRefreshLayout refresh = ((View) list.getParent()).findViewById(R.id.hp_refresh);
        assertEquals(50, rows(list));

        // with the server's greeting, 52 in all
        refresh.autoRefresh();
        await(() -> rows(list) == 52);
        // Lets the first pull settle before the second one is started.
        frames(1000);
        refresh.autoRefresh();
        // The toast's text is the only sign the test waits on that the server has no earlier page.
        await(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));

        // The pull with nothing left adds no rows.
        assertEquals(52, rows(list));
    }

    @Test
    public void aFailedLoadShowsAnEmptyListAndSaysSo() throws Exception {
        screen.server.addMessage(screen.userToken, message("TEXT", null, "您好", System.currentTimeMillis()));
        screen.signIn();
        // Access tokens are refused and the session is ended, so the first load fails even though
        // a message is stored.
        screen.server.refuseAccessTokens();
        screen.server.endSession(screen.userToken);

        RecyclerView list = screen.open().findViewById(R.id.hp_message_list);

        assertEquals(0, rows(list));
        assertEquals(screen.app.getString(R.string.hp_message_load_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theToolbarLeadsToTheMePageAndTheHealthDashboard() throws Exception {
        screen.signIn();
        MessageListAct act = screen.open();

        // Toolbar entries are found by their visible text; started passes over any other activity
        // started meanwhile.
        withText(act.findViewById(R.id.toolbar), "我的").performClick();
        screen.started(UserHomeAct.class);
        withText(act.findViewById(R.id.toolbar), "健康数据").performClick();
        screen.started(HealthHomeAct.class);
    }

    /** The feed's rows, the live header aside. */
    private static int rows(RecyclerView list) {
        // Counts the adapter's data list rather than getItemCount, which also counts the header.
        return ((ChatAdapter) list.getAdapter()).getData().size();
    }
}
