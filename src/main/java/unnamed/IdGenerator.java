/*
 * Builds a short random ID of 22 URL-safe Base64 characters that holds all 128 bits of a random
 * UUID behind four fixed bits.
 */
package unnamed;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public class IdGenerator {
    public static final byte LOW_BITS = Byte.parseByte("00001111", 2);
    public static final byte HIGH_BITS = Byte.parseByte("01110000", 2);

    public @NonNull String generateId() {
        UUID uuid = UUID.randomUUID();
        ByteBuffer bb = ByteBuffer.wrap(new byte[17]);
        bb.putLong(uuid.getMostSignificantBits());
        bb.putLong(uuid.getLeastSignificantBits());
        byte[] b = bb.array();
        // Byte 0 is copied to byte 16 before being masked to 0111xxxx (LOW_BITS keeps bits 0-3,
        // HIGH_BITS sets bits 4-6). Its original high nibble therefore survives in the low four
        // bits of the last kept character, and the first character is always c or d.
        b[16] = b[0];
        b[0] = (byte) (b[0] & LOW_BITS | HIGH_BITS);
        // Seventeen bytes (136 bits) encode to 23 unpadded characters; keeping 22 (132 bits) drops
        // only the low nibble of byte 16, which already sits in byte 0.
        return new String(Base64.encode(b, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), Charset.defaultCharset()).substring(0, 22);
    }
}
