/*
 * Reads the device advertising ID and the limit-ad-tracking flag from secure settings each time it
 * is called and returns both wrapped in a zzevk.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

import com.google.android.gms.internal.ads.zzevk;

import java.util.concurrent.Callable;

public final class AdvertisingIdCallable implements Callable {
    private final ContentResolver resolver;

    public AdvertisingIdCallable(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final Object call() {
        ContentResolver resolver = this.resolver;
        // The limit_ad_tracking setting defaults to 0 when it is absent, so only a stored value of
        // 1 gives true; a missing advertising_id reaches zzevk as the null that getString returns.
        return new zzevk(Settings.Secure.getString(resolver, "advertising_id"), Settings.Secure.getInt(resolver, "limit_ad_tracking", 0) == 1);
    }
}
