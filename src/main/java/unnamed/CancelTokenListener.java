/*
 * Passes a task cancellation on to a remote ICancelToken by calling its cancel when the token is
 * cancelled.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.ICancelToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;

/** An OnTokenCanceledListener that cancels the provided ICancelToken. */
public final class CancelTokenListener implements OnTokenCanceledListener {
  private final ICancelToken cancelToken;

  public CancelTokenListener(ICancelToken cancelToken) {
    this.cancelToken = cancelToken;
  }

  @Override
  public final void onCanceled() {
    // A RemoteException is dropped, so onCanceled returns normally even if the cancel never
    // reaches the remote side.
    try {
      cancelToken.cancel();
    } catch (RemoteException e) {
      // Ignored.
    }
  }
}
