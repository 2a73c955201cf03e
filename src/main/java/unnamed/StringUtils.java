package unnamed;

/** The same helpers as StringUtils2, under the name some callers use. */
public class StringUtils extends StringUtils2 {
}
