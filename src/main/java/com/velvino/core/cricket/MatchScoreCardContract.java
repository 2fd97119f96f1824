/*
 * Declares the callbacks the full scorecard presenter drives: progress, a generic error, the
 * parsed scorecard with its match, and the delay message.
 */
package com.velvino.core.cricket;

import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.dto.MatchesScoreCard;

/**
 * Contract between the full scorecard page and its presenter.
 */
public interface MatchScoreCardContract {

    interface MatchScoreCardView {
        /**
         * Each flag is true when its text is non-empty.
         */
        void onMatchDelayDataAvailable(boolean isDelayShown, String delayedMsg, boolean isDisclaimerShown, String disclaimerMsg);

        void showError(String message);

        void showProgress(boolean showProgress);

        void updateDataOnUI(MatchItemModel selectedMatch, MatchesScoreCard matchesScoreCard);
    }
}
