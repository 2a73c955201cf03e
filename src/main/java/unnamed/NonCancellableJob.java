/*
 * A JobBase that is also its own JobHandle. isActive always returns true, self returns this same
 * instance, and toString uses JobBase's text.
 */
package unnamed;

public final class NonCancellableJob extends JobBase implements JobHandle {
    @Override
    public String toString() {
        return super.toString();
    }

    @Override // unnamed.JobHandle
    public NonCancellableJob self() {
        return this;
    }

    @Override
    public boolean isActive() {
        return true;
    }
}
