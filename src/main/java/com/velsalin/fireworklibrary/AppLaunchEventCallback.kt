/*
 * Retrofit String callback; both methods are empty, so a response or a failure is dropped without
 * any effect.
 */
package com.velsalin.fireworklibrary

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AppLaunchEventCallback : Callback<String> {
    override fun onFailure(call: Call<String>, t: Throwable) {

    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
    }
}
