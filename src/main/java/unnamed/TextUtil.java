package unnamed;

/** The same helpers as StringUtils2, under the name the fingerprint screens use. */
public class TextUtil extends StringUtils2 {
}
