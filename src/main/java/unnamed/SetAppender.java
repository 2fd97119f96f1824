/*
 * Adapts a SmartSet into a one-argument Kotlin function that adds each argument to that set and
 * returns Unit, whether or not the add changed the set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.utils.SmartSet;

public final class SetAppender implements Function1 {
   private final SmartSet set;

   public SetAppender(SmartSet set) {
      this.set = set;
   }

   @Override
   public final Object invoke(Object element) {
      SmartSet target = this.set;
      Object added = element;
      target.add(added);
      return Unit.INSTANCE;
   }
}
