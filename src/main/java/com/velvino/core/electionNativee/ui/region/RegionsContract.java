/*
 * Groups the presenter and view interfaces for the regions screen, so callers name them as
 * RegionsContract.RegionsPresenter and RegionsContract.RegionsView.
 */
package com.velvino.core.electionNativee.ui.region;

import com.velvino.core.electionNativee.ui.ElectionCandidatesContract;
import com.velvino.core.electionNativee.ui.region.pojo.RS;
import com.velvino.core.electionNativee.ui.infographics.callback.ListCallback;

import java.util.List;

public class RegionsContract {

    public interface RegionsPresenter {

        void attachView(ElectionCandidatesContract.ElectionCandidatesView view);

        void detachView();

        /**
         * Delivers RS results through the callback argument instead of returning them.
         */
        void fetchRegions(ListCallback<RS> listener);

        void cleanUp();
    }

    public interface RegionsView {

        void showProgress(boolean state);

        void showError(String errorMsg);

        void updateRegionsData(List<RS> rssList);
    }
}
