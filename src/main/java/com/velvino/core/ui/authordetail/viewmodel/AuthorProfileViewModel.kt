/*
 * Backs an author profile screen with two LiveData streams, a story feed and author details. Each
 * stream is written by its own companion helper, which wraps either the payload or an error flag
 * in an Event and posts it with postValue. fetchAuthorFeedData and fetchMoreAuthorList both set
 * isLoading and launch fetchAuthorData on Dispatchers.Default in viewModelScope. They differ only
 * in the append flag they pass.
 */
package com.velvino.core.ui.authordetail.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvino.core.io.DataRepository
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.utils.Event
import com.velvino.core.ui.authordetail.models.AuthorDetailWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class AuthorProfileViewModel : ViewModel() {
    private lateinit var job: Job
    private val computationContext by lazy { Dispatchers.Default }
    private val mainContext by lazy { Dispatchers.Main }
    @JvmField
    val isLoading = ObservableField<Boolean>()
    val uiAuthorStoryListFeed: MutableLiveData<UIModelAuthorNewsFeed> = MutableLiveData()
    val uiAuthorListDetails: MutableLiveData<UIModelAuthorDetail> = MutableLiveData()
    @JvmField
    var newsRepository: DataRepository?

    companion object {
        // Posts to uiAuthorStoryListFeed with false as the first field; postValue allows calls
        // from the background coroutine.
        fun postAuthorStoryFeed(authorCTX: AuthorProfileViewModel, error: Event<Boolean>? = null, emptiness: Event<NewsFeed>? = null) {
            val feed = UIModelAuthorNewsFeed(false, error, emptiness)
            authorCTX.uiAuthorStoryListFeed.postValue(feed)
        }

        // Same pattern as postAuthorStoryFeed, but it targets uiAuthorListDetails and carries an
        // AuthorDetailWrapper.
        fun postAuthorListDetail(authorCTX: AuthorProfileViewModel, error: Event<Boolean>? = null, emptiness: Event<AuthorDetailWrapper>? = null) {
            val detail = UIModelAuthorDetail(false, error, emptiness)
            authorCTX.uiAuthorListDetails.postValue(detail)
        }
    }

    /**
     * Builds the repository once from the shared Retrofit instance.
     */
    init {
        val apiService = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        newsRepository = DataRepository(apiService)
    }
    /**
     * First-page load; passes append = false to fetchAuthorData.
     */
    fun fetchAuthorFeedData(launchUrl: String, pageNum: Int, pageSize: Int) {
        isLoading.set(true)
        viewModelScope.launch(computationContext) {
            fetchAuthorData(launchUrl, pageNum, pageSize, append = false)
        }
    }

    /**
     * Passes append = true; the caller chooses pageNum, since no page counter is kept here.
     */
    fun fetchMoreAuthorList(launchUrl: String, pageNum: Int, pageSize: Int) {
        isLoading.set(true)
        viewModelScope.launch(computationContext) {
            fetchAuthorData(launchUrl, pageNum, pageSize, append = true)
        }
    }

    private suspend fun fetchAuthorData(launchUrl: String, pageNum: Int, pageSize: Int, append: Boolean) {
    }


    /**
     * The isInitialized guard prevents an exception when job was never set.
     */
    public override fun onCleared() {
        super.onCleared()
        if (::job.isInitialized)
            job.cancel()
    }
}
