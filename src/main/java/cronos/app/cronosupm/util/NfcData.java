package cronos.app.cronosupm.util;

/**
 * The record kept on the NFC device of a scaffold, as read and written by {@link NfcComm}.
 *
 * On the device the record is RECORD_SIZE (16) bytes, i.e. four 4-byte pages starting at
 * {@link NfcComm#START_PAGE}. Multi-byte values are little-endian:
 *
 * <pre>
 *  offset  size  field
 *   0      4     device_id     (int32)
 *   4      4     uid_user      (int32)
 *   8      1     cmd           (byte)
 *   9      1     weight_class  (byte, -1 = not set)
 *  10      2     reserved      (written as 0, ignored on read)
 *  12      4     sec_set       (int32, inspection interval in seconds)
 * </pre>
 *
 * Command codes used by the app: {@link #CMD_DATA} (3) for a normal write (new scaffold, new
 * work task, passed inspection), {@link #CMD_INSPECTION} (5) to force the device into
 * inspection mode, and {@link #CMD_STORAGE} (4), written by
 * {@link NfcComm#writeDeviceToStorageMode(android.nfc.Tag)}, to put the device in storage mode.
 */
public class NfcData {

    /** Normal data write: new scaffold, new work task or passed inspection. */
    public static final byte CMD_DATA = 3;
    /** Storage mode: the scaffold has been taken down and the device moved to storage. */
    public static final byte CMD_STORAGE = 4;
    /** Inspection mode: the scaffold needs an inspection (failed or forced). */
    public static final byte CMD_INSPECTION = 5;

    /** Size of the record on the device in bytes (four 4-byte pages). */
    public static final int RECORD_SIZE = 16;

    /**
     * These offsets follow the table in the class comment. Bytes 10 and 11 have no offset: toBytes
     * leaves them 0 and fromBytes skips them.
     */
    static final int OFFSET_DEVICE_ID = 0;
    static final int OFFSET_UID_USER = 4;
    static final int OFFSET_CMD = 8;
    static final int OFFSET_WEIGHT_CLASS = 9;
    static final int OFFSET_SEC_SET = 12;

    public int device_id;
    public int uid_user;
    public byte cmd;
    public byte weight_class;
    public int sec_set;

    /**
     * Returns the record as the RECORD_SIZE bytes stored on the device.
     */
    byte[] toBytes() {
        // A new array is all zeros, so the reserved bytes 10 and 11 are written as 0 without a
        // step of their own.
        byte[] out = new byte[RECORD_SIZE];
        putInt(out, OFFSET_DEVICE_ID, device_id);
        putInt(out, OFFSET_UID_USER, uid_user);
        out[OFFSET_CMD] = cmd;
        out[OFFSET_WEIGHT_CLASS] = weight_class;
        putInt(out, OFFSET_SEC_SET, sec_set);
        return out;
    }

    /**
     * Sets every field from the bytes read from the device. The array must hold at least
     * RECORD_SIZE bytes; only the first RECORD_SIZE are used.
     */
    void fromBytes(byte[] in) {
        // The length is checked before any field is set, so a short array leaves the record
        // unchanged instead of half-updated.
        if (in == null || in.length < RECORD_SIZE) {
            throw new IllegalArgumentException("NfcData needs " + RECORD_SIZE + " bytes, got "
                    + (in == null ? "null" : String.valueOf(in.length)));
        }
        device_id = getInt(in, OFFSET_DEVICE_ID);
        uid_user = getInt(in, OFFSET_UID_USER);
        cmd = in[OFFSET_CMD];
        weight_class = in[OFFSET_WEIGHT_CLASS];
        sec_set = getInt(in, OFFSET_SEC_SET);
    }

    /**
     * Turns a card's id bytes (at most 8) into the number used as the user's tag id.
     *
     * The bytes are read as one big-endian unsigned number: the first byte is the most
     * significant, each byte counts 0..255 (no sign extension). For example {0x04, 0xA2, 0x1F}
     * gives 0x04A21F = 303647. An 8-byte id whose first byte is 0x80 or more gives a negative
     * long (the same 64 bits read as signed). An empty array gives 0.
     *
     * @throws IllegalArgumentException if id is null or longer than 8 bytes
     */
    public static long toLong(byte[] id) {
        // Each byte shifts the value 8 bits left, so a ninth byte would push the first one out of
        // the 64 bits. Longer ids are refused rather than cut.
        if (id == null || id.length > 8) {
            throw new IllegalArgumentException("tag id must be 0..8 bytes, got "
                    + (id == null ? "null" : String.valueOf(id.length)));
        }
        long value = 0;
        for (byte b : id) {
            // The mask keeps a byte from spreading its sign. 0xA2 is -94 as a byte and, unmasked,
            // would set every higher bit of value.
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /**
     * Lowest byte first, so 0x12345678 is stored as 78 56 34 12. The casts keep only the low 8
     * bits of each shift.
     */
    private static void putInt(byte[] buf, int offset, int value) {
        buf[offset] = (byte) value;
        buf[offset + 1] = (byte) (value >>> 8);
        buf[offset + 2] = (byte) (value >>> 16);
        buf[offset + 3] = (byte) (value >>> 24);
    }

    private static int getInt(byte[] buf, int offset) {
        // Each byte is masked so that 0x80 or more does not sign-extend over the bytes above it.
        // The top byte, shifted by 24, gives the sign back, so negative ints survive a round trip.
        return (buf[offset] & 0xFF)
                | (buf[offset + 1] & 0xFF) << 8
                | (buf[offset + 2] & 0xFF) << 16
                | (buf[offset + 3] & 0xFF) << 24;
    }

    @Override
    public String toString() {
        return "NfcData{device_id=" + device_id + ", uid_user=" + uid_user + ", cmd=" + cmd
                + ", weight_class=" + weight_class + ", sec_set=" + sec_set + "}";
    }
}
