/*
 * Subscribes to a Flowable of CompletableSources, subscribes to each source as it arrives, and
 * completes the downstream observer once the upstream and all inner sources have finished. The
 * AtomicInteger value counts active parties: it starts at 1 for the upstream, rises by one per
 * inner source, and whichever call drops it to zero terminates the downstream. Errors gather in an
 * AtomicThrowable and either end the merge at once or wait for the count, depending on
 * delayErrors.
 */
package unnamed;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscription;

public final class CompletableMergeSubscriber extends AtomicInteger implements FlowableSubscriber, Disposable {
	private static final long serialVersionUID = -2108443387387077490L;
	public final CompletableObserver downstream;
	public final boolean delayErrors;
	public final CompositeDisposable disposables;
	public final AtomicThrowable errors;
	public final int prefetch;
	public Subscription upstream;

	public CompletableMergeSubscriber(CompletableObserver downstream, int prefetch, boolean delayErrors) {
		this.downstream = downstream;
		this.prefetch = prefetch;
		this.delayErrors = delayErrors;
		this.disposables = new CompositeDisposable();
		this.errors = new AtomicThrowable();
		// Counts the upstream itself, so inner completions alone cannot reach zero while the
		// upstream is still emitting.
		lazySet(1);
	}

	@Override
	public final void dispose() {
		this.upstream.cancel();
		this.disposables.dispose();
		this.errors.tryTerminateAndReport();
	}

	@Override
	public final boolean isDisposed() {
		return this.disposables.isDisposed();
	}

	@Override
	public final void onComplete() {
		if (decrementAndGet() == 0) {
			this.errors.tryTerminateConsumer(this.downstream);
		}
	}

	@Override
	public final void onError(Throwable error) {
		if (!this.delayErrors) {
			this.disposables.dispose();
			// getAndSet(0) lets only the first failing call see a positive count, so the
			// downstream is terminated once; later decrements go below zero and never hit zero
			// again.
			if (this.errors.tryAddThrowableOrReport(error) && getAndSet(0) > 0) {
				this.errors.tryTerminateConsumer(this.downstream);
				return;
			}
			return;
		}
		if (this.errors.tryAddThrowableOrReport(error) && decrementAndGet() == 0) {
			this.errors.tryTerminateConsumer(this.downstream);
		}
	}

	@Override
	public final void onNext(Object item) {
		CompletableSource completableSource = (CompletableSource) item;
		// Incremented before subscribing, so an inner source that completes synchronously cannot
		// drop the count to zero too early.
		getAndIncrement();
		MergeInnerObserver inner = new MergeInnerObserver(this);
		this.disposables.add(inner);
		completableSource.subscribe(inner);
	}

	@Override
	public final void onSubscribe(Subscription subscription) {
		if (SubscriptionHelper.validate(this.upstream, subscription)) {
			this.upstream = subscription;
			this.downstream.onSubscribe(this);
			int prefetch = this.prefetch;
			// Integer.MAX_VALUE means unbounded and becomes Long.MAX_VALUE; any other value
			// requests only that many sources up front.
			if (prefetch == Integer.MAX_VALUE) {
				subscription.request(Long.MAX_VALUE);
			} else {
				subscription.request(prefetch);
			}
		}
	}
}
