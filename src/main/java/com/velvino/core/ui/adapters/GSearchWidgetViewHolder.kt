/*
 * Holds a row that shows search suggestions produced by the searchinapps library.
 * getTrendingSearchesData reuses a SearchSuggestionsViewGenerator cached on the view model when
 * there is one. Otherwise it asks the view model to fetch one from an IO coroutine, and
 * TrendingSearchesCallback puts the generated view into the container and caches the generator for
 * later binds.
 */
package com.velvino.core.ui.adapters

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.searchinapps.GetSearchSuggestionsViewGeneratorCallback
import com.google.android.libraries.searchinapps.SearchSuggestionsViewGenerator
import com.velvino.core.R
import com.velvino.core.ui.viewmodels.SearchInAppsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each findViewById result is held as a non-null type, so the row layout must contain all three
 * ids.
 */
class GSearchWidgetViewHolder constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val constraintLayoutSearch: ConstraintLayout = itemView.findViewById(R.id.g_search_main)
    val linearLayoutSearch: LinearLayout = itemView.findViewById(R.id.g_search_container)
    val divider: View = itemView.findViewById(R.id.divider)

    /**
     * Holds the target holder, the activity used to inflate suggestion views, and the view model
     * that caches the generator.
     */
    class TrendingSearchesCallback(
        val holder: GSearchWidgetViewHolder,
        val activity: Activity,
        val viewModel: SearchInAppsViewModel?
    ) : GetSearchSuggestionsViewGeneratorCallback {
        override fun onSuccess(searchSuggestionsViewGenerator: SearchSuggestionsViewGenerator) {
            // Clearing first means repeated successes replace the suggestion view instead of
            // adding more views.
            holder.linearLayoutSearch.removeAllViews()
            // populateView is called once for the null check and again for the view that is added.
            if (searchSuggestionsViewGenerator.populateView(activity) != null) {
                holder.linearLayoutSearch.addView(searchSuggestionsViewGenerator.populateView(activity))
            }
            // Caching the generator lets the next call to getTrendingSearchesData fill the row
            // without fetching.
            viewModel?.setSearchGenerator(searchSuggestionsViewGenerator)
        }

        override fun onError(errorMessage: String) {
        }

    }

    fun getTrendingSearchesData(
        viewModel: SearchInAppsViewModel?,
        activity: Activity,
        isFromSearch: Boolean = false
    ) {
        // Search screens and the home screen use different client ids from string resources.
        var clientId = if (isFromSearch){
           activity.getString(R.string.g_search_client_id_Sp)
        }else{
            activity.getString(R.string.g_search_client_id_hp)
        }
        // With a cached generator, the view is rebuilt on the calling thread and no fetch is made.
        if (viewModel?.searchGenerator != null){
            linearLayoutSearch.removeAllViews()
            viewModel.searchGenerator?.populateView(activity)?.let { linearLayoutSearch.addView(it) }
        }else{
            // The fetch starts on the IO dispatcher. With a null view model, the coroutine starts
            // but calls nothing.
            CoroutineScope(Dispatchers.IO).launch {
                viewModel?.fetchTrendingSearches(
                    activity,
                    clientId,
                    TrendingSearchesCallback(this@GSearchWidgetViewHolder, activity, viewModel)
                )
            }
        }
    }

}
