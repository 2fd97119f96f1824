/*
 * On every get(), fetches the app-foreground ConnectableFlowable from a UniversalComponent, casts
 * it and passes it through checkNotNullFromComponent, so a null from the component is rejected
 * rather than returned.
 */
package unnamed;

import com.google.firebase.inappmessaging.dagger.internal.Preconditions;
import com.google.firebase.inappmessaging.dagger.internal.Provider;
import com.google.firebase.inappmessaging.internal.injection.components.UniversalComponent;

import io.reactivex.flowables.ConnectableFlowable;

public final class AppForegroundEventFlowableProvider implements Provider {
    private final UniversalComponent universalComponent;

    public AppForegroundEventFlowableProvider(UniversalComponent universalComponent) {
        this.universalComponent = universalComponent;
    }

    public final Object get() {
        return (ConnectableFlowable) Preconditions.checkNotNullFromComponent(this.universalComponent.appForegroundEventFlowable());
    }
}
