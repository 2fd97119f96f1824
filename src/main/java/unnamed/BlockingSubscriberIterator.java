/*
 * Turns a Flowable into a blocking Iterator. onSubscribe requests prefetch items, and onNext puts
 * each item into a single-producer single-consumer queue and wakes waiters. hasNext waits on the
 * lock's condition until an item arrives, the stream ends or the iterator is disposed. next takes
 * one item and asks upstream for more after every limit items. The inherited reference holds the
 * upstream Subscription; once it holds CANCELLED the iterator counts as disposed, and dispose, run
 * and an interrupted wait all cancel it and wake waiters.
 */
package unnamed;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.QueueOverflowException;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.BlockingHelper;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.operators.SpscArrayQueue;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.reactivestreams.Subscription;

public final class BlockingSubscriberIterator extends AtomicReference implements FlowableSubscriber, Iterator, Runnable, Disposable {
   private static final long serialVersionUID = 6695226475494099826L;
   public final SpscArrayQueue queue;
   public final long prefetch;
   public final long limit;
   public final ReentrantLock lock;
   public final Condition condition;
   public long produced;
   public volatile boolean done;
   public volatile Throwable error;

   public BlockingSubscriberIterator(int size) {
      this.queue = new SpscArrayQueue(size);
      this.prefetch = (long)size;
      // limit is three quarters of the prefetch; with size 128, upstream gets request(96) after
      // every 96 items taken.
      this.limit = (long)(size - (size >> 2));
      this.lock = new ReentrantLock();
      this.condition = this.lock.newCondition();
   }

   public final void signal() {
      ReentrantLock l = this.lock;
      l.lock();
      try {
         // signalAll must run while the lock is held, and hasNext re-checks its state under the
         // same lock, so a wakeup cannot fall between its check and its await.
         this.condition.signalAll();
      } finally {
         l.unlock();
      }
   }

   public final void dispose() {
      SubscriptionHelper.cancel(this);
      this.signal();
   }

   public final boolean hasNext() {
      while (!isDisposed()) {
         // done is read before the queue, so when done is true every item offered before
         // completion is already visible, and done with an empty queue really means the end.
         boolean d = this.done;
         boolean empty = this.queue.isEmpty();
         if (d) {
            Throwable e = this.error;
            if (e != null) {
               // A stored error is thrown as soon as done is seen, even when items are still
               // queued.
               throw ExceptionHelper.wrapOrThrow(e);
            }

            if (empty) {
               return false;
            }
         }

         if (!empty) {
            return true;
         }

         BlockingHelper.verifyNonBlocking();
         ReentrantLock l = this.lock;
         l.lock();

         try {
            while (!this.done && this.queue.isEmpty() && !isDisposed()) {
               this.condition.await();
            }
         } catch (InterruptedException ex) {
            // An interrupted wait cancels upstream before the interruption is rethrown.
            this.run();
            throw ExceptionHelper.wrapOrThrow(ex);
         } finally {
            l.unlock();
         }
      }

      // Reached only after disposal; an error recorded before disposal is still thrown.
      Throwable e = this.error;
      if (e != null) {
         throw ExceptionHelper.wrapOrThrow(e);
      } else {
         return false;
      }
   }

   public final boolean isDisposed() {
      Object o = this.get();
      return o == SubscriptionHelper.CANCELLED;
   }

   public final Object next() {
      if (this.hasNext()) {
         Object poll = this.queue.poll();
         long p = this.produced + 1L;
         // produced counts items taken since the last request and resets to zero each time it
         // reaches limit.
         if (p == this.limit) {
            this.produced = 0L;
            ((Subscription)this.get()).request(p);
         } else {
            this.produced = p;
         }

          return poll;
      } else {
         NoSuchElementThrower.throwNoSuchElement();
          return null;
      }
   }

   public final void onComplete() {
      this.done = true;
      this.signal();
   }

   public final void onError(Throwable t) {
      this.error = t;
      this.done = true;
      this.signal();
   }

   public final void onNext(Object t) {
      // offer fails only when upstream sent more than was requested; the overflow is recorded as
      // the error, upstream is cancelled, and completion makes hasNext throw it.
      if (!this.queue.offer(t)) {
         this.error = new QueueOverflowException();
         SubscriptionHelper.cancel(this);
         this.onComplete();
      } else {
         this.signal();
      }

   }

   public final void onSubscribe(Subscription s) {
      SubscriptionHelper.setOnce(this, (Subscription)s, this.prefetch);
   }

   public final void remove() {
      throw new UnsupportedOperationException("remove");
   }

   public final void run() {
      SubscriptionHelper.cancel(this);
      this.signal();
   }
}
