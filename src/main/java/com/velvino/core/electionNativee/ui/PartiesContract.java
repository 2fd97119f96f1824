/*
 * Declares the presenter and view pair for party standings. The view attaches itself and asks the
 * presenter to load a URL. It then receives the parsed rows, the overall "so far" total and an
 * election label, which PartiesFragment replaces with its own value when the label is empty.
 */
package com.velvino.core.electionNativee.ui;

import com.velvino.core.electionNativee.pojo.IndividualPartiesData;

import java.util.ArrayList;

public class PartiesContract {

    public interface PartiesPresenter {

        void attachView(PartiesView view);
        void detachView();
        void requestPartiesData(int navPos ,int secPos , String url);
        void enableAutoUpdate();
        void cleanUp();
    }

    public interface PartiesView {

        void showError(String error);
        void showProgress(boolean isLoading);
        void updatePersonalitesData(ArrayList<IndividualPartiesData> parties, String totalResultTill, String election);


    }
}
