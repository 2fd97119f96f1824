/*
 * Holds one shared zzav instance, created at class initialization, for all callers.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzav;

public abstract class ConsentSdkProvider {
    public static final zzav consentSdk = new zzav();
}
