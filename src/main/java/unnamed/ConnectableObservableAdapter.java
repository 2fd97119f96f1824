/*
 * Presents a ConnectableObservable whose connection and subscription are split: connect() goes to
 * the wrapped connectable, and observers are attached to a separate Observable. Both parts are
 * supplied together at construction.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.observables.ConnectableObservable;

public final class ConnectableObservableAdapter extends ConnectableObservable {

    private final ConnectableObservable<Object> co;
    private final Observable<Object> observable;

    public ConnectableObservableAdapter(ConnectableObservable co, Observable o) {
        this.co = co;
        this.observable = o;
    }

    @Override
    public final void connect(Consumer consumer) {
        co.connect(consumer);
    }

    @Override
    public final void subscribeActual(Observer observer) {
        this.observable.subscribe(observer);
    }
}
