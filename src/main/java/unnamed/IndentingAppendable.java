/*
 * An Appendable that forwards single characters to out and writes separator before every group
 * after each indent characters. With indent 3 and separator "-", appending abcdefg writes
 * abc-def-g. Only append(char) works; both CharSequence forms throw.
 */
package unnamed;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {
  public final int indent;

  public final Appendable out;

  public final String separator;

  public int remaining;

  public IndentingAppendable(int indent, Appendable out, String separator) {
    this.indent = indent;
    this.out = out;
    this.separator = separator;
    this.remaining = indent;
  }

  @Override
  public Appendable append(char c) throws IOException {
    // With indent 0 the separator is written once before the first character, then remaining goes
    // negative and never reaches 0 again.
    if (remaining == 0) {
      out.append(separator);
      remaining = indent;
    }
    out.append(c);
    remaining--;
    return this;
  }

  @Override
  public Appendable append(CharSequence csq) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Appendable append(CharSequence csq, int start, int end) {
    throw new UnsupportedOperationException();
  }
}
