/*
 * Loads an Instagram embed in the background and fills an InstagramView on the UI thread, falling
 * back to a web view when no item is parsed. doInBackground unpacks its seven arguments into
 * fields that onPostExecute then reads, relying on AsyncTask to make those writes visible across
 * threads.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.LinearLayout;

import com.velvino.core.nativedetail.dto.InstagramItem;
import com.velvino.core.nativedetail.util.HtmlUtils;
import com.velvino.core.nativedetail.util.InstagramUtils;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.views.InstagramView;

public final class InstagramLoadTask extends AsyncTask {
    public String caption;
    public BaseFragment.HtmlParserListner listener;
    public BaseFragment.OnInlinelinkClickListner linkClickListener;
    public String webUrl;
    public InstagramView view;

    @Override
    public final Object doInBackground(Object[] params) {
        String result = null;
        if (!isCancelled()) {
            // Arguments must be, in order: URL, view, caption, listener, web URL, container and
            // link listener; a shorter array or another type throws.
            String url = (String) params[0];
            this.view = (InstagramView) params[1];
            this.caption = (String) params[2];
            this.listener = (BaseFragment.HtmlParserListner) params[3];
            this.webUrl = (String) params[4];
            LinearLayout container = (LinearLayout) params[5];
            this.linkClickListener = (BaseFragment.OnInlinelinkClickListner) params[6];
            if (url != null) {
                InstagramItem instagramItem = null;
                String embedHtmlResponse = HtmlUtils.getEmbedHtmlResponse(url);
                // A null response throws inside the try and, like any parse failure, ends with a
                // null result; a response containing "File not found" also gives null.
                try {
                    if (!embedHtmlResponse.contains("File not found")) {
                        instagramItem = InstagramUtils.a(embedHtmlResponse);
                    }
                    return instagramItem;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        return result;
    }

    @Override
    public final void onPostExecute(Object result) {
        InstagramItem instagramItem = (InstagramItem) result;
        // With no listener nothing is shown, not even the web view fallback.
        if (this.listener != null) {
            if (instagramItem != null) {
                this.view.setLinkClickListener(this.linkClickListener);
                this.view.setDescAndDateLine(this.caption);
                String videoUrl = instagramItem.videoUrl;
                InstagramView instagramView = this.view;
                String thumbnailUrl = instagramItem.thumbnail_url;
                // A video URL selects video playback with the thumbnail; otherwise the thumbnail
                // is shown as an image.
                if (videoUrl != null) {
                    instagramView.showInstgramVideo(videoUrl, thumbnailUrl, 0, this.listener);
                } else {
                    instagramView.setInstagramImage(thumbnailUrl);
                }
                this.view.showCustomViews();
                this.view.setBackGroundToContainer();
                return;
            }
            this.listener.showInstagraminWebview(this.webUrl, this.view, false);
        }
    }
}
