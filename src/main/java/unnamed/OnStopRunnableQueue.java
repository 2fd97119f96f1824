/*
 * Collects Runnables and runs each batch once, when the lifecycle fragment it registers with under
 * the tag "LifecycleObserverOnStop" stops. addOnStopTask and onStop share the list under this
 * object's lock.
 */
package unnamed;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OnStopRunnableQueue extends LifecycleCallback {
    private List pendingStopTasks;

    public OnStopRunnableQueue(LifecycleFragment lifecycleFragment) {
        super(lifecycleFragment);
        this.pendingStopTasks = new ArrayList();
        this.mLifecycleFragment.addCallback("LifecycleObserverOnStop", this);
    }

    public final void addOnStopTask(Runnable runnable) {
        synchronized (this) {
            this.pendingStopTasks.add(runnable);
        }
    }

    @Override
    public final void onStop() {
        List list;
        synchronized (this) {
            // The list is swapped for a fresh one inside the lock and run outside it. Tasks added
            // during the run, including by running tasks, wait for the next stop instead of
            // changing the list being iterated.
            list = this.pendingStopTasks;
            this.pendingStopTasks = new ArrayList();
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((Runnable) it.next()).run();
        }
    }
}
