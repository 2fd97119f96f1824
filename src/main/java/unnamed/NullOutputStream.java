/*
 * OutputStream that discards everything written to it and only checks arguments. Mode 0 checks
 * with Guava Preconditions, and any other mode uses Objects.requireNonNull plus zzgtj.zzo.
 * toString gives the same text in every mode.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgtj;
import com.google.common.base.Preconditions;

import java.io.OutputStream;
import java.util.Objects;

public final class NullOutputStream extends OutputStream {
   /**
    * Picks the argument checks used by the array write methods: 0 selects the Guava checks, and
    * any other value selects the other pair.
    */
   public final int mode;

   public NullOutputStream(int index) {
      this.mode = index;
   }

   private final void discardBytes(int count) {
   }

   private final void recordBytes(int count) {
   }

   @Override
   public final String toString() {
      switch (this.mode) {
         case 0:
            return "ByteStreams.nullOutputStream()";
         default:
            return "ByteStreams.nullOutputStream()";
      }
   }

   @Override
   public final void write(int value) {
      // The byte is discarded.
   }

   @Override
   public final void write(byte[] bytes) {
      switch (this.mode) {
         case 0:
            Preconditions.checkNotNull(bytes);
            break;
         default:
            Objects.requireNonNull(bytes);
      }
   }

   @Override
   public final void write(byte[] bytes, int offset, int length) {
      switch (this.mode) {
         case 0:
            Preconditions.checkNotNull(bytes);
            // Rejects a range that runs outside the array; for example, offset 2 with length 5 on
            // a 4-byte array gives end 7, which exceeds 4 and throws IndexOutOfBoundsException.
            Preconditions.checkPositionIndexes(offset, offset + length, bytes.length);
            break;
         default:
            Objects.requireNonNull(bytes);
            zzgtj.zzo(offset, offset + length, bytes.length);
      }
   }
}
