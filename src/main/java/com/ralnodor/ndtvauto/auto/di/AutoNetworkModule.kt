/*
 * Builds the main HTTP stack as a chain: a Gson with a custom NowShowingDto parser feeds the
 * Retrofit converter, the shared OkHttpClient carries the timeouts, and Retrofit turns the
 * ApiService interface into calls. All four are singletons, and the Voxcast stack reuses the same
 * Gson.
 */
package com.ralnodor.ndtvauto.auto.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ralnodor.ndtvauto.auto.data.remote.ApiService
import com.ralnodor.ndtvauto.auto.data.remote.NowShowingDto
import com.ralnodor.ndtvauto.auto.data.remote.NowShowingDtoDeserializer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AutoNetworkModule {

    private const val NOMINAL_BASE_URL = "https://api.velvino.com/"
    private const val TIMEOUT_SECONDS = 20L

    /**
     * Any NowShowingDto in a response goes through NowShowingDtoDeserializer instead of default
     * reflection.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(NowShowingDto::class.java, NowShowingDtoDeserializer())
        .create()

    /**
     * Connect, read and write each allow 20 seconds; the logging interceptor is set to NONE, so it
     * records nothing.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(
                HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE },
            )
            .build()

    @Provides
    @Singleton
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        gson: Gson,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(NOMINAL_BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
