/*
 * Connects the match list view to a MatchListingInteractor that it owns. Requests from the view go
 * to the interactor. The interactor's results arrive asynchronously and reach the view only while
 * one is attached, and the loading indicator is hidden before the data is bound.
 */
package com.velvino.core.football.ui.home;

import com.velvino.core.football.ui.base.BasePresenter;
import com.velvino.core.football.ui.home.pojo.HomePojo;
import com.velvino.core.football.ui.home.pojo.LiveMatchModel;
import com.velvino.core.football.ui.home.pojo.Result;
import com.velvino.core.football.ui.home.pojo.Sublist;

public class MatchesListingPresenter<V extends MatchListingContract.MatchListingView>  extends BasePresenter<V> implements MatchListingContract.Presenter<V> {
     /**
      * Created along with the presenter and bound to it in the constructor, so getPresenter() is
      * set before any request is made.
      */
     MatchListingInteractor<MatchListingContract.Presenter> interactor=new MatchListingInteractor<>();



    public MatchesListingPresenter() {
        interactor.onAttachPresnter(this);
    }

    @Override
    public void onViewReady(String url) {
             // Loading is shown before the request and is hidden again by onDataRecieved or
             // onLiveUpdateRecived.
             getMvpView().showLoading(true);
             interactor.getMatches(url);
    }

    @Override
    public void getLiveUpdateData(String url) {
        interactor.getLiveMatches(url);
    }

    @Override
    public void onDataRecieved(HomePojo homePojo) {
        if(isViewAttached()){
            getMvpView().showLoading(false);
            getMvpView().bindMatchesToUi(homePojo);
        }
    }

    @Override
    public void onItemClicked(Result result) {
        if(isViewAttached()){
            getMvpView().navigateToMatchListing(result);
        }
    }

    @Override
    public void onRowItemClicked(Sublist sublist) {
        if(isViewAttached()){
            getMvpView().navigateToMatchDetails(sublist);
        }
    }

    @Override
    public void onLiveUpdateRecived(LiveMatchModel liveMatchModel) {
        if(isViewAttached()){
            getMvpView().showLoading(false);
            getMvpView().bindLiveUpdates(liveMatchModel);
        }

    }
}
