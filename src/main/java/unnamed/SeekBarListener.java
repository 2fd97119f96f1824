package unnamed;

import android.widget.SeekBar;

import androidx.preference.SeekBarPreference;

import com.velvino.core.ui.BaseActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Object target;
    public final int mode;

    /**
     * Mode 0 expects a BaseActivity target and any other mode a SeekBarPreference. A mismatched
     * target fails on the cast.
     */
    public SeekBarListener(Object object, int n) {
        this.mode = n;
        this.target = object;
    }

    private final void onVolumeSeekStart(SeekBar seekBar) {}

    private final void onVolumeSeekStop(SeekBar seekBar) {}

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0: {
                BaseActivity activity = (BaseActivity) this.target;
                // Only user drags change the volume. Stream 3 is set to progress with no flags.
                if (fromUser && BaseActivity.getAudioManagerForBeeps(activity) != null) {
                    BaseActivity.getAudioManagerForBeeps(activity).setStreamVolume(3, progress, 0);
                }
                return;
            }
            default: {
                SeekBarPreference preference = (SeekBarPreference) this.target;
                // c is true while a touch drag lasts. During a drag, user moves reach k only if f
                // is set; otherwise progress + b goes to l.
                if (fromUser && (preference.f || !preference.c)) {
                    preference.k(seekBar);
                } else {
                    preference.l(progress + preference.b);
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
            default:
                ((SeekBarPreference) this.target).c = true;
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                break;
            default: {
                SeekBarPreference preference = (SeekBarPreference) this.target;
                preference.c = false;
                // After the drag ends, k runs only if progress + b differs from a.
                if (seekBar.getProgress() + preference.b != preference.a) {
                    preference.k(seekBar);
                }
                break;
            }
        }
    }
}
