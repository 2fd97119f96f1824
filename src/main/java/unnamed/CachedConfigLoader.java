package unnamed;

import com.velvino.core.NdtvApplication;
import com.velvino.core.config.model.Configuration;
import com.velvino.core.utils.PreferencesManager;

import java.util.function.Supplier;

/**
 * ConfigManager's lazy source of the configuration: the config the last download saved
 * (PreferencesManager), or null before the application exists or before any download.
 */
public final class CachedConfigLoader implements Supplier<Configuration> {
    /**
     * Which cached value is loaded; ConfigManager asks for 16, the app config.
     */
    public final int kind;

    public CachedConfigLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public Configuration get() {
        NdtvApplication application = NdtvApplication.getApplication();
        return application != null ? PreferencesManager.getInstance(application).getConfig() : null;
    }
}
