/*
 * Stand-in for fotoapparat's PendingResult (io.fotoapparat.result.PendingResult), which is not served
 * here, under the name the app uses: a result still being worked out, and the steps that transform it
 * once it is there (then), each run on the results executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class ResultChain<T> {

    public final Future<T> future;
    public final Logger logger;
    public final Executor executor;

    public ResultChain(Future<T> future, Logger logger, Executor executor) {
        this.future = future;
        this.logger = logger;
        this.executor = executor;
    }

    public <R> ResultChain<R> then(CameraFeature<? super T, ? extends R> transformer) {
        FutureTask<R> task = new FutureTask<>(() -> transformer.invoke(future.get()));
        executor.execute(task);
        return new ResultChain<>(task, logger, executor);
    }
}
