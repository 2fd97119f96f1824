/*
 * LineHandler subclass that keeps a reference to the LineReader it is given.
 */
package unnamed;

import com.google.common.io.LineReader;

public final class LineReaderHolder extends LineHandler {

    public final LineReader reader;

    public LineReaderHolder(LineReader lineReader) {
        this.reader = lineReader;
    }
}
