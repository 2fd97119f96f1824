package com.velvino.core.nativedetail.ui.viewmodel

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.velvino.core.config.model.NewsItems

/**
 * The game item and its positions, read from the intent that opened GamePlayActivity (the extras
 * Detailactiivity reads under the same names).
 */
class GamePlayActivityViewModel : ViewModel() {
    var newsItem: NewsItems? = null
    var navPosition: Int? = null
    var secPosition: Int? = null
    var fromSearch: Boolean? = null

    fun extractArguments(intent: Intent) {
        newsItem = intent.getParcelableExtra("newsItem")
        navPosition = intent.getIntExtra("navigation_position", 0)
        secPosition = intent.getIntExtra("section_position", 0)
        fromSearch = intent.getBooleanExtra("is_from_search", false)
    }
}
