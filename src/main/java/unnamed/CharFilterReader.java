/*
 * Reader that takes characters from a source reader one at a time and drops every character found
 * in skippedChars; only the single-character read() does any work.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

public final class CharFilterReader extends Reader {

    public final Reader source;
    public final String skippedChars;


    public CharFilterReader(Reader reader, String skippedChars) {
        this.source = reader;
        this.skippedChars = skippedChars;
    }

    @Override
    public final void close() throws IOException {
        this.source.close();
    }

    @Override
      public final int read(char[] buffer, int offset, int length) {
        throw new UnsupportedOperationException();
    }

    @Override
      public final int read() throws IOException {
        int read;
        // Loops until it reads a character not in skippedChars or reaches end of stream; with
        // skippedChars "\r\n", the source "a\r\nb" yields 'a', 'b', then -1.
        do {
            read = this.source.read();
            if (read == -1) {
                break;
            }
        } while (this.skippedChars.indexOf((char) read) >= 0);
        return read;
    }
}
