/*
 * Applies the app language to a Context: setLocale reuses the stored language, while setNewLocale
 * stores a new one first and then reinitialises Taboola from the localized context so its
 * publisher id and key resources match that language.
 */
package com.velvino.core.utils

import android.content.Context
import android.content.res.Configuration
import com.velvino.core.R
import com.cyratra.android.TBLPublisherInfo
import com.cyratra.android.Taboola
import java.util.Locale

object LocaleManager {

    const val ENGLISH = "en"
    const val HINDI = "hi"

    private fun createLocalizedContext(context: Context, language: String?): Context {
        val locale = Locale(language)
        // Also changes the process-wide default locale, which later Locale.getDefault() callers
        // such as the Geocoder in LocationHelper pick up.
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    fun setLocale(mContext: Context): Context {
        return createLocalizedContext(mContext, PreferencesManager.getInstance(mContext).language)
    }

    fun setNewLocale(mContext: Context, language: String): Context {
        PreferencesManager.getInstance(mContext).setLanguage(language)
        val localizedContext = createLocalizedContext(mContext, language)
        //this is to make sure we are re init Taboola with correct publisher id
        Taboola.init(TBLPublisherInfo(getTaboolaPublisherId(localizedContext)).setApiKey(localizedContext.getString(R.string.api_key)));
        return localizedContext;
    }
}
