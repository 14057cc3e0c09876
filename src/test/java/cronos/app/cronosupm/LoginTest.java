/*
 * Runs the login flow end to end: a card touched on the login screen, the pad it opens, the PIN
 * typed, and where each answer leads. The tests cover a right PIN opening AppActivity for that
 * user, a wrong PIN or unknown card going back to the card screen, the pad's digit limit and empty
 * code, and a card id that is too long.
 */
package cronos.app.cronosupm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 1: a card on the login screen, the PIN on the pad, and the app opens for that user. */
public class LoginTest extends AppTestBase {

    @Test
    public void cardAndRightPinOpenTheAppForThatUser() throws Exception {
        // The card bytes 0x12,0x34,0x56,0x78 read as one big-endian number give 0x12345678, the
        // value NfcData.toLong gives for them.
        Intent pad = touchCard(MATTI);
        assertEquals(LoginPadActivity.class.getName(), pad.getComponent().getClassName());
        assertEquals(0x12345678L, pad.getLongExtra(LoginPadActivity.TAG_ID, 0));

        // cardAndPin builds a new login screen and touches the card again, so this is a whole
        // fresh login, not a reuse of the intent above.
        Intent next = shadowOf(cardAndPin(MATTI, "1234")).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        // User 1 is the row touchCard waits for before touching the card.
        assertEquals(1, next.getIntExtra(AppActivity.TAG_USERID, 0));

        AppActivity activity = Robolectric.buildActivity(AppActivity.class, next).setup().get();
        assertEquals(app.getString(R.string.appbar_user_id) + " Matti Virtanen", text(activity, R.id.app_bar_user_id));
    }

    @Test
    public void wrongPinOrUnknownCardShowItsMessageAndReturnToTheCardScreen() throws Exception {
        // A wrong PIN must give its own toast and start LoginActivity again, not the pad or
        // AppActivity.
        Intent next = shadowOf(cardAndPin(MATTI, "4321")).getNextStartedActivity();
        assertEquals(app.getString(R.string.prompt_invalid_password), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // These four bytes are not the card of any user, so the message is the unknown-user one,
        // not the wrong-PIN one.
        next = shadowOf(cardAndPin(new byte[] {1, 2, 3, 4}, "1234")).getNextStartedActivity();
        assertEquals(app.getString(R.string.prompt_no_user), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void padTypesAtMostThePinLengthDeletesAndRefusesAnEmptyCode() throws Exception {
        LoginPadActivity pad = Robolectric.buildActivity(LoginPadActivity.class, touchCard(LIISA)).setup().get();
        run(300);
        // Five digits typed; the assertion below expects only the first four kept, so the 9 is
        // dropped.
        for (int digit : new int[] {5, 6, 7, 8, 9}) {
            pad.findViewById(DIGITS[digit]).performClick();
        }
        EditText code = pad.findViewById(R.id.activity_login_access_code_value);
        assertEquals("5678", code.getText().toString());

        // Five deletes on four digits: the last one acts on an empty code and must not fail.
        for (int i = 0; i < 5; i++) {
            pad.findViewById(R.id.activity_login_access_code_delete).performClick();
        }
        pad.findViewById(R.id.activity_login_access_code_login).performClick();
        // Lets the pad answer the empty code before its toast is read.
        run(300);
        assertEquals(app.getString(R.string.activity_login_no_pin), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pad).getNextStartedActivity());
    }

    /**
     * Ten id bytes, more than the 8 that fit in a long.
     */
    @Test
    public void cardWithTooLongAnIdIsRefusedWithAToast() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Android calls reader mode's callback on a thread of its own, not on the main thread.
        TestUtil.offMain(() -> {
            shadowOf(NfcAdapter.getDefaultAdapter(login)).dispatchTagDiscovered(NfcTags.tag(new byte[10]));
            return null;
        });
        // The toast is shown from that other thread, so the main looper must run before it can be
        // checked.
        run(300);
        // showedToast looks at every toast shown, not only the latest one.
        assertTrue(ShadowToast.showedToast(app.getString(R.string.prompt_tagfailed)));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Reads a view's text by id; the view must be a TextView or the cast fails.
     */
    private static String text(AppActivity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
