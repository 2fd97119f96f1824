/*
 * Obtains the RecentsDao from an NdtvAutoDatabase through
 * AutoDatabaseModule.INSTANCE.provideRecentsDao, so this factory depends on a database rather than
 * on a Context. get() pulls the database from its provider each time and passes it to the static
 * method, which null-checks the DAO returned by the module.
 */
package com.ralnodor.ndtvauto.auto.di;

import com.ralnodor.ndtvauto.auto.data.db.NdtvAutoDatabase;
import com.ralnodor.ndtvauto.auto.data.recents.RecentsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AutoDatabaseModule_ProvideRecentsDaoFactory implements Factory<RecentsDao> {
  private final Provider<NdtvAutoDatabase> databaseProvider;

  public AutoDatabaseModule_ProvideRecentsDaoFactory(
      Provider<NdtvAutoDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecentsDao get() {
    // Asking for a DAO first asks for the database, so the database is obtained before the DAO is
    // created.
    return provideRecentsDao(databaseProvider.get());
  }

  public static AutoDatabaseModule_ProvideRecentsDaoFactory create(
      Provider<NdtvAutoDatabase> databaseProvider) {
    return new AutoDatabaseModule_ProvideRecentsDaoFactory(databaseProvider);
  }

  public static RecentsDao provideRecentsDao(NdtvAutoDatabase database) {
    return Preconditions.checkNotNullFromProvides(AutoDatabaseModule.INSTANCE.provideRecentsDao(database));
  }
}
