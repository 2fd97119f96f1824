package com.velvino.core.football.ui.schedule;

import com.velvino.core.football.ui.base.MvpPresenter;
import com.velvino.core.football.ui.base.MvpView;

import java.util.List;

/**
 * The football schedule by date: the days that have matches, stepping a day back or on, and the
 * calendar to pick one.
 */
public interface FootballMatchScheduleContract {

    interface ScheduleView extends MvpView {
        /** Shows the day (ddMMyyyy) and its matches. */
        void setDateOnTextView(String date);

        void showToastForNoMatchFound();

        void openCalender();

        void setDatesOnCalender(DateList dateList);
    }

    interface Presenter<V extends ScheduleView> extends MvpPresenter<V> {
        /** type is -1 for the day before, 1 for the day after, among the days with matches. */
        void dateIncrementDecrementClick(List<String> dateList, String selecteddate, int type);

        void fetchDateList(String league);

        void onCalenderClick();
    }
}
