/*
 * Returns a value chosen by id. Id 0 builds a new GrowableBuffer(16) on every call and id 1 gives
 * null. Ids 2 to 4 return shared instances, and any other id returns SharedSentinel.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Supplier;

public final class SwitchedSupplier implements Supplier {
  public final int id;

  public SwitchedSupplier(int id) {
    this.id = id;
  }

  @Override
  public final Object get() {
    switch (this.id) {
      case 0: return new GrowableBuffer(16);
      case 1: return null;
      case 2: return SharedValue.INSTANCE;
      case 3: return SharedMarker.INSTANCE;
      case 4: return SharedToken.INSTANCE;
      default: return SharedSentinel.INSTANCE;
    }
  }
}
