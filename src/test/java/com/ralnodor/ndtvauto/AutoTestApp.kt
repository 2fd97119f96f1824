package com.ralnodor.ndtvauto

import android.app.Application
import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ralnodor.ndtvauto.auto.data.voices.VoxcastVoicesRepositoryImpl_Factory
import com.ralnodor.ndtvauto.auto.di.AutoVoxcastModule_ProvideVoxcastVoicesApiFactory
import com.ralnodor.ndtvauto.auto.settings.SettingsActivity
import com.ralnodor.ndtvauto.auto.settings.SettingsActivity_GeneratedInjector
import com.ralnodor.ndtvauto.auto.settings.SettingsActivity_MembersInjector
import com.ralnodor.ndtvauto.auto.settings.SettingsViewModel
import com.ralnodor.ndtvauto.auto.settings.SettingsViewModel_Factory
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import javax.inject.Provider
import android.app.Service
import com.ralnodor.ndtv.analytics.AutoHostBindingsModule
import com.ralnodor.ndtvauto.auto.data.artwork.AlbumArtUriMapperImpl
import com.ralnodor.ndtvauto.auto.data.audio.VoxcastAudioPoolImpl_Factory
import com.ralnodor.ndtvauto.auto.data.audio.VoxcastAudioResolverImpl_Factory
import com.ralnodor.ndtvauto.auto.data.cache.MediaCatalogCacheImpl_Factory
import com.ralnodor.ndtvauto.auto.data.cache.ShowRegistryImpl_Factory
import com.ralnodor.ndtvauto.auto.data.catalog.CatalogRepositoryImpl_Factory
import com.ralnodor.ndtvauto.auto.data.config.ConfigLocalCache_Factory
import com.ralnodor.ndtvauto.auto.data.config.ConfigRepositoryImpl_Factory
import com.ralnodor.ndtvauto.auto.data.epg.EpgRepositoryImpl_Factory
import com.ralnodor.ndtvauto.auto.data.mapper.ConfigMapper_Factory
import com.ralnodor.ndtvauto.auto.data.mapper.MediaMapper_Factory
import com.ralnodor.ndtvauto.auto.data.mapper.NowShowingMapper_Factory
import com.ralnodor.ndtvauto.auto.data.mapper.ShowMapper_Factory
import com.ralnodor.ndtvauto.auto.data.recents.RecentMediaMapper_Factory
import com.ralnodor.ndtvauto.auto.data.recents.RecentsRepositoryImpl_Factory
import com.ralnodor.ndtvauto.auto.data.search.SearchRepositoryImpl_Factory
import com.ralnodor.ndtvauto.auto.data.settings.VoxcastPreferencesImpl_Factory
import com.ralnodor.ndtvauto.auto.di.AutoCoroutineModule_ProvideIoDispatcherFactory
import com.ralnodor.ndtvauto.auto.di.AutoDatabaseModule_ProvideNdtvAutoDatabaseFactory
import com.ralnodor.ndtvauto.auto.di.AutoDatabaseModule_ProvideRecentsDaoFactory
import com.ralnodor.ndtvauto.auto.di.AutoNetworkModule_ProvideApiServiceFactory
import com.ralnodor.ndtvauto.auto.di.AutoNetworkModule_ProvideGsonFactory
import com.ralnodor.ndtvauto.auto.di.AutoNetworkModule_ProvideOkHttpClientFactory
import com.ralnodor.ndtvauto.auto.di.AutoNetworkModule_ProvideRetrofitFactory
import com.ralnodor.ndtvauto.auto.di.AutoRepositoryModule_Companion_ProvideCoverArtResolverFactory
import com.ralnodor.ndtvauto.auto.di.AutoRepositoryModule_Companion_ProvideRecentsRepositoryFactory
import com.ralnodor.ndtvauto.auto.di.AutoUseCaseModule_ProvideGetBrowseRootUseCaseFactory
import com.ralnodor.ndtvauto.auto.di.AutoUseCaseModule_ProvideGetChildrenUseCaseFactory
import com.ralnodor.ndtvauto.auto.di.AutoUseCaseModule_ProvideGetNowShowingUseCaseFactory
import com.ralnodor.ndtvauto.auto.di.AutoUseCaseModule_ProvideGetRecentsUseCaseFactory
import com.ralnodor.ndtvauto.auto.di.AutoUseCaseModule_ProvideRecordRecentUseCaseFactory
import com.ralnodor.ndtvauto.auto.di.AutoUseCaseModule_ProvideResolveMediaUseCaseFactory
import com.ralnodor.ndtvauto.auto.di.AutoUseCaseModule_ProvideResolvePlaylistUseCaseFactory
import com.ralnodor.ndtvauto.auto.di.AutoUseCaseModule_ProvideResolveSectionPlaylistUseCaseFactory
import com.ralnodor.ndtvauto.auto.di.AutoUseCaseModule_ProvideSearchMediaUseCaseFactory
import com.ralnodor.ndtvauto.auto.di.AutoVoxcastModule_ProvideVoxcastAudioApiFactory
import com.ralnodor.ndtvauto.auto.di.AutoVoxcastModule_ProvideVoxcastRetrofitFactory
import com.ralnodor.ndtvauto.auto.media.browse.BrowseTreeController_Factory
import com.ralnodor.ndtvauto.auto.media.mapper.Media3ItemMapper_Factory
import com.ralnodor.ndtvauto.auto.media.notification.BrandedMediaNotificationProvider_Factory
import com.ralnodor.ndtvauto.auto.media.player.AutoPlayerFactory_Factory
import com.ralnodor.ndtvauto.auto.media.service.NdtvAutoService
import com.ralnodor.ndtvauto.auto.media.service.NdtvAutoService_GeneratedInjector
import com.ralnodor.ndtvauto.auto.media.service.NdtvAutoService_MembersInjector
import com.ralnodor.ndtvauto.auto.media.session.AutoLibrarySessionCallback_Factory
import com.ralnodor.ndtvauto.auto.media.session.PlaybackEventListener_Factory
import com.ralnodor.ndtvauto.auto.media.session.PlaybackOrchestrator_Factory
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Test application standing in for the app's Hilt component (not joined yet): it wires the Auto
 * service and the settings activity from the program's own generated factories and modules, the way
 * the component does.
 */
class AutoTestApp : Application(), GeneratedComponentManager<Any> {
    val graph by lazy { AutoGraph(this) }

    private val component = object : ServiceComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {
        override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
            override fun service(service: Service): ServiceComponentBuilder = this
            override fun build(): ServiceComponent = Injector()
        }

        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this
            override fun build(): ActivityRetainedComponent = Retained()
        }
    }

    /** Activity-retained, activity and view-model components of the settings activity. */
    private inner class Retained : ActivityRetainedComponent, GeneratedComponent, ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        private val lifecycle = ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
            .provideActivityRetainedLifecycle()

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

        override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
            override fun activity(activity: Activity): ActivityComponentBuilder = this
            override fun build(): ActivityComponent = ActivityInjector()
        }
    }

    private inner class ActivityInjector : ActivityComponent, GeneratedComponent, SettingsActivity_GeneratedInjector,
        ActivityEntryPoint {
        override fun injectSettingsActivity(settingsActivity: SettingsActivity) =
            SettingsActivity_MembersInjector.injectAnalytics(settingsActivity, graph.analytics)

        override fun getHiltInternalFactoryFactory(): InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                mapOf(SettingsViewModel::class.java to true),
                object : ViewModelComponentBuilder {
                    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this
                    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this
                    override fun build(): ViewModelComponent = ViewModels()
                },
            )
    }

    private inner class ViewModels : ViewModelComponent, GeneratedComponent, ViewModelFactoriesEntryPoint {
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
            mapOf(SettingsViewModel::class.java to Provider<ViewModel> { graph.settingsViewModel() })

        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }

    private inner class Injector : ServiceComponent, GeneratedComponent, NdtvAutoService_GeneratedInjector {
        override fun injectNdtvAutoService(ndtvAutoService: NdtvAutoService) = graph.inject(ndtvAutoService)
    }

    override fun generatedComponent(): Any = component
}

/** The singleton graph of the Auto part, built once per test application. */
class AutoGraph(context: Application) {
    private val gson = AutoNetworkModule_ProvideGsonFactory.provideGson()
    private val retrofit = AutoNetworkModule_ProvideRetrofitFactory.provideRetrofit(
        AutoNetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(), gson)
    private val api = AutoNetworkModule_ProvideApiServiceFactory.provideApiService(retrofit)
    private val io = AutoCoroutineModule_ProvideIoDispatcherFactory.provideIoDispatcher()
    private val configMapper = ConfigMapper_Factory.newInstance()
    val configRepository = ConfigRepositoryImpl_Factory.newInstance(
        api, AutoHostBindingsModule.provideConfigEndpointProvider(context),
        ConfigLocalCache_Factory.newInstance(context, configMapper, gson, io), configMapper)
    private val uriMapper = AlbumArtUriMapperImpl(context)
    private val coverArt = AutoRepositoryModule_Companion_ProvideCoverArtResolverFactory.provideCoverArtResolver()
    private val cache = MediaCatalogCacheImpl_Factory.newInstance()
    private val mediaMapper = MediaMapper_Factory.newInstance()
    private val catalog = CatalogRepositoryImpl_Factory.newInstance(
        api, mediaMapper, ShowMapper_Factory.newInstance(), configRepository, coverArt, uriMapper)
    val recents = AutoRepositoryModule_Companion_ProvideRecentsRepositoryFactory.provideRecentsRepository(
        RecentsRepositoryImpl_Factory.newInstance(
            AutoDatabaseModule_ProvideRecentsDaoFactory.provideRecentsDao(
                AutoDatabaseModule_ProvideNdtvAutoDatabaseFactory.provideNdtvAutoDatabase(context)),
            RecentMediaMapper_Factory.newInstance()))
    private val getChildren = AutoUseCaseModule_ProvideGetChildrenUseCaseFactory.provideGetChildrenUseCase(
        configRepository, catalog, cache, coverArt, ShowRegistryImpl_Factory.newInstance(),
        AutoUseCaseModule_ProvideGetRecentsUseCaseFactory.provideGetRecentsUseCase(recents, cache))
    val analytics = AutoHostBindingsModule.provideAutoAnalytics()
    private val voxcastRetrofit = AutoVoxcastModule_ProvideVoxcastRetrofitFactory.provideVoxcastRetrofit(gson)
    private val voxcastPreferences = VoxcastPreferencesImpl_Factory.newInstance(context)
    private val detector = AutoHostBindingsModule.provideAutoEnvironmentDetector()
    private val voxcast = VoxcastAudioPoolImpl_Factory.newInstance(
        VoxcastAudioResolverImpl_Factory.newInstance(
            AutoVoxcastModule_ProvideVoxcastAudioApiFactory.provideVoxcastAudioApi(voxcastRetrofit),
            configRepository, voxcastPreferences),
        io)
    val orchestrator = PlaybackOrchestrator_Factory.newInstance(
        AutoUseCaseModule_ProvideResolveMediaUseCaseFactory.provideResolveMediaUseCase(cache, recents),
        AutoUseCaseModule_ProvideResolvePlaylistUseCaseFactory.provideResolvePlaylistUseCase(cache),
        AutoUseCaseModule_ProvideResolveSectionPlaylistUseCaseFactory.provideResolveSectionPlaylistUseCase(getChildren),
        AutoUseCaseModule_ProvideGetNowShowingUseCaseFactory.provideGetNowShowingUseCase(
            EpgRepositoryImpl_Factory.newInstance(api, configRepository, NowShowingMapper_Factory.newInstance())),
        voxcast, analytics, uriMapper, recents,
        AutoUseCaseModule_ProvideRecordRecentUseCaseFactory.provideRecordRecentUseCase(recents))
    private val browseTree = BrowseTreeController_Factory.newInstance(
        AutoUseCaseModule_ProvideGetBrowseRootUseCaseFactory.provideGetBrowseRootUseCase(configRepository, recents),
        getChildren,
        AutoUseCaseModule_ProvideSearchMediaUseCaseFactory.provideSearchMediaUseCase(
            SearchRepositoryImpl_Factory.newInstance(api, configRepository, mediaMapper, coverArt, uriMapper), cache),
        Media3ItemMapper_Factory.newInstance(uriMapper), detector, context)
    private val playerFactory = AutoPlayerFactory_Factory.newInstance(context)
    private val notificationProvider = BrandedMediaNotificationProvider_Factory.newInstance(
        context, AutoHostBindingsModule.provideBrandingProvider(context))

    private val appContext = context

    fun settingsViewModel() = SettingsViewModel_Factory.newInstance(
        appContext, configRepository,
        VoxcastVoicesRepositoryImpl_Factory.newInstance(
            AutoVoxcastModule_ProvideVoxcastVoicesApiFactory.provideVoxcastVoicesApi(voxcastRetrofit)),
        voxcastPreferences, voxcast)

    fun inject(service: NdtvAutoService) {
        NdtvAutoService_MembersInjector.injectPlayerFactory(service, playerFactory)
        NdtvAutoService_MembersInjector.injectLibraryCallback(
            service, AutoLibrarySessionCallback_Factory.newInstance(browseTree, orchestrator, analytics))
        NdtvAutoService_MembersInjector.injectEventListener(service, PlaybackEventListener_Factory.newInstance(orchestrator))
        NdtvAutoService_MembersInjector.injectOrchestrator(service, orchestrator)
        NdtvAutoService_MembersInjector.injectNotificationProvider(service, notificationProvider)
        NdtvAutoService_MembersInjector.injectEnvironmentDetector(service, detector)
        NdtvAutoService_MembersInjector.injectAnalytics(service, analytics)
    }
}
