/*
 * Queue-style source of the longs from start up to but excluding end for a downstream observer,
 * usable through synchronous fusion. The inherited atomic int stays 0 while live and becomes 1
 * once the range is disposed, cleared or drained.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.internal.observers.BasicIntQueueDisposable;

public final class RangeDisposable2 extends BasicIntQueueDisposable {
   private static final long serialVersionUID = 396518478098735504L;
   public final Observer downstream;
   public final long end;
   public long index;
   public boolean fused;

   public RangeDisposable2(Observer downstream, long start, long end) {
      this.downstream = downstream;
      this.index = start;
      this.end = end;
   }

   @Override
   public final void clear() {
      // Jumping index to end makes isEmpty true and poll return null from then on.
      this.index = this.end;
      this.lazySet(1);
   }

   @Override
   public final void dispose() {
      this.set(1);
   }

   @Override
   public final boolean isDisposed() {
      return this.get() != 0;
   }

   @Override
   public final boolean isEmpty() {
      return this.index == this.end;
   }

   @Override
   public final Object poll() {
      // Example: start 3, end 5 yields 3, then 4, then null, and the null call also marks the
      // source disposed.
      long current = this.index;
      if (current != this.end) {
         this.index = 1L + current;
         return current;
      } else {
         this.lazySet(1);
         return null;
      }
   }

   @Override
   public final int requestFusion(int mode) {
      // Only the synchronous mode is granted, and the fused flag records that it was.
      if ((mode & 1) != 0) {
         this.fused = true;
         return 1;
      } else {
         return 0;
      }
   }
}
