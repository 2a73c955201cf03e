/*
 * Exposes a Channel<E> through the untyped SendChannel interface, forwarding send, with an
 * unchecked cast to E, and close to it.
 */
package unnamed;

public final class ChannelWrapper<E> implements SendChannel {

    public final Channel<E> channel = new Channel<>(-1);

    @Override
    public Object send(Object o, Continuation continuation) {
        return channel.send((E) o, continuation);
    }

    @Override
    public boolean close(Throwable th) {
        return channel.close(th);
    }

}
