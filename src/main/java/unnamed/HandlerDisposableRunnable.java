/*
 * Wraps a runnable posted to an Android Handler so it can be cancelled as a disposable, and sends
 * any error it throws to the global RxJava error handler instead of the handler's thread.
 */
package unnamed;

import android.os.Handler;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class HandlerDisposableRunnable implements Runnable, Disposable {
  private volatile boolean disposed;
  private final Handler handler;
  private final Runnable delegate;

  public HandlerDisposableRunnable(Handler handler, Runnable delegate) {
    this.handler = handler;
    this.delegate = delegate;
  }

  @Override
  public final void dispose() {
    // This only removes pending posts: a run already under way finishes, and run never checks the
    // flag.
    disposed = true;
    handler.removeCallbacks(this);
  }

  @Override
  public final boolean isDisposed() {
    return disposed;
  }

  @Override
  public final void run() {
    try {
      delegate.run();
    } catch (Throwable t) {
      RxJavaPlugins.onError(t);
    }
  }
}
