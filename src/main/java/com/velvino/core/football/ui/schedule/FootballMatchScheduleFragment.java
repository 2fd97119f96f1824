/*
 * Drives two presenters from one fragment. The date presenter fetches the league's match days and
 * answers through setDatesOnCalender, openCalender and setDateOnTextView. The matches presenter
 * takes the built schedule url and answers through bindList. mDates and mSelectedDate are the
 * shared state: setDatesOnCalender chooses the day, setDateOnTextView stores it and requests its
 * matches, and the arrows hand both to the date presenter to step. Both presenters are attached in
 * onCreateView and detached in onDestroyView.
 */
package com.velvino.core.football.ui.schedule;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.football.ui.base.FootballBaseFragment;
import com.velvino.core.football.ui.genericadapter.GenericAdapterBuilder;
import com.velvino.core.football.ui.genericadapter.GenericRecyclerAdapter;
import com.velvino.core.football.ui.home.pojo.Sublist;
import com.velvino.core.football.ui.home.viewholders.LiveViewHolder;
import com.velvino.core.football.ui.home.viewholders.RecentViewHolder;
import com.velvino.core.football.ui.home.viewholders.UpCommingViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A league's matches day by day: the days with matches come from the date list (the schedule
 * api with "&datelist=true"), the first shown is today when it has matches, else the first day;
 * "<" and ">" step among those days and the calendar picks one. The matches of the day come from
 * the "football_schedule" api ("@league", "@state" from the list's type, "@date" as ddMMyyyy).
 */
public class FootballMatchScheduleFragment extends FootballBaseFragment implements
        FootballMatchScheduleContract.ScheduleView, MatchScheduleContract.MatchScheduleView {

    private FootballSchedulePresenter<FootballMatchScheduleFragment> mDatePresenter;
    private MatchSchedulePresenter<FootballMatchScheduleFragment> mMatchesPresenter;
    /**
     * Cleared and refilled in place rather than replaced; openCalender hands the dialog a copy.
     */
    private final List<String> mDates = new ArrayList<>();
    /**
     * Starts empty, and updateList empties it again, so that setDatesOnCalender picks a fresh day
     * instead of keeping an old one.
     */
    private String mSelectedDate = "";
    private String mType;
    private String mLeague;
    private TextView mDateText;
    private RecyclerView mMatches;

    public static FootballMatchScheduleFragment newInstance(String type, String league, String title, String webUrl) {
        FootballMatchScheduleFragment fragment = new FootballMatchScheduleFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("@league", league);
        args.putString("title", title);
        args.putString("web_url", webUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_football_schedule, container, false);
        mDatePresenter = new FootballSchedulePresenter<>();
        // Attached here so that refresh, first run from onViewCreated, finds mDatePresenter
        // already set.
        mDatePresenter.onAttach(this);
        mMatchesPresenter = new MatchSchedulePresenter<>();
        mMatchesPresenter.onAttach(this);
        return mView;
    }

    @Override
    protected void initView(View view) {
        mProgressBar = view.findViewById(R.id.progress_bar);
        mDateText = view.findViewById(R.id.tv_selected_date);
        mMatches = view.findViewById(R.id.rcl_standings);
        mMatches.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fields are read at click time, so each arrow steps from the day shown at that
        // moment.
        view.findViewById(R.id.iv_previous_date).setOnClickListener(v -> mDatePresenter.dateIncrementDecrementClick(mDates, mSelectedDate, -1));
        view.findViewById(R.id.iv_next_date).setOnClickListener(v -> mDatePresenter.dateIncrementDecrementClick(mDates, mSelectedDate, 1));
        view.findViewById(R.id.iv_calendar).setOnClickListener(v -> mDatePresenter.onCalenderClick());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString("type");
            // The league defaults to "0" when the key is missing. refresh and setDateOnTextView
            // also turn an empty league into "0".
            mLeague = getArguments().getString("@league", "0");
        }
        refresh();
    }

    /** Loads the days with matches again, keeping the day shown when it still has matches. */
    public void refresh() {
        // Without a connection nothing is fetched and the screen keeps what it already shows.
        if (mDatePresenter != null && isNetworkConnected()) {
            mDatePresenter.fetchDateList(TextUtils.isEmpty(mLeague) ? "0" : mLeague);
        }
    }

    /** Shows another league's matches, from its first day. */
    public void updateList(String league) {
        mLeague = league;
        mSelectedDate = "";
        refresh();
    }

    @Override
    public void setDatesOnCalender(DateList dateList) {
        mDates.clear();
        mDates.addAll(dateList.getDates());
        // An empty list clears the day label and the matches and shows the no-matches message
        // instead of requesting a day.
        if (mDates.isEmpty()) {
            mDateText.setText("");
            mMatches.setAdapter(null);
            showToastForNoMatchFound();
            return;
        }
        // The day shown survives a reload only while it is still a match day. Otherwise today is
        // used when it is in the list, else the list's first entry.
        if (!mDates.contains(mSelectedDate)) {
            String today = SelectDateFragment.convertDateToString(new java.util.Date());
            mSelectedDate = mDates.contains(today) ? today : mDates.get(0);
        }
        setDateOnTextView(mSelectedDate);
    }

    @Override
    public void setDateOnTextView(String date) {
        // Stored first so that the arrows and the calendar start from this day, even when no
        // schedule url is configured.
        mSelectedDate = date;
        mDateText.setText(FootballSchedulePresenter.formatDate(date));
        String url = ConfigManager.getInstance().getCustomApiUrl("football_schedule");
        if (!TextUtils.isEmpty(url)) {
            // Each placeholder is substituted in turn. For example, league 8 with type
            // "recent_match" turns @league into 8 and @state into 3, and @date becomes the day
            // string.
            mMatchesPresenter.onViewReady(url.replace("@league", TextUtils.isEmpty(mLeague) ? "0" : mLeague)
                    .replace("@state", gameState()).replace("@date", date));
        }
    }

    /** The schedule api's game state of the list's type: 1 live, 3 recent, 2 upcoming, 4 all. */
    private String gameState() {
        // The comparisons ignore case, and a null or unknown type falls through to "4".
        if ("Live_match".equalsIgnoreCase(mType)) return "1";
        if ("recent_match".equalsIgnoreCase(mType)) return "3";
        if ("upcoming_match".equalsIgnoreCase(mType)) return "2";
        return "4";
    }

    @Override
    public void showToastForNoMatchFound() {
        showMessage(getString(R.string.football_no_more_matches));
    }

    @Override
    public void openCalender() {
        // The dialog gets the current day and a copy of the dates, so nothing it does to its list
        // reaches mDates.
        SelectDateFragment.newInstnace(mSelectedDate, new ArrayList<>(mDates)).show(getChildFragmentManager(), "SELECT_DATE");
    }

    @Override
    public void bindList(MatchListModel model) {
        GenericRecyclerAdapter adapter;
        // The row layout follows the list type as gameState does. Live and every other type share
        // the live layout.
        if ("upcoming_match".equalsIgnoreCase(mType)) {
            adapter = new GenericAdapterBuilder().addModel(R.layout.item_upcomming_football_standing_layout, UpCommingViewHolder.class, Sublist.class).execute();
        } else if ("recent_match".equalsIgnoreCase(mType)) {
            adapter = new GenericAdapterBuilder().addModel(R.layout.item_recent_football_standings, RecentViewHolder.class, Sublist.class).execute();
        } else {
            adapter = new GenericAdapterBuilder().addModel(R.layout.item_live_football_layout, LiveViewHolder.class, Sublist.class).execute();
        }
        adapter.setList(model.getMatches());
        // A new adapter replaces the old one on each result, so no rows from an earlier day stay.
        mMatches.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        mDatePresenter.detachView();
        mMatchesPresenter.detachView();
        super.onDestroyView();
    }
}
