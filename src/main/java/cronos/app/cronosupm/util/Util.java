package cronos.app.cronosupm.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class Util {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Upper-case hex of the bytes, two digits a byte, no separators: the RFID string under which
     * scaffolds are stored and looked up by their NFC tag id.
     */
    public static String bytesToHex(byte[] bytes) {
        // Two characters a byte: {0x04, 0xA1} gives "04A1", and an empty array gives "". A change
        // of case or separators changes the RFID key that scaffolds are found by.
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX[v >>> 4];
            hexChars[j * 2 + 1] = HEX[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Scales the bitmap down so that its longer side is at most maxSize, keeping its aspect ratio.
     * A bitmap already small enough keeps its size.
     */
    public static Bitmap scaleDownBitmap(Bitmap bitmap, float maxSize, boolean filter) {
        // The ratio is capped at 1 so the bitmap is never enlarged. For example, 4000x3000 with
        // maxSize 1000 gives ratio 0.25 and 1000x750.
        float ratio = Math.min(1f, Math.min(maxSize / bitmap.getWidth(), maxSize / bitmap.getHeight()));
        return scale(bitmap, ratio, filter);
    }

    /**
     * Scales the bitmap down to the given width, keeping its aspect ratio.
     */
    public static Bitmap scaleDownBitmapWidth(Bitmap bitmap, float width, boolean filter) {
        // A bitmap already narrower than width keeps its size, because the ratio is capped at 1.
        float ratio = Math.min(1f, width / bitmap.getWidth());
        return scale(bitmap, ratio, filter);
    }

    private static Bitmap scale(Bitmap bitmap, float ratio, boolean filter) {
        Matrix matrix = new Matrix();
        matrix.setScale(ratio, ratio);
        return transformed(bitmap, matrix, filter);
    }

    public static Bitmap RotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return transformed(source, matrix, true);
    }

    // Always a new bitmap, also when nothing changes: the callers recycle the one they pass in.
    private static Bitmap transformed(Bitmap source, Matrix matrix, boolean filter) {
        Bitmap result = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, filter);
        // createBitmap can hand back the source itself when the matrix changes nothing, such as
        // ratio 1 or angle 0. The mutable copy then gives the caller a bitmap of its own.
        return result != source ? result : source.copy(source.getConfig(), true);
    }
}
