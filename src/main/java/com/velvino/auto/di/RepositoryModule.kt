/*
 * Gives Hilt one instance each of the config, list and now-showing services, all built on the
 * single ApiService from NetworkModule, so consumers inject a service rather than construct it.
 */
package com.velvino.auto.di

import com.velvino.auto.network.ApiService
import com.velvino.auto.network.services.ConfigService
import com.velvino.auto.network.services.ListService
import com.velvino.auto.network.services.NowShowingService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {
    @Provides
    @Singleton
    fun provideConfigService(apiService: ApiService): ConfigService {
        return ConfigService(apiService)
    }

    @Provides
    @Singleton
    fun provideListService(apiService: ApiService): ListService {
        return ListService(apiService)
    }


    @Provides
    @Singleton
    fun provideNowShowingService(apiService: ApiService): NowShowingService {
        return NowShowingService(apiService);
    }
}
