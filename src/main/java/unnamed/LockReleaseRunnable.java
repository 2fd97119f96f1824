/*
 * Deferred call into WakeLockManager.a or WifiLockManager.a, with type picking the manager. Type 0
 * casts target to WakeLockManager, and any other value casts it to WifiLockManager. Both branches
 * pass the target, the shared AtomicBoolean and the two flags in the same order.
 */
package unnamed;

import androidx.media3.common.util.WakeLockManager;
import androidx.media3.common.util.WifiLockManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LockReleaseRunnable implements Runnable{
  public final Object target;
  public final AtomicBoolean isReferenceCountEventOngoing;
  public final boolean shouldAcquireLockWhenReferenceCountIsZero;
  public final boolean shouldReleaseLock;
  public final int type;

  /**
   * Parameter names differ from the fields: helperClass becomes
   * shouldAcquireLockWhenReferenceCountIsZero and canBeDisabledByApp becomes shouldReleaseLock, so
   * callers pass the acquire flag before the release flag.
   */
  public LockReleaseRunnable(Object target, AtomicBoolean atomicBoolean, boolean helperClass, boolean canBeDisabledByApp, int i) {
    this.type = i;
    this.target = target;
    this.isReferenceCountEventOngoing = atomicBoolean;
    this.shouldAcquireLockWhenReferenceCountIsZero = helperClass;
    this.shouldReleaseLock = canBeDisabledByApp;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0:
        boolean releaseLock = this.shouldReleaseLock;
        boolean acquireLock = this.shouldAcquireLockWhenReferenceCountIsZero;
        AtomicBoolean isReferenceCountEventOngoing = this.isReferenceCountEventOngoing;
        // The cast throws ClassCastException if type and target disagree, for example type 0 with
        // a WifiLockManager.
        WakeLockManager wakeLockManager = (WakeLockManager) this.target;
        WakeLockManager.a(wakeLockManager, isReferenceCountEventOngoing, acquireLock, releaseLock);
        return;
      default:
        boolean wifiReleaseLock = this.shouldReleaseLock;
        boolean wifiAcquireLock = this.shouldAcquireLockWhenReferenceCountIsZero;
        AtomicBoolean isReferenceCountEventOngoing2 = this.isReferenceCountEventOngoing;
        WifiLockManager wifiLockManager = (WifiLockManager) this.target;
        WifiLockManager.a(wifiLockManager, isReferenceCountEventOngoing2, wifiAcquireLock, wifiReleaseLock);
        return;
    }
  }
}
