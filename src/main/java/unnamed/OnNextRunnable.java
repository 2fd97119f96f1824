/*
 * Runnable that delivers one stored value to the holder's downstream observer through onNext when
 * run.
 */
package unnamed;

public final class OnNextRunnable implements Runnable {
   public final DownstreamHolder emitter;
   private final Object value;

   public OnNextRunnable(DownstreamHolder emitter, Object value) {
      this.emitter = emitter;
      this.value = value;
   }

   @Override
   public final void run() {
      this.emitter.downstream.onNext(this.value);
   }
}
