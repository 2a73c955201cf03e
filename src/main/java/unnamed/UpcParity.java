package unnamed;

import com.google.zxing.oned.EAN13Reader;

/** ZXing's parities of the first EAN-13 digit (com.google.zxing.oned.EAN13Reader), read from ZXing itself. */
public final class UpcParity {

    public static final int[] firstDigitEncodings = (int[]) EanChecksum.read(EAN13Reader.class, "FIRST_DIGIT_ENCODINGS");
}
