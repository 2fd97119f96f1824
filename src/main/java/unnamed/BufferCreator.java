/*
 * Produces a new SizedBuffer of the fixed size given at construction each time call() is invoked.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class BufferCreator implements Callable {
   private final int bufferSize;

   public BufferCreator(int bufferSize) {
      this.bufferSize = bufferSize;
   }

   @Override
   public final Object call() {
      return new SizedBuffer(this.bufferSize);
   }
}
