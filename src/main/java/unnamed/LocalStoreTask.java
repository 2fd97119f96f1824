/*
 * Runs one of three static LocalStore operations on the stored store, chosen by index.
 */
package unnamed;

import com.google.firebase.firestore.local.LocalStore;

public final class LocalStoreTask implements Runnable {
    public final int index;
    public final LocalStore store;

    public LocalStoreTask(LocalStore localStore, int i) {
        this.index = i;
        this.store = localStore;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        LocalStore localStore = this.store;
        switch (i) {
            case 0:
                LocalStore.n(localStore);
                return;
            case 1:
                LocalStore.q(localStore);
                return;
            // Every index other than 0 and 1 runs LocalStore.e, so an out-of-range index still
            // does work rather than failing.
            default:
                LocalStore.e(localStore);
                return;
        }
    }
}
