/*
 * Bridges a Single to a Reactive Streams Subscriber. onSubscribe stores the upstream Disposable
 * and hands this object to the subscriber as its subscription. A success value completes the
 * deferred scalar subscription, and an error goes straight to the subscriber.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;

import org.reactivestreams.Subscriber;

/**
 * Passes a Single's signals on to a Subscriber; cancelling disposes the upstream.
 * @param <T> the value type
 */
public final class SingleToPublisher<T> extends DeferredScalarSubscription<T> implements SingleObserver<T> {
	public Disposable upstream;
	private static final long serialVersionUID = 187782011903685568L;

	public SingleToPublisher(Subscriber<? super T> subscriber) {
		super(subscriber);
	}

	@Override
	public void cancel() {
		super.cancel();
		// Relies on onSubscribe having already run, because upstream stays null until then.
		this.upstream.dispose();
	}

	@Override
	public void onSuccess(T value) {
		// complete emits the value once the subscriber has requested it, or holds it until a
		// request arrives.
		complete(value);
	}

	@Override
	public void onError(Throwable e) {
		Subscriber subscriber = this.downstream;
		subscriber.onError(e);
	}

	@Override
	public void onSubscribe(Disposable d) {
		// validate refuses a second Disposable, so upstream keeps the first one.
		if (DisposableHelper.validate(this.upstream, d)) {
			this.upstream = d;
			Subscriber subscriber = this.downstream;
			subscriber.onSubscribe(this);
		}

	}

}
