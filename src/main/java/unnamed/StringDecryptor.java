package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** The app's string table: each id names one string of strings.properties beside this class. */
public class StringDecryptor {

    private static final Properties TABLE = new Properties();

    static {
        try (InputStream in = StringDecryptor.class.getResourceAsStream("strings.properties")) {
            if (in != null) {
                TABLE.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new IllegalStateException("string table unreadable", e);
        }
    }

    public static String decrypt(long id) {
        return TABLE.getProperty(Long.toString(id), "");
    }
}
