/*
 * Click listener that calls the static e on the VideoNudgeBuilder when kind is 0 and the static d
 * for any other kind, letting one class carry two click actions.
 */
package unnamed;

import android.view.View;

import com.moengage.inapp.internal.engine.builder.nudges.VideoNudgeBuilder;

public final class VideoNudgeClickListener implements View.OnClickListener {
    public final VideoNudgeBuilder builder;
    public final int kind;

    public VideoNudgeClickListener(VideoNudgeBuilder videoNudgeBuilder, int kind) {
        this.kind = kind;
        this.builder = videoNudgeBuilder;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        VideoNudgeBuilder videoNudgeBuilder = this.builder;
        switch (kind) {
            case 0:
                VideoNudgeBuilder.e(videoNudgeBuilder);
                return;
            default:
                VideoNudgeBuilder.d(videoNudgeBuilder);
                return;
        }
    }
}
