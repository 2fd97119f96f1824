/*
 * Click handler bound to one activity and one SeekBar. The action code picks which static
 * BaseActivity method runs on click, and the clicked View itself is ignored.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;

import com.velvino.core.ui.BaseActivity;

public final class SeekBarClickListener implements View.OnClickListener {
    public final int action;
    public final SeekBar seekBar;
    public final BaseActivity activity;

    public SeekBarClickListener(BaseActivity activity, SeekBar seekBar, int action) {
        this.action = action;
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BaseActivity.muteBeepsAudio(this.activity, this.seekBar);
                break;
            // Any action other than 0, negatives included, calls setMaxBeepsVolume.
            default:
                BaseActivity.setMaxBeepsVolume(this.activity, this.seekBar);
                break;
        }
    }
}
