/*
 * Stores the country from a locale lookup response in preferences. A failed response stores an
 * empty country and logs the status code.
 */
package com.velvino.core.utils

import retrofit2.Response

class LocaleCountryUpdater(
    private val response: Response<*>
) {
    operator fun invoke() {
        if (response.isSuccessful) {
            val localeData = response.body() as LocaleData?
            val countryName = localeData?.country.toString()
            PreferencesManager.getInstance(LocaleHelper.context).setCurrentCountry(countryName)
        } else {
            PreferencesManager.getInstance(LocaleHelper.context).setCurrentCountry("")
            LogUtils.LOGD(
                "LocaleHelper",
                "Locale data fetch error: ${response.code()}"
            )
        }
    }
}
