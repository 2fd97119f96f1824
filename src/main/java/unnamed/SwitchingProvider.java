/*
 * Builds one object of the application component on each call to get(), choosing the recipe from
 * the id fixed at construction. Nothing built is kept here: every dependency is fetched through
 * another provider field of the same component, so building one id can pull a whole chain. For
 * example, id 1 reads ids 2, 6 and 7, id 2 reads 3, and id 3 reads 4 and 5. The component makes
 * one such provider per id and stores it in a field, so these case numbers must match the ids it
 * passes.
 */
package unnamed;

import android.content.Context;

import com.ralnodor.ndtv.analytics.AutoHostBindingsModule;
import com.ralnodor.ndtvauto.auto.analytics.AutoAnalytics;
import com.ralnodor.ndtvauto.auto.data.artwork.AlbumArtUriMapper;
import com.ralnodor.ndtvauto.auto.data.artwork.AlbumArtUriMapperImpl;
import com.ralnodor.ndtvauto.auto.data.audio.VoxcastAudioApi;
import com.ralnodor.ndtvauto.auto.data.audio.VoxcastAudioPoolImpl;
import com.ralnodor.ndtvauto.auto.data.audio.VoxcastAudioResolverImpl;
import com.ralnodor.ndtvauto.auto.data.cache.MediaCatalogCacheImpl;
import com.ralnodor.ndtvauto.auto.data.cache.ShowRegistryImpl;
import com.ralnodor.ndtvauto.auto.data.catalog.CatalogRepositoryImpl;
import com.ralnodor.ndtvauto.auto.data.config.ConfigCache;
import com.ralnodor.ndtvauto.auto.data.config.ConfigLocalCache;
import com.ralnodor.ndtvauto.auto.data.config.ConfigRepositoryImpl;
import com.ralnodor.ndtvauto.auto.data.db.NdtvAutoDatabase;
import com.ralnodor.ndtvauto.auto.data.epg.EpgRepositoryImpl;
import com.ralnodor.ndtvauto.auto.data.mapper.ConfigMapper;
import com.ralnodor.ndtvauto.auto.data.mapper.MediaMapper;
import com.ralnodor.ndtvauto.auto.data.mapper.NowShowingMapper;
import com.ralnodor.ndtvauto.auto.data.mapper.ShowMapper;
import com.ralnodor.ndtvauto.auto.data.recents.RecentMediaMapper;
import com.ralnodor.ndtvauto.auto.data.recents.RecentsDao;
import com.ralnodor.ndtvauto.auto.data.recents.RecentsRepositoryImpl;
import com.ralnodor.ndtvauto.auto.data.remote.ApiService;
import com.ralnodor.ndtvauto.auto.data.search.SearchRepositoryImpl;
import com.ralnodor.ndtvauto.auto.data.settings.VoxcastPreferencesImpl;
import com.ralnodor.ndtvauto.auto.data.voices.VoxcastVoicesApi;
import com.ralnodor.ndtvauto.auto.data.voices.VoxcastVoicesRepositoryImpl;
import com.ralnodor.ndtvauto.auto.di.AutoCoroutineModule_ProvideIoDispatcherFactory;
import com.ralnodor.ndtvauto.auto.di.AutoDatabaseModule_ProvideNdtvAutoDatabaseFactory;
import com.ralnodor.ndtvauto.auto.di.AutoDatabaseModule_ProvideRecentsDaoFactory;
import com.ralnodor.ndtvauto.auto.di.AutoNetworkModule_ProvideApiServiceFactory;
import com.ralnodor.ndtvauto.auto.di.AutoNetworkModule_ProvideGsonFactory;
import com.ralnodor.ndtvauto.auto.di.AutoNetworkModule_ProvideOkHttpClientFactory;
import com.ralnodor.ndtvauto.auto.di.AutoNetworkModule_ProvideRetrofitFactory;
import com.ralnodor.ndtvauto.auto.di.AutoRepositoryModule_Companion_ProvideCoverArtResolverFactory;
import com.ralnodor.ndtvauto.auto.di.AutoRepositoryModule_Companion_ProvideRecentsRepositoryFactory;
import com.ralnodor.ndtvauto.auto.di.AutoUseCaseModule_ProvideGetBrowseRootUseCaseFactory;
import com.ralnodor.ndtvauto.auto.di.AutoUseCaseModule_ProvideGetChildrenUseCaseFactory;
import com.ralnodor.ndtvauto.auto.di.AutoUseCaseModule_ProvideGetNowShowingUseCaseFactory;
import com.ralnodor.ndtvauto.auto.di.AutoUseCaseModule_ProvideGetRecentsUseCaseFactory;
import com.ralnodor.ndtvauto.auto.di.AutoUseCaseModule_ProvideRecordRecentUseCaseFactory;
import com.ralnodor.ndtvauto.auto.di.AutoUseCaseModule_ProvideResolveMediaUseCaseFactory;
import com.ralnodor.ndtvauto.auto.di.AutoUseCaseModule_ProvideResolvePlaylistUseCaseFactory;
import com.ralnodor.ndtvauto.auto.di.AutoUseCaseModule_ProvideResolveSectionPlaylistUseCaseFactory;
import com.ralnodor.ndtvauto.auto.di.AutoUseCaseModule_ProvideSearchMediaUseCaseFactory;
import com.ralnodor.ndtvauto.auto.di.AutoVoxcastModule_ProvideVoxcastAudioApiFactory;
import com.ralnodor.ndtvauto.auto.di.AutoVoxcastModule_ProvideVoxcastRetrofitFactory;
import com.ralnodor.ndtvauto.auto.di.AutoVoxcastModule_ProvideVoxcastVoicesApiFactory;
import com.ralnodor.ndtvauto.auto.domain.audio.VoxcastAudioPool;
import com.ralnodor.ndtvauto.auto.domain.audio.VoxcastAudioResolver;
import com.ralnodor.ndtvauto.auto.domain.repository.CatalogRepository;
import com.ralnodor.ndtvauto.auto.domain.repository.ConfigRepository;
import com.ralnodor.ndtvauto.auto.domain.repository.EpgRepository;
import com.ralnodor.ndtvauto.auto.domain.repository.MediaCatalogCache;
import com.ralnodor.ndtvauto.auto.domain.repository.RecentsRepository;
import com.ralnodor.ndtvauto.auto.domain.repository.SearchRepository;
import com.ralnodor.ndtvauto.auto.domain.repository.ShowRegistry;
import com.ralnodor.ndtvauto.auto.domain.settings.VoxcastPreferences;
import com.ralnodor.ndtvauto.auto.domain.usecase.GetChildrenUseCase;
import com.ralnodor.ndtvauto.auto.domain.usecase.GetNowShowingUseCase;
import com.ralnodor.ndtvauto.auto.domain.usecase.GetRecentsUseCase;
import com.ralnodor.ndtvauto.auto.domain.usecase.RecordRecentUseCase;
import com.ralnodor.ndtvauto.auto.domain.usecase.ResolveMediaUseCase;
import com.ralnodor.ndtvauto.auto.domain.usecase.ResolvePlaylistUseCase;
import com.ralnodor.ndtvauto.auto.domain.usecase.ResolveSectionPlaylistUseCase;
import com.ralnodor.ndtvauto.auto.media.session.PlaybackOrchestrator;
import com.ralnodor.ndtvauto.auto.platform.ConfigEndpointProvider;
import com.velvino.core.SingletonComponentImpl;
import com.google.gson.Gson;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Creates the value of binding id for the application component. Each case takes its
 * dependencies from the component's providers, so scoped bindings (the DoubleCheck-wrapped ids)
 * are shared and the others are created on every get.
 *
 * Ids: 0 AutoAnalytics, 1 ConfigRepository, 2 ApiService, 3 Retrofit, 4 OkHttpClient, 5 Gson,
 * 6 ConfigEndpointProvider, 7 ConfigCache, 8 RecentsRepository, 9 RecentsDao, 10 CoverArtResolver,
 * 11 CatalogRepository, 12 SearchRepository, 13 EpgRepository, 14 GetNowShowingUseCase,
 * 15 GetBrowseRootUseCase, 16 GetRecentsUseCase, 17 RecordRecentUseCase, 18 ResolveMediaUseCase,
 * 19 ResolvePlaylistUseCase, 20 GetChildrenUseCase, 21 NdtvAutoDatabase, 22 VoxcastVoicesRepository,
 * 23 AlbumArtUriMapper, 24 VoxcastAudioPool, 25 VoxcastPreferences, 26 VoxcastAudioResolver,
 * 27 SearchMediaUseCase, 28 MediaCatalogCache, 29 AutoEnvironmentDetector, 30 PlaybackOrchestrator,
 * 31 ResolveSectionPlaylistUseCase, 32 Voxcast Retrofit, 33 VoxcastAudioApi, 34 VoxcastVoicesApi,
 * 35 ShowRegistry, 36 the IO CoroutineDispatcher, 37 BrandingProvider.
 */
public final class SwitchingProvider<T> implements Provider<T> {
    /**
     * The component whose provider fields are read at get() time, not at construction, so those
     * fields only need to be set before the first get() that uses them.
     */
    private final SingletonComponentImpl singletonCImpl;
    /**
     * Chooses the case in get(). A value outside 0 to 37 is accepted here and fails only when
     * get() runs, as an AssertionError carrying the id.
     */
    private final int id;

    public SwitchingProvider(SingletonComponentImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
    }

    /**
     * Reads the application context from the component's context module on every call; ids 6, 7,
     * 21, 23, 25 and 37 use it.
     */
    private Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonComponentImpl.getApplicationContextModule(singletonCImpl));
    }

    /**
     * Calls get() on a dependency's provider and casts the result to the type the caller names or
     * the compiler infers. The cast is unchecked, so a provider holding another type is caught
     * only as a ClassCastException where the value is used as that type.
     */
    private <V> V of(Provider<?> provider) {
        @SuppressWarnings("unchecked")
        V value = (V) provider.get();
        return value;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        SingletonComponentImpl c = singletonCImpl;
        // No case may reach its own id again through the providers it reads, or get() calls itself
        // without end. A deep chain that stays acyclic is id 30 reading 18, 18 reading 8, 8
        // reading 9 and 9 reading 21.
        switch (id) {
            case 0:
                // Ids 0, 29 and 37 come from the host bindings module's single instance; of the
                // three, only 37 needs the context.
                return (T) AutoHostBindingsModule.INSTANCE.provideAutoAnalytics();
            case 1:
                // The mapper is constructed here rather than taken from a provider, so each new
                // repository gets its own mapper; case 7 constructs another one.
                return (T) new ConfigRepositoryImpl(this.<ApiService>of(c.binding2Provider),
                        this.<ConfigEndpointProvider>of(c.binding6Provider), this.<ConfigCache>of(c.binding7Provider),
                        new ConfigMapper());
            case 2:
                return (T) AutoNetworkModule_ProvideApiServiceFactory.provideApiService(this.<Retrofit>of(c.binding3Provider));
            case 3:
                return (T) AutoNetworkModule_ProvideRetrofitFactory.provideRetrofit(
                        this.<OkHttpClient>of(c.binding4Provider), this.<Gson>of(c.binding5Provider));
            case 4:
                return (T) AutoNetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient();
            case 5:
                return (T) AutoNetworkModule_ProvideGsonFactory.provideGson();
            case 6:
                return (T) AutoHostBindingsModule.INSTANCE.provideConfigEndpointProvider(context());
            case 7:
                // As in case 24, the IO dispatcher comes straight from its module method rather
                // than through id 36, so whether id 36 is scoped has no effect on these two uses.
                return (T) new ConfigLocalCache(context(), new ConfigMapper(), this.<Gson>of(c.binding5Provider),
                        AutoCoroutineModule_ProvideIoDispatcherFactory.provideIoDispatcher());
            case 8:
                // The repository is built here and passed to the module method, and this case
                // returns whatever that method returns, not the built object itself.
                return (T) AutoRepositoryModule_Companion_ProvideRecentsRepositoryFactory.provideRecentsRepository(
                        new RecentsRepositoryImpl(this.<RecentsDao>of(c.binding9Provider), new RecentMediaMapper()));
            case 9:
                // The dao comes from the database of id 21, so every request for id 8 or 9 reads
                // id 21's provider, which builds the database from the application context.
                return (T) AutoDatabaseModule_ProvideRecentsDaoFactory.provideRecentsDao(this.<NdtvAutoDatabase>of(c.binding21Provider));
            case 10:
                return (T) AutoRepositoryModule_Companion_ProvideCoverArtResolverFactory.provideCoverArtResolver();
            case 11:
                // The binding10Provider call has no type argument, so its type is inferred from
                // the constructor parameter, as in cases 12 and 20. The media and show mappers are
                // new for each repository built.
                return (T) new CatalogRepositoryImpl(this.<ApiService>of(c.binding2Provider), new MediaMapper(), new ShowMapper(),
                        this.<ConfigRepository>of(c.configRepositoryProvider), this.of(c.binding10Provider),
                        this.<AlbumArtUriMapper>of(c.albumArtUriMapperProvider));
            case 12:
                return (T) new SearchRepositoryImpl(this.<ApiService>of(c.binding2Provider),
                        this.<ConfigRepository>of(c.configRepositoryProvider), new MediaMapper(), this.of(c.binding10Provider),
                        this.<AlbumArtUriMapper>of(c.albumArtUriMapperProvider));
            case 13:
                return (T) new EpgRepositoryImpl(this.<ApiService>of(c.binding2Provider),
                        this.<ConfigRepository>of(c.configRepositoryProvider), new NowShowingMapper());
            case 14:
                return (T) AutoUseCaseModule_ProvideGetNowShowingUseCaseFactory.provideGetNowShowingUseCase(
                        this.<EpgRepository>of(c.binding13Provider));
            case 15:
                return (T) AutoUseCaseModule_ProvideGetBrowseRootUseCaseFactory.provideGetBrowseRootUseCase(
                        this.<ConfigRepository>of(c.configRepositoryProvider), this.<RecentsRepository>of(c.binding8Provider));
            case 16:
                return (T) AutoUseCaseModule_ProvideGetRecentsUseCaseFactory.provideGetRecentsUseCase(
                        this.<RecentsRepository>of(c.binding8Provider), this.<MediaCatalogCache>of(c.binding28Provider));
            case 17:
                return (T) AutoUseCaseModule_ProvideRecordRecentUseCaseFactory.provideRecordRecentUseCase(
                        this.<RecentsRepository>of(c.binding8Provider));
            case 18:
                return (T) AutoUseCaseModule_ProvideResolveMediaUseCaseFactory.provideResolveMediaUseCase(
                        this.<MediaCatalogCache>of(c.binding28Provider), this.<RecentsRepository>of(c.binding8Provider));
            case 19:
                return (T) AutoUseCaseModule_ProvideResolvePlaylistUseCaseFactory.provideResolvePlaylistUseCase(
                        this.<MediaCatalogCache>of(c.binding28Provider));
            case 20:
                // Id 20 reads six providers, including the recents use case of id 16, which reads
                // ids 8 and 28, so one get() here can reach the dao and the database too.
                return (T) AutoUseCaseModule_ProvideGetChildrenUseCaseFactory.provideGetChildrenUseCase(
                        this.<ConfigRepository>of(c.configRepositoryProvider), this.<CatalogRepository>of(c.binding11Provider),
                        this.<MediaCatalogCache>of(c.binding28Provider), this.of(c.binding10Provider),
                        this.<ShowRegistry>of(c.binding35Provider), this.<GetRecentsUseCase>of(c.binding16Provider));
            case 21:
                return (T) AutoDatabaseModule_ProvideNdtvAutoDatabaseFactory.provideNdtvAutoDatabase(context());
            case 22:
                return (T) new VoxcastVoicesRepositoryImpl(this.<VoxcastVoicesApi>of(c.binding34Provider));
            case 23:
                return (T) new AlbumArtUriMapperImpl(context());
            case 24:
                // The pool reads the resolver of id 26, which reads the audio API of id 33, which
                // is built from the Retrofit of id 32.
                return (T) new VoxcastAudioPoolImpl(this.<VoxcastAudioResolver>of(c.binding26Provider),
                        AutoCoroutineModule_ProvideIoDispatcherFactory.provideIoDispatcher());
            case 25:
                return (T) new VoxcastPreferencesImpl(context());
            case 26:
                return (T) new VoxcastAudioResolverImpl(this.<VoxcastAudioApi>of(c.binding33Provider),
                        this.<ConfigRepository>of(c.configRepositoryProvider), this.<VoxcastPreferences>of(c.voxcastPreferencesProvider));
            case 27:
                return (T) AutoUseCaseModule_ProvideSearchMediaUseCaseFactory.provideSearchMediaUseCase(
                        this.<SearchRepository>of(c.binding12Provider), this.<MediaCatalogCache>of(c.binding28Provider));
            case 28:
                // Id 28 is read by ids 16, 18, 19, 20 and 27, so whether those all see one catalog
                // cache depends on whether this binding is scoped.
                return (T) new MediaCatalogCacheImpl();
            case 29:
                return (T) AutoHostBindingsModule.INSTANCE.provideAutoEnvironmentDetector();
            case 30:
                // The nine dependencies are read in constructor order. Id 8 is read here and again
                // inside ids 18 and 17, so its provider is asked more than once per build.
                return (T) new PlaybackOrchestrator(this.<ResolveMediaUseCase>of(c.binding18Provider),
                        this.<ResolvePlaylistUseCase>of(c.binding19Provider),
                        this.<ResolveSectionPlaylistUseCase>of(c.binding31Provider),
                        this.<GetNowShowingUseCase>of(c.binding14Provider),
                        this.<VoxcastAudioPool>of(c.voxcastAudioPoolProvider), this.<AutoAnalytics>of(c.autoAnalyticsProvider),
                        this.<AlbumArtUriMapper>of(c.albumArtUriMapperProvider), this.<RecentsRepository>of(c.binding8Provider),
                        this.<RecordRecentUseCase>of(c.binding17Provider));
            case 31:
                return (T) AutoUseCaseModule_ProvideResolveSectionPlaylistUseCaseFactory.provideResolveSectionPlaylistUseCase(
                        this.<GetChildrenUseCase>of(c.getChildrenUseCaseProvider));
            case 32:
                // This second Retrofit is given only the Gson of id 5, not the client of id 4, and
                // ids 33 and 34 both build their interfaces from it.
                return (T) AutoVoxcastModule_ProvideVoxcastRetrofitFactory.provideVoxcastRetrofit(this.<Gson>of(c.binding5Provider));
            case 33:
                return (T) AutoVoxcastModule_ProvideVoxcastAudioApiFactory.provideVoxcastAudioApi(this.<Retrofit>of(c.binding32Provider));
            case 34:
                return (T) AutoVoxcastModule_ProvideVoxcastVoicesApiFactory.provideVoxcastVoicesApi(this.<Retrofit>of(c.binding32Provider));
            case 35:
                return (T) new ShowRegistryImpl();
            case 36:
                return (T) AutoCoroutineModule_ProvideIoDispatcherFactory.provideIoDispatcher();
            case 37:
                return (T) AutoHostBindingsModule.INSTANCE.provideBrandingProvider(context());
            default:
                // Reached only for an id that has no case, so a mismatch between a component id
                // and these cases shows up on the first get() of that provider.
                throw new AssertionError(id);
        }
    }
}
