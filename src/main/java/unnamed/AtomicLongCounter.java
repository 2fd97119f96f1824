/*
 * Implements gRPC's LongCounter over an AtomicLong, so concurrent add calls accumulate without a
 * lock and value returns the current total.
 */
package unnamed;

import io.grpc.internal.LongCounter;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongCounter implements LongCounter {
   private final AtomicLong counter = new AtomicLong();

   @Override
   public final void add(long delta) {
      this.counter.getAndAdd(delta);
   }

   @Override
   public final long value() {
      return this.counter.get();
   }
}
