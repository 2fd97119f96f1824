/*
 * Rx error consumer that logs a fixed debug message picked by the kind given at construction. The
 * throwable's own message is logged only for kinds 1, 3 and 4, and only when it is non-null.
 */
package unnamed;

import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.LogUtils;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
    public final int kind;

    public ErrorLogConsumer(Object owner, int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        // The cast throws ClassCastException if anything other than a Throwable is passed, even
        // for kinds that never read it.
        Throwable error = (Throwable) value;
        // Kinds 1, 3 and 4 share one tag and log nothing when the message is null; kind 5 and any
        // other value fall through to the NewsListFragment message.
        switch (kind) {
            case 0:
                LogUtils.LOGD("BaseActivity", "notification list fetching failed");
                return;
            case 1:
                if (error.getMessage() != null) {
                    LogUtils.LOGD("Category deeplink failed :", error.getMessage());
                    return;
                }
                return;
            case 2:
                LogUtils.LOGD("Error", "Game data fetch failed.");
                return;
            case 3:
                if (error.getMessage() != null) {
                    LogUtils.LOGD("Category deeplink failed :", error.getMessage());
                    return;
                }
                return;
            case 4:
                if (error.getMessage() != null) {
                    LogUtils.LOGD("Category deeplink failed :", error.getMessage());
                    return;
                }
                return;
            default:
                LogUtils.LOGD("NewsListFragment", "Latest story widget data fetch failed.");
                return;
        }
    }
}
