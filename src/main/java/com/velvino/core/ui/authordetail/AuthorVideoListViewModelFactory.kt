/*
 * Builds AuthorVideoListViewModel from the fragment's tab url and the shared author name, whatever
 * modelClass is requested.
 */
package com.velvino.core.ui.authordetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velvino.core.ui.authordetail.viewmodel.AuthorVideoListViewModel

class AuthorVideoListViewModelFactory(private val fragment: AuthorVideoListFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A missing tab item or url becomes an empty string, as does a null author name.
        val url = fragment.tabItem?.url.orEmpty()
        val authorName = fragment.getAuthorDetailViewModel().authorName.orEmpty()
        return AuthorVideoListViewModel(url, authorName) as T
    }
}
