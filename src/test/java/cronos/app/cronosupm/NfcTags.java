package cronos.app.cronosupm;

import android.nfc.Tag;
import android.nfc.tech.NfcA;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

/**
 * Tags for tests: a card or scaffold device with the given id and the NfcA technology, as
 * delivered by Android to reader mode (ReaderCallback.onTagDiscovered) or in EXTRA_TAG of an
 * ACTION_TAG_DISCOVERED intent. Its transceive is answered by the ShadowNfcDevice stand-in.
 */
public final class NfcTags {

    private NfcTags() {
    }

    /**
     * Only NFC_A is listed, so NfcA.get(tag) gives a technology while get for any other technology
     * gives null. SAK and ATQA are the NfcA extras read back from this bundle.
     */
    public static Tag tag(byte[] id) {
        Bundle nfcaExtras = new Bundle();
        nfcaExtras.putShort(NfcA.EXTRA_SAK, (short) 0x00);             // Type 2 (Ultralight/NTAG)
        nfcaExtras.putByteArray(NfcA.EXTRA_ATQA, new byte[] {0x44, 0x00});
        // Tag.createMockTag and TagTechnology.NFC_A are hidden APIs, present in android-all.
        return Tag.createMockTag(id, new int[] {TagTechnology.NFC_A}, new Bundle[] {nfcaExtras}, 0L);
    }
}
