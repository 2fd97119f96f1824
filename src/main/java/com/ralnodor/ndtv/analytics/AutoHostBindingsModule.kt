/*
 * Hands the Auto service, through Hilt, the four host objects it needs, each built once for the
 * app's lifetime in the singleton component. Analytics go to NdtvAutoAnalytics and platform
 * detection uses the default detector. Branding and the config endpoint read the app's resources
 * through the application context.
 */
package com.ralnodor.ndtv.analytics

import android.content.Context
import com.ralnodor.ndtvauto.auto.analytics.AutoAnalytics
import com.ralnodor.ndtvauto.auto.domain.model.MediaKind
import com.ralnodor.ndtvauto.auto.platform.AutoEnvironment
import com.ralnodor.ndtvauto.auto.platform.AutoEnvironmentDetector
import com.ralnodor.ndtvauto.auto.platform.BrandingProvider
import com.ralnodor.ndtvauto.auto.platform.ConfigEndpointProvider
import com.ralnodor.ndtvauto.auto.platform.DefaultAutoEnvironmentDetector
import com.velvino.core.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * What the Auto service takes from the app hosting it: analytics, platform detection, branding
 * and the config endpoint (the string resource auto_config_url).
 */
@Module
@InstallIn(SingletonComponent::class)
object AutoHostBindingsModule {

    @Provides
    @Singleton
    fun provideAutoAnalytics(): AutoAnalytics = NdtvAutoAnalytics()

    @Provides
    @Singleton
    fun provideAutoEnvironmentDetector(): AutoEnvironmentDetector = DefaultAutoEnvironmentDetector()

    @Provides
    @Singleton
    fun provideBrandingProvider(@ApplicationContext context: Context): BrandingProvider =
        object : BrandingProvider {
            // Read once, when this provider is first built, so a later locale change does not
            // alter the channel name it reports.
            override val notificationChannelName: String =
                context.getString(R.string.auto_notification_channel_name)

            // Every media kind gets the same tile icon.
            override fun tileIconRes(kind: MediaKind): Int = R.drawable.auto_tile_icon
        }

    @Provides
    @Singleton
    fun provideConfigEndpointProvider(@ApplicationContext context: Context): ConfigEndpointProvider =
        object : ConfigEndpointProvider {
            override val environment: AutoEnvironment = AutoEnvironment.LIVE

            // Read again on each call, unlike the channel name, and always paired with the LIVE
            // environment.
            override fun configUrl(): String = context.getString(R.string.auto_config_url)
        }
}
