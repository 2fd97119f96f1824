// Stand-in for Google's Search in Apps SDK service (com.google.android.libraries.searchinapps),
// which Maven Central does not serve. With no search backend, a trending searches request ends in
// the callback's onError, so the caller keeps its container as it is.
package com.google.android.libraries.searchinapps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SearchInAppsService {
    private final Context context;

    public SearchInAppsService(Context context) {
        this.context = context;
    }

    public static SearchInAppsService create(Context context) {
        return new SearchInAppsService(context.getApplicationContext());
    }

    /** Answers on the main thread, as the caller's callback touches views. */
    public void getTrendingSearchesView(GetTrendingSearchesViewOptions options, GetSearchSuggestionsViewGeneratorCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError("No trending searches for client " + options.getClientId()));
    }
}
