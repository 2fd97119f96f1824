/*
 * The queue and loader are built together on the first getInstance(Context) call and kept for the
 * life of the process; contexts passed on later calls are ignored.
 */
package com.velvino.core.io;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley queue and image loader. getInstance(Context) creates it; getInstance()
 * returns it once created, else null.
 */
public class VolleyRequestQueue {
    private static VolleyRequestQueue sInstance;

    private final RequestQueue mRequestQueue;
    private final ImageLoader mImageLoader;

    private VolleyRequestQueue(Context context) {
        // The application context keeps the static instance from holding an activity.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        mImageLoader = new ImageLoader(mRequestQueue, new ImageLoader.ImageCache() {
            // With the default sizeOf, LruCache counts entries, so at most 50 bitmaps stay cached
            // whatever their byte size, and the least recently used is evicted first.
            private final LruCache<String, Bitmap> cache = new LruCache<>(50);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    /**
     * Synchronized so threads racing on the first call cannot build two queues.
     */
    public static synchronized VolleyRequestQueue getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VolleyRequestQueue(context);
        }
        return sInstance;
    }

    public static synchronized VolleyRequestQueue getInstance() {
        return sInstance;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        mRequestQueue.add(request);
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    /** As addToRequestQueue(request), with the response cached or not. */
    public <T> void addToRequestQueue(Request<T> request, boolean shouldCache) {
        // Set before adding, because Volley's queue reads shouldCache in add to choose the cache
        // or network path.
        request.setShouldCache(shouldCache);
        addToRequestQueue(request);
    }
}
