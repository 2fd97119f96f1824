package unnamed;

import com.velvino.core.NdtvApplication;
import com.velvino.core.utils.AppIconChangeHelper;
import com.velvino.core.utils.PreferencesManager;

/**
 * NdtvApplication's deferred start work, one kind per use: 0 ends the location-permission timer,
 * 1 switches the launcher icon to the chosen language, 2 pre-warms the WebView, 3 creates the
 * ExoPlayer cache, 4 sets up the shared HTTP data source factory.
 */
public final class DeferredTask implements Runnable {
    public final NdtvApplication application;
    public final int kind;

    public DeferredTask(NdtvApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                application.isPermissionTimerCompleted = true;
                return;
            case 1:
                AppIconChangeHelper.Companion.changeAppIcon(application,
                        PreferencesManager.getInstance(application).getLanguage());
                return;
            case 2:
                NdtvApplication.prewarmWebView(application);
                return;
            case 3:
                NdtvApplication.initExoPlayerCache(application);
                return;
            default:
                NdtvApplication.getHttpDataSourceFactory(application);
        }
    }
}
