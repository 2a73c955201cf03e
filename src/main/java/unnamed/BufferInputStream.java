/*
 * Adapts a Buffer to java.io.InputStream. Single-byte reads take one byte from the buffer and
 * report -1 once its size reaches zero. Bulk reads go straight to Buffer.read. close does nothing,
 * so the buffer stays usable after the stream is closed.
 */
package unnamed;

import java.io.InputStream;

public final class BufferInputStream extends InputStream {
    public final Buffer buffer;

    @Override // java.io.InputStream
    public int available() {
        // The buffer's size is clamped to Integer.MAX_VALUE, because available() must return an
        // int.
        return (int) Math.min(this.buffer.size, Integer.MAX_VALUE);
    }

    public BufferInputStream(Buffer buffer) {
        super();
        this.buffer=buffer;
    }

    @Override // java.io.InputStream
    public int read() {
        if (this.buffer.size > 0) {
            // Masking maps the byte into 0..255, so a 0xFF byte returns 255 and cannot be confused
            // with the -1 end-of-stream value.
            return this.buffer.readByte() & 255;
        }
        return -1;
    }

    @Override // java.io.InputStream
    public int read(byte[] byteArray, int index, int count) {
        Checks.checkNotNullParameter(byteArray, "sink");
        return this.buffer.read(byteArray, index, count);
    }

    public String toString() {
        return this.buffer+".inputStream()";
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() {
    }
}
