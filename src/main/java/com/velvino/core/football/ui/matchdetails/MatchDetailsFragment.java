/*
 * Shows a football match score card with a timeline tab and a statistics tab. newInstance stores
 * the match id and state. initView fills the match-details URL with the id and asks the presenter
 * to fetch it. Results come back through the MatchDetailsContract.View callbacks.
 * setMatchDetailsToCard fills the header, requests team images, builds the tabs and starts event
 * refreshing. setEventsToCard updates the clock and goal lists, and stops refreshing once the
 * match is complete. The team ids and matchDetailResult it stores are read later by bindTabs and
 * the goal methods, so details must arrive before events are handled.
 */
package com.velvino.core.football.ui.matchdetails;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.football.footballutils.FootballUtils;
import com.velvino.core.football.ui.base.FootballBaseFragment;
import com.velvino.core.football.ui.home.pojo.entity.Entity;
import com.velvino.core.football.ui.home.pojo.entity.Table;
import com.velvino.core.football.ui.matchdetails.pojo.events.Event;
import com.velvino.core.football.ui.matchdetails.pojo.events.EventBeans;
import com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo.MatchDetailResult;
import com.velvino.core.football.ui.matchdetails.stats.StatsFragment;
import com.velvino.core.football.ui.matchdetails.timeline.TimeLineFragment;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.views.NdtvViewPager;
import com.velvino.core.views.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class MatchDetailsFragment extends FootballBaseFragment implements MatchDetailsContract.View {

    /**
     * Titles of the two pages bindTabs creates, in pager order: timeline first, statistics second.
     */
    private static final String TIME_LINE = "TimeLine";
    private static final String STASTISTICS = "Statistics";
    private static final String COMMENTARY_TITLE_TEXT = "Commentary";
    private static final String LINE_UP = "line up";

    private String mMatchId;
    private TextView tvMatchStatus,tvTime,tvDate;
    private TextView tvTeamAScore;
    private TextView tvTeamBScore;
    private TextView tvTeamA;
    private TextView tvTeamB;
    private TextView tvSeriesName;
    private NetworkImageView ivTeamA;
    private NetworkImageView ivTeamB;
    private TabLayout slidingTabsView;
    private NdtvViewPager pagerView;
    private LinearLayout llScoreLayout;
    private String mImagePath;
    /**
     * Team ids as strings, compared with each entity row's SOURCEOBJECTID to decide which image
     * view gets the row's image.
     */
    private String mSourceObjectIdTeamA;
    private String mSourceObjectIdTeamB;
    private String mMatchDetailsUrl;
    private int mNavigationPosition;
    private int mSectionPosition;

    String[] tabTitles;
    MatchDetailsPresenter<MatchDetailsFragment> presenter;
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Null until setMatchDetailsToCard receives a result with a non-null match detail; bindTabs
     * and setGoalForTeam read it.
     */
    private MatchDetailResult matchDetailResult;
    private LinearLayout mLayoutGoalA;
    private LinearLayout mLayoutGoalB;
    private ImageView scoreImage;

    /**
     * Ids of the teams at index 0 and 1 of the details result; they are 0 until details arrive,
     * and events are split by comparing their team id to these.
     */
    private int mTeamIdA;
    private int mTeamIdB;


    private String mEntityUrl;
    /**
     * Passed to the timeline page; set to "R" when the events report a completed match, so a later
     * bindTabs passes "R".
     */
    private String matchState;
    String eventsUrl;


    /**
     * Values go both into fields and into the arguments bundle. A fragment recreated by the system
     * keeps only the arguments, which onCreateView reads back when the field is null.
     */
    public static MatchDetailsFragment newInstance(String matchId,String state) {
        MatchDetailsFragment matchDetailsFragment = new MatchDetailsFragment();
        matchDetailsFragment.mMatchId = matchId;
        matchDetailsFragment.matchState=state;
        Bundle args = new Bundle();
        args.putString("matchId", matchId);
        args.putString("state", state);
        matchDetailsFragment.setArguments(args);
        return matchDetailsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_match_details, container, false);
        // Falls back to the arguments only when the field was not set, i.e. after the system
        // recreated the fragment.
        if (mMatchId == null && getArguments() != null) {
            mMatchId = getArguments().getString("matchId");
            matchState = getArguments().getString("state");
        }
        // A new presenter is made on every view creation, such as the detach and attach done by
        // the hosting activity. The previous presenter is detached and its event refresh stopped
        // first, so only one presenter is attached to this fragment.
        if (presenter != null) {
            presenter.detachView();
            presenter.stopRefreshingEvents();
        }
        presenter = new MatchDetailsPresenter<>();
        presenter.onAttach(this);
        return mView;
    }

    @Override
    protected void initView(View view) {
        slidingTabsView = (TabLayout) view.findViewById(R.id.sliding_tab);
        pagerView = (NdtvViewPager) view.findViewById(R.id.view_pager);
        tvSeriesName = (TextView) view.findViewById(R.id.tv_series_name);
        tvTeamA = (TextView) view.findViewById(R.id.tv_player_one);
        tvTeamB = (TextView) view.findViewById(R.id.tv_player_two);
        tvTeamAScore = (TextView) view.findViewById(R.id.tv_score_one);
        tvTeamBScore = (TextView) view.findViewById(R.id.tv_score_two);
        ivTeamA = (NetworkImageView) view.findViewById(R.id.iv_player_one);
        ivTeamB = (NetworkImageView) view.findViewById(R.id.iv_player_two);
        llScoreLayout = (LinearLayout)view.findViewById(R.id.rl_score);
        mLayoutGoalA = (LinearLayout) view.findViewById(R.id.ll_player_one_goal);
        mLayoutGoalB = (LinearLayout) view.findViewById(R.id.ll_player_two_goal);
        mProgressBar = (ProgressBar) view.findViewById(R.id.horizontal_loader);
        tvDate = (TextView) view.findViewById(R.id.tv_date);
        tvMatchStatus = (TextView) view.findViewById(R.id.tv_match_status);
        tvTime= (TextView) view.findViewById(R.id.tv_time);
        scoreImage = (ImageView) view.findViewById(R.id.ll_goal_icon);
        // The title stays blank until setMatchDetailsToCard sets "TeamA vs TeamB".
        getActivity().setTitle("");
        if (ConfigManager.getInstance() != null) {
            mImagePath = ConfigManager.getInstance().getCustomApiUrl(
                    "football_image_base");
            mMatchDetailsUrl = ConfigManager.getInstance().getCustomApiUrl(
                    "football_matchfile");
            mEntityUrl =ConfigManager.getInstance()
                    .getCustomApiUrl("football_entity");
            // The configured URL is a template, e.g. ".../@matchid/..." with id 123 becomes
            // ".../123/...". Nothing is fetched when the template is empty or the device is
            // offline.
            if (!TextUtils.isEmpty(mMatchDetailsUrl)) {
                mMatchDetailsUrl = mMatchDetailsUrl
                        .replace("@matchid", mMatchId);
                if(isNetworkConnected())
                    presenter.fetchMatchDetails(mMatchDetailsUrl);
            }


        }
    }

    @Override
    public void bindTabs() {
        // Called after every details result, so the list is cleared first to keep exactly two
        // pages. The stats page takes team 0 and team 1 stats, plus venue, officials and
        // attendance.
        pagerView.setPageTransformer(true, new ZoomOutPageTransformer());
        fragments.clear();

        fragments.add(TimeLineFragment.newInstance(mTeamIdA,mTeamIdB, mMatchId,matchState));
        fragments.add(StatsFragment.newInstance(mTeamIdA,mTeamIdB,matchDetailResult.getTeams().get(0).getStats(),matchDetailResult.getTeams().get(1).getStats(),matchDetailResult.getMatchDetail().getVenue(),matchDetailResult.getMatchDetail().getOfficials(),matchDetailResult.getMatchDetail().getAttendance()));

        // Sized from the list, which holds two fragments here, so indexes 0 and 1 match the pages
        // just added.
        tabTitles= new String[fragments.size()];
        tabTitles[0]=TIME_LINE;
        tabTitles[1]=STASTISTICS;

        MatchDetailsPagerAdapter adapter=new MatchDetailsPagerAdapter(getChildFragmentManager(),fragments, getActivity(), tabTitles);
        pagerView.setAdapter(adapter);
        slidingTabsView.setupWithViewPager(pagerView);
        // Each rebuild returns the pager to the timeline page.
        pagerView.setCurrentItem(0);
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override
    public void setMatchDetailsToCard(MatchDetailResult matchDetailResult) {
        // Teams at index 0 and 1 are treated as sides A and B throughout.
        if(matchDetailResult.getMatchDetail()!=null){
            getActivity().setTitle(matchDetailResult.getTeams().get(0).getDisplayName()+" vs "+matchDetailResult.getTeams().get(1).getDisplayName());
            this.matchDetailResult = matchDetailResult;
            mTeamIdA = matchDetailResult.getTeams().get(0).getId();
            mTeamIdB = matchDetailResult.getTeams().get(1).getId();
            // TextUtils.isEmpty is true for null as well as "", so a missing name shows as empty
            // text.
            tvSeriesName.setText(TextUtils.isEmpty(matchDetailResult.getMatchDetail().getSeries().getName())?"":matchDetailResult.getMatchDetail().getSeries().getName());
            tvTeamA.setText(TextUtils.isEmpty(matchDetailResult.getTeams().get(0).getName())?"":matchDetailResult.getTeams().get(0).getName());
            tvTeamB.setText(TextUtils.isEmpty(matchDetailResult.getTeams().get(1).getName())?"":matchDetailResult.getTeams().get(1).getName());
            tvTeamAScore.setText(String.valueOf(matchDetailResult.getTeams().get(0).getScore()));
            tvTeamBScore.setText(String.valueOf(matchDetailResult.getTeams().get(1).getScore()));
            mSourceObjectIdTeamA = String.valueOf(matchDetailResult.getTeams().get(0).getId());
            mSourceObjectIdTeamB = String.valueOf(matchDetailResult.getTeams().get(1).getId());
            // One request covers both teams; e.g. ids 10 and 20 turn "@teamidOrPlayerid" into
            // "10,20", and "@ForteamOrPlayer" into "1".
            loadTeamImages(mEntityUrl.
                    replace("@teamidOrPlayerid", mSourceObjectIdTeamA + ","+mSourceObjectIdTeamB).
                    replace("@ForteamOrPlayer", String.valueOf(1)), ivTeamA, ivTeamB);


            // Only a strictly higher team A score highlights team A. Ties go to the else branch,
            // so a 1-1 score highlights team B.
            if(matchDetailResult.getTeams().get(0).getScore()>matchDetailResult.getTeams().get(1).getScore()){
                tvTeamAScore.setTextColor(getResources().getColor(R.color.color_live_score_87));
                tvTeamBScore.setTextColor(getResources().getColor(R.color.color_leauge_text));
                tvTeamAScore.setTypeface(tvTeamAScore.getTypeface(), Typeface.BOLD);
                tvTeamBScore.setTypeface(tvTeamBScore.getTypeface(), Typeface.NORMAL);
                tvTeamA.setTypeface(tvTeamA.getTypeface(), Typeface.BOLD);
                tvTeamB.setTypeface(tvTeamB.getTypeface(), Typeface.NORMAL);
            }else {
                tvTeamBScore.setTextColor(getResources().getColor(R.color.color_live_score_87));
                tvTeamAScore.setTextColor(getResources().getColor(R.color.color_leauge_text));
                tvTeamBScore.setTypeface(tvTeamBScore.getTypeface(), Typeface.BOLD);
                tvTeamAScore.setTypeface(tvTeamAScore.getTypeface(), Typeface.NORMAL);
                tvTeamA.setTypeface(tvTeamA.getTypeface(), Typeface.NORMAL);
                tvTeamB.setTypeface(tvTeamB.getTypeface(), Typeface.BOLD);
            }

            tvDate.setText(FootballUtils.getDateInString(matchDetailResult.getMatchDetail().getDate()));
        }
        // If this call had no match detail and no earlier call stored a result, nothing else
        // happens. If an earlier result exists, tabs are rebuilt from that stored result.
        if (this.matchDetailResult == null) {
            return;
        }
        bindTabs();
        // Events refresh only when online, the config exists and the "football_events" URL is
        // non-empty.
        if(isNetworkConnected()&&ConfigManager.getInstance()!=null) {
            eventsUrl = ConfigManager.getInstance().getCustomApiUrl("football_events");
            if(!TextUtils.isEmpty(eventsUrl)){
            eventsUrl=eventsUrl.replace("@matchid", mMatchId);
            // Paired with stopRefreshingEvents, which is called before each start, once the events
            // report a completed match and in onDestroy.
            presenter.stopRefreshingEvents();
            presenter.refreshEvents(eventsUrl);
            }
        }



    }

    @Override public void errorDisplay() {

        // Hides the loader before showing the toast, so a failed fetch does not leave it running.
        showLoading(false);
        Toast.makeText(getActivity(), getResources().getString(R.string.login_error_msg), Toast.LENGTH_SHORT).show();
    }

    @Override public void setGoalForTeam(List<Event> teamAEvents, List<Event> teamBEvents) {

        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when
        // goals appear.
        if(teamAEvents.size()<=0&&teamBEvents.size()<=0){
            scoreImage.setVisibility(View.INVISIBLE);
        }else {
            scoreImage.setVisibility(View.VISIBLE);
        }

        // Before completion the shown score is the count of goal events, e.g. 2 events for A and 1
        // for B show "2" and "1". After completion the score from the details result stays.
        if(!matchDetailResult.getMatchDetail().isIsCompleted()){
            tvTeamAScore.setText(teamAEvents.size()+"");
            tvTeamBScore.setText(teamBEvents.size()+"");

        }
        // Each refresh rebuilds both lists from scratch, so repeated event updates do not
        // duplicate lines.
        mLayoutGoalA.removeAllViews();
        mLayoutGoalB.removeAllViews();
        // One LayoutParams object is shared by every team A line; the margins are in pixels, 3 top
        // and 13 right.
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        llParams.weight = 1.0f;
        llParams.setMargins(0, 3, 13, 0);
        llParams.gravity = Gravity.CENTER;
        for (int i=0;i<teamAEvents.size();i++){
            TextView view = new TextView(getActivity());
            view.setTextSize( TypedValue.COMPLEX_UNIT_PX,getActivity().getResources().getDimension(R.dimen.extra_small_text_size));
            view.setTextColor(getActivity().getResources().getColor(R.color.color_live_score_87));
            view.setMaxLines(1);
            // event id 16 is an own goal
            if(teamAEvents.get(i).getEventId()==16){
                // The display name is preferred and the player name is the fallback. For example,
                // minute 23 gives "Name   23'(O.G.)" for event 16 and "Name   23'" otherwise.
                if(TextUtils.isEmpty(teamAEvents.get(i).getOffensivePlayer().getDisplayName())){
                    view.setText(teamAEvents.get(i).getOffensivePlayer().getPlayerName() + "   "+teamAEvents.get(i).getTime().getMinutes()+"'(O.G.)");
                }else {
                    view.setText(teamAEvents.get(i).getOffensivePlayer().getDisplayName() + "   "+teamAEvents.get(i).getTime().getMinutes()+"'(O.G.)");
                }

            }else  if(TextUtils.isEmpty(teamAEvents.get(i).getOffensivePlayer().getDisplayName())){
                view.setText(teamAEvents.get(i).getOffensivePlayer().getPlayerName() + "   "+teamAEvents.get(i).getTime().getMinutes()+"'");
            }else {
                view.setText(teamAEvents.get(i).getOffensivePlayer().getDisplayName() + "   "+teamAEvents.get(i).getTime().getMinutes()+"'");
            }
            view.setLayoutParams(llParams);
            mLayoutGoalA.addView(view);
        }

        // Mirrors the team A params, with a 10 pixel left margin in place of the right one.
        LinearLayout.LayoutParams llParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        llParams2.weight = 1.0f;
        llParams2.gravity = Gravity.CENTER;
        llParams2.setMargins(10, 3, 0, 0);
        for (int i=0;i<teamBEvents.size();i++){
            TextView view = new TextView(getActivity());
            view.setMaxLines(1);
            view.setTextSize( TypedValue.COMPLEX_UNIT_PX,getActivity().getResources().getDimension(R.dimen.extra_small_text_size));
            view.setTextColor(getActivity().getResources().getColor(R.color.color_live_score_87));
            if(teamBEvents.get(i).getEventId()==16){
                if(TextUtils.isEmpty(teamBEvents.get(i).getOffensivePlayer().getDisplayName())){
                    view.setText(teamBEvents.get(i).getOffensivePlayer().getPlayerName() + "   "+teamBEvents.get(i).getTime().getMinutes()+"'(O.G.)");
                }else {
                    view.setText(teamBEvents.get(i).getOffensivePlayer().getDisplayName() + "   "+teamBEvents.get(i).getTime().getMinutes()+"'(O.G.)");
                }

            }else  if(TextUtils.isEmpty(teamBEvents.get(i).getOffensivePlayer().getDisplayName())){
                view.setText(teamBEvents.get(i).getOffensivePlayer().getPlayerName() + "   "+teamBEvents.get(i).getTime().getMinutes()+"'");
            }else {
                view.setText(teamBEvents.get(i).getOffensivePlayer().getDisplayName() + "   "+teamBEvents.get(i).getTime().getMinutes()+"'");
            }

            view.setLayoutParams(llParams2);
            mLayoutGoalB.addView(view);
        }

    }

    @Override public void setEventsToCard(EventBeans body) {
        // With no events, neither the clock nor the goal lists change, so earlier goals stay
        // shown.
        if(body.getEvents().size()>0){

            // Adds a minute mark only if the value has none; e.g. 45 becomes "45'".
            if(!String.valueOf(body.getMatchDetail().getClock().getMinutes()).contains("\'")){
                tvTime.setText(body.getMatchDetail().getClock().getMinutes()+"\'");
            }
            tvTime.setTextColor(Color.RED);
            setGoalsFromEvents(body.getEvents());
        }

        // A completed match shows "Full-Time", sets state "R" and stops further event refreshes
        // from this presenter.
        if(body.getMatchDetail().isIsCompleted()){
            tvTime.setText("Full-Time");
            tvTime.setTextColor(getResources().getColor(R.color.color_live_score_87));
            matchState = "R";
            presenter.stopRefreshingEvents();

        }
    }


    /**
     * The row whose SOURCEOBJECTID equals team A's id, ignoring case, sets iv1. Every other row
     * sets iv2, so if more rows come back, the last non-A row wins. On error the images are left
     * unset.
     */
    private void loadTeamImages(String url, final NetworkImageView iv1,
                                final NetworkImageView iv2) {
        GsonObjectRequest<Entity> getEntityRequest = new GsonObjectRequest<>(url, Entity.class,
                new Response.Listener<Entity>() {
                    @Override
                    public void onResponse(Entity response) {
                        handleEntity(response);

                    }

                    private void handleEntity(Entity table) {
                        if (table != null &&
                                table.getTable() != null &&
                                !table.getTable().isEmpty()) {
                            for (Table curTable : table.getTable()) {
                                if (curTable.getSOURCEOBJECTID().equalsIgnoreCase(
                                        mSourceObjectIdTeamA)) {
                                    iv1.setImageUrl(mImagePath
                                                    + curTable.getSMALLIMAGE(),
                                            VolleyRequestQueue.getInstance()
                                                    .getImageLoader());
                                } else {
                                    iv2.setImageUrl(mImagePath
                                                    + curTable.getSMALLIMAGE(),
                                            VolleyRequestQueue.getInstance()
                                                    .getImageLoader());
                                }
                            }

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        VolleyRequestQueue.getInstance().addToRequestQueue(
                getEntityRequest, false);
    }


    @Override public void onDestroy() {
        super.onDestroy();
        // The presenter can be null if the view was never created; otherwise it is detached and
        // its event refresh stopped together.
        if(presenter!=null) {
            presenter.detachView();
            presenter.stopRefreshingEvents();
        }

    }

    // keeps goal, own goal (16) and scored penalty events for each team
    private void setGoalsFromEvents(List<Event> events) {
        List<Event> teamAEvents=new ArrayList<>();
        List<Event> teamBEvents=new ArrayList<>();
        for (Event event:events) {
            if(event.getEventId()!=0&&event.getTeamId()==mTeamIdA&&(event.getEventId()==9||event.getEventId()==16||event.getEventId()==17)){
                teamAEvents.add(event);
            }
        }

        for (Event event:events) {
            if(event.getEventId()!=0&&event.getTeamId()==mTeamIdB&&(event.getEventId()==9||event.getEventId()==16||event.getEventId()==17)){
                teamBEvents.add(event);
            }
        }

       setGoalForTeam(teamAEvents,teamBEvents);
    }



}
