/*
 * Gives the slider's pages and their host one observable news item.
 */
package com.velvino.core.ui.fullslider.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvino.core.config.model.NewsItems

class FullViewSliderViewModel : ViewModel() {
    val currentItem = MutableLiveData<NewsItems>()
}
