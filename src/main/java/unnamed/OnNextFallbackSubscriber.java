/*
 * Relays an upstream Flowable to one subscriber while asking upstream for everything at once. The
 * AtomicLong this class extends holds the downstream's outstanding request count. Items that
 * arrive while that count is zero go to the fallback consumer rather than being queued. A failure
 * in that consumer cancels upstream and ends the stream with the error. The done flag makes
 * onComplete and onError one-shot, so late events are ignored.
 */
package unnamed;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class OnNextFallbackSubscriber extends AtomicLong implements FlowableSubscriber, Subscription {
  private static final long serialVersionUID = -6246093802440953054L;
  public final Subscriber downstream;
  public final Consumer onNextFallback;
  public Subscription upstream;
  public boolean done;


  public OnNextFallbackSubscriber(Subscriber downstream, Consumer onNextFallback) {
    this.downstream = downstream;
    this.onNextFallback = onNextFallback;
  }

  @Override
  public final void cancel() {
    upstream.cancel();
  }

  @Override
  public final void onComplete() {
    if (done) return;
    done = true;
    downstream.onComplete();
  }

  @Override
  public final void onError(Throwable t) {
    if (done) {
      // A second terminal error cannot go downstream, so it is reported to the global RxJava error
      // handler.
      RxJavaPlugins.onError(t);
    } else {
      done = true;
      downstream.onError(t);
    }
  }

  @Override
  public final void onNext(Object value) {
    if (done) return;
    // without outstanding requests the item goes to the fallback consumer instead of downstream
    if (get() == 0L) {
      try {
        onNextFallback.accept(value);
      } catch (Throwable e) {
        Exceptions.throwIfFatal(e);
        cancel();
        onError(e);
      }
    } else {
      downstream.onNext(value);
      // produced lowers the count by one per delivered item; for example, after request(2) two
      // items go downstream and a third goes to the fallback.
      BackpressureHelper.produced(this, 1);
    }
  }

  @Override
  public final void onSubscribe(Subscription s) {
    if (SubscriptionHelper.validate(upstream, s)) {
      upstream = s;
      downstream.onSubscribe(this);
      // Upstream gets Long.MAX_VALUE, so it never waits on downstream, and the counter here
      // decides where each item goes.
      s.request(Long.MAX_VALUE);
    }
  }

  @Override
  public final void request(long n) {
    // BackpressureHelper.add caps the total at Long.MAX_VALUE, and validate rejects a zero or
    // negative n.
    if (SubscriptionHelper.validate(n)) BackpressureHelper.add(this, n);
  }
}
