/*
 * Provider that asks the universal component for the campaign cache client on every get call and
 * keeps no copy between calls.
 */
package unnamed;

import com.google.firebase.inappmessaging.dagger.internal.Preconditions;
import com.google.firebase.inappmessaging.dagger.internal.Provider;
import com.google.firebase.inappmessaging.internal.injection.components.UniversalComponent;

public final class CampaignCacheClientProvider implements Provider {
    private final UniversalComponent universalComponent;

    public CampaignCacheClientProvider(UniversalComponent universalComponent) {
        this.universalComponent = universalComponent;
    }

    @Override // com.google.firebase.inappmessaging.dagger.internal.Provider
    public final Object get() {
        // checkNotNullFromComponent throws if the component returns null, so get never hands back
        // null.
        return Preconditions.checkNotNullFromComponent(this.universalComponent.campaignCacheClient());
    }
}
