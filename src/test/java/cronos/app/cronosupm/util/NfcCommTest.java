/*
 * Robolectric tests for NfcComm's tag reads and writes. Each test starts from a reset
 * ShadowNfcDevice and a new NfcComm built on a fresh activity with the NFC feature switched on.
 * The tests check four things: a written record reads back from a tag with the same id, another
 * tag id reads as a default record, a write the shadow device refuses returns false, and storage
 * mode changes the command. Records are compared through toString().
 */
package cronos.app.cronosupm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.nfc.Tag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cronos.app.cronosupm.NfcTags;
import cronos.app.cronosupm.stubs.ShadowNfcDevice;

@RunWith(RobolectricTestRunner.class)
public class NfcCommTest {

    private static final byte[] SCAFFOLD_ID = {0x04, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66};
    private static final byte[] OTHER_ID = {0x04, 0x77, 0x66, 0x55, 0x44, 0x33, 0x22};

    private NfcComm comm;

    @Before
    public void setUp() {
        ShadowNfcDevice.reset();
        // The NFC feature is switched on before createInstance is called, and the assertNotNull
        // below requires an instance under that setting.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_NFC, true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        comm = NfcComm.createInstance(activity);
        assertNotNull(comm);
    }

    /**
     * Each call builds a new record, so a test may change its copy without touching the expected
     * value from another call. sec_set is 7 * 24 * 60 * 60 = 604800 seconds, one week.
     */
    private static NfcData record() {
        NfcData data = new NfcData();
        data.device_id = 0x0000029a;
        data.uid_user = 1234567;
        data.cmd = NfcData.CMD_INSPECTION;
        data.weight_class = -1;
        data.sec_set = 7 * 24 * 60 * 60;
        return data;
    }

    @Test
    public void writtenDataReadsBackFromSameTag() {
        Tag tag = NfcTags.tag(SCAFFOLD_ID);
        assertTrue(comm.writeData(tag, record()));

        NfcData read = new NfcData();
        // A second Tag object with the same id is read, so the data must be found by the tag id
        // rather than by the Tag instance that was written.
        assertTrue(comm.readData(NfcTags.tag(SCAFFOLD_ID), read));
        assertEquals(record().toString(), read.toString());
    }

    @Test
    public void writtenDataIsNotOnAnotherTag() {
        assertTrue(comm.writeData(NfcTags.tag(SCAFFOLD_ID), record()));

        // The read target starts as a full record, so the assertion requires readData to return
        // true and overwrite every field with the default values shown by a new NfcData.
        NfcData read = record();
        assertTrue(comm.readData(NfcTags.tag(OTHER_ID), read));
        assertEquals(new NfcData().toString(), read.toString());
    }

    @Test
    public void refusedWriteReturnsFalse() {
        ShadowNfcDevice.refuseWrites(SCAFFOLD_ID);

        assertFalse(comm.writeData(NfcTags.tag(SCAFFOLD_ID), record()));
    }

    @Test
    public void storageModeKeepsRecordAndSetsStorageCommand() {
        Tag tag = NfcTags.tag(SCAFFOLD_ID);
        assertTrue(comm.writeData(tag, record()));

        assertTrue(comm.writeDeviceToStorageMode(tag));

        NfcData expected = record();
        // Only cmd differs from the record first written, so the rest of the record must read back
        // unchanged, as far as toString shows it.
        expected.cmd = NfcData.CMD_STORAGE;
        NfcData read = new NfcData();
        assertTrue(comm.readData(tag, read));
        assertEquals(expected.toString(), read.toString());
    }
}
