/*
 * Pages through an author's videos and exposes the whole list state as a StateFlow of
 * AuthorVideoUiState. Construction calls loadInitial, which resets the state and fetches page 1.
 * loadNextPage fetches currentPage while the flags allow it. fetchPage fills the URL template,
 * calls the repository, and on success replaces or appends items and advances currentPage. On
 * failure it stops paging and sets an error message. Every state change goes through update, which
 * copies the current value, and the loading flags keep requests from overlapping.
 */
package com.velvino.core.ui.authordetail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.DataRepository
import com.velvino.core.io.Result
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.utils.UrlUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AuthorVideoListViewModel(private val tabUrl: String, private val authorName: String) : ViewModel() {

    private val _uiState = MutableStateFlow(AuthorVideoUiState())
    val uiState: StateFlow<AuthorVideoUiState> = _uiState.asStateFlow()

    private val newsRepository: DataRepository = DataRepository(
        RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
    )

    init {
        loadInitial()
    }

    fun loadInitial() {
        // Ignored while a first load is in flight. Otherwise it clears items, sets currentPage to
        // 1 and re-enables paging before fetching.
        if (_uiState.value.isLoadingInitial) return
        _uiState.update { current ->
            current.copy(items = emptyList(), isLoadingInitial = true, currentPage = 1, canLoadMore = true, error = null)
        }
        // viewModelScope runs on the main dispatcher, and the network call suspends inside the
        // repository.
        viewModelScope.launch {
            fetchPage(page = 1, append = false)
        }
    }

    fun loadNextPage() {
        val current = _uiState.value
        // Refuses to start while any load runs or after the last page or a failure has set
        // canLoadMore to false.
        if (current.isLoadingMore || !current.canLoadMore || current.isLoadingInitial) return
        _uiState.update { state ->
            state.copy(isLoadingMore = true, error = null)
        }
        viewModelScope.launch {
            // Uses the page read before launching. After a successful page 1, currentPage is 2, so
            // this requests page 2.
            fetchPage(page = current.currentPage, append = true)
        }
    }

    private suspend fun fetchPage(page: Int, append: Boolean) {
        // No request is made; canLoadMore is left as it was, and items are kept.
        if (authorName.isEmpty() || tabUrl.isEmpty()) {
            // emit error state
            _uiState.update { curr -> curr.copy(isLoadingInitial = false, isLoadingMore = false, error = "Missing author") }
            return
        }
        // Fills the placeholders. For example, "…/@authorname?p=@page&s=@size" with name "First
        // Last", page 2 and size 20 becomes "…/First Last?p=2&s=20".
        val updatedTabUrl = tabUrl
            .replace("@authorname", authorName)
                .replace("@page", page.toString())
                .replace("@size", UrlUtils.getDefaultPageSize().toString())
        // Only spaces are percent-encoded, so the example becomes "First%20Last"; other characters
        // pass through unchanged.
        val updatedTabUrl2 = updatedTabUrl.replace(Regex(" "), "%20")

        when (val result = newsRepository.getVideosList(updatedTabUrl2)) {
            is Result.Success -> {
                val data = result.data as NewsFeed
                // A null results list is treated as an empty page.
                val newResults = data.results ?: emptyList()
                _uiState.update { current ->
                    val newList = if (append) current.items + newResults else newResults
                    // A full page suggests more may follow. With a page size of 20, 20 items keep
                    // paging on and 7 items end it.
                    val canLoadMore = newResults.size >= UrlUtils.getDefaultPageSize()
                    current.copy(
                        items = newList,
                        isLoadingInitial = false,
                        isLoadingMore = false,
                        canLoadMore = canLoadMore,
                        currentPage = page + 1,
                        error = null
                    )
                }
            }
            else -> {
                // Keeps the loaded items but disables paging; only loadInitial re-enables it.
                _uiState.update { current ->
                    current.copy(isLoadingInitial = false, isLoadingMore = false, canLoadMore = false, error = "Error fetching videos")
                }
            }
        }
    }
}
