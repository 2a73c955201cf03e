package unnamed;

/** Two values that belong together (Kotlin's Pair under the name the app uses). */
public class KeyValuePair<A, B> {
    public final A first;
    public final B second;

    public KeyValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
