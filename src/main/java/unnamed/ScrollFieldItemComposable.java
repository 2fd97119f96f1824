/*
 * Captures the arguments of one ScrollFieldDefaults.Item call as a Function2 that takes a Composer
 * and a changed value. invoke ignores its second argument and makes the same call again with the
 * captured index, enabled flag, colors and masks.
 */
package unnamed;

import androidx.compose.material3.ScrollFieldColors;
import androidx.compose.material3.ScrollFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollFieldItemComposable implements Function2 {
   public final int changed;
   public final ScrollFieldDefaults defaults;
   public final int index;
   public final boolean enabled;
   public final ScrollFieldColors colors;
   public final int changedMask;

   public ScrollFieldItemComposable(ScrollFieldDefaults defaults, int index, boolean enabled, ScrollFieldColors colors, int changed, int changedMask) {
      this.defaults = defaults;
      this.index = index;
      this.enabled = enabled;
      this.colors = colors;
      this.changed = changed;
      this.changedMask = changedMask;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ScrollFieldDefaults defaultsInstance = ScrollFieldDefaults.INSTANCE;
      // ORs 1 into the captured changed flags before passing them through updateChangedFlags.
      // changedMask is passed on unchanged.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      this.defaults.Item(this.index, this.enabled, this.colors, composer, updatedFlags, this.changedMask);
      // Returns Unit because the call produces no value.
      return Unit.INSTANCE;
   }
}
