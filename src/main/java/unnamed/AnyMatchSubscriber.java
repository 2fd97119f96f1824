/*
 * Answers whether any upstream item passes the predicate, as one deferred boolean: the first match
 * cancels upstream and emits true, completion without a match emits false, and an error from
 * upstream or from the predicate goes downstream. The done flag turns later signals into no-ops,
 * except that a late error goes to RxJavaPlugins.onError.
 */
package unnamed;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.subscriptions.DeferredScalarSubscription;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class AnyMatchSubscriber extends DeferredScalarSubscription implements FlowableSubscriber {

	private static final long serialVersionUID = -2311252482644620661L;

	public final Predicate predicate;

	public Subscription upstream;

	public boolean done;

	public AnyMatchSubscriber(Subscriber downstream, Predicate predicate) {
		super(downstream);
		this.predicate = predicate;
	}

	@Override
	public void cancel() {
		super.cancel();
		// Cancels the pending value first, then upstream, so no further items arrive.
		upstream.cancel();
	}

	@Override
	public void onComplete() {
		if (!done) {
			done = true;
			complete(false);
		}
	}

	@Override
	public void onError(Throwable t) {
		if (done) {
			RxJavaPlugins.onError(t);
			return;
		}
		done = true;
		downstream.onError(t);
	}

	@Override
	public void onNext(Object t) {
		if (done) {
			return;
		}

		boolean b;

		try {
			b = predicate.test(t);
		} catch (Throwable ex) {
			Exceptions.throwIfFatal(ex);
			// Upstream is cancelled before onError so no more items reach the failing predicate.
			upstream.cancel();
			onError(ex);
			return;
		}

		if (b) {
			done = true;
			upstream.cancel();
			complete(true);
		}
	}

	@Override
	public void onSubscribe(Subscription s) {
		if (SubscriptionHelper.validate(this.upstream, s)) {
			this.upstream = s;

			downstream.onSubscribe(this);

			// Everything is requested at once because each item must be tested; downstream demand
			// only governs the single boolean.
			s.request(Long.MAX_VALUE);
		}
	}
}
