/*
 * Builds the Retrofit client for visitor events against Key.VISITOR_EVENTS_URL. Unlike the pixel
 * factory it never returns null, and each call creates a new OkHttpClient and Retrofit instance.
 */
package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.api.VisitorEventWebService

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object VisitorEventWebServiceFactory : () -> VisitorEventWebService {
    override fun invoke(): VisitorEventWebService {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        val okHttpBuilder = OkHttpClient.Builder().build()
        // Scalars is registered before Gson, so String responses arrive as raw text and other
        // types are parsed as JSON by Gson.
        return Retrofit.Builder()
            .baseUrl(Key.VISITOR_EVENTS_URL)
            .client(okHttpBuilder)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(VisitorEventWebService::class.java)
    }
}
