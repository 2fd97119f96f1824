/*
 * Represents one observer's subscription to a ReplaySubject, holding the observer, a value slot
 * and a volatile disposed flag. The first dispose sets the flag and calls subject.d(this). A call
 * after the flag is set does nothing, and isDisposed reports the flag.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.ReplaySubject;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReplayDisposable extends AtomicInteger implements Disposable {
    private static final long serialVersionUID = 466549804534799122L;
    public volatile boolean disposed;
    public final Observer observer;
    public Serializable value;
    public final ReplaySubject subject;

    public ReplayDisposable(Observer observer, ReplaySubject replaySubject) {
        this.observer = observer;
        this.subject = replaySubject;
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.subject.d(this);
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
