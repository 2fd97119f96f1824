/*
 * Declares the three roles of the match list screen. A view asks the presenter through onViewReady
 * or getLiveUpdateData with a URL, and the presenter forwards it to the interactor's getMatches or
 * getLiveMatches. The interactor answers through onDataRecieved or onLiveUpdateRecived, which the
 * presenter passes on to bindMatchesToUi or bindLiveUpdates. Click handlers route a Result to
 * navigateToMatchListing and a Sublist to navigateToMatchDetails.
 */
package com.velvino.core.football.ui.home;

import com.velvino.core.football.ui.base.MvpModel;
import com.velvino.core.football.ui.base.MvpPresenter;
import com.velvino.core.football.ui.base.MvpView;
import com.velvino.core.football.ui.home.pojo.HomePojo;
import com.velvino.core.football.ui.home.pojo.LiveMatchModel;
import com.velvino.core.football.ui.home.pojo.Result;
import com.velvino.core.football.ui.home.pojo.Sublist;

public interface MatchListingContract {
    interface MatchListingView extends MvpView{
        void bindMatchesToUi(HomePojo homePojo);
        void navigateToMatchDetails(Sublist sublist);
        void navigateToMatchListing(Result result);
        void bindLiveUpdates(LiveMatchModel liveMatchModel);

    }

    interface Presenter<V extends MvpView> extends MvpPresenter<V> {
        void  onViewReady(String url);
        void getLiveUpdateData(String s);
        void onDataRecieved(HomePojo homePojo);
        void onItemClicked(Result result);
        void onRowItemClicked(Sublist sublist);

        void onLiveUpdateRecived(LiveMatchModel liveMatchModel);
    }

    interface Interactor<P extends MvpPresenter> extends  MvpModel<P>{
        void getMatches(String url);
        void getLiveMatches(String url);
    }
}
