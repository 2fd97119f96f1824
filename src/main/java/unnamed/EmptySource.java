/*
 * An Okio Source with no data: every read returns -1, the timeout is Timeout.NONE, and close does
 * nothing.
 */
package unnamed;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

// A source that is always exhausted.
public final class EmptySource implements Source {
  @Override public long read(Buffer sink, long byteCount) {
    return -1;
  }

  @Override public Timeout timeout() {
    return Timeout.NONE;
  }

  @Override public void close() {
  }
}
