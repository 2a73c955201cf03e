/*
 * Stand-in for fotoapparat's CameraExecutor (io.fotoapparat.concurrent.CameraExecutor), which is not
 * served here, under the name the app uses: runs the camera's operations one after the other on its own
 * thread; the cancellable ones still waiting are dropped when the camera stops.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ResultChannel {

    /** One camera operation (the library's Operation). */
    public static class Task<T> {
        public final boolean cancellable;
        public final Callable<T> function;

        public Task(boolean cancellable, Callable<T> function) {
            this.cancellable = cancellable;
            this.function = function;
        }
    }

    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "fotoapparat-camera");
        thread.setDaemon(true);
        return thread;
    });
    public final List<Future<?>> cancellableTasks = new ArrayList<>();

    public synchronized <T> Future<T> submit(Task<T> task) {
        Future<T> future = executor.submit(task.function);
        if (task.cancellable) {
            cancellableTasks.removeIf(Future::isDone);
            cancellableTasks.add(future);
        }
        return future;
    }

    public synchronized void cancelTasks() {
        for (Future<?> future : cancellableTasks) {
            future.cancel(true);
        }
        cancellableTasks.clear();
    }
}
