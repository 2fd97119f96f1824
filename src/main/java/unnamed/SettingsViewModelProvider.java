package unnamed;

import com.ralnodor.ndtvauto.auto.domain.audio.VoxcastAudioPool;
import com.ralnodor.ndtvauto.auto.domain.repository.ConfigRepository;
import com.ralnodor.ndtvauto.auto.domain.settings.VoxcastPreferences;
import com.ralnodor.ndtvauto.auto.domain.voices.VoxcastVoicesRepository;
import com.ralnodor.ndtvauto.auto.settings.SettingsViewModel;

import com.velvino.core.ActivityRetainedComponentImpl;
import com.velvino.core.SingletonComponentImpl;
import com.velvino.core.ViewModelComponentImpl;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

/**
 * A Dagger provider that builds a new SettingsViewModel on each get call. It passes the
 * application context and four objects drawn from providers on the singleton component. The
 * constructor always sets id to 0, so the switch takes case 0.
 */
public final class SettingsViewModelProvider implements Provider {
    private final int id;
    private final ActivityRetainedComponentImpl activityRetainedCImpl;
    private final SingletonComponentImpl singletonCImpl;
    private final ViewModelComponentImpl viewModelCImpl;

    public SettingsViewModelProvider(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ViewModelComponentImpl viewModelComponentImpl) {
        this.singletonCImpl = singletonComponentImpl;
        this.activityRetainedCImpl = activityRetainedComponentImpl;
        this.viewModelCImpl = viewModelComponentImpl;
        // Only id 0 has a branch in get.
        this.id = 0;
    }

    @Override // dagger.internal.Provider
    public Object get() {
        switch (this.id) {
            case 0:
                // Java evaluates arguments from left to right. The context is resolved first, then
                // the config repository, the voices repository, the preferences and the audio
                // pool. Each one comes from the singleton component's provider.
                return new SettingsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(this.singletonCImpl)), (ConfigRepository) this.singletonCImpl.configRepositoryProvider.get(), (VoxcastVoicesRepository) this.singletonCImpl.voxcastVoicesRepositoryProvider.get(), (VoxcastPreferences) this.singletonCImpl.voxcastPreferencesProvider.get(), (VoxcastAudioPool) this.singletonCImpl.voxcastAudioPoolProvider.get());
            default:
                // Any other id throws AssertionError carrying that id.
                throw new AssertionError(this.id);
        }
    }
}
