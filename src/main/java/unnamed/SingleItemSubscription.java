/*
 * Subscription that delivers at most one value, 0, to a Subscriber of Long. run emits it and
 * completes when anything has been requested, and otherwise signals a
 * MissingBackpressureException. The inherited reference holds a Disposable that cancel disposes,
 * and run does nothing once it is DISPOSED.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.MissingBackpressureException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SingleItemSubscription extends AtomicReference<Disposable> implements Subscription, Runnable {
   private static final long serialVersionUID = -2809475196591179431L;
   public final Subscriber<? super Long> downstream;
   public volatile boolean requested;

   public SingleItemSubscription(Subscriber<? super Long> downstream) {
      this.downstream = downstream;
   }

   @Override
   public final void cancel() {
      DisposableHelper.dispose(this);
   }

   @Override
   public final void request(long n) {
      if (SubscriptionHelper.validate(n)) {
         // Any valid amount sets the same flag, since only one value is ever sent; an invalid
         // amount is rejected by validate and leaves the flag as it was.
         this.requested = true;
      }
   }

   @Override
   public final void run() {
      if (this.get() != DisposableHelper.DISPOSED) {
         if (this.requested) {
            this.downstream.onNext(0L);
            // Moving to EmptyDisposable before completing means that a later cancel disposes only
            // that placeholder.
            this.lazySet(EmptyDisposable.INSTANCE);
            this.downstream.onComplete();
         } else {
            this.lazySet(EmptyDisposable.INSTANCE);
            this.downstream.onError(MissingBackpressureException.createDefault());
         }
      }
   }
}
