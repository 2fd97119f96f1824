/*
 * Captures an id, an item count and library params, then, when handed a MediaBrowser listener,
 * passes them with that listener to one of two static methods on the session class p. A type of 0
 * selects I0, and any other type selects J0.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.session.MediaBrowser;
import androidx.media3.session.MediaLibraryService;

public final class LibraryBrowserConsumer implements Consumer {
    /**
     * Read only in accept: 0 selects I0, and every other value, not just 1, selects J0.
     */
    public final int type;
    public final androidx.media3.session.p impl;
    public final String id;
    public final int itemCount;
    public final MediaLibraryService.LibraryParams params;

    /**
     * The constructor's argument order differs from the field order: the first int is the item
     * count and the second is the type.
     */
    public LibraryBrowserConsumer(int i, int i2, androidx.media3.session.p pVar, MediaLibraryService.LibraryParams libraryParams, String str) {
        this.type = i2;
        this.impl = pVar;
        this.id = str;
        this.itemCount = i;
        this.params = libraryParams;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int i = this.type;
        MediaLibraryService.LibraryParams libraryParams = this.params;
        androidx.media3.session.p pVar = this.impl;
        String str = this.id;
        int i2 = this.itemCount;
        // A listener of any other type fails this cast with ClassCastException before any call is
        // made.
        MediaBrowser.Listener listener = (MediaBrowser.Listener) obj;
        switch (i) {
            case 0:
                androidx.media3.session.p.I0(pVar, str, i2, libraryParams, listener);
                return;
            default:
                androidx.media3.session.p.J0(pVar, str, i2, libraryParams, listener);
                return;
        }
    }
}
