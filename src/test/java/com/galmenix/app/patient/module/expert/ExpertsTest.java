/*
 * Opens the expert screens through HPRoute from the rule's host, then picks up each started screen
 * with signedIn.open. The checks run against the server's starting data: one expert in a
 * department, a search that finds a name and one that finds none, the history kept between
 * searches, a profile, and the error text for an unknown expert id.
 */
package com.galmenix.app.patient.module.expert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Screens;
import com.galmenix.app.patient.Sessions;
import com.galmenix.app.patient.SignedIn;
import com.galmenix.app.patient.Taps;
import com.galmenix.app.patient.application.HPRoute;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Tests departments and their experts, the expert search with its history, an
 * expert's profile; the departments and experts are those the stand-in server starts with.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExpertsTest {
    /**
     * Gives each test a signed-in user; route calls start from its host.
     */
    @Rule
    public final SignedIn signedIn = new SignedIn("13800000010", "赵六");

    @Test
    public void departmentOpensItsExperts() throws Exception {
        HPRoute.moreDepart(signedIn.host);
        DepartListAct departs = signedIn.open(DepartListAct.class);
        Sessions.waitFor(() -> Taps.find(departs, "儿科") != null);
        Taps.settle();
        Screens.write(departs, "expert_departments");
        Taps.click(departs, "儿科");
        ExpertListAct experts = signedIn.open(ExpertListAct.class);
        // The wait ends once the screen has its adapter, which the size check below reads.
        Sessions.waitFor(() -> experts.mAdapter != null);
        Taps.settle();
        Screens.write(experts, "expert_list");
        // Exactly one expert belongs to this department in the server's data.
        assertEquals(1, experts.mAdapter.getData().size());
        assertNotNull(Taps.find(experts, "李芳"));
        assertNotNull(Taps.find(experts, "市儿童医院"));
    }

    @Test
    public void searchShowsMatchesAndKeepsTheKey() throws Exception {
        HPRoute.expertList(signedIn.host, 1, "内科");
        ExpertListAct experts = signedIn.open(ExpertListAct.class);
        Sessions.waitFor(() -> experts.mAdapter != null);
        // Tapping the search hint opens the search screen.
        Taps.click(experts, "搜索医生、科室");
        search(signedIn.open(SearchAct.class), "皮肤");
        SearchResultAct result = signedIn.open(SearchResultAct.class);
        Sessions.waitFor(() -> result.mAdapter != null);
        Taps.settle();
        Screens.write(result, "expert_search_result");
        assertEquals("王强", result.mAdapter.getData().get(0).getExpertInfo().name);
        // Finishing the result lets a fresh search screen open, and its history must now hold the
        // earlier key.
        result.finish();

        HPRoute.searchExpert(signedIn.host);
        SearchAct again = signedIn.open(SearchAct.class);
        Taps.settle();
        Screens.write(again, "expert_search_history");
        assertNotNull(Taps.find(again, "皮肤"));
        // A key with no match shows the empty-result text.
        search(again, "骨科");
        SearchResultAct none = signedIn.open(SearchResultAct.class);
        String empty = signedIn.app.getString(R.string.hp_search_result_empty);
        Sessions.waitFor(() -> Taps.find(none, empty) != null);
    }

    @Test
    public void expertRowOpensTheProfile() throws Exception {
        HPRoute.expertList(signedIn.host, 1, "内科");
        ExpertListAct experts = signedIn.open(ExpertListAct.class);
        Sessions.waitFor(() -> experts.mAdapter != null);
        Taps.click(experts, "张明");
        ExpertDetailAct detail = signedIn.open(ExpertDetailAct.class);
        Sessions.waitFor(() -> Taps.find(detail, "擅长") != null);
        Taps.settle();
        Screens.write(detail, "expert_detail");
        assertNotNull(Taps.find(detail, "张明"));
        assertNotNull(Taps.find(detail, "高血压、糖尿病等慢性病的诊治与长期管理"));
    }

    @Test
    public void unknownExpertShowsTheServersAnswer() throws Exception {
        HPRoute.expertDetail(signedIn.host, "E9999");
        ExpertDetailAct detail = signedIn.open(ExpertDetailAct.class);
        // An unknown id shows the server's error message.
        Sessions.waitFor(() -> Taps.find(detail, "专家不存在") != null);
    }

    /**
     * Types the key, then fires the keyboard's search action on the field.
     */
    private static void search(SearchAct search, String key) {
        EditText field = search.findViewById(R.id.toolbar_search_edittext);
        field.setText(key);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

}
