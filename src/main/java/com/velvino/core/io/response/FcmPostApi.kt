/*
 * Sends a POST of a string payload to the given URL; both callback methods are empty, so the
 * caller never learns whether it succeeded.
 */
package com.velvino.core.io.response

import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FcmPostApi {
    fun sendPostVerificationFcmData(posturl: String, postarray: String) {
        val call = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
            .sendFcmPostData(posturl, postarray)
        call?.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
            }
        })
    }
}
