package unnamed;

import com.google.android.gms.internal.measurement.zzaev;
import com.google.android.gms.internal.measurement.zzagm;

// Holds a string-to-string entry whose key and value default to "".
public abstract class EmptyStringHolder {
   public static final zzaev DEFAULT_ENTRY;

   static {
      // The same string field type is used for both key and value.
      zzagm zzagm1 = zzagm.STRING;
      DEFAULT_ENTRY = zzaev.zza(zzagm1, "", zzagm1, "");
   }
}
