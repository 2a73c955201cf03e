/*
 * Stand-in for fotoapparat's pending result executor (io.fotoapparat.concurrent), which is not served
 * here, under the name the app uses: the one background thread that works out the results of photos.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Concurrency {

    public static final ExecutorService resultExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "fotoapparat-results");
        thread.setDaemon(true);
        return thread;
    });
}
