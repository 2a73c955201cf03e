/*
 * Contract for a closeable source that reads bytes into a Buffer and reports its Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface StreamSource extends Closeable {

    long read(Buffer sink, long byteCount);

    Timeout timeout();

    @Override
    void close() throws IOException;
}
