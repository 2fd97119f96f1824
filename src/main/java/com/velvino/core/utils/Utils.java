/*
 * Static Android helpers that convert dp to pixels, read streams and HTTP responses into strings,
 * build resource URIs, check permissions and connectivity, fill page and search placeholders in
 * URLs, read a video's duration, and restore a saved list of news items from preferences. The
 * class holds no state, so each method stands alone and can be called in any order.
 */
package com.velvino.core.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvino.core.model.NewsItem;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

import timber.log.Timber;

public class Utils {
    /**
     * Converts dp to pixel.
     * @param context Context to be used
     * @param px A value in dp (density independent pixels) unit. Which we need to convert into pixels
     *
     * @return An int value to represent Pixels equivalent to dp according to device, rounded
     */
    public static int convertDpToPixel(Context context, int px){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        // The value passed as px is in dp; for example, 16 at density 2.75 gives 44.0, which
        // rounds to 44.
        float output = px * metrics.density;
        return Math.round(output);
    }

    public static String inputStreamToString(final InputStream is)  {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] data = new byte[4096];
            int size;
            // Copies the stream in 4096-byte chunks until read returns -1; the stream is not
            // closed here, so the caller still owns it.
            while ((size = is.read(data, 0, data.length)) != -1) {
                buffer.write(data, 0, size);
            }
            // Decodes the bytes with the platform default charset.
            String data2 = new String(buffer.toByteArray());

            return data2;

        }catch (final IOException e) {
            // do nothing
        }
        // Reached only after an IOException, so callers get null rather than partial data and must
        // check for it.
        return null;
    }

    public static Uri getResourceUri(Context context, int resourceId) {
        Resources res = context.getResources();
        String mResourcePath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                res.getResourcePackageName(resourceId) + '/' +
                res.getResourceTypeName(resourceId) + '/' +
                res.getResourceEntryName(resourceId);
        return Uri.parse(mResourcePath);
    }

    public static String fetchJSON(final String url) throws JSONException, IOException {

        final URL feedUrl = new URL(url);
        final HttpURLConnection urlConnection = (HttpURLConnection) feedUrl.openConnection();
        BufferedReader jsonFeed = null;

        try {
            jsonFeed = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), StandardCharsets.UTF_8));
            final StringBuilder jsonData = new StringBuilder();
            String line;
            // readLine drops line terminators and the lines are joined with no separator, so the
            // returned JSON has no newlines.
            while ((line = jsonFeed.readLine()) != null) {
                jsonData.append(line);
            }
            return jsonData.toString();
        } finally {
            Timber.d("urlConnection closed *********** feed closed");
            // The finally block disconnects and closes the reader whether reading succeeds or
            // throws; an IOException from opening or reading still reaches the caller.
            urlConnection.disconnect();
            if (jsonFeed != null) {
                try {
                    jsonFeed.close();
                } catch (final IOException ignored) {
                    Timber.d("JSON feed closed");
                }
            }
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        int res = context.getPackageManager().checkPermission(permission, context.getPackageName());
        return res == PackageManager.PERMISSION_GRANTED;
    }

    /* replace placeHolder values with Real pageNumber and pageSize values*/
    public static String replacePageSizeAndNumber(String url, String pageSize, int pageNumber) {
        Timber.d("1. category detail original url :%s", url);

        // Only the exact tokens pageSize=@size and pageNumber=@page are replaced, every
        // occurrence; for example, ?pageSize=@size&pageNumber=@page with "20" and 3 becomes
        // ?pageSize=20&pageNumber=3, and a URL without the tokens comes back unchanged.
        String modified = url.replace("pageSize=@size", "pageSize=" + pageSize);
        modified = modified.replace("pageNumber=@page", "pageNumber=" + pageNumber);

        Timber.d("2. category detail modified url :%s", modified);
        return modified;
    }

    /* replace placeHolder values with the search key and Real pageNumber and pageSize values*/
    public static String replaceSearchParamsPageSizeAndNumber(String url, String searchKey, int pageSize, int pageNumber) {
        // The search key is inserted verbatim in place of every @search, before the page tokens
        // are filled.
        String modified = url.replace("@search", searchKey);
        modified = modified.replace("pageSize=@size", "pageSize=" + pageSize);
        modified = modified.replace("pageNumber=@page", "pageNumber=" + pageNumber);

        Timber.d("Search modified url :%s", modified);
        return modified;
    }

    public static long getDuration(final String videoUrl) {
        MediaMetadataRetriever metaRetriever;
        metaRetriever = new MediaMetadataRetriever();
        try {
            metaRetriever.setDataSource(videoUrl, new HashMap());
            // Duration is in milliseconds; a bad source, a missing value or an unparsable number
            // all land in the catch and return 0, so 0 also means unknown.
            long duration = Long.parseLong(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            return duration;
        } catch (Exception e) {
            return 0L;
        } finally {
            try {
                // Runs after either return, so the retriever is released on success and on
                // failure.
                metaRetriever.release();
            } catch (final Exception ignored) {
                Timber.d("Metadata retriever release failed");
            }
        }
    }

    public static List<NewsItem> loadSharedPreferencesLogList() {
        List<NewsItem> logList = new ArrayList<>();
        Gson gson = new Gson();

        String jsonData = NdtvTvPreference.getInstance().getStringValue(Constant.PREF_CONTINUE_WATCHING, "");
        // An empty stored value means nothing has been saved yet, so a new empty list is returned.
        if (jsonData.isEmpty()) {
            return new ArrayList<>();
        }

        // The anonymous TypeToken subclass keeps the generic element type so Gson builds NewsItem
        // objects rather than maps.
        Type listType = new TypeToken<List<NewsItem>>() {
        }.getType();
        // Malformed stored JSON makes Gson throw instead of yielding an empty list.
        logList = gson.fromJson(jsonData, listType);

        return logList;
    }

    //check for internet connection
    public static boolean isInternetOn(Context context) {
        if (context != null) {

            ConnectivityManager connectivityManager
                    = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager != null) {

                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // A null context, a missing service or no active network all give false.
                return activeNetworkInfo != null && activeNetworkInfo.isConnected();
            }
        }
        return false;
    }
}
