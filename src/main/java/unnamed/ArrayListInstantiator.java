/*
 * Lets Jackson build ArrayList values through the default-creation path: it reports that
 * instantiation is possible and returns a fresh empty list on each call.
 */
package unnamed;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;

import java.util.ArrayList;

public final class ArrayListInstantiator extends ValueInstantiator.Base {
  private static final long serialVersionUID = 2;
  /**
   * Shared instance bound to ArrayList.class; this class adds no mutable fields, so one copy can
   * serve every deserialization.
   */
  public static final ArrayListInstantiator INSTANCE = new ArrayListInstantiator(ArrayList.class);

  @Override
  public final boolean canCreateUsingDefault() {
    return true;
  }

  @Override
  public final boolean canInstantiate() {
    return true;
  }

  @Override
  public final Object createUsingDefault(DeserializationContext deserializationContext) {
    return new ArrayList();
  }

  public ArrayListInstantiator(Class<?> cls) {
    super(cls);
  }
}
