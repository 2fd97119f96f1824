package com.velvino.core.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.google.android.libraries.searchinapps.SearchInAppsService
import com.google.android.libraries.searchinapps.SearchSuggestionsViewGenerator

/**
 * Both fields stay null until a caller assigns them.
 */
class SearchInAppsViewModel : ViewModel() {
    var searchGenerator: SearchSuggestionsViewGenerator? = null
    var service : SearchInAppsService? = null
}
