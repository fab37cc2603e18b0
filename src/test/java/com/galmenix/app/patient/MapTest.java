/*
 * Walks the map feature on a stub server with a saved session: the map with no location fix, a
 * child's symptom tag, the one hospital found, and that hospital's detail page. Each step waits on
 * a visible change before going on, and screenshots are written at the tag grid, the results and
 * the detail. The user gets VideoCallTest's full profile and is signed out again in tearDown.
 */
package com.galmenix.app.patient;

import static com.galmenix.app.patient.VideoCallTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.app.patient.module.map.HospitalDetaiAct;
import com.galmenix.app.patient.module.map.MapHomeAct;
import com.galmenix.stub.server.StubServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Tests nearby hospitals on the map, by type and symptom, and one hospital's detail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        server = StubServer.start();
        System.setProperty("galmenix.server", server.url());
        app = RuntimeEnvironment.getApplication();
        Sessions.save(app, server.addUser("13800001301", VideoCallTest.fullProfile()));
    }

    @After
    public void tearDown() {
        HHDoctor.logOut(app);
        server.stop();
        System.clearProperty("galmenix.server");
    }

    @Test
    public void aChildsFeverFindsTheNearestChildrensHospitalAndItsDetail() throws Exception {
        MapHomeAct map = Robolectric.buildActivity(MapHomeAct.class).setup().get();
        map.findViewById(R.id.guide).performClick();
        // no location fix here: the map starts at its fixed point
        TextView address = map.findViewById(R.id.address);
        // The address showing the fixed point's name is taken as the sign that the map has
        // settled.
        await(() -> "天安门".contentEquals(address.getText()));
        map.findViewById(R.id.child_type).performClick();
        RecyclerView tags = map.findViewById(R.id.types);
        // the tag grid opens over 400 ms
        for (int frame = 0; frame < 30; frame++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        Screens.write(map, "map_tags");
        assertEquals(14, tags.getAdapter().getItemCount());

        // The first tag's own view is clicked, not its row.
        tags.getChildAt(0).findViewById(R.id.tag).performClick();
        TextView tips = map.findViewById(R.id.result_tips);
        await(() -> tips.getVisibility() == View.VISIBLE);
        assertEquals("为您找到 1 家医院，点击查看列表", tips.getText().toString());
        // The results list is the second child of the bottom control; its rows are awaited
        // separately from the tips text.
        RecyclerView results = (RecyclerView) ((android.view.ViewGroup) map.findViewById(R.id.bottom_control)).getChildAt(1);
        await(() -> results.getChildCount() > 0);
        Screens.write(map, "map_results");

        results.getChildAt(0).performClick();
        Intent[] detail = new Intent[1];
        // The array lets the lambda keep the intent it took; each poll consumes one started
        // activity, so the match has to be held when it appears.
        await(() -> (detail[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(HospitalDetaiAct.class.getName(), detail[0].getComponent().getClassName());
        HospitalDetaiAct hospital = Robolectric.buildActivity(HospitalDetaiAct.class, detail[0]).setup().get();
        await(() -> VideoCallTest.has(hospital.getWindow().getDecorView(), "城东儿童医院"));
        Screens.write(hospital, "hospital_detail");
    }
}
