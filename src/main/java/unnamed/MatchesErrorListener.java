package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.cricket.MatchesPresenter;

/**
 * Error of a match list request: kind 0 for a section's list, kind 1 for the sticky url.
 */
public final class MatchesErrorListener implements Response.ErrorListener {

    public final MatchesPresenter presenter;
    public final int kind;

    public MatchesErrorListener(MatchesPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (kind == 0) {
            MatchesPresenter.onMatchesErrorResponse(presenter);
        } else {
            MatchesPresenter.onDelayDataErrorResponse(presenter);
        }
    }
}
