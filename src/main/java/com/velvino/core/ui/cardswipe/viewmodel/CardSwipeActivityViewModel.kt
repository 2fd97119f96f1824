/*
 * Holds two Boolean LiveData signals; attachUI and extractBundleData each post true so an observer
 * of the matching LiveData can react.
 */
package com.velvino.core.ui.cardswipe.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CardSwipeActivityViewModel : ViewModel() {

    private val _attachCardSwipeHomeFragment: MutableLiveData<Boolean> = MutableLiveData()
    val attachShortsFragment: LiveData<Boolean>
       get() = _attachCardSwipeHomeFragment

    private val _extractArgument : MutableLiveData<Boolean> = MutableLiveData()
    val extractArguments : LiveData<Boolean>
        get() = _extractArgument

    fun attachUI() {
        // postValue delivers on the main thread, so this works from any thread; posts made before
        // delivery merge into one.
        _attachCardSwipeHomeFragment.postValue(true)
    }

    fun extractBundleData() {
        _extractArgument.postValue(true)
    }
}
