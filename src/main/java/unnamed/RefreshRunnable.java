package unnamed;

import com.velvino.core.cricket.MatchesPresenter;

/**
 * The two timed refreshes of a MatchesPresenter: kind 0 reloads the section's live matches at the
 * positions of the last response, kind 1 reloads the sticky url.
 */
public final class RefreshRunnable implements Runnable {

    public final MatchesPresenter presenter;
    public final int kind;

    public RefreshRunnable(MatchesPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            presenter.downloadMatches(MatchesPresenter.getNavPosForLive(presenter),
                    MatchesPresenter.getSecPosForLive(presenter));
        } else {
            presenter.downloadMatchesForSticky(presenter.stickyUrl);
        }
    }
}
