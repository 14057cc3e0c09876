/*
 * Robolectric tests for two values that are stored as strings. Util.bytesToHex must give two
 * upper-case hex digits per byte. A MultiSelectionSpinner selection must be restored from its ",
 * "-joined string form.
 */
package cronos.app.cronosupm.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import cronos.app.cronosupm.fragments.teline.MultiSelectionSpinner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void tagIdBecomesTheStoredRfidWithEveryByteAsTwoUpperCaseDigits() {
        assertEquals("04A1B2C3D4E5F6", Util.bytesToHex(new byte[] {0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4, (byte) 0xE5, (byte) 0xF6}));
        // 0x00 and 0x0F keep their leading zero, and 0xFF prints as FF with no sign, so each byte
        // is taken as unsigned.
        assertEquals("000F10FF", Util.bytesToHex(new byte[] {0x00, 0x0F, 0x10, (byte) 0xFF}));
    }

    @Test
    public void scaffoldTypesSurviveTheRoundTripThroughTheirStringForm() {
        MultiSelectionSpinner spinner = new MultiSelectionSpinner(
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get(), null);
        spinner.setItems(Arrays.asList("Julkisivuteline", "Sisäteline", "Siirtoteline"));
        spinner.setSelection(new String[] {"Julkisivuteline", "Siirtoteline"});
        String stored = spinner.getSelectedItemsAsString();
        assertEquals("Julkisivuteline, Siirtoteline", stored);

        // The selection is moved to index 1 first, so the final check shows that the restored
        // indexes 0 and 2 come from the split string.
        spinner.setSelection(1);
        spinner.setSelection(stored.split(", "));
        assertEquals(Arrays.asList(0, 2), spinner.getSelectedIndicies());
    }
}
