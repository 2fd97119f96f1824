/*
 * Issues generic GET and POST requests from a ViewModel. Each method builds an ApiService,
 * enqueues the call from an IO coroutine in viewModelScope, and hands the response to
 * GetDataCallback or PostDataCallback. Those parse it with Gson and report on the main dispatcher
 * in the same scope.
 */
package com.velvino.core.io.response

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ElectionApiCall : ViewModel() {
    // Function to perform the API call in a background thread
    fun <T> getData(dataListUrl: String?, clazz: Class<T>, onResult: (T?) -> Unit) {
        val callApi = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)

        viewModelScope.launch(Dispatchers.IO) {
            // When the service returns no Call, the safe call skips enqueue and onResult is never
            // invoked.
            callApi.getData(dataListUrl)?.enqueue(
                GetDataCallback(
                    this@ElectionApiCall,
                    onResult,
                    clazz
                )
            )
        }
    }

    fun <T> postData(
        dataListUrl: String?,
        debate: String,
        vote: String,
        clazz: Class<T>,
        onResult: (T?) -> Unit
    ) {
        val callApi = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)

        viewModelScope.launch(Dispatchers.IO) {
            callApi.postVoteDate(dataListUrl, debate, vote)?.enqueue(
                PostDataCallback(
                    this@ElectionApiCall,
                    onResult,
                    clazz
                )
            )
        }
    }


}
