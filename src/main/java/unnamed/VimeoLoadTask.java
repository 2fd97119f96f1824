/*
 * AsyncTask that builds a VimeoLinkProvider off the main thread and then passes the result to a
 * fragment listener. doInBackground unpacks the parameters into fields and fills videoUrl and
 * thumbnailUrl. onPostExecute reads those fields and chooses the embed or webview callback.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.FrameLayout;

import com.velvino.core.nativedetail.provider.VimeoLinkProvider;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.LogUtils;

import java.text.ParseException;

public final class VimeoLoadTask extends AsyncTask {
    public Context context;
    public FrameLayout container;
    public BaseFragment.VimeoUrltaskListner listener;
    public String thumbnailUrl;
    public String vimeoId;
    public String videoUrl;

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        VimeoLinkProvider vimeoLinkProvider = null;
        if (isCancelled()) {
            return null;
        }
        // params needs at least five entries: [0] a String id, [1] an Integer, [2] the
        // FrameLayout, [3] the listener and [4] a Context. A wrong type throws ClassCastException.
        this.vimeoId = (String) params[0];
        ((Integer) params[1]).intValue();
        FrameLayout frameLayout = (FrameLayout) params[2];
        this.container = frameLayout;
        this.listener = (BaseFragment.VimeoUrltaskListner) params[3];
        Context context = (Context) params[4];
        this.context = context;
        // A null Context or a ParseException leaves the provider null, and then onPostExecute
        // returns without calling the listener.
        if (context != null) {
            try {
                vimeoLinkProvider = new VimeoLinkProvider(this.vimeoId, context);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (vimeoLinkProvider != null) {
            this.videoUrl = vimeoLinkProvider.generateVideoLink();
            this.thumbnailUrl = vimeoLinkProvider.generateThumbnailLink();
            LogUtils.LOGD("VimeoUtils", "vimeo id" + vimeoLinkProvider.getVimeoId());
            LogUtils.LOGD("VimeoUtils", "vimeo thumbnail" + this.thumbnailUrl);
            LogUtils.LOGD("VimeoUtils", "video url" + this.videoUrl);
        }
        return vimeoLinkProvider;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        VimeoLinkProvider vimeoLinkProvider = (VimeoLinkProvider) result;
        BaseFragment.VimeoUrltaskListner vimeoUrltaskListner = this.listener;
        if (vimeoUrltaskListner == null || vimeoLinkProvider == null) {
            return;
        }
        String videoUrl = this.videoUrl;
        // A non-null videoUrl is shown as an embed with its thumbnail. Otherwise the provider's
        // source opens in a webview tagged "vimeo".
        if (videoUrl != null) {
            vimeoUrltaskListner.onShowVimeoEmbed(videoUrl, 0, this.thumbnailUrl, this.container);
            return;
        }
        vimeoUrltaskListner.onShowVimeoinWebview(vimeoLinkProvider.getSource(), this.container, "vimeo");
    }
}
