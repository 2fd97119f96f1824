/*
 * Listens to the signal stream of a RepeatWhenObserver: each item calls the parent's a, while
 * completion or error disposes the parent's upstream and hands the terminal event to
 * HalfSerializer with the parent and its c, so it cannot overlap the parent's own signals.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.HalfSerializer;

import java.util.concurrent.atomic.AtomicReference;

public final class HalfSerializerObserver extends AtomicReference implements Observer {

	private static final long serialVersionUID = 3254781284376480842L;

	public final RepeatWhenObserver parent;

	public HalfSerializerObserver(RepeatWhenObserver parent) {
		this.parent = parent;
	}

	@Override
	public void onComplete() {
		RepeatWhenObserver parent = this.parent;
		DisposableHelper.dispose(parent.upstream);
		HalfSerializer.onComplete(parent.downstream, parent, parent.c);
	}

	@Override
	public void onError(Throwable e) {
		RepeatWhenObserver parent = this.parent;
		DisposableHelper.dispose(parent.upstream);
		HalfSerializer.onError(parent.downstream, e, parent, parent.c);
	}

	@Override
	public void onNext(Object t) {
		parent.a();
	}

	@Override
	public void onSubscribe(Disposable d) {
		// The first Disposable is stored; a second is disposed and reported instead.
		DisposableHelper.setOnce(this, d);
	}
}
