/*
 * Loads a paged news list through DataRepository and exposes it as one UI state flow, with derived
 * flows for type filters and the filtered list. The init block builds the repository, then starts
 * the first load. loadInitial, loadNextPage and refresh each set a busy flag, check the other
 * flags first, and launch loadPage. loadPage clears those flags and either replaces or appends
 * items. The selected filter lives in its own flow and is combined with the items, so changing it
 * never triggers a fetch.
 */
package com.velvino.core.ui.tiles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvino.core.io.DataRepository
import com.velvino.core.io.Result
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.utils.UrlUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ListItemsViewModel(private val baseUrl: String) : ViewModel() {

    private val _uiState = MutableStateFlow(NewsItemsUiState())
    val uiState = _uiState.asStateFlow()
    
    // Filter state
    private val _selectedFilter = MutableStateFlow<String>("All")
    val selectedFilter = _selectedFilter.asStateFlow()
    
    // Derived filters from all items
    val availableFilters = _uiState.map { state ->
        val types = state.newsItems.mapNotNull { it.type?.takeIf { s -> s.isNotBlank() } }.distinct()
        // Blank and null types are dropped before counting. For example, items typed only "wine"
        // give ["All"], while "wine" and "event" give ["All", "wine", "event"].
        if (types.size < 2) listOf("All") else listOf("All") + types
    }.stateIn(viewModelScope, SharingStarted.Eagerly, listOf("All"))
    
    // Filtered items
    val displayedItems = combine(
        _uiState.map { it.newsItems },
        _selectedFilter
    ) { items, filter ->
        if (filter == "All") items else items.filter { it.type == filter }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private var newsRepository: DataRepository? = null

    /**
     * This job is kept so refresh can cancel a running next-page load, whose append could
     * otherwise land on top of the refreshed list.
     */
    private var loadMoreJob: Job? = null

     /**
      * The repository must be assigned before loadInitial runs, or loadPage would take its null
      * branch and report an error.
      */
     init {
        val retrofit = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        newsRepository = DataRepository(retrofit)
        loadInitial()
    }

    fun loadInitial() {
        if (_uiState.value.isLoadingInitial) return
        // Page goes back to 0 and the items are cleared, so paging restarts from the first page.
        _uiState.update { it.copy(isLoadingInitial = true, errorMessage = null, page = 0, canLoadMore = true, newsItems = emptyList()) }
        viewModelScope.launch { loadPage(page = 0, isInitialLoad = true) }
    }

    fun loadNextPage() {
        val state = _uiState.value
        if (state.isLoadingMore || !state.canLoadMore || state.isLoadingInitial || state.isRefreshing) return
        _uiState.update { it.copy(isLoadingMore = true, errorMessage = null) }
        // state.page is the next unloaded page, because loadPage stores page + 1 after each
        // success. After page 0 loads, this requests page 1.
        loadMoreJob = viewModelScope.launch { loadPage(page = state.page) }
    }

    fun refresh() {
        val state = _uiState.value
        // If already refreshing or initial loading is in progress, do nothing.
        if (state.isRefreshing || state.isLoadingInitial) return

        loadMoreJob?.cancel()
        // isLoadingMore is cleared here because the cancelled load-more job will not reach
        // loadPage's own reset.
        _uiState.update { it.copy(isRefreshing = true, isLoadingMore = false, errorMessage = null) }
        viewModelScope.launch {
            loadPage(page = 0, isRefresh = true)
        }
    }

    internal suspend fun loadPage(page: Int, isInitialLoad: Boolean = false, isRefresh: Boolean = false) {
        // Spaces in the built URL are encoded as %20 before the request.
        val url = UrlUtils.buildUrl(baseUrl, page, UrlUtils.getDefaultPageSize().toString()).replace(Regex(" "), "%20")
        
        var errorMsg: String? = null
        var fetchedItemCount: Int = 0

        when (val result = newsRepository?.getNewsList(url)) {
            is Result.Success -> {
                val fetchedItems = result.data.results ?: emptyList()
                fetchedItemCount = fetchedItems.size
                // Update state in a single call within the success branch
                _uiState.update {
                    // canLoadMore stays true only while a full page comes back. With a page size
                    // of 20, a response of 12 items stops further next-page loads.
                    it.copy(
                        // Only a plain next-page load appends; initial loads and refreshes replace the list
                        newsItems = if (!isInitialLoad && !isRefresh) it.newsItems + fetchedItems else fetchedItems,
                        isLoadingInitial = false,
                        isLoadingMore = false,
                        errorMessage = null,
                        canLoadMore = fetchedItemCount >= UrlUtils.getDefaultPageSize(),
                        page = page + 1,
                        isRefreshing = false // Ensure isRefreshing is false on success
                    )
                }
            }
            is Result.Error -> {
                errorMsg = result.exception.message ?: "Unknown error"
            }
            is Result.ResponseCode -> {
                errorMsg = "Unexpected response code: ${result.code}"
            }
            null -> { // Should not happen if newsRepository is always initialized
                errorMsg = "Unknown error"
            }
        }

        // On failure, the items, page and canLoadMore are left as they were, so calling
        // loadNextPage again retries the same page.
        if (errorMsg != null) {
            _uiState.update {
                it.copy(
                    isLoadingInitial = false,
                    isLoadingMore = false,
                    isRefreshing = false, // Also set isRefreshing to false on error
                    errorMessage = errorMsg
                )
            }
        }
    }
    
    // Set the current filter
    fun setFilter(filter: String) {
        // The value is not checked against availableFilters, so a type that no item has leaves
        // displayedItems empty.
        _selectedFilter.value = filter
    }
}
