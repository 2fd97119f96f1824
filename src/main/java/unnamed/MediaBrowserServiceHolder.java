/*
 * Holds one MediaBrowserServiceCompat, set at construction and read through a public field.
 */
package unnamed;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

public final class MediaBrowserServiceHolder {
    public final MediaBrowserServiceCompat service;

    public MediaBrowserServiceHolder(MediaBrowserServiceCompat service) {
        this.service = service;
    }
}
