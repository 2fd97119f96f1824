/*
 * Glide target that, once a bitmap has loaded, posts an image notification through
 * FcmUtility.generateImageNotification with the service's application context and the title,
 * message, click action and channel id captured at construction.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velvino.core.fcm.FcmUtility;
import com.velvino.core.fcm.service.MyFcmListenerService;

public final class FcmImageTarget extends CustomTarget {
    public final MyFcmListenerService service;
    public final String title;
    public final String message;
    public final String clickAction;
    public final String channelId;

    public FcmImageTarget(MyFcmListenerService service, String title, String message, String clickAction, String channelId) {
        this.service = service;
        this.title = title;
        this.message = message;
        this.clickAction = clickAction;
        this.channelId = channelId;
    }

    /**
     * Nothing to release: the bitmap is used only inside onResourceReady and no reference is kept.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {}

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // Assumes the load was requested as a Bitmap; any other resource type throws
        // ClassCastException.
        Bitmap img = (Bitmap) resource;
        FcmUtility.generateImageNotification(this.service.getApplicationContext(), this.title, this.message, img, this.clickAction, this.channelId);
    }
}
