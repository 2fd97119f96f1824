/*
 * Shows the commentary for the match held by the hosting MatchDetailactivity, with one tab per
 * innings and six filter chips (All, Four, Six, Wicket, Wide, No Ball). The fragment is the view
 * side of a presenter: onCreateView builds the views and attaches a new MatchCommantryPresenter,
 * onActivityCreated asks for data through loadMatchData, and the presenter answers through
 * showProgress and updateDataOnUI. Each answer hands the list to the adapter, stores the
 * scorecard, rebuilds the innings tabs if their count changed, and then chooses between the list,
 * the filter row and the empty message. Chip clicks and tab selections go back to the presenter.
 * For live matches (event_state "L"), auto refresh is paused in onPause and resumed in onResume.
 */
package com.velvino.core.cricket.cricketui;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;
import com.velvino.core.analytics.ChartBeatAnalyticsHandler;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.cricket.MatchCommantryContract;
import com.velvino.core.cricket.MatchCommantryPresenter;
import com.velvino.core.cricket.adapter.CommentaryNewAdapter;
import com.velvino.core.cricket.dto.CommentaryDTO;
import com.velvino.core.cricket.dto.InningsDTO;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.dto.MatchesScoreCard;
import com.velvino.core.cricket.dto.PlayingTeamsModel;
import com.velvino.core.cricket.utils.CricketUtils;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.views.WrapContentLinearLayoutManager;

import java.util.ArrayList;

/**
 * Implements the presenter's view contract and is the one click listener for all six filter chips.
 */
public class MatchCommentaryFragment extends BaseFragment implements MatchCommantryContract.MatchCommantryView, View.OnClickListener {
    private View rootView;
    private CommentaryNewAdapter mCommentaryAdapter;
    private TextView mWicketsFilterTV, mSixFilterTV, mFourFilterTV, mAllFilterTV;
    private View mFilterLay;
    private ProgressBar mProgressBar;
    /**
     * Set to true by any chip except All. updateDataOnUI reads it to decide whether to reset the
     * chip backgrounds and which empty message to show.
     */
    private boolean mFilterApplied;
    /**
     * Chosen per chip in onClick and shown in the empty view when a filtered list comes back
     * empty.
     */
    private String mNoCommentaryAfterFilterMsg;
    private TextView mEmptyTextView;
    private MatchItemModel mSelectedMatchData;
    /**
     * Zero-based index of the selected innings tab, where -1 means none has been chosen yet.
     * setupInningsTabs then sets it to the last innings, so three innings give 2.
     */
    private int mUserSelectedInningPos = -1;
    private MatchCommantryPresenter mPresenter;
    private TextView wideFilterTV, noBallFilterTV;
    /**
     * Last scorecard passed to updateDataOnUI; setupInningsTabs takes the innings list from it.
     */
    private MatchesScoreCard mMatchScoreCardData;
    /**
     * Sent with every ChartBeat screen view. If it is empty when a tab is selected, it is replaced
     * by the configured default URL.
     */
    private String webUrl;

    /**
     * Requests data again for the stored innings position and records a refresh event carrying the
     * match name that trackFilterAnalytics appends.
     */
    public void forceReloadWithNewData(){
        loadMatchData();
        trackFilterAnalytics("Refresh - ");
    }


    /**
     * Finds the views and gives the list an empty adapter, whose data updateDataOnUI replaces
     * later. This must run before setFilterClickListeners, which reads the chip fields set here.
     */
    public final void initViews(View view) {
        RecyclerView commentaryLV = (RecyclerView) view.findViewById(R.id.commentary_lv);
        mFilterLay = view.findViewById(R.id.filter_lay);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // SRC_IN keeps the spinner drawable's shape and paints it in the accent color.
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccent),
                android.graphics.PorterDuff.Mode.SRC_IN);
        mEmptyTextView = (TextView) view.findViewById(R.id.empty_view);
        mAllFilterTV = (TextView) view.findViewById(R.id.all_filter_tv);
        mFourFilterTV = (TextView) view.findViewById(R.id.four_filter_tv);
        mSixFilterTV = (TextView) view.findViewById(R.id.six_filter_tv);
        mWicketsFilterTV = (TextView) view.findViewById(R.id.wickets_filter_tv);
        wideFilterTV = (TextView) view.findViewById(R.id.wide_ball_filter_tv);
        noBallFilterTV = (TextView) view.findViewById(R.id.no_ball_filter_tv);

        mCommentaryAdapter = new CommentaryNewAdapter(getActivity(), new ArrayList<CommentaryDTO>(), "",
                false, null);
        commentaryLV.setAdapter(mCommentaryAdapter);
        RecyclerView.LayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
        commentaryLV.setLayoutManager(layoutManager);
        commentaryLV.setNestedScrollingEnabled(true);
    }

    /**
     * Creates the fragment for the given web url
     *
     * @return MatchCommentaryFragment
     */
    public static MatchCommentaryFragment newInstance(String webUrl) {
        MatchCommentaryFragment mFragment = new MatchCommentaryFragment();
        Bundle args = new Bundle();
        // webUrl is kept in a field and in the Bundle, so it survives recreation.
        mFragment.webUrl = webUrl;
        args.putString("webUrl", webUrl);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fragment recreated by the system loses the field, so it is read back from the
        // arguments.
        if (webUrl == null && getArguments() != null) {
            webUrl = getArguments().getString("webUrl");
        }
        // This relies on mPresenter, which onCreateView created earlier in the lifecycle.
        loadMatchData();
    }

    /**
     * Maps the clicked chip to a filter code from 0 to 5, in the order All, Four, Six, Wicket,
     * Wide, No Ball. The clicked chip gets the header_layout_color background and the other five
     * get the selected_commentary_filter one. It then logs the event and asks the presenter to
     * filter; the result arrives in updateDataOnUI.
     */
    @Override
    public void onClick(View v) {
        Resources res = getActivity().getResources();
        Drawable greyDrawable = res.getDrawable(R.drawable.bullet_transparent);
        Drawable whiteDrawable = res.getDrawable(R.drawable.bullet_transparent);

        // mutate() gives this drawable its own state, so its color filter does not spread to other
        // drawables loaded from the same resource.
        greyDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bullet_transparent).mutate();
        greyDrawable.setColorFilter(new PorterDuffColorFilter(res.getColor(R.color.header_layout_color, null), PorterDuff.Mode.MULTIPLY));
        whiteDrawable.setColorFilter(new PorterDuffColorFilter(res.getColor(R.color.selected_commentary_filter, null), PorterDuff.Mode.MULTIPLY));
        // If the id matches no case, the code stays 0 and the presenter is asked for the
        // unfiltered list, while the chip backgrounds are left unchanged.
        int filterType = 0;
        switch (v.getId()) {
            case R.id.all_filter_tv:
                filterType = 0;
                // Clearing the flag makes the next updateDataOnUI reset the chips and use the
                // normal empty view.
                mFilterApplied = false;
                mAllFilterTV.setBackground(greyDrawable);
                mFourFilterTV.setBackground(whiteDrawable);
                mSixFilterTV.setBackground(whiteDrawable);
                mWicketsFilterTV.setBackground(whiteDrawable);
                wideFilterTV.setBackground(whiteDrawable);
                noBallFilterTV.setBackground(whiteDrawable);
                trackFilterAnalytics("Filter - All - ");
                break;
            case R.id.four_filter_tv:
                filterType = 1;
                mFilterApplied = true;
                mNoCommentaryAfterFilterMsg = getString(R.string.no_four_hit);
                mFourFilterTV.setBackground(greyDrawable);
                mAllFilterTV.setBackground(whiteDrawable);
                mSixFilterTV.setBackground(whiteDrawable);
                mWicketsFilterTV.setBackground(whiteDrawable);
                wideFilterTV.setBackground(whiteDrawable);
                noBallFilterTV.setBackground(whiteDrawable);
                trackFilterAnalytics("Filter - Four - ");
                break;
            case R.id.six_filter_tv:
                filterType = 2;
                mFilterApplied = true;
                mNoCommentaryAfterFilterMsg = getString(R.string.no_six_hit);
                mSixFilterTV.setBackground(greyDrawable);
                mFourFilterTV.setBackground(whiteDrawable);
                mAllFilterTV.setBackground(whiteDrawable);
                mWicketsFilterTV.setBackground(whiteDrawable);
                wideFilterTV.setBackground(whiteDrawable);
                noBallFilterTV.setBackground(whiteDrawable);
                trackFilterAnalytics("Filter - Six - ");
                break;
            case R.id.wickets_filter_tv:
                filterType = 3;
                mFilterApplied = true;
                mNoCommentaryAfterFilterMsg = getString(R.string.no_wicket_taken);
                mWicketsFilterTV.setBackground(greyDrawable);
                mSixFilterTV.setBackground(whiteDrawable);
                mFourFilterTV.setBackground(whiteDrawable);
                mAllFilterTV.setBackground(whiteDrawable);
                wideFilterTV.setBackground(whiteDrawable);
                noBallFilterTV.setBackground(whiteDrawable);
                trackFilterAnalytics("Filter - Wicket - ");
                break;
            case R.id.wide_ball_filter_tv:
                filterType = 4;
                mFilterApplied = true;
                mNoCommentaryAfterFilterMsg = getString(R.string.no_wide_ball);
                wideFilterTV.setBackground(greyDrawable);
                mWicketsFilterTV.setBackground(whiteDrawable);
                mSixFilterTV.setBackground(whiteDrawable);
                mFourFilterTV.setBackground(whiteDrawable);
                mAllFilterTV.setBackground(whiteDrawable);
                noBallFilterTV.setBackground(whiteDrawable);
                trackFilterAnalytics("Filter - Wide - ");
                break;
            case R.id.no_ball_filter_tv:
                filterType = 5;
                mFilterApplied = true;
                mNoCommentaryAfterFilterMsg = getString(R.string.no_no_balls);
                noBallFilterTV.setBackground(greyDrawable);
                wideFilterTV.setBackground(whiteDrawable);
                mWicketsFilterTV.setBackground(whiteDrawable);
                mSixFilterTV.setBackground(whiteDrawable);
                mFourFilterTV.setBackground(whiteDrawable);
                mAllFilterTV.setBackground(whiteDrawable);
                trackFilterAnalytics("Filter - No Ball - ");
                break;

        }
        mPresenter.filterOnCommentary(filterType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.commentary_fragment_layout, container, false);
        initViews(rootView);
        setFilterClickListeners();
        mPresenter = new MatchCommantryPresenter();
        mPresenter.attachView(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in onCreateView.
        mPresenter.detachView();
        mPresenter = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only live ("L") matches auto refresh. mSelectedMatchData stays null until loadMatchData
        // has run.
        if (mSelectedMatchData != null &&
                "L".equalsIgnoreCase(mSelectedMatchData.event_state)) {
            mPresenter.pauseAutoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With tab 0 selected this asks for innings 1. Before any selection the position is -1, so
        // it asks for 0.
        if (mSelectedMatchData != null &&
                "L".equalsIgnoreCase(mSelectedMatchData.event_state)) {
            // The presenter counts innings from 1.
            mPresenter.autoRefreshScore(mUserSelectedInningPos + 1);
        }


    }

    /**
     * Builds one tab per innings, but returns early when the tab count already equals the innings
     * count, so refreshes keep the existing tabs and listener. A rebuild removes the old listener
     * and tabs, adds a new listener, adds the tabs unselected, and then selects the stored
     * position. That selection fires onTabSelected, which loads that innings' commentary.
     */
    public final void setupInningsTabs() {

        if (getActivity() == null) {
            return;
        }

        if (mMatchScoreCardData == null || mMatchScoreCardData.getMatchInnings() == null) {
            return;
        }

        ArrayList<InningsDTO> matchInnings = mMatchScoreCardData.getMatchInnings();
        // On first use the last innings is chosen; for example, four innings give index 3.
        if (-1 == mUserSelectedInningPos) {
            mUserSelectedInningPos = matchInnings.size() - 1;
        }

        TabLayout tabs = (TabLayout) rootView.findViewById(R.id.tabs);
        if (tabs != null && matchInnings.size() == tabs.getTabCount()) {
            return;
        }

        tabs.clearOnTabSelectedListeners();
        tabs.removeAllTabs();

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    // The stored position is the tab position; the requested innings is the tab
                    // position plus one, for example, the second tab requests 2.
                    mUserSelectedInningPos = tab.getPosition();
                    mPresenter.getSelectedMatchAndCommantryData(mSelectedMatchData, tab.getPosition() + 1);

                    String path = "Cricket - Commentary-" + tab.getText();
                    GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), path, "");
                    if (TextUtils.isEmpty(webUrl)) {
                        webUrl = ConfigManager.getInstance().getDefaultWebUrl();
                    }
                    ChartBeatAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), webUrl, tab.getText().toString());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        if (matchInnings != null && !matchInnings.isEmpty()) {

            int inningsSize = matchInnings.size();

            for (int i = 0; i < inningsSize; i++) {
                String inningNumberLabel = getInningNumberLabel(matchInnings, i);
                // Passing false stops TabLayout from selecting the first tab added; only the
                // stored position is selected, just below.
                tabs.addTab(tabs.newTab().setText(getInningsTabTitle(matchInnings.get(i), inningNumberLabel)), false);

                if (i == mUserSelectedInningPos) {
                    // Selecting the tab fires the listener added above, which requests innings i +
                    // 1.
                    tabs.getTabAt(i).select();
                }
            }
        }
    }

    /**
     * Returns "2" when the team batting at position already batted in any earlier innings, and "1"
     * otherwise. For the order A, B, A, B the labels are 1, 1, 2, 2, and position 0 is always "1".
     * Battingteam of the innings at position must not be null.
     */
    public final String getInningNumberLabel(ArrayList<InningsDTO> innings, int position) {
        int inningNumber = 1;
        if (position == 0) {
            return "1";
        }

        for (int i = position - 1; i >= 0; i--) {
            InningsDTO dto1Inning = innings.get(position);
            InningsDTO dto2Inning = innings.get(i);

            if (dto1Inning.Battingteam.equalsIgnoreCase(dto2Inning.Battingteam)) {
                inningNumber = 2;
                break;
            }
        }
        return inningNumber + "";
    }

    /**
     * Works only inside MatchDetailactivity. It reads the selected match again on every call, then
     * requests commentary for the stored position, which is -1 before any tab has been chosen.
     */
    public final void loadMatchData() {
        if (getActivity() != null) {
            if (getActivity() instanceof MatchDetailactivity) {
                mSelectedMatchData = ((MatchDetailactivity) getActivity()).getSelectedMatchData();
                mPresenter.getSelectedMatchAndCommantryData(mSelectedMatchData, mUserSelectedInningPos);
            }
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showProgress(boolean show) {
        if (mProgressBar != null) {
            if (show) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the bar's space in the layout, so the views around it do not
                // shift.
                mProgressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Non-test formats show only the batting team's short name. Test matches add the label
     * CricketUtils builds from the innings number, followed by " Inn ". The batting team is
     * matched by comparing participant 0's id, as a string and ignoring case; any other value
     * gives participant 1. At least two participants are required.
     */
    public final String getInningsTabTitle(InningsDTO inningsData, String inningNumber) {
        PlayingTeamsModel team1 = mSelectedMatchData.participants.get(0);
        PlayingTeamsModel team2 = mSelectedMatchData.participants.get(1);

        if (!"test".equalsIgnoreCase(mSelectedMatchData.event_format)) {
            return String.valueOf(team1.id).equalsIgnoreCase(inningsData.Battingteam) ? team1.short_name : team2.short_name;
        }

        if (inningsData != null) {
            String innings = CricketUtils.getAppendedStringWithNumbersForOvers(inningNumber + "") + " Inn ";
            return String.valueOf(team1.id).equalsIgnoreCase(inningsData.Battingteam) ?
                    team1.short_name + " - " + innings : team2.short_name + " - " + innings;
        }

        return "";

    }

    /**
     * Shows the filter row and hides the empty view; it does nothing when the fragment has no
     * view.
     */
    public final void showCommentaryList() {
        if (getView() != null) {
            showFilterLayout();
            getView().findViewById(R.id.empty_view).setVisibility(View.GONE);
        }
    }

    @Override
    public void updateDataOnUI(ArrayList<CommentaryDTO> commentaryList, MatchesScoreCard matchData, boolean isLastBalls) {
        mCommentaryAdapter.updateData(commentaryList, matchData, mFilterApplied);
        this.mMatchScoreCardData = matchData;
        // This runs after the scorecard is stored, because setupInningsTabs reads the innings from
        // it.
        setupInningsTabs();

        if (!mFilterApplied) {
            Resources res = getActivity().getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                noBallFilterTV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                wideFilterTV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                mWicketsFilterTV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                mSixFilterTV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                mFourFilterTV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }


            // The five non-All chips share this one mutated drawable, so tinting it affects only
            // those chips.
            Drawable whiteDrawable = res.getDrawable(R.drawable.bullet_transparent, null).mutate();
            whiteDrawable.setColorFilter(new PorterDuffColorFilter(res.getColor(R.color.selected_commentary_filter, null),
                    PorterDuff.Mode.MULTIPLY));
            noBallFilterTV.setBackground(whiteDrawable);
            wideFilterTV.setBackground(whiteDrawable);
            mWicketsFilterTV.setBackground(whiteDrawable);
            mSixFilterTV.setBackground(whiteDrawable);
            mFourFilterTV.setBackground(whiteDrawable);

            Drawable greyDrawable = res.getDrawable(R.drawable.bullet_transparent).mutate();
            greyDrawable.setColorFilter(new PorterDuffColorFilter(res.getColor(R.color.header_layout_color, null),
                    PorterDuff.Mode.MULTIPLY));
            mAllFilterTV.setBackground(greyDrawable);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mAllFilterTV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            if (commentaryList != null && !commentaryList.isEmpty()) {
                // When isLastBalls is set, the filter row is hidden and the empty view is left as
                // it is.
                if (isLastBalls) {
                    hideFilterLayout();
                } else {
                    showCommentaryList();
                }

            } else {
                showEmptyView();
            }


        } else {
            // A filter is applied
            if (commentaryList != null && !commentaryList.isEmpty()) {
                showCommentaryList();
            } else {
                showEmptyView();
                // This is the message stored by the most recent chip click in onClick.
                mEmptyTextView.setText(mNoCommentaryAfterFilterMsg);
            }
        }

    }

    /**
     * The getView() check makes this a no-op before the view exists or after it is destroyed.
     */
    public final void hideFilterLayout() {
        if (getView() != null) {
            mFilterLay.setVisibility(View.GONE);
        }
    }

    public final void setFilterClickListeners() {
        mAllFilterTV.setOnClickListener(this);
        mFourFilterTV.setOnClickListener(this);
        mSixFilterTV.setOnClickListener(this);
        mWicketsFilterTV.setOnClickListener(this);
        wideFilterTV.setOnClickListener(this);
        noBallFilterTV.setOnClickListener(this);
    }

    /**
     * Appends the activity's match and section name to the action, then sends the result as a GA
     * screen view and as a ChartBeat event under webUrl. The cast requires the host to be
     * MatchDetailactivity.
     */
    public final void trackFilterAnalytics(String action) {

        action += ((MatchDetailactivity) getActivity()).getMatchNameWithNavAndScetionForCommentary();
        GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), action, "");
        ChartBeatAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), webUrl, action);
    }

    /**
     * Visibility only; the text is set by the caller when a filter-specific message is needed.
     */
    public final void showEmptyView() {
        if (getView() != null) {
            getView().findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        }
    }

    public final void showFilterLayout() {
        if (getView() != null) {
            mFilterLay.setVisibility(View.VISIBLE);
        }
    }
}
