package unnamed;

/** KeyboardUtil under the name that some screens use. */
public class KeyboardUtils extends KeyboardUtil {
}
