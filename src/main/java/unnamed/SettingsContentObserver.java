/*
 * Watches one content Uri and calls f on the zzqn listener for every change notification,
 * delivered through the given Handler. register and unregister attach and detach it on the stored
 * resolver.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.google.android.gms.internal.ads.zzqn;

public final class SettingsContentObserver extends ContentObserver {
    public final zzqn listener;
    private final ContentResolver resolver;
    private final Uri uri;

    public SettingsContentObserver(zzqn listener, Handler handler, ContentResolver contentResolver, Uri uri) {
        super(handler);
        this.listener = listener;
        this.resolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void onChange(boolean z) {
        this.listener.f();
    }

    public final void register() {
        // Passing false means changes to descendant Uris are not reported, only changes to this
        // exact Uri.
        this.resolver.registerContentObserver(this.uri, false, this);
    }

    public final void unregister() {
        this.resolver.unregisterContentObserver(this);
    }
}
