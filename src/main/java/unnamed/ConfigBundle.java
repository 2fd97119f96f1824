/*
 * Holds a name and two zzah values, primary and secondary, all set once in the constructor;
 * nothing in the class reads them back.
 */
package unnamed;

import com.google.android.gms.internal.common.zzah;

public final class ConfigBundle {
   private final String name;
   private final zzah primary;
   private final zzah secondary;

   public ConfigBundle(String name, zzah primary, zzah secondary) {
      this.name = name;
      this.primary = primary;
      this.secondary = secondary;
   }
}
