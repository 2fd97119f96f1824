/*
 * Glide target that receives one decoded frame bitmap and then hands itself to a Handler as a
 * message with what 1 at a set time, so the handler side can read frameIndex and the bitmap when
 * the frame is due; clearing the load drops the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class FrameTarget extends CustomTarget {
    /**
     * An absolute time in the SystemClock.uptimeMillis base, as sendMessageAtTime expects.
     */
    private final long targetTime;
    public final int frameIndex;
    private final Handler handler;
    private Bitmap resource;

    public FrameTarget(Handler handler, int frameIndex, long targetTime) {
        this.handler = handler;
        this.frameIndex = frameIndex;
        this.targetTime = targetTime;
    }

    public final Bitmap getResource() {
        return this.resource;
    }

    public final void onLoadCleared(Drawable placeholder) {
        this.resource = null;
    }

    public final void onResourceReady(Object resource, Transition transition) {
        this.resource = (Bitmap) resource;
        // post this target to the handler at the frame's scheduled time
        Message message = this.handler.obtainMessage(1, this);
        this.handler.sendMessageAtTime(message, this.targetTime);
    }
}
