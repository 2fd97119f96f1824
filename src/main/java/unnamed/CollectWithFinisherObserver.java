/*
 * Collects an Rx stream into one mutable state object and emits a single value at the end. Each
 * onNext passes the current state and the item to the accumulator. onComplete hands the state to
 * the finisher and emits its non-null result through the deferred-scalar complete. Errors from
 * upstream, the accumulator or the finisher go to downstream onError. The done flag makes terminal
 * events act once, and an onError arriving after that goes to RxJavaPlugins instead.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.observers.DeferredScalarDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class CollectWithFinisherObserver extends DeferredScalarDisposable implements Observer {
   private static final long serialVersionUID = -229544830565448758L;
   public final BiConsumer accumulator;
   public boolean done;
   public final Function finisher;
   /**
    * Accumulation target; it is set to null on either terminal event so it is not kept after the
    * stream ends.
    */
   public Object state;
   public Disposable upstream;

   public CollectWithFinisherObserver(Observer downstream, Object state, BiConsumer accumulator, Function finisher) {
      super(downstream);
      this.state = state;
      this.accumulator = accumulator;
      this.finisher = finisher;
   }

   @Override
   public final void dispose() {
      super.dispose();
      this.upstream.dispose();
   }

   @Override
   public final void onComplete() {
      if (!this.done) {
         this.done = true;
         this.upstream = DisposableHelper.DISPOSED;
         Object collected = this.state;
         this.state = null;

         Object result;
         try {
            result = this.finisher.apply(collected);
            // A null from the finisher becomes a NullPointerException, which the catch below sends
            // to onError instead of emitting.
            Objects.requireNonNull(result, "The finisher returned a null value");
         } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            this.downstream.onError(error);
            return;
         }

         this.complete(result);
      }
   }

   @Override
   public final void onError(Throwable error) {
      if (this.done) {
         RxJavaPlugins.onError(error);
      } else {
         this.done = true;
         this.upstream = DisposableHelper.DISPOSED;
         this.state = null;
         this.downstream.onError(error);
      }
   }

   @Override
   public final void onNext(Object item) {
      if (!this.done) {
         try {
            this.accumulator.accept(this.state, item);
         } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            // Upstream is cancelled before onError marks the observer done, so the source stops
            // sending items to an accumulator that has already failed.
            this.upstream.dispose();
            this.onError(error);
         }
      }
   }

   @Override
   public final void onSubscribe(Disposable disposable) {
      // Only the first Disposable is stored; a later one is not kept and the downstream is not
      // subscribed again.
      if (DisposableHelper.validate(this.upstream, disposable)) {
         this.upstream = disposable;
         this.downstream.onSubscribe(this);
      }
   }
}
