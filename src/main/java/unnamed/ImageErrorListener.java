/*
 * Volley error listener bound to one image URL: when a request fails it forwards that URL and the
 * VolleyError to the ImageLoader's onGetImageError.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

public final class ImageErrorListener implements Response.ErrorListener {
    public final ImageLoader imageLoader;
    public final String url;

    /**
     * The URL comes first here, before the loader.
     */
    public ImageErrorListener(String str, ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        this.url = str;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.imageLoader.onGetImageError(this.url, volleyError);
    }
}
