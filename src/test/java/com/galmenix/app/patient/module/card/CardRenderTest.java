package com.galmenix.app.patient.module.card;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.card.data.CardParser;
import com.galmenix.app.patient.module.card.viewModel.ICardViewModel;
import com.galmenix.app.patient.module.message.result.ApiMessage;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardRenderTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private ApiMessage message(String json) {
        return new Gson().fromJson(json, ApiMessage.class);
    }

    private View render(ICardViewModel<?> vm, int layout) {
        View row = LayoutInflater.from(activity).inflate(layout, null);
        new Cards().bind(new BaseViewHolder(row), vm);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return row;
    }

    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test
    public void welcomeTextCard() {
        ICardViewModel<?> vm = CardParser.CardFactory.create(activity, message(
                "{\"id\":7,\"command\":\"welcomeTips\",\"isSuccess\":0,\"content\":\"{\\\"tips\\\":\\\"欢迎使用家庭医生\\\"}\"}"));
        assertEquals(CardIds.INSTANCE.getTEXT(), vm.typeId());
        List<String> t = texts(render(vm, R.layout.hp_chat_card_left_layout), new ArrayList<>());
        System.out.println(t);
        assertTrue(t.contains("欢迎使用家庭医生"));
    }

    @Test
    public void healthAppointmentCardRows() {
        ICardViewModel<?> vm = CardParser.CardFactory.create(activity, message(
                "{\"id\":8,\"command\":\"healthAppointment\",\"isSuccess\":0,\"content\":\"{\\\"title\\\":\\\"绿通预约\\\",\\\"textList\\\":[{\\\"key\\\":\\\"就诊人\\\",\\\"value\\\":\\\"张三\\\"},{\\\"key\\\":\\\"医院\\\",\\\"value\\\":\\\"协和\\\"}],\\\"buttonName\\\":\\\"查看详情\\\"}\"}"));
        List<String> t = texts(render(vm, R.layout.hp_chat_card_left_layout), new ArrayList<>());
        System.out.println(t);
        assertTrue(t.contains("就诊人"));
        assertTrue(t.contains("张三"));
        assertTrue(t.contains("协和"));
    }

    @Test
    public void bannerCard() {
        ICardViewModel<?> vm = CardParser.CardFactory.create(activity, message(
                "{\"id\":9,\"command\":\"bannerAdv\",\"isSuccess\":0,\"content\":\"{\\\"img\\\":\\\"http://127.0.0.1:1/a.png\\\",\\\"toUrl\\\":\\\"http://127.0.0.1:1/b\\\",\\\"title\\\":\\\"春季体检\\\"}\"}"));
        assertEquals(CardIds.INSTANCE.getBANNER(), vm.typeId());
        List<String> t = texts(render(vm, R.layout.hp_chat_card_left_layout), new ArrayList<>());
        System.out.println(t);
        assertTrue(t.contains("春季体检"));
    }

    @Test
    public void expiredDoctorStateIsSystemTips() {
        ICardViewModel<?> vm = CardParser.CardFactory.create(activity, message(
                "{\"id\":10,\"command\":\"command_doctor_state\",\"createTime\":1000,\"content\":\"{\\\"title\\\":\\\"医生状态\\\",\\\"invalidTime\\\":1,\\\"state\\\":0}\"}"));
        assertEquals(CardIds.INSTANCE.getSYSTEM_NOTIFY(), vm.typeId());
        List<String> t = texts(render(vm, R.layout.hp_chat_system_tips_layout), new ArrayList<>());
        assertTrue(t.contains(activity.getString(R.string.hp_card_doctor_state_expired)));
    }

    @Test
    public void unknownCommandHasNoCard() {
        assertNull(CardParser.CardFactory.create(activity, message("{\"command\":\"nothing\",\"content\":\"{}\"}")));
    }
}
