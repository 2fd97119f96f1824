/*
 * Dagger provider that asks the component for its programmatic trigger flowable on each get;
 * checkNotNullFromComponent rejects a null from the component instead of returning it.
 */
package unnamed;

import com.google.firebase.inappmessaging.dagger.internal.Preconditions;
import com.google.firebase.inappmessaging.dagger.internal.Provider;
import com.google.firebase.inappmessaging.internal.injection.components.UniversalComponent;

import io.reactivex.flowables.ConnectableFlowable;

public final class ProgrammaticTriggerProvider implements Provider {
    private final UniversalComponent universalComponent;

    public ProgrammaticTriggerProvider(UniversalComponent universalComponent) {
        this.universalComponent = universalComponent;
    }

    @Override
    public final ConnectableFlowable<String> get() {
        // Nothing is cached here, so every call reaches the component again.
        return (ConnectableFlowable) Preconditions.checkNotNullFromComponent(universalComponent.programmaticContextualTriggerFlowable());
    }
}
