package unnamed;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.velvino.core.ui.BaseActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Object target;
    public final int mode;

    /**
     * Mode 0 expects a BaseActivity target; a mismatched target fails on the cast. (The
     * preference-library mode that shared this class comes from its own library.)
     */
    public SeekBarListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void onVolumeSeekStart(SeekBar seekBar) {}

    private final void onVolumeSeekStop(SeekBar seekBar) {}

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0: {
                BaseActivity activity = (BaseActivity) this.target;
                // Only user drags change the volume. The music stream is set to progress, no flags.
                if (fromUser && BaseActivity.getAudioManagerForBeeps(activity) != null) {
                    BaseActivity.getAudioManagerForBeeps(activity).setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }
                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                break;
        }
    }
}
