package unnamed;

import com.google.zxing.oned.UPCEReader;

/** ZXing's UPC-E tables (com.google.zxing.oned.UPCEReader), read from ZXing itself. */
public final class UpcTables {

    /** The parities of UPC-E's six digits by number system and check digit. */
    public static final int[][] parityPatterns = (int[][]) EanChecksum.read(UPCEReader.class, "NUMSYS_AND_CHECK_DIGIT_PATTERNS");

    /** The UPC-A code that a UPC-E code stands for. */
    public static String expandUpcE(String upce) {
        return UPCEReader.convertUPCEtoUPCA(upce);
    }
}
