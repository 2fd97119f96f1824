/*
 * Background task that fetches a page for a post URL and pulls out a media URL and, for some URL
 * forms, a thumbnail URL. doInBackground takes the URL, an Integer, a FrameLayout and a listener
 * in that order and saves them in fields that onPostExecute reads once the work is done. A
 * two-element array result sends both URLs to onShowVimeoEmbed, and a null result sends the
 * original URL to onShowVimeoinWebview.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.FrameLayout;

import com.velvino.core.nativedetail.util.HtmlUtils;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.LogUtils;

public final class VineUrlTask extends AsyncTask {

    public String _vineUrl;
    public FrameLayout container;
    public BaseFragment.VimeoUrltaskListner listner;

    public VineUrlTask() {
    }

    @Override
    public final Object doInBackground(Object... params) {
        _vineUrl = (String) params[0];
        int adType = (Integer) params[1];
        container = (FrameLayout) params[2];
        listner = (BaseFragment.VimeoUrltaskListner) params[3];
        // This fetch sits outside the try, so an exception from it is not caught here; a null
        // response is caught, because contains then throws inside the try.
        String _vineHtmlResponse = HtmlUtils.getEmbedHtmlResponse(_vineUrl);
        String finalUrl = this._vineUrl;
        String[] urls = new String[2];
        try {

            // Skip pages that were not found.
            if (!_vineHtmlResponse.contains("<title>Page not found")) {
                // postcard and simple pages carry JSON: the media URL runs from the first https
                // after the videoUrls marker to the next "\",\"format" separator, and the
                // thumbnail runs from the first http after thumbnailUrl to the next quote.
                if (_vineUrl.endsWith("postcard") || _vineUrl.endsWith("simple")) {

                    int vineStart = _vineHtmlResponse.indexOf("videoUrls\":[{\"videoUrl\":\"");
                    int vineEnd = _vineHtmlResponse.indexOf("\",\"format", vineStart);
                    finalUrl = _vineHtmlResponse
                            .substring(_vineHtmlResponse.indexOf("https", vineStart),
                                    vineEnd)
                            .trim();
                    int thumbStart = _vineHtmlResponse.indexOf("thumbnailUrl");
                    int thumbEnd = _vineHtmlResponse.indexOf("\"",
                            _vineHtmlResponse.indexOf("http", thumbStart));
                    String thumbUrl = _vineHtmlResponse
                            .substring(_vineHtmlResponse.indexOf("http", thumbStart),
                                    thumbEnd)
                            .trim();
                    LogUtils.LOGD("VineUtils", "vine mediaUrl" + finalUrl + " thumb url  " + thumbUrl);
                    urls[0] = finalUrl;
                    urls[1] = thumbUrl;
                } else if (!_vineUrl.endsWith("embed") && !_vineUrl.endsWith("embed/")) {

                    // Other non-embed pages use the twitter:player:stream meta tag: for
                    // content="abc"> the text starts 9 characters after content=" and stops before
                    // the closing quote and angle bracket, giving abc; urls[1] stays null.
                    int indexStart = _vineHtmlResponse.indexOf("property=\"twitter:player:stream\"");
                    int indexStartContent = _vineHtmlResponse.indexOf("content=\"", indexStart);
                    int indexEnd = _vineHtmlResponse.indexOf("\">", indexStart);

                    finalUrl = _vineHtmlResponse.substring(indexStartContent + "content=\"".length(), indexEnd);
                    urls[0] = finalUrl;
                } else {
                    return null;
                }
            } else {
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return urls;
    }

    @Override
    public final void onPostExecute(Object result) {
        String[] urls = (String[]) result;
        if (listner != null) {
            // urls[1] is null for the twitter:player:stream case and is passed on as null.
            if (urls != null)
                listner.onShowVimeoEmbed(urls[0], 0, urls[1], this.container);
            else
                listner.onShowVimeoinWebview(_vineUrl, this.container, "vine");
        }
    }
}
