package unnamed;

import com.velvino.core.video.ui.VideosListingFragment;

/**
 * One Runnable type runs many unrelated deferred tasks. kind selects the branch, and target is
 * cast to the type that branch needs. If kind and target do not match, run throws
 * ClassCastException.
 */
public final class DispatchRunnable3 implements Runnable
{
    public DispatchRunnable3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * This constructor selects kind 12 with a null target; kind 12 has no case here, so run does
     * nothing.
     */
    public DispatchRunnable3() {
        super();
        this.kind = 12;
    }

    @Override
    public final void run() {
        // A kind without a case does nothing. (The library kinds that shared this class come from
        // their own libraries.)
        switch (this.kind) {
            case 17:
                ((VideosListingFragment) target).runPostedTask();
                return;
        }
    }

    public final int kind;
    public Object target;
}
