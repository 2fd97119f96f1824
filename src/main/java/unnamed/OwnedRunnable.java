/*
 * Pairs an OwnedTask with the thread-owner slot inherited from AbstractOwnableSynchronizer;
 * toString reports the task's text.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedRunnable extends AbstractOwnableSynchronizer implements Runnable {
    private final OwnedTask task;

    public OwnedRunnable(OwnedTask ownedTask) {
        this.task = ownedTask;
    }

    /**
     * Records the thread in the synchronizer's exclusive-owner field; passing null clears it.
     */
    public final void assignOwner(Thread thread) {
        setExclusiveOwnerThread(thread);
    }

    @Override // java.lang.Runnable
    public final void run() {
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.task.toString();
    }
}
