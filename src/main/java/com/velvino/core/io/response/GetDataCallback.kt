/*
 * Retrofit callback that parses a response body into clazz with Gson and reports every outcome to
 * onResult from the main dispatcher of the owning ViewModel's scope.
 */
package com.velvino.core.io.response

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetDataCallback<T>(
    private val viewModel: ElectionApiCall,
    private val onResult: (T?) -> Unit,
    private val clazz: Class<T>
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, exception: Throwable) {
        // If the ViewModel has been cleared, viewModelScope is cancelled and onResult may never
        // run.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            onResult(null)
        }
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

        // Failures, non-2xx and cancelled responses all report null.
        if (response.isSuccessful && !call.isCanceled) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                // The body is read inside the main-dispatcher coroutine, and a null body given to
                // Gson yields null.
                val body = response.body()?.string()
                val result = try {
                    Gson().fromJson(body, clazz)
                } catch (e: JsonParseException) {
                    null
                }
                onResult(result)
            }
        } else {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                onResult(null)
            }
        }
    }
}
