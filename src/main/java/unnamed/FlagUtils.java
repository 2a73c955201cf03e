package unnamed;

/** AppFlags2 under the name that some screens read their flags from. */
public class FlagUtils extends AppFlags2 {
}
