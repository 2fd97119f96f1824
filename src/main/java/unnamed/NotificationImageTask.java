package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.velvino.core.fcm.service.MyFcmListenerService;

/**
 * Builds a push's image notification off the main thread: the thread gets its own looper, on
 * which the image load starts (the task quits the looper once it has started).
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
        Looper.prepare();
        Handler handler = new Handler(Looper.myLooper());
        handler.post(new WorkConstraintTask(this, handler, 15));
        Looper.loop();
    }
}
