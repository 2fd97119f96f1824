/*
 * Provider that asks the stored UniversalComponent for its FiamWindowManager on every get call and
 * returns it.
 */
package unnamed;

import com.google.firebase.inappmessaging.display.dagger.internal.Preconditions;
import com.google.firebase.inappmessaging.display.dagger.internal.Provider;
import com.google.firebase.inappmessaging.display.internal.FiamWindowManager;
import com.google.firebase.inappmessaging.display.internal.injection.components.UniversalComponent;

public final class FiamWindowManagerProvider implements Provider {
  private final UniversalComponent universalComponent;

  public FiamWindowManagerProvider(UniversalComponent universalComponent) {
    this.universalComponent = universalComponent;
  }

  /**
   * checkNotNullFromComponent throws if the component returns null, so get never hands out null.
   */
  @Override
  public final Object get() {
    return (FiamWindowManager) Preconditions.checkNotNullFromComponent(universalComponent.fiamWindowManager());
  }
}
