/*
 * Builds the Retrofit client for play segment events. When Key.PLAY_SEGMENTS_URL is empty it
 * returns null instead, so every caller must handle a missing service.
 */
package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.api.PixelWebService

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object PixelWebServiceFactory : () -> PixelWebService? {
    /**
     * Converter order matters: Scalars handles String bodies first and Gson takes the rest. A new
     * OkHttpClient and Retrofit are built on every non-null call.
     */
    override fun invoke(): PixelWebService? =
        if (Key.PLAY_SEGMENTS_URL == "") null
        else {
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
            val okHttpBuilder = OkHttpClient.Builder().build()
            Retrofit.Builder()
                .baseUrl(Key.PLAY_SEGMENTS_URL)
                .client(okHttpBuilder)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PixelWebService::class.java)
        }
}
