package unnamed;

/** Null checks on values that must be there (Kotlin's Intrinsics under the name the app uses). */
public class Checks {

    /** Throws where a parameter that must not be null is null, naming the parameter. */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    /** Throws where an expression whose value must not be null gave null, naming the expression. */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
