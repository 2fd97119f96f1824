/*
 * Declares the view, presenter and interactor roles of the match page on top of the football MVP
 * base types, with each generic bound tying one role to the next.
 */
package com.velvino.core.football.ui.matchdetails;

import com.velvino.core.football.ui.base.MvpModel;
import com.velvino.core.football.ui.base.MvpPresenter;
import com.velvino.core.football.ui.base.MvpView;
import com.velvino.core.football.ui.matchdetails.pojo.events.Event;
import com.velvino.core.football.ui.matchdetails.pojo.events.EventBeans;
import com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo.MatchDetailResult;

import java.util.List;

/**
 * The football match page: its card (teams, score, goals, clock) and its timeline and statistics
 * tabs.
 */
public interface MatchDetailsContract {

    interface View extends MvpView {
        void bindTabs();

        void setMatchDetailsToCard(MatchDetailResult matchDetailResult);

        /**
         * Called by the presenter when the match file fails to load or lists fewer than two teams.
         */
        void errorDisplay();

        void setGoalForTeam(List<Event> teamAEvents, List<Event> teamBEvents);

        /**
         * Receives each events response: the first load and every refresh.
         */
        void setEventsToCard(EventBeans body);
    }

    interface Presenter<V extends View> extends MvpPresenter<V> {
        void fetchEvent();

        void onSucess();
    }

    interface Interactor<P extends Presenter> extends MvpModel<P> {
        void fetchedTimeLine();
    }
}
