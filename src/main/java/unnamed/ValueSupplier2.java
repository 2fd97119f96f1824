/*
 * Supplies the stored long on each invoke. Kind 0 boxes it as a Compose IntOffset, and any other
 * kind returns it as a plain boxed Long.
 */
package unnamed;

import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier2 implements Function0 {
   public final int kind;
   public final long value;

   public ValueSupplier2(long value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      long value = this.value;
      if (kind != 0) {
         return value;
      } else {
         return IntOffset.box_impl(value);
      }
   }
}
