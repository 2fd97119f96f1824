/*
 * Holds one zzat instance, created when the class is loaded.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzat;

public abstract class ConsentSdkHolder {
    public static final zzat consentInstance = new zzat();
}
