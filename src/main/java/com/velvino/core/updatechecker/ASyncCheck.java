/*
 * Reads the version value from the config off the main thread and hands it to the callback once
 * done.
 */
package com.velvino.core.updatechecker;

import android.content.Context;
import android.os.AsyncTask;

import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.utils.LogUtils;

class ASyncCheck extends AsyncTask<String, Integer, String> {

    private static final String TAG = LogUtils.makeLogTag("AsyncCheck");
    ASyncCheckResult mResultInterface;
    Context mContext;
    ASyncCheck(ASyncCheckResult resultInterface, Context activity) {
        mResultInterface = resultInterface;
        mContext = activity;
    }


    @Override
    protected String doInBackground(String... params) {
        // If there is no config instance, the result is null, which is handled the same as a
        // missing key.
        return ConfigManager.getInstance() != null ? ConfigManager.getInstance().getCustomApiUrl("versionName") : null;
    }

    @Override
    protected void onPostExecute(String result) {
        // The callback fires only for a non-null value; otherwise nothing reaches the caller but a
        // debug log.
        if (result != null)
            mResultInterface.versionDownloadableFound(result);
        else
            LogUtils.LOGD(TAG, "version is null in config");

    }
}
