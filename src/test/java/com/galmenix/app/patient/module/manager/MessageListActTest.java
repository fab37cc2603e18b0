package com.galmenix.app.patient.module.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.base.httpdns.DNSManager;
import com.galmenix.android.sdk.listener.HHLoginListener;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.main.InitLoader;
import com.galmenix.stub.server.StubServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The main screen of a logged-in user: the feed the server holds for him, as rows and cards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MessageListActTest {
    private StubServer server;
    private Context context;
    private String userToken;

    @Before
    public void setUp() throws Exception {
        // frames come with the clock only: the loading dialog's spinner would otherwise keep idle() busy
        ShadowChoreographer.setPaused(true);
        server = StubServer.start();
        System.setProperty(DNSManager.SERVER, server.url());
        context = RuntimeEnvironment.getApplication();
        Map<String, String> profile = new HashMap<>();
        profile.put("name", "王五");
        profile.put("sex", "男");
        profile.put("birthday", "1990-01-01");
        userToken = server.addUser("13800000009", profile);
    }

    @After
    public void tearDown() {
        HHDoctor.logOut(context);
        System.clearProperty(DNSManager.SERVER);
        server.stop();
    }

    @Test
    public void theFeedShowsTextRowsAndCards() {
        long now = System.currentTimeMillis();
        server.addMessage(userToken, message("TEXT", null, "您好，我是您的健康助理", now - 3000));
        server.addMessage(userToken, message("card", "welcomeTips", "{\"tips\":\"欢迎使用家庭医生\"}", now - 2000));
        server.addMessage(userToken, message("card", "summaryByFam", "{\"name\":\"王五\",\"medicRecordId\":3}", now - 1000));
        login();

        RecyclerView list = open();

        // the rows bind on the next frame after each (re)load; the server greeted the new account
        List<String> shown = Arrays.asList("您好，我是您的健康助理", "欢迎使用家庭医生", "王五");
        await(() -> texts(list, new ArrayList<>()).containsAll(shown));
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(texts(list, new ArrayList<>()).stream().anyMatch(text -> text.startsWith("您好，我是您的家庭医生助理")));
    }

    /** Each command CardParser knows, with none of its optional fields: every row binds. */
    @Test
    public void everyCardBindsWithoutItsOptionalFields() {
        String[] commands = ("appointmentInfo command_recomment_doctor bannerAdv videoAdv expertList welcomeTips "
                + "summaryByFam famDoctorDept buyDrugInformation healthDoctorInfo shareCode drugProductUser "
                + "drugNoProductUser drugOrderHangUp buyService commandProductTips psycholTips healthAppointmentSuccess "
                + "healthAppointmentSuccessV2 healthAppointment healthReport healthReportV2 appointmentSubmitInfo "
                + "videoFeedback coopOrderCommon hao hospitalizationAccompany haoAccompany nurse_home fastchannel "
                + "nurseReport nurseDetail examineDetail hao_detail operationDetail accompanyDetail coopOrderCommonDetail "
                + "nurse_home_detail haoAccompanyDetail hospitalizationAccompanyDetail fastchannel_detail psycholForm "
                + "psycholFeedback haoForm hospitalInsureOrderRegSuccess discount command_doctor_state "
                + "command_appoint_doctor").split(" ");
        long now = System.currentTimeMillis() - 100_000;
        // what each needs: a doctor, a title, a name
        Map<String, String> required = new HashMap<>();
        required.put("command_recomment_doctor", "{\"doctor\":{}}");
        required.put("command_doctor_state", "{\"title\":\"医生状态\"}");
        required.put("summaryByFam", "{\"name\":\"王五\"}");
        for (String command : commands) {
            server.addMessage(userToken, message("card", command, required.getOrDefault(command, "{}"), now++));
        }
        for (String type : new String[]{"", "expert", "appointDoctor"}) {
            server.addMessage(userToken, message("card", "appointmentExpertSuccess",
                    "{\"doctor\":{},\"status\":\"\",\"serviceType\":\"" + type + "\"}", now++));
        }
        login();
        RecyclerView list = open();
        // a page holds 50: the two oldest come with a pull
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        await(() -> list.getAdapter().getItemCount() == commands.length + 3 + 1);

        int count = list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            list.scrollToPosition(i);
            frames(100);
        }
        assertFalse(((Activity) list.getContext()).isFinishing());
        assertFalse(texts(list, new ArrayList<>()).stream().anyMatch(text -> text.startsWith("卡片")));
    }

    @Test
    public void pullingDownLoadsTheEarlierPageUntilThereIsNoMore() {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 51; i++) {
            server.addMessage(userToken, message("TEXT", null, "消息" + i, now - 100_000 + i * 1000));
        }
        login();
        RecyclerView list = open();
        SmartRefreshLayout refresh = ((View) list.getParent()).findViewById(R.id.hp_refresh);
        assertEquals(50, list.getAdapter().getItemCount());

        // with the server's greeting, 52 in all
        refresh.autoRefresh();
        await(() -> list.getAdapter().getItemCount() == 52);
        frames(1000);
        refresh.autoRefresh();
        await(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(52, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadShowsAnEmptyListAndSaysSo() {
        server.addMessage(userToken, message("TEXT", null, "您好", System.currentTimeMillis()));
        login();
        server.refuseAccessTokens();
        server.endSession(userToken);

        RecyclerView list = open();

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(context.getString(R.string.hp_message_load_fail), ShadowToast.getTextOfLatestToast());
    }

    private static Map<String, Object> message(String type, String command, String content, long time) {
        Map<String, Object> message = new HashMap<>();
        message.put("contentType", type);
        message.put("content", content);
        message.put("createTime", time);
        if (command != null) {
            message.put("command", command);
        }
        return message;
    }

    /** As the login screen does: the SDK signs in, then the user's info is loaded. */
    private void login() {
        AtomicReference<String> result = new AtomicReference<>();
        HHDoctor.login(context, userToken, new HHLoginListener() {
            @Override
            public void onSuccess() {
                new InitLoader(context, (success, message) -> result.set(success ? "ok" : message)).init();
            }

            @Override
            public void onError(String message) {
                result.set(message);
            }
        });
        await(() -> result.get() != null);
        assertEquals("ok", result.get());
    }

    /** The main screen once its first load has answered and the rows are drawn. */
    private RecyclerView open() {
        MessageListAct act = Robolectric.buildActivity(MessageListAct.class).setup().get();
        RecyclerView list = act.findViewById(R.id.hp_message_list);
        await(() -> list.getAdapter() != null);
        frames(1000);
        return list;
    }

    private static void frames(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Lets the request threads answer and runs what they post to the main thread. */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer in 10 s");
            }
            frames(16);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
