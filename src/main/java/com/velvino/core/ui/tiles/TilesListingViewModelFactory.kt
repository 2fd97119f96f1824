/*
 * Supplies the tiles fragment's ListItemsViewModel, built from its baseUrl, whatever class is
 * requested.
 */
package com.velvino.core.ui.tiles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class TilesListingViewModelFactory(private val fragment: TilesListingFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ListItemsViewModel(fragment.baseUrl) as T
    }
}
