package cronos.app.cronosupm.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.NfcA;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;

/**
 * NFC access for the app: the login card through reader mode, and the scaffold's NFC device
 * through foreground dispatch and NfcA (ISO 14443-3A) with Type 2 commands.
 *
 * The device keeps one {@link NfcData} record of NfcData.RECORD_SIZE bytes in the pages
 * START_PAGE .. START_PAGE + RECORD_PAGES - 1 (4 bytes a page). One READ (0x30 page) answers 16
 * bytes, which is the whole record; a WRITE (0xA2 page b0 b1 b2 b3) stores one page and is
 * answered with the 4-bit ACK 0xA.
 *
 * Every readData / writeData / writeDeviceToStorageMode call connects NfcA, does its work and
 * closes it again; each returns false when the tag has no NfcA, is lost, or the device refuses
 * or answers wrongly.
 */
public class NfcComm {

    private static final String TAG = "NfcComm";

    /** First page of the record on the device (pages 0..3 hold the UID, lock and CC bytes). */
    public static final int START_PAGE = 4;
    /** Bytes in one page. */
    static final int PAGE_SIZE = 4;
    /** Pages taken by the record. */
    static final int RECORD_PAGES = NfcData.RECORD_SIZE / PAGE_SIZE;

    static final byte CMD_READ = (byte) 0x30;
    static final byte CMD_WRITE = (byte) 0xA2;
    static final int ACK = 0x0A;

    /** Reader mode flags for the login card: every card technology, without the NDEF check. */
    static final int READER_FLAGS = NfcAdapter.FLAG_READER_NFC_A
            | NfcAdapter.FLAG_READER_NFC_B
            | NfcAdapter.FLAG_READER_NFC_F
            | NfcAdapter.FLAG_READER_NFC_V
            | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK;

    private final NfcAdapter adapter;

    /**
     * Private: instances come only from createInstance, which never passes a null adapter, so
     * adapter needs no null checks.
     */
    private NfcComm(NfcAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Returns an NfcComm for the device's NFC adapter, or null when the device has no NFC.
     */
    public static NfcComm createInstance(Activity activity) {
        NfcAdapter adapter = null;
        if (activity != null) {
            adapter = NfcAdapter.getDefaultAdapter(activity);
        }
        // A null activity also ends here, so callers must check the result for null before any
        // other call.
        if (adapter == null) {
            Log.e(TAG, "createInstance: no NFC adapter on this device");
            return null;
        }
        return new NfcComm(adapter);
    }

    /**
     * True when NFC is switched on in the device settings.
     */
    public boolean isEnabled() {
        // createInstance does not check this, so an instance can exist while NFC is off.
        return adapter.isEnabled();
    }

    /**
     * Starts reader mode for the activity: a card touched while it is in the foreground is given
     * to callback.onTagDiscovered (on a binder thread), and no other app or activity sees it.
     */
    public void enableReaderMode(Activity activity, NfcAdapter.ReaderCallback callback) {
        try {
            adapter.enableReaderMode(activity, callback, READER_FLAGS, null);
        } catch (IllegalStateException | UnsupportedOperationException e) {
            // The failure is only logged: the caller is told nothing, and no callback will come.
            Log.e(TAG, "enableReaderMode failed: " + e);
        }
    }

    public void disableReaderMode(Activity activity) {
        try {
            adapter.disableReaderMode(activity);
        } catch (IllegalStateException | UnsupportedOperationException e) {
            Log.e(TAG, "disableReaderMode failed: " + e);
        }
    }

    /**
     * Starts foreground dispatch: every tag touched while the activity is resumed is delivered
     * to it as an ACTION_TAG_DISCOVERED intent through pendingIntent, carrying EXTRA_ID and
     * EXTRA_TAG (onNewIntent for a single-top activity). Must be called from onResume. A null
     * pendingIntent leaves dispatch off.
     */
    public void enableDispatch(Activity activity, PendingIntent pendingIntent) {
        if (activity == null || pendingIntent == null) {
            Log.e(TAG, "enableDispatch: no activity or pending intent, dispatch not enabled");
            return;
        }
        try {
            // null filters and tech lists: all tags come as ACTION_TAG_DISCOVERED
            adapter.enableForegroundDispatch(activity, pendingIntent, null, null);
        } catch (IllegalStateException | UnsupportedOperationException e) {
            Log.e(TAG, "enableDispatch failed: " + e);
        }
    }

    public void disableDispatch(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // Call this from onPause to match enableDispatch in onResume; any platform exception
            // is only logged.
            adapter.disableForegroundDispatch(activity);
        } catch (IllegalStateException | UnsupportedOperationException e) {
            Log.e(TAG, "disableDispatch failed: " + e);
        }
    }

    /**
     * Reads the record from the device into nfcData. nfcData is changed only when the read
     * succeeds.
     */
    public boolean readData(Tag tag, NfcData nfcData) {
        if (nfcData == null) {
            Log.e(TAG, "readData: no NfcData");
            return false;
        }
        NfcA nfca = open(tag);
        if (nfca == null) {
            return false;
        }
        try {
            nfca.connect();
            byte[] record = readRecord(nfca);
            if (record == null) {
                return false;
            }
            nfcData.fromBytes(record);
            return true;
        } catch (IOException | IllegalStateException | SecurityException e) {
            Log.e(TAG, "readData failed: " + e);
            return false;
        } finally {
            // Runs on every path, including the early returns, so NfcA is never left connected.
            close(nfca);
        }
    }

    /**
     * Writes nfcData to the device page by page, then reads the record back and compares it.
     * Returns true only when every page was acknowledged and the device holds the new record.
     */
    public boolean writeData(Tag tag, NfcData nfcData) {
        if (nfcData == null) {
            Log.e(TAG, "writeData: no NfcData");
            return false;
        }
        NfcA nfca = open(tag);
        if (nfca == null) {
            return false;
        }
        try {
            nfca.connect();
            byte[] record = nfcData.toBytes();
            // With RECORD_SIZE 16, this writes pages 4..7 from offsets 0, 4, 8 and 12. RECORD_SIZE
            // must be a multiple of PAGE_SIZE, or the division drops a tail that is never written
            // but is still compared.
            for (int i = 0; i < RECORD_PAGES; i++) {
                // A refused page ends the write at once; the pages before it stay written, so the
                // device can hold part of the old record and part of the new.
                if (!writePage(nfca, START_PAGE + i, record, i * PAGE_SIZE)) {
                    return false;
                }
            }
            // Also catches pages that writePage counted as written from an empty answer.
            byte[] check = readRecord(nfca);
            if (check == null || !Arrays.equals(record, check)) {
                Log.e(TAG, "writeData: the device does not hold the written record");
                return false;
            }
            return true;
        } catch (IOException | IllegalStateException | SecurityException e) {
            Log.e(TAG, "writeData failed: " + e);
            return false;
        } finally {
            close(nfca);
        }
    }

    /**
     * Puts the device in storage mode: reads its record, sets cmd to NfcData.CMD_STORAGE and
     * writes back the page that holds cmd, leaving the other fields as they are. Returns true
     * when the device then holds the storage command.
     */
    public boolean writeDeviceToStorageMode(Tag tag) {
        NfcA nfca = open(tag);
        if (nfca == null) {
            return false;
        }
        try {
            nfca.connect();
            byte[] record = readRecord(nfca);
            if (record == null) {
                return false;
            }
            // Only this byte changes; the rest of its page is written back with the values just
            // read.
            record[NfcData.OFFSET_CMD] = NfcData.CMD_STORAGE;
            // For example, OFFSET_CMD 6 gives pageIndex 1, so page START_PAGE + 1 = 5 is written
            // from record bytes 4..7.
            int pageIndex = NfcData.OFFSET_CMD / PAGE_SIZE;
            if (!writePage(nfca, START_PAGE + pageIndex, record, pageIndex * PAGE_SIZE)) {
                return false;
            }
            byte[] check = readRecord(nfca);
            if (check == null || check[NfcData.OFFSET_CMD] != NfcData.CMD_STORAGE) {
                Log.e(TAG, "writeDeviceToStorageMode: the device did not take the storage command");
                return false;
            }
            return true;
        } catch (IOException | IllegalStateException | SecurityException e) {
            Log.e(TAG, "writeDeviceToStorageMode failed: " + e);
            return false;
        } finally {
            close(nfca);
        }
    }

    /**
     * A null tag and a tag without NfcA both give null, each with its own log line; the callers
     * then return false without connecting.
     */
    private static NfcA open(Tag tag) {
        if (tag == null) {
            Log.e(TAG, "no tag");
            return null;
        }
        NfcA nfca = NfcA.get(tag);
        if (nfca == null) {
            Log.e(TAG, "tag has no NfcA technology");
        }
        return nfca;
    }

    private static void close(NfcA nfca) {
        try {
            nfca.close();
        } catch (IOException e) {
            Log.e(TAG, "close failed: " + e);
        }
    }

    /**
     * READ START_PAGE: the answer holds 16 bytes, the whole record. Returns null on a short
     * answer (a NAK is a single byte).
     */
    private static byte[] readRecord(NfcA nfca) throws IOException {
        byte[] answer = nfca.transceive(new byte[] {CMD_READ, (byte) START_PAGE});
        // A RECORD_SIZE above 16 would make every read fail, since one READ never answers more
        // than 16 bytes.
        if (answer == null || answer.length < NfcData.RECORD_SIZE) {
            Log.e(TAG, "read of page " + START_PAGE + " answered "
                    + (answer == null ? "nothing" : answer.length + " bytes"));
            return null;
        }
        // Copies exactly RECORD_SIZE bytes, so extra answer bytes are cut and the caller owns the
        // array.
        return Arrays.copyOf(answer, NfcData.RECORD_SIZE);
    }

    /**
     * WRITE one page from record[offset .. offset + 3]. An empty answer is taken as success
     * (some controllers swallow the 4-bit ACK), a one-byte answer must be the ACK 0xA.
     */
    private static boolean writePage(NfcA nfca, int page, byte[] record, int offset) throws IOException {
        // For example, page 5 from offset 4 gives {0xA2, 0x05, record[4], record[5], record[6],
        // record[7]}.
        byte[] cmd = new byte[2 + PAGE_SIZE];
        cmd[0] = CMD_WRITE;
        // The cast keeps the low 8 bits, so a page above 255 would address a different page.
        cmd[1] = (byte) page;
        // offset + PAGE_SIZE must not pass record.length: the IndexOutOfBoundsException that
        // arraycopy throws is not among the exceptions the callers catch.
        System.arraycopy(record, offset, cmd, 2, PAGE_SIZE);
        byte[] answer = nfca.transceive(cmd);
        if (answer == null || answer.length == 0) {
            return true;
        }
        // Only the low nibble is compared, since the 4-bit ACK arrives in the low bits of one
        // byte; any other answer is a refusal.
        if (answer.length == 1 && (answer[0] & 0x0F) == ACK) {
            return true;
        }
        Log.e(TAG, "write of page " + page + " refused, answer " + Arrays.toString(answer));
        return false;
    }
}
