/*
 * Resolves a page URL to a direct video URL on a background thread, then tells a fragment listener
 * on the main thread how to show it.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.FrameLayout;

import com.velvino.core.nativedetail.util.HtmlUtils;
import com.velvino.core.nativedetail.util.LiveLeakUtil;
import com.velvino.core.ui.BaseFragment;

public final class LiveLeakLoadTask extends AsyncTask {
    public String liveLeakUrl;
    public FrameLayout llFrame;
    public BaseFragment.LiveLeakTaskListner listner;

    @Override
    public final Object doInBackground(Object[] objArr) {
        if (isCancelled()) {
            return null;
        }
        // Parameters are positional: the URL string, an Integer, the target FrameLayout, then the
        // listener. The Integer is unboxed but not kept.
        this.liveLeakUrl = (String) objArr[0];
        ((Integer) objArr[1]).intValue();
        this.llFrame = (FrameLayout) objArr[2];
        this.listner = (BaseFragment.LiveLeakTaskListner) objArr[3];
        String embedHtmlResponse = HtmlUtils.getEmbedHtmlResponse(this.liveLeakUrl);
        String b = LiveLeakUtil.extractVideoUrl(embedHtmlResponse);
        AdLogger.log("liveleak video url", b, LiveLeakUtil.getLogTag());
        return b;
    }

    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        if (this.listner != null) {
            // A null extraction result falls back to loading the original page URL in a web view
            // under the "liveleak" label.
            if (str != null) {
                this.listner.onShowLiveLeakEmbed(str, 0, null, this.llFrame);
            } else {
                this.listner.onShowLiveLeakInWebview(this.liveLeakUrl, this.llFrame, "liveleak");
            }
        }
    }
}
