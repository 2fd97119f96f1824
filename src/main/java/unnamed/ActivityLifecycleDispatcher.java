/*
 * Dispatches activity lifecycle callbacks to one of several targets, chosen by the mode number
 * given at construction. Mode 0 reacts only to resumes by passing a Glide target to Glide.a. Mode
 * 1 waits for the first activity creation, then unregisters itself from the NdtvApplication target
 * and calls initAps. Mode 2 forwards starts and stops to a GoogleAnalytics target. Any other mode
 * treats the target as a zzez and hands each callback to its h method as an ActivityEventTask or
 * an ActivityStateEvent.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.internal.measurement.zzcm;
import com.google.android.gms.internal.measurement.zzez;
import com.velvino.core.NdtvApplication;

public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * The target is cast to a different type in each mode, so the object passed in must match the
     * mode, or the first callback that uses it throws ClassCastException.
     */
    public final Object target;
    /**
     * The values 0, 1 and 2 select the Glide, application and GoogleAnalytics paths; every other
     * value selects the zzez path.
     */
    public final int mode;


    public ActivityLifecycleDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private void handleCreate(Activity activity, Bundle bundle) { }

    private void handlePostCreate(Activity activity, Bundle bundle) { }

    private void handleStart(Activity activity) { }

    private void handleResume(Activity activity) { }

    private void handlePause(Activity activity) { }

    private void handleStop(Activity activity) { }

    private void handleDestroy(Activity activity) { }

    private void handlePreDestroy(Activity activity) { }

    private void handlePreStart(Activity activity) { }

    private void handlePreResume(Activity activity) { }

    private void handleSaveInstanceState(Activity activity, Bundle bundle) { }

    private void handlePreSave(Activity activity, Bundle bundle) { }

    private void handlePostSave(Activity activity, Bundle bundle) { }

    private void handlePostStart(Activity activity) { }

    private void handlePostResume(Activity activity) { }

    private void handlePrePause(Activity activity) { }

    private void handlePostPause(Activity activity) { }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (this.mode) {
            case 0:

                break;
            case 1:
                NdtvApplication application = (NdtvApplication) this.target;
                // Unregistering first means that later activity creations no longer reach this
                // dispatcher, so initAps runs once per registration.
                application.unregisterActivityLifecycleCallbacks(this);
                float fontScale = NdtvApplication.ORIGINAL_FONT_SCALE_FACTOR;

                application.initAps();
                break;
            // Returning here has the same effect as a break, because mode 2 acts only on start and
            // stop.
            case 2:
                return;
            default:
                Object measurement =
                        this.target;
                // The create event carries the saved-state bundle, which is null for a freshly
                // created activity, together with the activity itself.
                ActivityEventTask task = new ActivityEventTask(this, bundle, activity);
                ((zzez) measurement).h(task);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                Object measurement =
                        this.target;
                // The third argument codes the callback: 0 started, 1 resumed, 2 paused, 3 stopped
                // and 4 destroyed.
                ActivityStateEvent event = new ActivityStateEvent(this, activity, 4);
                ((zzez) measurement).h(event);
                break;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                Object measurement =
                        this.target;
                ActivityStateEvent event = new ActivityStateEvent(this, activity, 2);
                ((zzez) measurement).h(event);
                break;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.mode) {
            case 0:
                // Only mode 0 reacts to resumes.
                Glide.a((Glide) this.target);
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                Object measurement =
                        this.target;
                ActivityStateEvent event = new ActivityStateEvent(this, activity, 1);
                ((zzez) measurement).h(event);
                break;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                // The receiver travels inside the task and is read only after h has been given the
                // task.
                zzcm receiver = new zzcm();
                ActivityEventTask task =
                        new ActivityEventTask(this, activity, receiver);
                ((zzez) this.target).h(task);
                // A non-null result from zze(50L) is merged into the activity's outgoing state
                // bundle with putAll; a null result leaves that bundle unchanged.
                Bundle savedState = receiver.zze(50L);
                if (savedState != null) {
                    bundle.putAll(savedState);
                }
                break;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                break;
            // Mode 2 passes the started activity to b, while the stop path below calls c with no
            // argument.
            case 2:
                ((GoogleAnalytics) this.target).b(activity);
                break;
            default:
                Object measurement =
                        this.target;
                ActivityStateEvent event = new ActivityStateEvent(this, activity, 0);
                ((zzez) measurement).h(event);
                break;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                ((GoogleAnalytics) this.target).c();
                break;
            default:
                Object measurement =
                        this.target;
                ActivityStateEvent event = new ActivityStateEvent(this, activity, 3);
                ((zzez) measurement).h(event);
                break;
        }
    }
}
