/*
 * Builds a second Retrofit stack for the Voxcast audio and voice APIs, separate from the main one
 * but sharing its Gson. The @VoxcastRetrofit qualifier keeps this Retrofit apart from the
 * unqualified one, and both API providers must ask for it by that qualifier.
 */
package com.ralnodor.ndtvauto.auto.di

import com.google.gson.Gson
import com.ralnodor.ndtvauto.auto.data.audio.VoxcastAudioApi
import com.ralnodor.ndtvauto.auto.data.audio.VoxcastDefaults
import com.ralnodor.ndtvauto.auto.data.voices.VoxcastVoicesApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AutoVoxcastModule {

    @Provides
    @Singleton
    @VoxcastRetrofit
    fun provideVoxcastRetrofit(gson: Gson): Retrofit {
        // This client is built inline rather than taken from the injected OkHttpClient, so it has
        // VoxcastDefaults timeouts and no logging interceptor; the singleton scope means it is
        // built once.
        val client = OkHttpClient.Builder()
            .connectTimeout(VoxcastDefaults.TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(VoxcastDefaults.TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(VoxcastDefaults.TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(VoxcastDefaults.BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Singleton
    fun provideVoxcastAudioApi(@VoxcastRetrofit retrofit: Retrofit): VoxcastAudioApi =
        retrofit.create(VoxcastAudioApi::class.java)

    @Provides
    @Singleton
    fun provideVoxcastVoicesApi(@VoxcastRetrofit retrofit: Retrofit): VoxcastVoicesApi =
        retrofit.create(VoxcastVoicesApi::class.java)
}
