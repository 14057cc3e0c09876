/*
 * Stand-in for the scaffold's NFC device. The device is hardware, not part of this app and not
 * rebuilt here; this Robolectric shadow answers for it in the tests and the start (registered for
 * all of them in src/test/resources/robolectric.properties: shadows=...ShadowNfcDevice).
 *
 * It shadows NfcA.transceive and behaves as a Type 2 tag memory kept per tag id (hex of
 * tag.getId()), 4 bytes a page:
 *   READ  0x30 page            -> 16 bytes, pages page..page+3 (unwritten pages read as zeros)
 *   WRITE 0xA2 page b0 b1 b2 b3 -> stores the page, answers ACK 0x0A
 *   anything else              -> NAK 0x00
 * connect()/close() come from Robolectric's ShadowBasicTagTechnology; a transceive without
 * connect() throws IllegalStateException like the framework.
 *
 * Tests can make a device fail: refuseWrites(id) makes every WRITE throw IOException (the
 * device does not take the data, reads still work). The state is static and Robolectric does not reset user shadows by itself:
 * call reset() before each test.
 */
package cronos.app.cronosupm.stubs;

import android.nfc.tech.NfcA;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBasicTagTechnology;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@Implements(NfcA.class)
public class ShadowNfcDevice extends ShadowBasicTagTechnology {

    static final int PAGE_SIZE = 4;
    static final int READ_PAGES = 4;
    static final byte READ = (byte) 0x30;
    static final byte WRITE = (byte) 0xA2;
    static final byte ACK = (byte) 0x0A;
    static final byte NAK = (byte) 0x00;

    /** tag id (hex) -> page number -> 4 bytes */
    private static final Map<String, Map<Integer, byte[]>> memory = new HashMap<>();
    private static final Set<String> refusingWrites = new HashSet<>();

    @RealObject
    private NfcA realNfcA;

    @Implementation
    protected byte[] transceive(byte[] data) throws IOException {
        if (!isConnected()) {
            throw new IllegalStateException("Call connect() first!");
        }
        String id = hex(realNfcA.getTag().getId());
        synchronized (ShadowNfcDevice.class) {
            if (data != null && data.length == 2 && data[0] == READ) {
                return read(id, data[1] & 0xFF);
            }
            if (data != null && data.length == 2 + PAGE_SIZE && data[0] == WRITE) {
                if (refusingWrites.contains(id)) {
                    throw new IOException("Transceive failed");
                }
                byte[] page = new byte[PAGE_SIZE];
                System.arraycopy(data, 2, page, 0, PAGE_SIZE);
                memory.computeIfAbsent(id, k -> new HashMap<>()).put(data[1] & 0xFF, page);
                return new byte[] {ACK};
            }
            return new byte[] {NAK};
        }
    }

    private static byte[] read(String id, int firstPage) {
        // Pages never written read as zeros here, unlike a real Type 2 tag, whose first pages hold
        // its UID and lock bytes.
        byte[] out = new byte[READ_PAGES * PAGE_SIZE];
        Map<Integer, byte[]> pages = memory.get(id);
        if (pages != null) {
            for (int i = 0; i < READ_PAGES; i++) {
                // Page numbers wrap at 256 here; a real tag rolls over at the end of its own
                // smaller memory.
                byte[] page = pages.get((firstPage + i) & 0xFF);
                if (page != null) {
                    System.arraycopy(page, 0, out, i * PAGE_SIZE, PAGE_SIZE);
                }
            }
        }
        return out;
    }

    /** Every WRITE to the device with this tag id throws IOException; reads still work. */
    public static synchronized void refuseWrites(byte[] tagId) {
        refusingWrites.add(hex(tagId));
    }

    /** Forgets all written pages and failures. */
    public static synchronized void reset() {
        memory.clear();
        refusingWrites.clear();
    }

    private static String hex(byte[] id) {
        StringBuilder sb = new StringBuilder();
        if (id != null) {
            for (byte b : id) {
                sb.append(String.format("%02x", b & 0xFF));
            }
        }
        return sb.toString();
    }
}
