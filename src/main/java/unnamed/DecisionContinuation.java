/*
 * Wraps a downstream continuation and gates each resume on a lock-free integer flag. From state 0
 * a resume only moves the flag to 2 and returns. From state 1 it dispatches the recovered result
 * to the intercepted uCont, and in any other state it throws.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class DecisionContinuation<T> extends AbstractContinuation<T> {
    /**
     * Read and changed through decisionUpdater; 1 is the only value that lets resumeWith dispatch,
     * and 2 marks a resume that was taken without dispatch.
     */
    private volatile int _decision;
    public static final AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(
            DecisionContinuation.class,
            "_decision"
    );

    public DecisionContinuation(ContextHolder context, Continuation<? super T> uCont) {
        super(context, uCont);
    }

    @Override
    public void resume(Object value) {
        resumeWith(value);
    }

    @Override
    public void resumeWith(Object result) {
        while (true) { // lock-free loop on decision
            int decision = decisionUpdater.get(this);
            switch (decision) {
                case 0:
                    if (decisionUpdater.compareAndSet(this, 0, 2)) return;
                    continue; // retry on cmpxchg failure
                case 1:
                    break;
                default:
                    throw new IllegalStateException("Already resumed".toString());
            }
            break;
        }

        StringUtils2.dispatchResume(
                MapsKtBase.intercept(uCont),
                ResultUtils.recoverResult(result, uCont),
                null,
                2
        );
    }

}
