/*
 * Picasso target that pushes the RemoteViews held by the superclass to several app widgets at
 * once, using the widget ids given at construction.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

public final class AppWidgetTarget2 extends com.squareup.picasso.p {
    private final int[] appWidgetIds;

    public AppWidgetTarget2(Picasso picasso, Request request, RemoteViews remoteViews, int viewId, int[] appWidgetIds, int memoryPolicy, int networkPolicy, String notificationChannel, Object notificationId, int notificationHashCode, Callback callback) {
        // The superclass takes these arguments in a different order than this constructor does:
        // notificationHashCode goes fifth, and notificationId comes before notificationChannel.
        super(picasso, request, remoteViews, viewId, notificationHashCode, memoryPolicy, networkPolicy, notificationId, notificationChannel, callback);
        this.appWidgetIds = appWidgetIds;
    }

    @Override
    public final Object d() {
        return e_3();
    }

    @Override
    public final void f() {
        AppWidgetManager.getInstance(a.a).updateAppWidget(this.appWidgetIds, m);
    }
}
