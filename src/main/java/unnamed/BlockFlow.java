/*
 * Flow whose body is a stored two-argument suspend block taking the emitter and a continuation;
 * the constructor casts the wildcard bounds away.
 */
package unnamed;

public final class BlockFlow<T> extends Flow<T> {
    public final SuspendBlock2<FlowEmitter<? super T>, Continuation<? super Unit>, Object> block;

    public BlockFlow(SuspendBlock2<? super FlowEmitter<? super T>, ? super Continuation<? super Unit>, ?> block) {
        super();
        this.block = (SuspendBlock2<FlowEmitter<? super T>, Continuation<? super Unit>, Object>) block;
    }

}
