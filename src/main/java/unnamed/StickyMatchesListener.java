/*
 * Volley success callback for one matches request: it hands the parsed matches, together with the
 * url they were fetched from, to the presenter's static handler, so the handler always gets the
 * response and its url as a pair.
 */
package unnamed;

import com.android.volley.Response;
import com.velvino.core.cricket.MatchesPresenter;
import com.velvino.core.cricket.dto.MatchesModel;

/**
 * Hands the matches of a sticky url to its presenter.
 */
public final class StickyMatchesListener implements Response.Listener<MatchesModel> {

    public final MatchesPresenter presenter;
    public final String url;
    public final int kind;

    public StickyMatchesListener(MatchesPresenter presenter, String url, int kind) {
        this.presenter = presenter;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void onResponse(MatchesModel matchesModel) {
        MatchesPresenter.handleMatchesResponse(presenter, url, matchesModel);
    }
}
