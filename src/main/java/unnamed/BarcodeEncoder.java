/*
 * Encodes a digit string as the module pattern of a one-dimensional retail barcode, one boolean
 * per module with true for a dark bar. The format field picks the symbology for both
 * getSupportedWriteFormats and encode: 0 is EAN-13, 1 is EAN-8 and any other value is UPC-E.
 * encode settles the check digit first, either validating a supplied one or appending a computed
 * one. It then runs checkNumeric and appends guard and digit patterns, while pos tracks where the
 * next pattern starts.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.FormatException;
import com.google.zxing.oned.UPCEANWriter;

import java.util.Collection;
import java.util.Collections;

public final class BarcodeEncoder extends UPCEANWriter {
    /**
     * Compared only against 0 and 1, so every other value, negative ones included, selects UPC-E.
     */
    public final int format;

    public BarcodeEncoder(int format) {
        super();
        this.format = format;
    }

    @Override
    public Collection getSupportedWriteFormats() {
        switch (format) {
            case 0:
                return Collections.singleton(BarcodeFormat.EAN_13);
            case 1:
                return Collections.singleton(BarcodeFormat.EAN_8);
            default:
                return Collections.singleton(BarcodeFormat.UPC_E);
        }
    }

    @Override
    public boolean[] encode(String contents) {
        switch (format) {
            case 0: {
                int checksum;
                int length = contents.length();
                // A 13-digit input must already carry a valid check digit, while a 12-digit input
                // gets one appended, so drawing always sees 13 digits. The break inside the try
                // leaves this switch, so a valid 13-digit input never falls into the 12-digit
                // case.
                switch (length) {
                    case 13:
                        try {
                            if (!EanChecksum.checksumValid(contents)) {
                                throw new IllegalArgumentException("Contents do not pass checksum");
                            }
                            break;
                        } catch (FormatException ex) {
                            throw new IllegalArgumentException("Illegal contents");
                        }
                    case 12:
                        try {
                            checksum = EanChecksum.computeChecksum(contents);
                        } catch (FormatException ex) {
                            throw new IllegalArgumentException(ex);
                        }
                        contents = contents + checksum;
                        break;
                    default:
                        throw new IllegalArgumentException("Requested contents should be 12 or 13 digits long, but got " + length);
                }
                // Runs after the check digit is appended, so every character that Character.digit
                // reads below has passed the numeric check.
                checkNumeric(contents);
                int firstDigit = Character.digit(contents.charAt(0), 10);
                // The first digit has no pattern of its own; it only picks a parity mask that
                // decides which of the next six digits use alternate patterns.
                int parities = UpcParity.firstDigitEncodings[firstDigit];
                // 95 modules: 3 for the start guard, 6 digits of 7, 5 for the middle guard, 6 more
                // digits of 7 and 3 for the end guard.
                boolean[] result = new boolean[95];
                int pos = 0;
                pos += appendPattern(result, pos, EanChecksum.startEndPattern, true);

                for(int i = 1; i <= 6; ++i) {
                    int digit = Character.digit(contents.charAt(i), 10);
                    // Subtraction binds before the shift and the shift before &, so this is
                    // (parities >> (6 - i)) & 1: digit 1 reads bit 5 and digit 6 reads bit 0. A
                    // set bit adds 10, which moves the index into the second ten entries of
                    // lAndGPatterns; a mask of 0b101000 does this for digits 1 and 3.
                    if ((parities >> 6 - i & 1) == 1) {
                        digit += 10;
                    }

                    pos += appendPattern(result, pos, EanChecksum.lAndGPatterns[digit], false);
                }

                pos += appendPattern(result, pos, EanChecksum.middlePattern, false);

                for(int i = 7; i <= 12; ++i) {
                    int digit = Character.digit(contents.charAt(i), 10);
                    // The right half reuses lPatterns but starts on a dark module, which swaps bar
                    // and space colors relative to the same digit on the left.
                    pos += appendPattern(result, pos, EanChecksum.lPatterns[digit], true);
                }

                appendPattern(result, pos, EanChecksum.startEndPattern, true);
                return result;
            }
            case 1: {
                int length = contents.length();
                switch (length) {
                    case 8:
                        try {
                            if (!EanChecksum.checksumValid(contents)) {
                                throw new IllegalArgumentException("Contents do not pass checksum");
                            }
                            break;
                        } catch (FormatException ex) {
                            throw new IllegalArgumentException("Illegal contents");
                        }
                    case 7:
                        int checksum;
                        try {
                            checksum = EanChecksum.computeChecksum(contents);
                        } catch (FormatException ex) {
                            throw new IllegalArgumentException(ex);
                        }
                        contents = contents + checksum;
                        break;
                    default:
                        throw new IllegalArgumentException("Requested contents should be 7 or 8 digits long, but got " + length);
                }

                checkNumeric(contents);
                // 67 modules: 3 + 4 x 7 + 5 + 4 x 7 + 3; EAN-8 has no parity mask, so all left
                // digits use lPatterns.
                boolean[] result = new boolean[67];
                int pos = 0;
                pos += appendPattern(result, pos, EanChecksum.startEndPattern, true);

                int digit;
                for(int i = 0; i <= 3; ++i) {
                    digit = Character.digit(contents.charAt(i), 10);
                    pos += appendPattern(result, pos, EanChecksum.lPatterns[digit], false);
                }

                pos += appendPattern(result, pos, EanChecksum.middlePattern, false);

                for(int i = 4; i <= 7; ++i) {
                    digit = Character.digit(contents.charAt(i), 10);
                    pos += appendPattern(result, pos, EanChecksum.lPatterns[digit], true);
                }

                appendPattern(result, pos, EanChecksum.startEndPattern, true);
                return result;
            }
            default: {
                int length = contents.length();
                switch (length) {
                    case 7: {
                        int checksum;
                        try {
                            // The check digit is computed over the form returned by expandUpcE,
                            // not over the seven short digits, and is then appended to the short
                            // form; 8-digit input is validated against its expanded form the same
                            // way.
                            checksum = EanChecksum.computeChecksum(UpcTables.expandUpcE(contents));
                        } catch (FormatException ex) {
                            throw new IllegalArgumentException(ex);
                        }

                        contents = contents + checksum;
                        break;
                    }
                    case 8:
                        try {
                            if (!EanChecksum.checksumValid(UpcTables.expandUpcE(contents))) {
                                throw new IllegalArgumentException("Contents do not pass checksum");
                            }
                            break;
                        } catch (FormatException ex) {
                            throw new IllegalArgumentException("Illegal contents");
                        }
                    default:
                        throw new IllegalArgumentException("Requested contents should be 7 or 8 digits long, but got " + length);
                }

                checkNumeric(contents);
                int firstDigit = Character.digit(contents.charAt(0), 10);
                // Only number systems 0 and 1 are accepted. The mask depends on both the number
                // system and the check digit at index 7, which is read here even though it gets no
                // pattern of its own.
                if (firstDigit == 0 || firstDigit == 1) {
                    int checkDigit = Character.digit(contents.charAt(7), 10);
                    int parities = UpcTables.parityPatterns[firstDigit][checkDigit];
                    // 51 modules: 3 for the start guard and 6 digits of 7, leaving 6 for
                    // upcEEndPattern; there is no middle guard.
                    boolean[] result = new boolean[51];
                    int pos = 0;
                    pos += appendPattern(result, pos, EanChecksum.startEndPattern, true);

                    for(int i = 1; i <= 6; ++i) {
                        int digit = Character.digit(contents.charAt(i), 10);
                        if ((parities >> 6 - i & 1) == 1) {
                            digit += 10;
                        }

                        pos += appendPattern(result, pos, EanChecksum.lAndGPatterns[digit], false);
                    }

                    appendPattern(result, pos, EanChecksum.upcEEndPattern, false);
                    return result;
                } else {
                    throw new IllegalArgumentException("Number system must be 0 or 1");
                }
            }
        }
    }
}
