/*
 * Defines the two-way contract for the results screen: the presenter is attached to a view,
 * fetches results by URL and schedules refreshes, then reports progress, errors and Dtype data
 * back.
 */
package com.velvino.core.electionNativee.ui.electionresult;

import com.velvino.core.electionNativee.ui.electionresult.model.Dtype;

public class ResultsContract {

    public interface ResultsPresenterImpl {

        void attachView(ResultsViewImpl viewImpl);

        void detachView();

        void cleanUp();

        void enableAutoUpdate();

        void fetchResult(String url);
    }

    public interface ResultsViewImpl {
        void showError(String message);

        void shouldShowProgress(boolean shouldShow);

        void updateResult(Dtype mapData);
    }
}
