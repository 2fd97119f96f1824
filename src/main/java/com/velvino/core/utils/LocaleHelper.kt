/*
 * Builds live-TV and search blocking rules from the "livetv_blocked_locales" config entry and
 * answers blocking queries against the stored current country. Constructing a LocaleHelper
 * overwrites the companion's three lists, so the static checks see empty lists until an instance
 * exists. When the entry's status is "1" and it has a url, construction also launches a background
 * fetch. Otherwise it clears the stored country, which makes isBlocked false and
 * isGSearchesBlocked true.
 */
package com.velvino.core.utils

import android.app.Application
import android.text.TextUtils
import com.velvino.core.NdtvApplication
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocaleHelper {
    private val blockedLocalesApi: Api? = ConfigManager.getInstance().getCustomApiObj("livetv_blocked_locales");

    init {
        // Entries are split on commas without trimming, so "IN,US" yields "IN" and "US" but "IN,
        // US" yields " US", which never equals a stored code; a null field gives an empty list.
        countiesBlocked = blockedLocalesApi?.blockedCountries?.split(",") ?: listOf()

        channelsBlocked = blockedLocalesApi?.channelList?.split(",") ?: listOf()

        countriesGSearchBlocked = blockedLocalesApi?.blockedCountriesGSearches?.split(",") ?: listOf()

        // Null-safe equals: a missing api or status counts as disabled.
        val isEnabled: Boolean = blockedLocalesApi?.status.equals("1")
        val url = blockedLocalesApi?.url ?: ""

        if (isEnabled) {
            val service = RetrofitInstance.getRetrofitInstanceNoCache().create(ApiService::class.java)
            if (!TextUtils.isEmpty(url)) {
                CoroutineScope(Dispatchers.IO).launch {
                    LocaleDataFetcher(
                        service,
                        url
                    ).fetch()
                }
            }
        } else {
            PreferencesManager.getInstance(context).currentCountry = ""
        }
    }

    companion object {
        const val TAG = "LocaleHelper"

        private var countiesBlocked: List<String> = listOf()
        private var channelsBlocked: List<String> = listOf()
        private var countriesGSearchBlocked: List<String> = listOf()

        val context: Application = NdtvApplication.getApplication()

        /**
         * Subscribers are never blocked; otherwise a channel is blocked only when the stored
         * country is non-empty and in the country list and the channel name is in the channel
         * list.
         */
        fun isBlocked(channelName: String): Boolean {
            // live tv block
            if(PreferencesManager.getInstance(context).isSubscribedUser){
                return false
            }
            if(!TextUtils.isEmpty(PreferencesManager.getInstance(context).currentCountry)) {
                return channelsBlocked.isNotEmpty() && countiesBlocked.isNotEmpty() && countiesBlocked.contains(
                    PreferencesManager.getInstance(context).currentCountry
                ) && channelsBlocked.contains(channelName)
            }
            return false
        }

        fun isGSearchesBlocked(): Boolean {
            if(TextUtils.isEmpty(PreferencesManager.getInstance(context).currentCountry)) {
                return true
            }
            return countriesGSearchBlocked.contains(PreferencesManager.getInstance(context).currentCountry)
        }

        fun isBlocked(): Boolean {
            var subscribed = false
            if(PreferencesManager.getInstance(context).isSubscribedUser){
                subscribed = true;
            }
            return !subscribed && countiesBlocked.contains(PreferencesManager.getInstance(context).currentCountry)
        }
    }


}
