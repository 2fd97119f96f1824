/*
 * RxJava observer that relays items, completion and errors downstream and restarts a timer on each
 * item. If a timer expires first, it switches to a fallback source. An AtomicLong counts items and
 * becomes Long.MAX_VALUE once finished, so a timer acts only if nothing newer arrived. The timeout
 * field holds the upstream disposable, and unit holds the current timer task.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutObserver extends AtomicReference implements Observer, Disposable, TimeoutSupport {
   private static final long serialVersionUID = 3764492702657003550L;
   /**
    * Once this is Long.MAX_VALUE, the sequence is finished. Each terminal method claims that value
    * first, so only one of them reaches the downstream.
    */
   public final AtomicLong index;
   public final Observer actual;
   public final AtomicReference timeout;
   public ObservableSource timerObserver;
   public final SequentialDisposable unit;
   public final long value;
   public final TimeUnit when;
   public final Scheduler.Worker worker;

   public TimeoutObserver(Observer actual, long value, TimeUnit when, Scheduler.Worker worker, ObservableSource timerObserver) {
      this.actual = actual;
      this.value = value;
      this.when = when;
      this.worker = worker;
      this.timerObserver = timerObserver;
      this.unit = new SequentialDisposable();
      this.index = new AtomicLong();
      this.timeout = new AtomicReference();
   }

   @Override
   public final void onTimeout(long expectedIndex) {
      AtomicLong index = this.index;
      // Succeeds only if no item or terminal event came after this timer was armed. For example,
      // timer 1 firing while the index is 2 is ignored. The fallback reference is then nulled
      // after use.
      if (index.compareAndSet(expectedIndex, Long.MAX_VALUE)) {
         DisposableHelper.dispose(this.timeout);
         ObservableSource fallback = this.timerObserver;
         this.timerObserver = null;
         FallbackObserver fallbackObserver = new FallbackObserver(this.actual, this, 1);
         fallback.subscribe(fallbackObserver);
         this.worker.dispose();
      }
   }

   @Override
   public final void dispose() {
      DisposableHelper.dispose(this.timeout);
      DisposableHelper.dispose(this);
      this.worker.dispose();
   }

   @Override
   public final boolean isDisposed() {
      return DisposableHelper.isDisposed((Disposable)this.get());
   }

   @Override
   public final void onComplete() {
      AtomicLong index = this.index;
      if (index.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
         this.unit.dispose();
         this.actual.onComplete();
         this.worker.dispose();
      }

   }

   @Override
   public final void onError(Throwable error) {
      AtomicLong index = this.index;
      if (index.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
         this.unit.dispose();
         this.actual.onError(error);
         this.worker.dispose();
      } else {
         // Already finished, so the error goes to the RxJava global error handler instead of the
         // downstream.
         RxJavaPlugins.onError(error);
      }
   }

   @Override
   public final void onNext(Object item) {
      AtomicLong index = this.index;
      long current = index.get();
      if (current != Long.MAX_VALUE) {
         long next = current + 1L;
         // Losing this compare-and-set means a timeout or terminal event won, so the item is
         // dropped. Otherwise the old timer is cancelled before emitting. A new timer is then
         // armed with the new index, due after value units of when.
         if (index.compareAndSet(current, next)) {
            Disposable previousTask = (Disposable)this.unit.get();
            previousTask.dispose();

            this.actual.onNext(item);
            TimeoutTask timeoutTask = new TimeoutTask(next, this, 3);
            SequentialDisposable task = this.unit;
            Disposable scheduled = this.worker.schedule(timeoutTask, this.value, this.when);
            task.replace(scheduled);
         }
      }

   }

   @Override
   public final void onSubscribe(Disposable disposable) {
      AtomicReference upstream = this.timeout;
      DisposableHelper.setOnce(upstream, disposable);
   }
}
