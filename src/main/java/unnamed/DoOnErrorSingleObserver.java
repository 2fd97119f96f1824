/*
 * Forwards a Single's events downstream unchanged, except that onError first runs the parent
 * operator's onError consumer. If that consumer throws a non-fatal error, the original and the new
 * error are wrapped together in a CompositeException, and that is what reaches downstream.
 */
package unnamed;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;

public final class DoOnErrorSingleObserver implements SingleObserver {

  private final SingleObserver<Object> downstream;
  public final SingleDoOnError parent;

  public DoOnErrorSingleObserver(SingleDoOnError parentOf, SingleObserver downstream) {
    this.parent = parentOf;
    this.downstream = downstream;
  }

  @Override
  public final void onError(Throwable error) {
    try {
      this.parent.onError.accept(error);
    } catch(Throwable t) {
      // Fatal throwables are rethrown here and never reach downstream.
      Exceptions.throwIfFatal(t);
      error = new CompositeException(new Throwable[]{error, t});
    }

    this.downstream.onError(error);
  }

  @Override
  public final void onSubscribe(Disposable d) {
    this.downstream.onSubscribe(d);
  }

  @Override
  public final void onSuccess(Object t) {
    this.downstream.onSuccess(t);
  }
}
