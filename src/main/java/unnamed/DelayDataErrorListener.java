package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.utils.LogUtils;

/**
 * A failed delayed-score request only leaves a log line; the lists show the scores as they come.
 */
public final class DelayDataErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtils.LOGD("MatchesPresenter", "delay data: " + error);
    }
}
