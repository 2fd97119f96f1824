/*
 * A Reader whose close and read both throw AssertionError, so any use fails at once.
 */
package unnamed;

import java.io.Reader;

public final class UnsupportedReader2 extends Reader {

    @Override
    public void close() {
        throw new AssertionError();
    }

    @Override
    public int read(char[] buffer, int offset, int length) {
        throw new AssertionError();
    }
}
