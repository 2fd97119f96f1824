/*
 * Builds the main Retrofit client for FireworkWebService, using the base URL from
 * FireworkSDK.baseUrl(). Each call creates a new OkHttpClient and Retrofit instance, so callers
 * should keep the result rather than invoke it repeatedly.
 */
package com.velsalin.fireworklibrary

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object FireworkWebServiceFactory : () -> FireworkWebService {
    override fun invoke(): FireworkWebService {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        val okHttpBuilder = OkHttpClient.Builder().build()
        // Retrofit tries converters in the order they were added. Scalars comes first, so String
        // bodies stay raw text, and other types fall through to Gson.
        return Retrofit.Builder()
            .baseUrl(FireworkSDK.baseUrl())
            .client(okHttpBuilder)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FireworkWebService::class.java)
    }
}
