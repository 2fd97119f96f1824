/*
 * Holds back the newest count items of an RxJava stream, using itself as the ArrayDeque buffer,
 * and forwards each older item only once a newer one arrives. For count 2 and items 1, 2, 3, 4 the
 * downstream gets 1 and 2; onComplete passes completion on without emitting the buffered 3 and 4.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.ArrayDeque;

public final class CountBufferObserver<T> extends ArrayDeque<T> implements Observer<T>, Disposable {

    private static final long serialVersionUID = -3807491841935125653L;
    public final Observer<? super T> downstream;

    public final int count;
    public Disposable upstream;

    public CountBufferObserver(Observer<? super T> downstream, int capacity) {
        super(capacity);
        this.downstream = downstream;
        this.count = capacity;
    }

    @Override
    public void dispose() { upstream.dispose(); }

    @Override
    public boolean isDisposed() { return upstream.isDisposed(); }

    @Override
    public void onComplete() { downstream.onComplete(); }

    @Override
    public void onError(Throwable e) { downstream.onError(e); }

    @Override
    public void onNext(T t) {
        // Emitting the oldest item before offering the new one keeps the buffer at no more than
        // count entries.
        if (count == size()) {
            downstream.onNext(poll());
        }

        offer(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

}
