/*
 * Subscriber to a secondary Flowable that ends the stream run by its MainSubscriber owner. A first
 * item or completion from the other source cancels the owner's upstream and completes its
 * downstream, and an error cancels it and passes the error on, both through HalfSerializer with
 * the owner's error holder.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.HalfSerializer;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

public final class MergeOtherSubscriber extends AtomicReference<Subscription> implements FlowableSubscriber {
   private static final long serialVersionUID = -3592821756711087922L;
   public final MainSubscriber owner;

   public MergeOtherSubscriber(MainSubscriber owner) {
      this.owner = owner;
   }

   @Override
   public final void onComplete() {
      MainSubscriber owner = this.owner;
      SubscriptionHelper.cancel(owner.upstream);
      HalfSerializer.onComplete(owner.downstream, owner, owner.error);
   }

   @Override
   public final void onError(Throwable e) {
      MainSubscriber owner = this.owner;
      SubscriptionHelper.cancel(owner.upstream);
      HalfSerializer.onError(owner.downstream, e, owner, owner.error);
   }

   @Override
   public final void onNext(Object t) {
      // The other source is cancelled after its first item, before onComplete runs the shared
      // termination.
      SubscriptionHelper.cancel(this);
      this.onComplete();
   }

   @Override
   public final void onSubscribe(Subscription s) {
      // Requests without limit, since only the first signal matters; setOnce refuses a second
      // subscription.
      SubscriptionHelper.setOnce(this, s, Long.MAX_VALUE);
   }
}
