package unnamed;

/** The same helpers as StringUtils2, under the name some callers use. */
public class StringCleaner extends StringUtils2 {
}
