/*
 * Robolectric tests of the doctor-booking form OrderDoctorAct, run under a SignedIn rule that
 * supplies the account, app, host activity and server. Each test opens the form for the cached
 * user, fills it through its views and submits it. HealthDC then reads back what the server
 * stored. The card tests build an ApiMessage naming the first stored record and call the click
 * handler of its appointmentSubmitInfo card. They then open the OrderDoctorAct that the click
 * started and look for the booked description and birthday. The form's fields are found by
 * position, so the first EditText must be the name and the second the description.
 */
package com.galmenix.app.patient.module.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Screens;
import com.galmenix.app.patient.Sessions;
import com.galmenix.app.patient.SignedIn;
import com.galmenix.app.patient.Taps;
import com.galmenix.app.patient.medicRecords.entity.RecordInfo;
import com.galmenix.app.patient.module.card.data.CardExtension;
import com.galmenix.app.patient.module.health.data.HealthDC;
import com.galmenix.app.patient.module.message.result.ApiMessage;
import com.galmenix.app.patient.module.user.data.UserCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Tests booking a health appointment on the form, and the booked record shown again
 * from its appointmentSubmitInfo card.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookingTest {
    @Rule
    public final SignedIn signedIn = new SignedIn("13800000012", "孙七");

    @Test
    public void bookingIsStoredAndShownFromItsCard() throws Exception {
        Activity form = openForm();
        fillIn(form);
        Taps.settle();
        Screens.write(form, "booking_form");
        form.findViewById(R.id.hh_submit_btn).performClick();
        // After submitting, the same screen shows the booked record, so the wait looks for its
        // description and birthday on the form itself.
        Sessions.waitFor(() -> Taps.find(form, "头痛三天") != null && Taps.find(form, "1985-01-01") != null);
        Taps.settle();
        Screens.write(form, "booking_success");

        ApiMessage message = new ApiMessage();
        // The card content names the first stored record and the account's UUID as the patient;
        // the medicRecordId is a bare number in the JSON.
        message.setContent("{\"name\":\"孙七\",\"medicRecordId\":" + records().get(0).medicRecordId
                + ",\"realPatientUuid\":" + Caches.getUUID(signedIn.app) + "}");
        // The click handler is called directly with a null view, as a tap on the card in a message
        // list would.
        CardExtension.Companion.appointmentSubmitInfo(signedIn.host, message).getOnClick().onClick(null);
        Activity fromCard = signedIn.open(OrderDoctorAct.class);
        Sessions.waitFor(() -> Taps.find(fromCard, "头痛三天") != null);
        Taps.settle();
        Screens.write(fromCard, "booking_from_card");
        assertNotNull(Taps.find(fromCard, "1985-01-01"));
    }

    /** A card that names no patient opens the signed-in user's own booking. */
    @Test
    public void aCardWithoutPatientShowsTheUsersOwnBooking() throws Exception {
        Activity form = openForm();
        fillIn(form);
        form.findViewById(R.id.hh_submit_btn).performClick();
        Sessions.waitFor(() -> Taps.find(form, "头痛三天") != null && Taps.find(form, "1985-01-01") != null);

        ApiMessage message = new ApiMessage();
        // Only realPatientUuid is left out, and the card still has to open the same booking.
        message.setContent("{\"name\":\"孙七\",\"medicRecordId\":" + records().get(0).medicRecordId + "}");
        CardExtension.Companion.appointmentSubmitInfo(signedIn.host, message).getOnClick().onClick(null);
        Activity fromCard = signedIn.open(OrderDoctorAct.class);
        Sessions.waitFor(() -> Taps.find(fromCard, "头痛三天") != null);
        assertNotNull(Taps.find(fromCard, "1985-01-01"));
    }

    @Test
    public void bookingWithoutBirthdayIsRefused() throws Exception {
        Activity form = openForm();
        // Everything but the birthday is given, so the birthday hint is the toast.
        form.findViewById(R.id.sex_male).performClick();
        describe(form, "咳嗽");
        form.findViewById(R.id.hh_submit_btn).performClick();
        assertEquals(signedIn.app.getString(R.string.hp_add_member_birthday_hint), ShadowToast.getTextOfLatestToast());
        // No record was stored, because the form refuses the submission before sending it.
        assertTrue(records().isEmpty());
    }

    /** The member's records as the server now holds them. */
    private List<RecordInfo> records() throws InterruptedException {
        // Reads the records of the signed-in account, identified by its cached UUID.
        HealthDC records = new HealthDC(signedIn.app, Long.parseLong(Caches.getUUID(signedIn.app)));
        boolean[] loaded = new boolean[1];
        // loaded takes the value of success, so the wait ends only after a successful load.
        records.getRecords((success, error) -> loaded[0] = success);
        Sessions.waitFor(() -> loaded[0]);
        return records.getRecords().medicrecords;
    }

    private Activity openForm() throws InterruptedException {
        // The form is started for the cached user, which is why its name field is already filled
        // in.
        OrderDoctorAct.Companion.start(signedIn.host, UserCache.getUserInfo(signedIn.app));
        Activity form = signedIn.open(OrderDoctorAct.class);
        assertEquals("孙七", fields(form.getWindow().getDecorView()).get(0).getText().toString());
        return form;
    }

    /** Female, the birthday the picker offers first, and a headache of three days. */
    private void fillIn(Activity form) {
        form.findViewById(R.id.sex_female).performClick();
        // Opens the birthday picker from its hint and confirms the preselected date, which the
        // tests later expect to see shown.
        Taps.click(form, signedIn.app.getString(R.string.hh_order_birthday_hint));
        Taps.click(form, "确定");
        describe(form, "头痛三天");
    }

    private static void describe(Activity form, String text) {
        // The second EditText in layout order is the description.
        fields(form.getWindow().getDecorView()).get(1).setText(text);
    }

    /** The form's text fields, name then description. */
    private static List<EditText> fields(View view) {
        // A pre-order walk, so the fields come in layout order: parents before their children,
        // children left to right.
        List<EditText> fields = new ArrayList<>();
        if (view instanceof EditText) fields.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fields.addAll(fields(((ViewGroup) view).getChildAt(i)));
            }
        }
        return fields;
    }

}
