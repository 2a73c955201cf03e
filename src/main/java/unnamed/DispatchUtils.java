package unnamed;

/** StringUtils2 under the name that some screens use. */
public class DispatchUtils extends StringUtils2 {
}
