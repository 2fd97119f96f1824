/*
 * Carries a deferred lock-state update so it can be posted as a Runnable. Mode 0 treats the holder
 * as a WakeLockManager and any other mode as a WifiLockManager. run() passes both flags to that
 * class's static method c.
 */
package unnamed;

import androidx.media3.common.util.WakeLockManager;
import androidx.media3.common.util.WifiLockManager;

public final class LockUpdateRunnable implements Runnable {
    public final int mode;
    public final Object lockHolder;
    public final boolean acquire;
    public final boolean wakeState;

    public LockUpdateRunnable(int mode, Object lockHolder, boolean acquire, boolean wakeState) {
        this.mode = mode;
        this.lockHolder = lockHolder;
        this.acquire = acquire;
        this.wakeState = wakeState;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                WakeLockManager.c((WakeLockManager) lockHolder, acquire, wakeState);
                break;
            default:
                WifiLockManager.c((WifiLockManager) lockHolder, acquire, wakeState);
                break;
        }
    }
}
