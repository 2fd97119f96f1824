/*
 * Lifecycle observer that keeps a registry, a string key, a callback and a contract fixed at
 * construction. On every lifecycle change it hands all four, plus the owner and event it received,
 * to the static ActivityResultRegistry.a. It does no filtering of its own, so each event reaches
 * that call.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityResultObserver implements LifecycleEventObserver {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    /**
     * Stores the four arguments as given, with no null checks; the fields are final, so one
     * observer always forwards the same registry, key, callback and contract.
     */
    public ActivityResultObserver(ActivityResultRegistry activityResultRegistry, String str, ActivityResultCallback activityResultCallback, ActivityResultContract activityResultContract) {
        this.registry = activityResultRegistry;
        this.key = str;
        this.callback = activityResultCallback;
        this.contract = activityResultContract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        ActivityResultCallback callback = this.callback;
        ActivityResultContract contract = this.contract;
        ActivityResultRegistry.a(this.registry, this.key, callback, contract, lifecycleOwner, event);
    }
}
