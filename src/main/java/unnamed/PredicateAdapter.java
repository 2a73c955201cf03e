/*
 * Lets a java.util.function.Predicate be used as an androidx Predicate: test casts each object to
 * ClipData.Item and delegates, while and, negate and or build combined predicates through
 * PredicateUtils.
 */
package unnamed;

import android.content.ClipData;

import androidx.core.util.Predicate;

public final class PredicateAdapter implements Predicate {

    public final java.util.function.Predicate predicate;

    public PredicateAdapter(java.util.function.Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public Predicate and(Predicate other) {
        return PredicateUtils.and(this, other);
    }

    @Override
    public Predicate negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public Predicate or(Predicate other) {
        return PredicateUtils.or(this, other);
    }

    @Override
    public final boolean test(Object obj) {
        // An argument that is not a ClipData.Item throws ClassCastException here.
        return this.predicate.test((ClipData.Item) obj);
    }

}
