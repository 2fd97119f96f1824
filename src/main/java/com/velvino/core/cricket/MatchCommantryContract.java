/*
 * Declares the callbacks the commentary presenter drives: progress, error text, and the already
 * filtered ball list with its scorecard.
 */
package com.velvino.core.cricket;

import com.velvino.core.cricket.dto.CommentaryDTO;
import com.velvino.core.cricket.dto.MatchesScoreCard;

import java.util.ArrayList;

/**
 * Contract between the commentary page and its presenter.
 */
public interface MatchCommantryContract {

    interface MatchCommantryView {
        void showError(String errorMsg);

        void showProgress(boolean show);

        /**
         * MatchCommantryPresenter always passes false for isLastBalls.
         */
        void updateDataOnUI(ArrayList<CommentaryDTO> commentaryList, MatchesScoreCard matchData, boolean isLastBalls);
    }
}
