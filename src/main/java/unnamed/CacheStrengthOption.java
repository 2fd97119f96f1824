/*
 * Handles a cache-spec key that takes no value by storing this option's fixed strength into the
 * spec's field e; it rejects a supplied value or a second setting.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.cache.CacheBuilderSpec;

public final class CacheStrengthOption implements CacheSpecSetter {
   private final CacheStrength strength;

   public CacheStrengthOption(CacheStrength strength) {
      this.strength = strength;
   }

   @Override
   public final void parse(CacheBuilderSpec spec, String key, String value) {
      Preconditions.checkArgument(value == null, "key %s does not take values", (Object)key);
      CacheStrength existingStrength = spec.e;
      // A non-null e means a strength was already set; a repeat fails with
      // IllegalArgumentException that names the key and the earlier value.
      Preconditions.checkArgument(existingStrength == null, "%s was already set to %s", key, existingStrength);
      spec.e = this.strength;
   }
}
