/*
 * Character source over an in-memory CharSequence that copies its text to a CharSink or an
 * Appendable, or exposes it as a Reader.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.io.CharSink;
import com.google.common.io.Closer;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;

public class CharSequenceSource extends BaseCharSequenceSource {

    public CharSequenceSource(CharSequence sequence) {
        super(sequence);
    }

    @Override
    public final long copyTo(CharSink charSink) throws IOException {
        CharSequence charSequence = chars;
        Preconditions.checkNotNull(charSink);
        // The Closer closes the sink's writer in finally even when the write fails, and rethrow
        // keeps the original exception as the one thrown.
        Closer closer = Closer.create();
        try {
            Writer writer = charSink.openStream();
            closer.register(writer);
            // Any CharSequence is written through its String form, here and in openStream.
            writer.write(charSequence.toString());
            // Counts chars of the sequence, for example 5 for "hello", not bytes written.
            return (long) charSequence.length();
        } catch (Throwable th) {
            throw closer.rethrow(th);
        } finally {
            closer.close();
        }
    }

    @Override
    public final Reader openStream() {
        return new StringReader(chars.toString());
    }

    @Override
    public final long copyTo(Appendable appendable) throws IOException {
        CharSequence charSequence = chars;
        // The appendable is neither flushed nor closed here; the caller keeps ownership of it.
        appendable.append(charSequence);
        return (long) charSequence.length();
    }
}
