/*
 * Builds one shared zzifi value when the class loads, from zzihg.STRING with an empty string and
 * zzihg.MESSAGE with zzgat.zzp().
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgat;
import com.google.android.gms.internal.ads.zzifi;
import com.google.android.gms.internal.ads.zzihg;

public abstract class MessageSchemaHolder {
    public static final zzifi messageSchema = zzifi.zza(zzihg.STRING, "", zzihg.MESSAGE, zzgat.zzp());
}
