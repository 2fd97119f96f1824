package unnamed;

import android.content.ComponentName;
import android.content.Intent;

/**
 * Base class for enqueuing work for a particular component.
 */
public abstract class WorkEnqueuer {
    /**
     * The component every enqueued intent is aimed at.
     */
    public final ComponentName componentName;

    /**
     * Needed apart from jobId, since jobId defaults to 0 and a real ID of 0 must still count as
     * set.
     */
    public boolean hasJobId;
    public int jobId;

    public WorkEnqueuer(ComponentName componentName) {
        this.componentName = componentName;
    }

    /**
     * Remembers the job ID on the first call; later calls must pass the same ID.
     */
    public final void ensureJobId(int jobId) {
        if (!hasJobId) {
            hasJobId = true;
            this.jobId = jobId;
        } else if (this.jobId != jobId) {
            // For example, ensureJobId(5) then ensureJobId(7) throws, and the stored 5 stays.
            throw new IllegalArgumentException("Given job ID " + jobId
                    + " is different than previous " + this.jobId);
        }
    }

    /**
     * Enqueues the given work intent.
     * @param work The Intent of the new work to be enqueued.
     */
    public abstract void enqueueWork(Intent work);

    /**
     * Hook for when the service start is received; does nothing by default.
     */
    public void serviceStartReceived() {
    }

    /**
     * Hook for when processing starts; does nothing by default.
     */
    public void serviceProcessingStarted() {
    }

    /**
     * Hook for when processing finishes; does nothing by default.
     */
    public void serviceProcessingFinished() {
    }
}
