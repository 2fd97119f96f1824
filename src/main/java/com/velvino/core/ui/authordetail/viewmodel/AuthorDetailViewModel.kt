/*
 * Loads author details off the main thread and publishes the outcome as a UIModelAuthorDetail on
 * the uiAuthorDetails LiveData. fetchAuthorDetails sets isLoading and launches handleResult in
 * viewModelScope on Dispatchers.Default. handleResult queries the repository built in init, posts
 * a data event or an error event through the companion postAuthorDetail, and then clears
 * isLoading. getTabList does not touch this flow; it builds a filtered copy of the configured
 * tabs.
 */
package com.velvino.core.ui.authordetail.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.SectionItem
import com.velvino.core.io.DataRepository
import com.velvino.core.io.Result
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.io.utils.Event
import com.velvino.core.ui.authordetail.models.AuthorDetailWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class AuthorDetailViewModel : ViewModel() {
    private lateinit var job: Job
    private val computationContext by lazy { Dispatchers.Default }
    private val mainContext by lazy { Dispatchers.Main }
    @JvmField
    val isLoading = ObservableField<Boolean>()
    var authorDetailWrapper: AuthorDetailWrapper? = null
    var authorName: String? = ""
    var authorId: String? = ""
    var navTitle: String? = ""
    var mNavPos: Int = -1
    var mSecPos: Int = -1
    var isFromPremium = false
    val uiAuthorDetails: MutableLiveData<UIModelAuthorDetail> = MutableLiveData()
    @JvmField
    var newsRepository: DataRepository?

    companion object {
        // Always wraps the payload with false as the first field, then uses postValue so it can be
        // called from the background coroutine; LiveData keeps only the last value if several are
        // posted before the main thread dispatches.
        fun postAuthorDetail(authorCTX: AuthorDetailViewModel, error: Event<Boolean>? = null, emptiness: Event<AuthorDetailWrapper>? = null) {
            val model = UIModelAuthorDetail(false, error, emptiness)
            authorCTX.uiAuthorDetails.postValue(model)
        }
    }

    init {
        // One repository per ViewModel instance, reused by every fetch.
        val apiService = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        newsRepository = DataRepository(apiService)
    }

    fun fetchAuthorDetails(launchUrl: String) {
        isLoading.set(true)
        // Work runs on Dispatchers.Default, so both the LiveData post and isLoading updates happen
        // off the main thread.
        viewModelScope.launch(computationContext) {
            handleResult(launchUrl)
        }
    }

    /**
     * If newsRepository is null, the safe call yields null and the when takes the else branch,
     * posting an error event.
     */
    private suspend fun handleResult(launchUrl: String) {
        // A success posts the details as an event; any other result posts Event(true).
        when (val result = newsRepository?.getAuthorDetailsData(launchUrl)) {
            is Result.Success -> postAuthorDetail(this, null, Event(result.data))
            else -> postAuthorDetail(this, Event(true), null)
        }
        // Cleared only after the result is posted, whichever branch ran.
        isLoading.set(false)
    }

    /**
     * Returns a copy of the tabs, so the config list is not modified. With removeProfile, only the
     * first tab of type "author_profile" is dropped; the break leaves any later duplicates. For
     * example, [home, author_profile, videos] becomes [home, videos].
     */
    fun getTabList(configModel: Api, removeProfile: Boolean): ArrayList<SectionItem> {
        val arrayList: ArrayList<SectionItem> = arrayListOf()
        arrayList.addAll(configModel.tabs)
        if (removeProfile) {
            for (child in configModel.tabs) {
                if (child.type == "author_profile") {
                    arrayList.remove(child)
                    break
                }
            }
        }
        return arrayList
    }

    /**
     * The isInitialized check avoids an UninitializedPropertyAccessException when job was never
     * assigned.
     */
    public override fun onCleared() {
        super.onCleared()
        if (::job.isInitialized)
            job.cancel()
    }
}
