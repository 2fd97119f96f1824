package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.velvino.core.NdtvApplication;

/**
 * NdtvApplication's one-shot start hook: the first activity created after registration sets up
 * the Amazon ads SDK (initAps). The callback unregisters itself first, so later activities do not
 * run it again.
 */
public final class ApsInitLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final NdtvApplication application;

    public ApsInitLifecycleCallbacks(NdtvApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        application.unregisterActivityLifecycleCallbacks(this);
        application.initAps();
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
