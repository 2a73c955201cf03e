/*
 * A continuation tied to one waiting thread. When resume is called on another thread, it unparks
 * the waiting thread; the result passed in is not stored here.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class ThreadWaiter<T> extends AbstractContinuation<T> {
    public final Thread waiterThread;

    public final ContinuationHandle continuation;


    public ThreadWaiter(ContextHolder contextHolder, Thread waiterThread, ContinuationHandle continuation) {
        super(contextHolder, true, true);
        this.waiterThread = waiterThread;
        this.continuation = continuation;
    }

    @Override
    public void resume(Object result) {
        // wake the waiting thread unless it is the one finishing
        if (!EqualityUtils.areEqual(Thread.currentThread(), this.waiterThread)) {
            // If the target thread has not parked yet, unpark makes its next park return at once,
            // so the wake-up is not lost.
            LockSupport.unpark(this.waiterThread);
        }
    }
}
