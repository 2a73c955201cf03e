/*
 * Builds lazy sequences from an existing iterator, or from a seed value and a next-value function,
 * returning WrappedSequence and GeneratorSequence instances.
 */
package unnamed;

import java.util.Iterator;

public class SequencesKt extends MapsKtBase {
    public static final <T> SequenceType<T> asSequence(final Iterator<? extends T> iterator) {
        Checks.checkNotNull(iterator, "<this>");
        // Returns the same iterator on every call, so only one full pass is possible and a second
        // pass continues where the first stopped.
        SequenceType<T> sequence = new SequenceType<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public Iterator<T> iterator() {
                return (Iterator<T>) iterator;
            }
        };
        // wrap the sequence unless it is already wrapped
        return !(sequence instanceof WrappedSequence) ? new WrappedSequence<>(sequence) : sequence;
    }

    public static final <T> SequenceType<T> generateSequence(final T t, CameraFeature<? super T, ? extends T> cameraFeature) {
        Checks.checkNotNull(cameraFeature, "nextFunction");
        // returns the seed value
        final class SeedFunction extends LambdaBase<T> implements ValueProvider<T> {
            @Override
            public final T invoke() {
                return t;
            }

            public SeedFunction() {
                super(0);
            }
        }
        // A null seed gives EmptySequence, so the next function is never called.
        return t == null ? EmptySequence.INSTANCE : new GeneratorSequence<>(new SeedFunction(), cameraFeature);
    }
}
