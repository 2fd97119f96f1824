/*
 * Remembers the last requested URL and posts one delayed reload of it on a lazily created Handler,
 * with the delay taken from configuration; each reload fires once, so enableAutoUpdate must be
 * called again to repeat it.
 */
package com.velvino.core.ui.stikcyfragments

import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvino.core.config.manager.ConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads sticky screenshot data for a URL and reloads it after the configured
 * auto-refresh interval.
 */
class StickyScreenShotServicePresenter : ViewModel(), StickyPresenter {
    @JvmField
    var view: StickyView? = null
    var mHandler: Handler? = null
    @JvmField
    var mUrl: String? = null
    /**
     * Reads mUrl when it runs, so a later load changes what the refresh fetches.
     */
    private val mRunnable: Runnable = Runnable { loadSctickyData(mUrl) }

    override fun attachView(v: StickyView) {
        view = v
    }

    override fun cleanUp() {
        mHandler?.removeCallbacks(mRunnable)
    }

    override fun enableAutoUpdate() {
        // "autorefresh" holds the reload delay in milliseconds; 0 disables it.
        val intervalStr = ConfigManager.getInstance().getCustomApiUrl("autorefresh")
        val interval = if (!TextUtils.isEmpty(intervalStr)) intervalStr.toLong() else 0L

        if (interval != 0L) {
            if (mHandler == null) {
                mHandler = Handler()
            }
            // Removing first keeps one pending reload, so repeated calls restart the countdown.
            mHandler?.removeCallbacks(mRunnable)
            mHandler?.postDelayed(mRunnable, interval)
        }
    }

    override fun loadSctickyData(url: String?) {
        // Stored even if empty, so a later refresh also returns early.
        mUrl = url
        if (TextUtils.isEmpty(mUrl)) return

        viewModelScope.launch(Dispatchers.IO) {
        }
    }
}
