/*
 * Observes one inner source on behalf of a ConcatMapObserver parent. Items go straight downstream,
 * while completion or an error clears the parent's active flag and calls drain so the parent can
 * continue. The disposable received on subscription is held in this object itself, which is an
 * AtomicReference.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerObserver extends AtomicReference implements Observer {
   private static final long serialVersionUID = 2620149119579502636L;
   public final Observer downstream;
   public final ConcatMapObserver parent;

   @Override
   public final void onComplete() {
      ConcatMapObserver parent = this.parent;
      parent.active = false;
      parent.drain();
   }

   @Override
   public final void onError(Throwable error) {
      ConcatMapObserver parent = this.parent;
      boolean added = parent.errors.tryAddThrowableOrReport(error);
      // If tryAddThrowableOrReport returns false, the error is not recorded and the parent is left
      // as it is.
      if (added) {
         added = parent.delayErrorsToEnd;
         // Without delayErrorsToEnd, the upstream is disposed at once instead of running until the
         // end.
         if (!added) {
            parent.upstream.dispose();
         }

         parent.active = false;
         parent.drain();
      }

   }

   @Override
   public final void onNext(Object value) {
      this.downstream.onNext(value);
   }

   @Override
   public final void onSubscribe(Disposable disposable) {
      DisposableHelper.replace(this, disposable);
   }

   public InnerObserver(Observer downstream, ConcatMapObserver parent) {
      this.downstream = downstream;
      this.parent = parent;
   }
}
