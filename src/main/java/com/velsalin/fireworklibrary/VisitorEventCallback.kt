/*
 * Retrofit String callback for visitor event calls; both overrides are empty, so outcomes have no
 * effect.
 */
package com.velsalin.fireworklibrary

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class VisitorEventCallback : Callback<String> {
    override fun onFailure(call: Call<String>, t: Throwable) {

    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
    }
}
