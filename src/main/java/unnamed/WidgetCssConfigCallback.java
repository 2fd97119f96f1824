/*
 * Retrofit callback for the widget CSS download: it ends the ConfigManager's trace whatever the
 * outcome, and only on a successful HTTP response with a body writes the config and then the
 * requested version to PreferencesManager.
 */
package unnamed;

import android.content.Context;

import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.WidgetCssConfig;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ConfigManager.downloadWidgetCssConfig's answer. The trace is stopped on both success and
 * failure, so it ends once per request. The CSS body is saved before the version string.
 */
public final class WidgetCssConfigCallback implements Callback<WidgetCssConfig> {
    public final ConfigManager configManager;
    public final Context context;
    /**
     * The version asked for; saved only after the body has been stored, so on failure or an empty
     * body the stored version stays as it was.
     */
    public final String version;

    public WidgetCssConfigCallback(ConfigManager configManager, Context context, String version) {
        this.configManager = configManager;
        this.context = context;
        this.version = version;
    }

    @Override
    public void onResponse(Call<WidgetCssConfig> call, Response<WidgetCssConfig> response) {
        ConfigManager.getTrace(configManager).stop();
        // A non-2xx status or a null body skips both writes but still reaches the log line below.
        if (response.isSuccessful() && response.body() != null) {
            PreferencesManager.getInstance(context).saveWidgetCssConfig(response.body());
            PreferencesManager.getInstance(context).setWidgetCssVersion(version);
        }
        LogUtils.LOGD("ConfigManager", "Response config :" + response.message() + " : " + response.body());
    }

    @Override
    public void onFailure(Call<WidgetCssConfig> call, Throwable t) {
        LogUtils.LOGD("ConfigManager", "Widget CSS Download failed :" + t.getMessage());
        // Network or conversion failures land here; nothing is saved, and the trace stops after
        // the log line.
        ConfigManager.getTrace(configManager).stop();
    }
}
