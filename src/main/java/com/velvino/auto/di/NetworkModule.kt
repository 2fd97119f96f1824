/*
 * Supplies the app-wide Retrofit client and the ApiService built from it through Hilt, both as
 * singletons, so every service shares one HTTP client.
 */
package com.velvino.auto.di

import com.velvino.auto.network.ApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /**
     * Retrofit requires a base URL ending in a slash, and relative endpoint paths resolve against
     * it.
     */
    private const val BASE_URL = "https://www.newsportal.example/"

    @Singleton
    @Provides
    fun provideRetrofit(): Retrofit {
        // Connections and reads each wait up to 60 seconds before failing.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    @Singleton
    @Provides
    fun provideApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }
}
