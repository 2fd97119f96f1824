/*
 * Builds BrowseTreeController objects for the dependency graph from six providers: the three use
 * cases for browse root, children and search, the item mapper, the environment detector and a
 * Context. The constructor and the static create both just store the providers. Each get() asks
 * every provider for a value and passes them in constructor order to newInstance, which calls the
 * BrowseTreeController constructor. The only state is the six provider references, which never
 * change after construction.
 */
package com.ralnodor.ndtvauto.auto.media.browse;

import android.content.Context;

import com.ralnodor.ndtvauto.auto.domain.usecase.GetBrowseRootUseCase;
import com.ralnodor.ndtvauto.auto.domain.usecase.GetChildrenUseCase;
import com.ralnodor.ndtvauto.auto.domain.usecase.SearchMediaUseCase;
import com.ralnodor.ndtvauto.auto.media.mapper.Media3ItemMapper;
import com.ralnodor.ndtvauto.auto.platform.AutoEnvironmentDetector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata means this factory does no caching of its own, and the qualifier entry
 * applies to the Context dependency, so that value is the application context rather than an
 * activity or service context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class BrowseTreeController_Factory implements Factory<BrowseTreeController> {
  private final Provider<GetBrowseRootUseCase> getBrowseRootProvider;

  private final Provider<GetChildrenUseCase> getChildrenProvider;

  private final Provider<SearchMediaUseCase> searchMediaProvider;

  private final Provider<Media3ItemMapper> mapperProvider;

  private final Provider<AutoEnvironmentDetector> environmentDetectorProvider;

  // The qualifier marks this as the application context, which lives as long as the process and so
  // can be held by the controller without tying it to a shorter-lived component.
  private final Provider<Context> contextProvider;

  public BrowseTreeController_Factory(Provider<GetBrowseRootUseCase> getBrowseRootProvider,
      Provider<GetChildrenUseCase> getChildrenProvider,
      Provider<SearchMediaUseCase> searchMediaProvider, Provider<Media3ItemMapper> mapperProvider,
      Provider<AutoEnvironmentDetector> environmentDetectorProvider,
      Provider<Context> contextProvider) {
    this.getBrowseRootProvider = getBrowseRootProvider;
    this.getChildrenProvider = getChildrenProvider;
    this.searchMediaProvider = searchMediaProvider;
    this.mapperProvider = mapperProvider;
    this.environmentDetectorProvider = environmentDetectorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BrowseTreeController get() {
    // All six dependencies are resolved again on every call and a new controller is built each
    // time; whether the dependencies themselves are shared depends on their providers.
    return newInstance(getBrowseRootProvider.get(), getChildrenProvider.get(), searchMediaProvider.get(), mapperProvider.get(), environmentDetectorProvider.get(), contextProvider.get());
  }

  public static BrowseTreeController_Factory create(
      Provider<GetBrowseRootUseCase> getBrowseRootProvider,
      Provider<GetChildrenUseCase> getChildrenProvider,
      Provider<SearchMediaUseCase> searchMediaProvider, Provider<Media3ItemMapper> mapperProvider,
      Provider<AutoEnvironmentDetector> environmentDetectorProvider,
      Provider<Context> contextProvider) {
    // Does the same as calling the constructor, so callers can use either one.
    return new BrowseTreeController_Factory(getBrowseRootProvider, getChildrenProvider, searchMediaProvider, mapperProvider, environmentDetectorProvider, contextProvider);
  }

  // Builds the controller directly from ready dependencies, bypassing the providers, so the same
  // construction path serves both get() and code that already holds the objects.
  public static BrowseTreeController newInstance(GetBrowseRootUseCase getBrowseRoot,
      GetChildrenUseCase getChildren, SearchMediaUseCase searchMedia, Media3ItemMapper mapper,
      AutoEnvironmentDetector environmentDetector, Context context) {
    return new BrowseTreeController(getBrowseRoot, getChildren, searchMedia, mapper, environmentDetector, context);
  }
}
