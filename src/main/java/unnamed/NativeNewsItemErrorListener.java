/*
 * Volley error callback that hands each VolleyError to the stored download listener's
 * onDownloadFailed. A null listener is allowed, and the error is then dropped with no other
 * effect.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.ui.BaseFragment;

public final class NativeNewsItemErrorListener implements Response.ErrorListener {

    public final BaseFragment.NativeNewsItemDownloadListener listener;

    public NativeNewsItemErrorListener(BaseFragment.NativeNewsItemDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        BaseFragment.NativeNewsItemDownloadListener listener = this.listener;
        if (listener != null) {
            listener.onDownloadFailed(volleyError);
        }

    }
}
