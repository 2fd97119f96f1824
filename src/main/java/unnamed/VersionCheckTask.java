/*
 * Background task that reads the versionName entry through ConfigManager's custom API URL lookup
 * off the main thread. On the main thread it passes a non-null result to checkResult, or logs that
 * the entry is missing.
 */
package unnamed;

import android.os.AsyncTask;

import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.updatechecker.ASyncCheckResult;
import com.velvino.core.utils.LogUtils;

public final class VersionCheckTask extends AsyncTask<String, Void, String> {
    private static final String TAG = LogUtils.makeLogTag("AsyncCheck");

    public ASyncCheckResult checkResult;

    @Override
    public final String doInBackground(String... params) {
        // A missing ConfigManager instance yields null, which onPostExecute handles the same way
        // as a missing entry.
        if (ConfigManager.getInstance() != null) {
            return ConfigManager.getInstance().getCustomApiUrl("versionName");
        }
        return null;
    }

    @Override
    public final void onPostExecute(String versionCode) {
        if (versionCode != null) {
            // checkResult must be assigned before the task finishes, because it is used here
            // without a null check.
            checkResult.versionDownloadableFound(versionCode);
        } else {
            LogUtils.LOGD(TAG, "version is null in config");
        }
    }
}
