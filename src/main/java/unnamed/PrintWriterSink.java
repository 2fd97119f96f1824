/*
 * Appender that forwards each value to a wrapped PrintWriter and returns itself, so calls can
 * chain.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.Serializable;

public final class PrintWriterSink extends Appender {

    private final PrintWriter printWriter;

    public PrintWriterSink(PrintWriter printWriter) {
        this.printWriter = printWriter;
    }

    @Override // unnamed.Appender
    public final Appender print(Serializable s) {
        this.printWriter.print(s);
        return this;
    }
}
