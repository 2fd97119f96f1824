/*
 * Pairs a byte array with a start offset; behaviour lives in ByteArrayBase.
 */
package unnamed;

public final class ByteArraySlice extends ByteArrayBase {
  public ByteArraySlice(byte[] array, int offset) {
    super(array, offset);
  }
}
