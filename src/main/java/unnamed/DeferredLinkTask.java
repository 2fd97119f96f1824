package unnamed;

import android.os.Bundle;

import com.velvino.core.ui.ConfigDownloadHandler;

/**
 * A deferred link (one that came with the install, "deferred_url"), opened once the home screen
 * has had time to show its first section.
 */
public final class DeferredLinkTask implements Runnable {
    public final ConfigDownloadHandler handler;
    public final Bundle extras;

    public DeferredLinkTask(ConfigDownloadHandler handler, Bundle extras) {
        this.handler = handler;
        this.extras = extras;
    }

    @Override
    public void run() {
        if (handler.activity == null || handler.activity.isFinishing()) return;
        handler.activity.handleAppLink(extras.getString("deferred_url"));
    }
}
