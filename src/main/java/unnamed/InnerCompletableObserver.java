/*
 * Inner observer for a CompletableConcatArbiter. Completion clears the parent's active flag and
 * runs its drain. The first error, chosen by compare-and-set on the parent's once flag, cancels
 * the parent's upstream and goes downstream. Any later error goes to RxJavaPlugins.onError. The
 * inherited reference holds the current inner Disposable, replaced on each subscribe.
 */
package unnamed;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerCompletableObserver extends AtomicReference implements CompletableObserver
{
   private static final long serialVersionUID = -5454794857847146511L;
   public final CompletableConcatArbiter parent;

   public InnerCompletableObserver(CompletableConcatArbiter parent)
   {
      this.parent = parent;
   }

   public final void onComplete()
   {
      CompletableConcatArbiter parent = this.parent;
      // active must be false before drain runs, so drain sees that the inner source has finished.
      parent.active = false;
      parent.drain();
   }

   public final void onError(Throwable error)
   {
      CompletableConcatArbiter parent = this.parent;
      if (parent.once.compareAndSet(false, true))
      {
         parent.upstream.cancel();
         parent.downstream.onError(error);
      }
      else
      {
         RxJavaPlugins.onError(error);
      }

   }

   public final void onSubscribe(Disposable disposable)
   {
      DisposableHelper.replace( this, disposable );
   }
}
