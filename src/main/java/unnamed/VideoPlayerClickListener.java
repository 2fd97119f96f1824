/*
 * One OnClickListener class covers three controls of a CustomVideoPlayer. Variant 0 forwards the
 * click to onPrimaryControlClick, 1 to onSecondaryControlClick, and any other value to
 * onTertiaryControlClick. The clicked View is ignored.
 */
package unnamed;

import android.view.View;

import com.velvino.core.nativedetail.player.CustomVideoPlayer;

public final class VideoPlayerClickListener implements View.OnClickListener {
    /**
     * Every value other than 0 and 1, including negative ones, falls to the tertiary handler.
     */
    public final int variant;
    public final CustomVideoPlayer player;

    public VideoPlayerClickListener(CustomVideoPlayer customVideoPlayer, int i) {
        this.variant = i;
        this.player = customVideoPlayer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        CustomVideoPlayer customVideoPlayer = this.player;
        switch (i) {
            case 0:
                CustomVideoPlayer.onPrimaryControlClick(customVideoPlayer);
                return;
            case 1:
                CustomVideoPlayer.onSecondaryControlClick(customVideoPlayer);
                return;
            default:
                CustomVideoPlayer.onTertiaryControlClick(customVideoPlayer);
                return;
        }
    }
}
