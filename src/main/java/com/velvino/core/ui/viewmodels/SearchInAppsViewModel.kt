package com.velvino.core.ui.viewmodels

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.google.android.libraries.searchinapps.GetSearchSuggestionsViewGeneratorCallback
import com.google.android.libraries.searchinapps.GetTrendingSearchesViewOptions
import com.google.android.libraries.searchinapps.SearchInAppsService
import com.google.android.libraries.searchinapps.SearchSuggestionsViewGenerator

/**
 * Both fields stay null until a caller assigns them.
 */
class SearchInAppsViewModel : ViewModel() {
    var searchGenerator: SearchSuggestionsViewGenerator? = null
        private set
    var service : SearchInAppsService? = null

    /** Keeps the generator a fetch returned, so later binds show it without fetching again. */
    fun setSearchGenerator(generator: SearchSuggestionsViewGenerator?) {
        searchGenerator = generator
    }

    /**
     * Asks the service for the trending searches of clientId; without a service nothing is asked.
     */
    fun fetchTrendingSearches(
        activity: Activity,
        clientId: String,
        callback: GetSearchSuggestionsViewGeneratorCallback
    ) {
        service?.getTrendingSearchesView(GetTrendingSearchesViewOptions().setClientId(clientId), callback)
    }
}
