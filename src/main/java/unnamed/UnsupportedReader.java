/*
 * Reader whose close and read both throw AssertionError, so any attempt to read from it or close
 * it fails immediately.
 */
package unnamed;

import java.io.Reader;

public final class UnsupportedReader extends Reader {
    @Override // java.io.Reader, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        throw new AssertionError();
    }

    @Override // java.io.Reader
    public final int read(char[] buffer, int offset, int length) {
        throw new AssertionError();
    }
}
