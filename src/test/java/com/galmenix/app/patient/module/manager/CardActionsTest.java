/*
 * Seeds card messages on the stub server through the MainScreen rule, opens the message list, and
 * acts on the cards as a user would. The tests then check both the server's copy, via hasMessage
 * or the intent started, and the feed rows held by the ChatAdapter. Card views are found by
 * walking the list with MainScreen.find. The appointment card is read through its view model in
 * the adapter rows, and its buttons are located by matching a view's click listener against the
 * one the model exposes. The h2000dp qualifier gives a screen 2000dp tall, so more of the feed is
 * laid out at once for find to reach.
 */
package com.galmenix.app.patient.module.manager;

import static com.galmenix.app.patient.module.manager.MainScreen.await;
import static com.galmenix.app.patient.module.manager.MainScreen.find;
import static com.galmenix.app.patient.module.manager.MainScreen.message;
import static com.galmenix.app.patient.module.manager.MainScreen.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.card.viewModel.CardAppointDoctorVM;
import com.galmenix.app.patient.module.card.widget.CardCommonView;
import com.galmenix.app.patient.module.chat.chatkit.ChatAdapter;
import com.galmenix.app.patient.module.chat.chatkit.ChatEntity;
import com.galmenix.app.patient.uikit.browser.HPBrowserAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Supplier;

/**
 * What the user does with the feed's cards: the server keeps it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CardActionsTest {
    /**
     * Card content with isLinkServer set; tapping the card is expected to open forwardUrl with the
     * message's server id added as informationId.
     */
    private static final String SERVICE = "{\"title\":\"陪诊服务\",\"name\":\"王五\","
            + "\"forwardUrl\":\"https://sec.provider.example/hhsdk/#/pages/service\",\"isLinkServer\":true}";
    @Rule
    public final MainScreen screen = MainScreen.signedIn();

    @Test
    public void aLinkedCardOpensThePageTheServerGivesForIt() throws Exception {
        // addMessage returns the id the server gave the message, which the opened page's URL must
        // carry.
        long id = screen.server.addMessage(screen.userToken, message("card", "accompanyDetail", SERVICE, System.currentTimeMillis()));
        MessageListAct act = screen.open();

        // find returns the first CardCommonView in the list; its main_content takes the tap that
        // opens the card.
        find(act.findViewById(R.id.hp_message_list), view -> view instanceof CardCommonView)
                .findViewById(R.id.main_content).performClick();

        // started returns the intent the screen launched for the browser activity.
        Intent page = screen.started(HPBrowserAct.class);
        // The extras are matched as text, so the URL is found whichever extra key carries it.
        assertTrue(page.getExtras().toString().contains("#/pages/service?informationId=" + id));
    }

    @Test
    public void aDeletedCardDoesNotComeBack() throws Exception {
        long id = screen.server.addMessage(screen.userToken, message("card", "accompanyDetail", SERVICE, System.currentTimeMillis()));
        MessageListAct act = screen.open();
        // Counted after the feed has loaded, so the deletion must lower it by exactly one.
        int before = rows().size();

        // the card's face takes the long press
        ((ViewGroup) find(act.findViewById(R.id.hp_message_list), view -> view instanceof CardCommonView))
                .getChildAt(0).performLongClick();
        // Clicks the delete entry of the dialog the long press opened, found by its label.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.app.getString(R.string.hh_del)).performClick();
        // The row leaves the adapter at once, before the server has answered.
        assertEquals(before - 1, rows().size());
        // the app sends the deletion without waiting for it
        await(() -> !screen.server.hasMessage(screen.userToken, id));

        // back on the screen, the feed is loaded again
        screen.comeBack();
        // Runs frames so the reloaded feed has time to arrive; the card must still be missing
        // after it does.
        MainScreen.frames(2000);
        assertEquals(before - 1, rows().size());
    }

    @Test
    public void anAppointmentAcceptedThenCancelledChangesItsCard() throws Exception {
        // A card waiting for the user to accept, timed 600_000 ms, ten minutes, from now.
        screen.server.addMessage(screen.userToken, message("card", "appointmentExpertSuccess",
                "{\"serviceType\":\"appointDoctor\",\"orderId\":\"A7\",\"status\":\"call_wait_user_accept\","
                        + "\"doctor\":{\"name\":\"李医生\"},\"time\":" + (System.currentTimeMillis() + 600_000) + "}",
                System.currentTimeMillis()));
        MessageListAct act = screen.open();
        assertTrue(appointment().getWaitAcceptShow().get());

        // The agree button is found by its listener, which the card model supplies.
        tap(act, () -> appointment().getAgreeClick());
        // the server tells the app the card changed: it shows the call and the cancel button
        await(() -> appointment().getVideoButtonShow().get());
        // After accepting, the cancel button shows with the call, and the waiting prompt is gone.
        assertTrue(appointment().getCancelButtonShow().get());
        assertFalse(appointment().getWaitAcceptShow().get());

        tap(act, () -> appointment().getCancelClick());
        // Cancelling asks for confirmation; the dialog's submit entry is clicked by its label.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                screen.app.getString(R.string.hh_dialog_appoint_cancel_submit)).performClick();
        String cancelled = screen.app.getString(R.string.hh_card_appoint_doctor_service_cancel);
        // The card's state text becomes the cancelled string once the server has reported the
        // cancellation.
        await(() -> cancelled.equals(appointment().getVideoState()));
        assertFalse(appointment().getCancelButtonShow().get());
    }

    /**
     * Reads the adapter's data list each time it is called, so callers see rows added or replaced
     * since.
     */
    private List<ChatEntity> rows() {
        return ((ChatAdapter) screen.list().getAdapter()).getData();
    }

    /** The appointment card's model as the feed holds it now. */
    private CardAppointDoctorVM appointment() {
        for (ChatEntity row : rows()) {
            if (row.getCardVM() instanceof CardAppointDoctorVM) {
                return (CardAppointDoctorVM) row.getCardVM();
            }
        }
        return null;
    }

    /** Taps the shown card's button that does this, once the card is drawn. */
    private static void tap(MessageListAct act, Supplier<View.OnClickListener> action) {
        // A one-element array lets the lambda store the view it finds, since a lambda cannot
        // assign a local variable.
        View[] button = new View[1];
        // Listeners are compared by identity, and action.get() is called again on each poll, so a
        // model replaced by an update is followed to its newly drawn button.
        await(() -> (button[0] = find(act.findViewById(R.id.hp_message_list),
                view -> shadowOf(view).getOnClickListener() == action.get())) != null);
        button[0].performClick();
    }
}
