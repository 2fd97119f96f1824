/*
 * Handles the answer to the matches request behind a section's priority widget. On success and on
 * failure alike, the fragment adds its priority widgets, marks them fetched, then fetches the
 * feed.
 */
package unnamed;

import com.velvino.core.cricket.dto.MatchesModel;
import com.velvino.core.ui.NewsListingFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The matches of a section's priority widget: the widgets are added (live-score widgets only when
 * there are matches), then the feed is fetched.
 */
public final class CallbackAdapter implements Callback<MatchesModel> {
    public final NewsListingFragment fragment;
    public final int kind;

    public CallbackAdapter(NewsListingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<MatchesModel> call, Response<MatchesModel> response) {
        // A missing body or a null match list becomes an empty list, so addPriorityWidgets never
        // gets null.
        ArrayList matches = response.body() != null && response.body().getMatches() != null
                ? response.body().getMatches() : new ArrayList();
        fragment.addPriorityWidgets(matches);
        NewsListingFragment.setPriorityWidgetFetched(fragment);
        fragment.fetchFeed();
    }

    @Override
    public void onFailure(Call<MatchesModel> call, Throwable t) {
        // A failed request takes the same path with no matches, so the feed still loads.
        fragment.addPriorityWidgets(new ArrayList());
        NewsListingFragment.setPriorityWidgetFetched(fragment);
        fragment.fetchFeed();
    }
}
