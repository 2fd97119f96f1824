/*
 * Read-only accessors for a content payload: its clip data, extras, flags, source, a wrapped
 * platform ContentInfo and a Uri.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public interface ContentPayload {
    public ClipData getClip();

    public Bundle getExtras();

    public int getFlags();

    public int getSource();

    public ContentInfo getWrapped();

    public Uri getUri();
}
