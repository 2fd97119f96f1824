/*
 * Passes the superclass a copy of the first 25 bytes, zero-padded if shorter, while getBytes
 * returns the whole array.
 */
package unnamed;

import java.util.Arrays;

public final class Prefix25Bytes extends PrefixedBytes {
   private final byte[] data;

   public Prefix25Bytes(byte[] data) {
      super(Arrays.copyOfRange(data, 0, 25));
      this.data = data;
   }

   @Override
   public final byte[] getBytes() {
      return this.data;
   }
}
