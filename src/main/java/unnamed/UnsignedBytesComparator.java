/*
 * Orders byte arrays lexicographically with bytes read as unsigned; a prefix sorts before the
 * longer array.
 */
package unnamed;

import java.util.Comparator;

public enum UnsignedBytesComparator implements Comparator<byte[]> {
  INSTANCE;

  @Override
  public int compare(byte[] left, byte[] right) {
    
    for (int i = 0, minLength = Math.min(left.length, right.length); i < minLength; i++) {
      // Masking with 0xff makes (byte) 0x80 count as 128, above 0x01.
      int result = (left[i] & 0xff) - (right[i] & 0xff);
      if (result != 0) {
        return result;
      }
    }
    return left.length - right.length;
  }

  @Override
  public String toString() {
    return "UnsignedBytes.lexicographicalComparator() (pure Java version)";
  }
}
