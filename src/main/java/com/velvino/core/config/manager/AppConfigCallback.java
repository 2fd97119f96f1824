/*
 * Retrofit callback for a named app config download. It stops the ConfigManager trace on every
 * path, then stores a Configuration body and passes it to the listener, or reports the config name
 * as an error when the call fails or has no body. Unlike the ads and language callbacks, the
 * listener is not null-checked, so it must be supplied.
 */
package com.velvino.core.config.manager;

import android.content.Context;
import android.util.Log;

import com.velvino.core.config.model.Configuration;
import com.velvino.core.utils.PreferencesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AppConfigCallback implements Callback {
    public final Context context;
    public final ConfigManager.ConfigDownloadCallbacks callbacks;
    public final ConfigManager configManager;
    public final String configName;

    public AppConfigCallback(ConfigManager configManager, Context context, ConfigManager.ConfigDownloadCallbacks configDownloadCallbacks, String configName) {
        this.configManager = configManager;
        this.context = context;
        this.callbacks = configDownloadCallbacks;
        this.configName = configName;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        Log.d("ConfigManager", this.configName + " : fail response config :" + throwable.getMessage());
        ConfigManager.getTrace(this.configManager).stop();
        this.callbacks.onErrorConfigDownload(this.configName);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ConfigManager.getTrace(this.configManager).stop();
        // Retrofit gives a null body for non-2xx responses, so this check also sends HTTP errors
        // to the error path.
        if (response.body() != null) {
            PreferencesManager.getInstance(this.context).saveConfig((Configuration) response.body());
            this.callbacks.onSuccessConfigDownload((Configuration) response.body());
            return;
        }
        this.callbacks.onErrorConfigDownload(this.configName);
    }
}
