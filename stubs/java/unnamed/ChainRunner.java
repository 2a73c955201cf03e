/*
 * Stand-in for the delivery step of fotoapparat's PendingResult.whenAvailable (io.fotoapparat.result),
 * which is not served here, under the name the app uses: waits for the result and hands it to the
 * callback on the main thread (null where it could not be had).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutionException;

public class ChainRunner implements Runnable {

    public final ResultChain chain;
    public final CameraFeature callback;

    public ChainRunner(ResultChain chain, CameraFeature callback) {
        this.chain = chain;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        Object result = null;
        try {
            result = chain.future.get();
        } catch (InterruptedException e) {
            chain.logger.log("Couldn't deliver pending result: Camera stopped before the result was delivered.");
        } catch (ExecutionException e) {
            chain.logger.log("Couldn't deliver pending result: " + e.getCause());
        }
        final Object delivered = result;
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(delivered));
    }
}
