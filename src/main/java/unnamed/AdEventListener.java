/*
 * Callback contract: onStart, onEnd, and onResult receiving a zzm value.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzm;

public interface AdEventListener {
    void onEnd();
    void onResult(zzm parcel);
    void onStart();
}
