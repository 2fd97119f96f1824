/*
 * A BroadcastReceiver tied to one PipActivity and one fragment. onReceive accepts only
 * "media_control" intents, and only while the fragment is a VideoFragment with a player. It
 * applies the control type from the extra, then reads the player's state back. It then calls
 * setupPipActions so each PiP button offers the action that reverses the current state.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;

import com.velvino.core.R;
import com.velvino.core.ui.PipActivity;
import com.velvino.core.video.videoplayerutil.VideoFragment;

/**
 * Runs the PiP window's buttons (play/pause, mute/unmute) on the player of the fragment PipActivity
 * registered it for, then swaps the buttons to the opposite actions.
 */
public final class MediaControlReceiver extends BroadcastReceiver {
    /**
     * These strings must match the action and extra of the intents the PiP buttons send, or every
     * press is ignored.
     */
    private static final String ACTION_MEDIA_CONTROL = "media_control";
    private static final String EXTRA_CONTROL_TYPE = "control_type";
    private static final int CONTROL_TYPE_PLAY = 1;
    private static final int CONTROL_TYPE_PAUSE = 2;
    private static final int CONTROL_TYPE_MUTE = 3;
    private static final int CONTROL_TYPE_UNMUTE = 4;

    public final PipActivity activity;
    public final Fragment fragment;

    public MediaControlReceiver(PipActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_MEDIA_CONTROL.equals(intent.getAction()) || !(fragment instanceof VideoFragment)) {
            return;
        }
        Player player = ((VideoFragment) fragment).getPlayer();
        if (player == null) {
            return;
        }
        // A missing extra reads as 0 and hits the default case, which returns before the buttons
        // are rebuilt.
        switch (intent.getIntExtra(EXTRA_CONTROL_TYPE, 0)) {
            case CONTROL_TYPE_PLAY:
                player.play();
                break;
            case CONTROL_TYPE_PAUSE:
                player.pause();
                break;
            case CONTROL_TYPE_MUTE:
                player.setVolume(0f);
                break;
            case CONTROL_TYPE_UNMUTE:
                player.setVolume(1f);
                break;
            default:
                return;
        }
        // The state is read after the change. For example, after PAUSE playWhenReady is false, so
        // the first button gets the play icon and code PLAY. Only a volume of exactly 0 counts as
        // muted.
        boolean playing = player.getPlayWhenReady();
        boolean muted = player.getVolume() == 0f;
        activity.setupPipActions(
                playing ? R.drawable.ic_pause_circle_outline_black_24dp : R.drawable.ic_play_circle_filled_black_24dp,
                playing ? CONTROL_TYPE_PAUSE : CONTROL_TYPE_PLAY,
                (int) System.currentTimeMillis(),
                muted ? R.drawable.ic_volume_off_black_24dp : R.drawable.ic_volume_up_black_24dp,
                muted ? CONTROL_TYPE_UNMUTE : CONTROL_TYPE_MUTE);
    }
}
