/*
 * Wraps a Runnable as a future. run() executes it and, on any throwable, records it as this
 * future's exception before rethrowing it to the caller.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class TaskFuture extends AsyncFutureBase implements Runnable {
   private final Runnable delegate;

   public TaskFuture(Runnable runnable) {
      this.delegate = Preconditions.checkNotNull(runnable);
   }

   @Override
   public final String pendingToString() {
      return "task=[" + this.delegate + "]";
   }

   @Override
   public final void run() {
      try {
         this.delegate.run();
      } catch (Throwable e) {
         this.setException(e);
         throw e;
      }
   }
}
