/*
 * Tracks whether one observer's subscription to a SingleCache has been disposed, using its own
 * AtomicBoolean value as the flag.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleCache;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleCacheDisposable extends AtomicBoolean implements Disposable {
   private static final long serialVersionUID = 7514387411091976596L;
   public final SingleObserver observer;
   public final SingleCache parent;

   public SingleCacheDisposable(SingleObserver observer, SingleCache parent) {
      this.observer = observer;
      this.parent = parent;
   }

   @Override
   public final void dispose() {
      // Only the first call flips false to true, so parent.c(this) runs at most once even under
      // repeated or concurrent disposal.
      boolean compareAndSet = this.compareAndSet(false, true);
      if (compareAndSet)
      {
         this.parent.c(this);
      }
   }

   @Override
   public final boolean isDisposed() {
      return this.get();
   }
}
