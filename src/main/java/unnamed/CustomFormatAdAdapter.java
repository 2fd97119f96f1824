/*
 * Listener that, when zze delivers a custom-format ad, passes the ad through the owner's a and
 * reports the result to onCustomFormatAdLoaded on the object returned by the owner's b.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbmv;
import com.google.android.gms.internal.ads.zzbnh;
import com.google.android.gms.internal.ads.zzbyo;

public final class CustomFormatAdAdapter extends zzbnh {
    public final zzbyo owner;

    public CustomFormatAdAdapter(zzbyo owner) {
        this.owner = owner;
    }

    @Override // com.google.android.gms.internal.ads.zzbnh
    public final void zze(zzbmv customFormatAd) {
        zzbyo owner = this.owner;
        owner.b().onCustomFormatAdLoaded(owner.a(customFormatAd));
    }
}
