/*
 * Has two modes chosen by constructor. Mode 0 observes an "other" source: its first item or
 * completion subscribes the main source held in field a of ObservableDelaySubscriptionOther
 * through an ObserverRelay. Mode 1 relays items and errors from upstream; if upstream completes
 * before any item, it resubscribes itself to source once and completes downstream when that source
 * ends. In both modes each incoming disposable goes into serial.
 */
package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDelaySubscriptionOther;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class DelaySubscriptionOtherObserver implements Observer {
   public final int classId;
   public final Observer downstream;
   public final ObservableSource source;
   public boolean done;
   public final SequentialDisposable serial;

   public DelaySubscriptionOtherObserver(ObservableDelaySubscriptionOther source, SequentialDisposable serial, Observer downstream) {
      this.classId = 0;
      this.source = source;
      this.serial = serial;
      this.downstream = downstream;
   }

   public DelaySubscriptionOtherObserver(ObservableSource source, Observer downstream) {
      this.classId = 1;
      this.downstream = downstream;
      this.source = source;
      // done is true until the first item arrives; here it means "nothing emitted yet", not
      // "finished".
      this.done = true;
      this.serial = new SequentialDisposable();
   }

   @Override
   public final void onComplete() {
      switch(this.classId) {
         case 0:
            if (!this.done) {
               // Setting done before subscribing makes later items or completion from the other
               // source no-ops and routes its later errors to RxJavaPlugins.
               this.done = true;
               ((ObservableDelaySubscriptionOther)this.source).a.subscribe(new ObserverRelay(this, 1));
            }
            break;
         default:
            if (this.done) {
               // Clearing done first means the second source's own completion takes the else
               // branch, so the switch happens at most once.
               this.done = false;
               this.source.subscribe(this);
            } else {
               this.downstream.onComplete();
            }
      }

   }

   @Override
   public final void onError(Throwable error) {
      switch(this.classId) {
         case 0:
            if (this.done) {
               // Once the main subscription has started, an error from the other source is
               // reported to the global handler, not delivered downstream.
               RxJavaPlugins.onError(error);
            } else {
               this.done = true;
               this.downstream.onError(error);
            }
            break;
         default:
            this.downstream.onError(error);
      }

   }

   @Override
   public final void onNext(Object value) {
      switch(this.classId) {
         case 0:
            // Any item from the other source counts as completion, so the first item starts the
            // main subscription.
            this.onComplete();
            break;
         default:
            if (this.done) {
               this.done = false;
            }

            this.downstream.onNext(value);
      }

   }

   @Override
   public final void onSubscribe(Disposable disposable) {
      switch(this.classId) {
         case 0:
            // Both modes hand each new upstream disposable to serial, so in mode 1 the second
            // source's disposable replaces the first.
            this.serial.update(disposable);
            break;
         default:
            this.serial.update(disposable);
      }

   }
}
