/*
 * Emits the elements of a fixed array to a conditional subscriber. It completes after the last
 * element and signals an error at the first null one. drain serves unbounded demand, while
 * drainRequested keeps to a request count. The cancelled flag, index and request count are
 * inherited from the base class.
 */
package unnamed;

import io.reactivex.internal.fuseable.ConditionalSubscriber;

public final class DrainingArraySubscription extends ArrayBackedSubscription {
   private static final long serialVersionUID = 2587302975077663557L;
   public final ConditionalSubscriber downstream;

   public DrainingArraySubscription(ConditionalSubscriber downstream, Object[] array) {
      super(array);
      this.downstream = downstream;
   }

   @Override
   public final void drain() {
      Object[] array = this.array;
      int length = array.length;
      ConditionalSubscriber downstream = this.downstream;
      int i = this.index;

      while(true) {
         // Cancellation is checked before the end-of-array test, so a cancelled subscription never
         // receives onComplete.
         boolean cancelled = this.cancelled;
         if(i == length) {
            if(!cancelled) {
               downstream.onComplete();
            }
            break;
         }

         if(cancelled) {
            break;
         }

         Object val = array[i];
         if(val == null) {
            downstream.onError(new NullPointerException(LogMessageBuilder2.surround(i, "The element at index ", " is null")));
            break;
         }

         // The tryOnNext result is ignored here because demand is unbounded.
         downstream.tryOnNext(val);
         ++i;
      }

   }

   @Override
   public final void drainRequested(long requested) {
      Object[] array = this.array;
      int length = array.length;
      int index = this.index;
      ConditionalSubscriber downstream = this.downstream;
      long emitted = 0L;

      while(true) {
         while(emitted != requested && index != length) {
            if(this.cancelled) {
               return;
            }

            Object val = array[index];
            if(val == null) {
               downstream.onError(new NullPointerException(LogMessageBuilder2.surround(index, "The element at index ", " is null")));
               return;
            }

            // A rejected element still moves index forward but does not use up demand. With two
            // requested and one element rejected, three elements are offered.
            if(downstream.tryOnNext(val)) {
               ++emitted;
            }

            ++index;
         }

         if(index == length) {
            if(!this.cancelled) {
               downstream.onComplete();
            }
            return;
         }

         // Demand is read again because more may have been requested while emitting.
         requested = this.get();
         if(emitted == requested) {
            // Index is saved before demand is subtracted, so a later drain resumes at the right
            // element. When nothing remains the loop ends; otherwise the new demand is served.
            this.index = index;
            requested = this.addAndGet(-emitted);
            if(requested == 0L) {
               return;
            }
            emitted = 0L;
         }
      }
   }
}
