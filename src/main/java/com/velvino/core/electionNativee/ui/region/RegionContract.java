/*
 * Contract between the region page and its presenter: the view takes progress, error and data
 * calls, while the presenter is attached, asked to fetch by URL, set to auto-refresh and cleaned
 * up.
 */
package com.velvino.core.electionNativee.ui.region;

import com.velvino.core.electionNativee.ui.region.pojo.RegionResponse;

public class RegionContract {
    public interface RegionView {
        void showProgress(boolean show);
        void showError(String message);
        void updateRegionsData(RegionResponse response);
    }

    public interface RegionPresenter {
        void attachView(RegionView view);
        void detachView();
        void fetchRegions(String url);
        void enableAutoRefresh();
        void cleanUp();
    }

}
