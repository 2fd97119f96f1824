/*
 * Receives a Volley response and hands it, cast to Albums, to DeeplinkingActivity.onAlbumsLoaded
 * along with the activity and the source string given at construction.
 */
package unnamed;

import com.android.volley.Response;
import com.velvino.core.config.model.Albums;
import com.velvino.core.deeplinking.ui.DeeplinkingActivity;

public final class AlbumResponseListener implements Response.Listener {
    public final DeeplinkingActivity activity;
    public final String source;

    public AlbumResponseListener(DeeplinkingActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final void onResponse(Object response) {
        // A response that is not an Albums fails the cast here with a ClassCastException.
        DeeplinkingActivity.onAlbumsLoaded(this.activity, (Albums)response, this.source);
    }
}
