/*
 * Binds the Voxcast preference store and voice list interfaces to their implementations, one
 * shared instance each, with construction left to the implementations' injectable constructors.
 */
package com.ralnodor.ndtvauto.auto.di

import com.ralnodor.ndtvauto.auto.data.settings.VoxcastPreferencesImpl
import com.ralnodor.ndtvauto.auto.data.voices.VoxcastVoicesRepositoryImpl
import com.ralnodor.ndtvauto.auto.domain.settings.VoxcastPreferences
import com.ralnodor.ndtvauto.auto.domain.voices.VoxcastVoicesRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AutoSettingsModule {

    /**
     * Consumers depend only on VoxcastPreferences, so swapping the implementation means changing
     * this line alone.
     */
    @Binds
    @Singleton
    abstract fun bindVoxcastPreferences(impl: VoxcastPreferencesImpl): VoxcastPreferences

    @Binds
    @Singleton
    abstract fun bindVoxcastVoicesRepository(impl: VoxcastVoicesRepositoryImpl): VoxcastVoicesRepository
}
