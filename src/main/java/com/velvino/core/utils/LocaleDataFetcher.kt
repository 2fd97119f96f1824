/*
 * Asks the API service for data on one locale and runs LocaleCountryUpdater on any response on the
 * IO dispatcher. If an exception is thrown, it clears the saved current country and logs the
 * error.
 */
package com.velvino.core.utils

import com.velvino.core.io.retrofit.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AdLogger

class LocaleDataFetcher(private val apiService: ApiService,private val locale:String) {
    suspend fun fetch() {
        try {
            val response = apiService.getLocaleData(locale)
            withContext(Dispatchers.IO) {
                // A null response skips the update and leaves the stored country as it was.
                response?.let { LocaleCountryUpdater(it)() }
            }

        } catch (e: Exception) {
            PreferencesManager.getInstance(LocaleHelper.context).currentCountry = ""
            AdLogger.log("Locale data fetch exception: ", e.message, "LocaleHelper")

        }
    }

}
