/*
 * Emits the item at a zero-based position of an RxJava Observable to a MaybeObserver. onNext
 * counts items until the count equals index, then sets done, disposes the upstream and signals
 * onSuccess. If the source completes first, the downstream gets onComplete instead, so the Maybe
 * ends empty. After done is set, later items and completions are ignored, and later errors go to
 * RxJavaPlugins.
 */
package unnamed;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ElementAtMaybeObserver implements Observer, Disposable {
   public final MaybeObserver downstream;
   public final long index;
   public long count;
   public boolean done;
   public Disposable upstream;

   public ElementAtMaybeObserver(MaybeObserver downstream, long index) {
      this.downstream = downstream;
      this.index = index;
   }

   @Override
   public final void dispose() {
      this.upstream.dispose();
   }

   @Override
   public final boolean isDisposed() {
      return this.upstream.isDisposed();
   }

   @Override
   public final void onComplete() {
      if (!this.done) {
         this.done = true;
         this.downstream.onComplete();
      }

   }

   @Override
   public final void onError(Throwable error) {
      if (this.done) {
         RxJavaPlugins.onError(error);
      } else {
         this.done = true;
         this.downstream.onError(error);
      }

   }

   @Override
   public final void onNext(Object item) {
      if (!this.done) {
         long current = this.count;
         // For example, index 2 skips the items seen at counts 0 and 1 and delivers the third
         // item.
         if (current == this.index) {
            this.done = true;
            this.upstream.dispose();
            this.downstream.onSuccess(item);
         } else {
            this.count = current + 1L;
         }

      }
   }

   @Override
   public final void onSubscribe(Disposable disposable) {
      if (DisposableHelper.validate(this.upstream, disposable)) {
         this.upstream = disposable;
         this.downstream.onSubscribe(this);
      }

   }
}
