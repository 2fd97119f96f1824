/*
 * Routes each change to one of five static BaseActivity handlers, passing the stored activity with
 * the new value; the int type fixed at construction picks the handler for every onChanged call.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.Observer;

import com.velvino.core.config.model.CubeFeed;
import com.velvino.core.ui.BaseActivity;

public final class ActivityObserver implements Observer {
    public final BaseActivity activity;
    /**
     * Read on every change: 0 to 3 pick fixed handlers, and any other number falls to the
     * playback-state handler.
     */
    public final int type;

    public ActivityObserver(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // type picks both the handler and the cast of value. A value of the wrong class for that
        // type throws ClassCastException.
        switch (this.type) {
            case 0:
                BaseActivity.playPendingBeepsAudio(this.activity, (Boolean) value);
                return;
            case 1:
                BaseActivity.handleCubeResponse(this.activity, (CubeFeed) value);
                return;
            case 2:
                BaseActivity.handleNotificationIntent(this.activity, (Intent) value);
                return;
            case 3:
                BaseActivity.updateCubeFeed(this.activity, (CubeFeed) value);
                return;
            // Reached for every type outside 0 to 3, so 4 or -1 both treat the value as a
            // PlaybackStateCompat.
            default:
                BaseActivity.onPlaybackStateChanged(this.activity, (PlaybackStateCompat) value);
        }
    }
}
