/*
 * Collects every written byte into a growable byte stream that is pre-sized to the expected input
 * length, then hash() hashes everything collected in one call to the stored hash function. All the
 * write overloads append to the same buffer in call order, whether they return Hasher or
 * PrimitiveSink. hash() reads the buffer's current contents without clearing it, so calling it
 * again after more writes covers the earlier bytes too.
 */
package unnamed;

import com.google.common.hash.HashCode;
import com.google.common.hash.Hasher;
import com.google.common.hash.PrimitiveSink;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BufferingHasher extends AbstractHasher {
   public final HashFunction hashFunction;
   public final ByteBufferStream buffer;

   public BufferingHasher(HashFunction hashFunction, int expectedInputSize) {
      this.hashFunction = hashFunction;
      this.buffer = new ByteBufferStream(expectedInputSize);
   }

   @Override
   public final HashCode hash() {
      ByteBufferStream buffer = this.buffer;
      // Hashes exactly the range from 0 to length() of the stream's array, so only bytes that were
      // written count.
      return this.hashFunction.hashBytes(buffer.byteArray(), 0, buffer.length());
   }

   @Override
   public final Hasher putByte_2(byte value) {
      // These Hasher-returning overloads declare no IOException, so any throwable from write
      // passes through rethrow unchanged and unwrapped.
      try {
         this.buffer.write(value);
         return this;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final Hasher putBytes_2(byte[] bytes, int offset, int length) {
      try {
         this.buffer.write(bytes, offset, length);
         return this;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final PrimitiveSink putByte(byte value) throws IOException {
      // The PrimitiveSink overloads declare IOException and let a failure from write propagate
      // directly.
      this.buffer.write(value);
      return this;
   }

   @Override
   public final PrimitiveSink putBytes(byte[] bytes, int offset, int length) throws IOException {
      this.buffer.write(bytes, offset, length);
      return this;
   }

   @Override
   public final Hasher putBytes_3(ByteBuffer bytes) {
      this.buffer.write(bytes);
      return this;
   }

   @Override
   public final PrimitiveSink putBytes(ByteBuffer bytes) {
      this.buffer.write(bytes);
      return this;
   }

   // Rethrows any throwable unchanged without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
