/*
 * Supplies the application's Hilt component and injects the application once. The component
 * manager, built around SingletonComponentSupplier, hands out the generated component. onCreate
 * casts that component to the generated injector and injects the application before the
 * framework's onCreate runs.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.velvino.core.NdtvApplication;
import com.velvino.core.NdtvApplication_GeneratedInjector;
import com.velvino.core.SingletonComponentSupplier;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of NdtvApplication: holds the application component, which
 * SingletonComponentSupplier creates on first use, and injects the application in onCreate.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new SingletonComponentSupplier(this));

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the application's injected members are set
        // before Application.onCreate runs.
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        // The flag turns a second call, from a subclass or a repeated onCreate, into a no-op, so
        // the application is injected only once.
        if (!injected) {
            injected = true;
            ((NdtvApplication_GeneratedInjector) generatedComponent())
                    .injectNdtvApplication(UnsafeCasts.<NdtvApplication>unsafeCast(this));
        }
    }
}
