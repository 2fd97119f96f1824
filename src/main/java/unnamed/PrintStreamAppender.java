/*
 * Appender that prints each value to the given stream with print(Object), which writes its string
 * form, and returns itself so calls can be chained.
 */
package unnamed;

import java.io.PrintStream;
import java.io.Serializable;

public final class PrintStreamAppender extends Appender {
    private final PrintStream printStream;

    public PrintStreamAppender(PrintStream printStream) {
        this.printStream = printStream;
    }

    @Override
    public final Appender append(Serializable serializable) {
        this.printStream.print(serializable);
        return this;
    }
}
