package unnamed;

import android.os.Build;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velvino.core.fcm.service.MyFcmListenerService;

/**
 * Builds a push's image notification off the main thread: the story image is loaded and the
 * notification posted by the target once the bitmap is ready.
 */
public final class NotificationImageTask extends Thread {
    public final MyFcmListenerService service;
    public final String imageUrl;
    public final String body;
    public final String link;
    public final String title;

    public NotificationImageTask(MyFcmListenerService service, String imageUrl, String body, String link, String title) {
        this.service = service;
        this.imageUrl = imageUrl;
        this.body = body;
        this.link = link;
        this.title = title;
    }

    @Override
    public void run() {
        RequestOptions requestOptions = new RequestOptions();
        // Rounded 18 px corners apply only on API 31 and above. Older versions use default
        // options.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(18));
        }
        Glide.with(service).asBitmap().load(imageUrl).apply(requestOptions).into(new FcmImageTarget(service, title, body, imageUrl, link));
    }
}
