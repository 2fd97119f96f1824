/*
 * Supplies the activity-retained lifecycle to Dagger through the Hilt lifecycle factory, choosing
 * the binding by an int id stored at construction.
 */
package unnamed;

import com.velvino.core.ActivityRetainedComponentImpl;
import com.velvino.core.SingletonComponentImpl;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.Provider;

public final class ActivityRetainedLifecycleProvider implements Provider {
    private final ActivityRetainedComponentImpl activityRetainedCImpl;
    private final int id;
    private final SingletonComponentImpl singletonCImpl;

    public ActivityRetainedLifecycleProvider(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonCImpl = singletonComponentImpl;
        this.activityRetainedCImpl = activityRetainedComponentImpl;
        this.id = 0;
    }

    @Override
    public final Object get() {
        // The constructor always sets id to 0, so each get call reaches the factory; any other id
        // would raise an AssertionError carrying that id.
        int id = this.id;
        if (id == 0) {
            return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        }
        throw new AssertionError(id);
    }
}
