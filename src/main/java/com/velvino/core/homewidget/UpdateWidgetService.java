/*
 * Builds the RemoteViewsFactory for the standard home widget. It uses a copy of the list held by
 * HomeWidgetApi, falling back to an empty list, and passes along the widget id. That id is taken
 * from the binding intent or from an earlier onStartCommand, whichever set it most recently.
 */
package com.velvino.core.homewidget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViewsService;

import com.velvino.core.homewidget.list.WidgetRemoteViewsFactory;

import java.util.ArrayList;

public class UpdateWidgetService extends RemoteViewsService {

    private static final String TAG = "UpdateWidgetService";
    private ArrayList<HomeWidgetNewsList> homeWidgetNewsLists;
    private int appWidgetId;

    public UpdateWidgetService() {
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        if (HomeWidgetApi.Companion.get() != null) {
            // Copies the held list, so the factory receives a separate list object.
            homeWidgetNewsLists = (ArrayList<HomeWidgetNewsList>) HomeWidgetApi.Companion.get().clone();

        } else {
            homeWidgetNewsLists = new ArrayList<>();
        }
        // With no id extra, the field keeps its previous value, which is 0 until something sets
        // it.
        if (intent != null && intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
            appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        }
        Log.d(TAG, "WidgetNdtv : mNewsItemsList " + homeWidgetNewsLists.size());
        return new WidgetRemoteViewsFactory(this.getApplicationContext(), homeWidgetNewsLists, appWidgetId);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
            appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
