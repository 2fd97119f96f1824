/*
 * Shows the football matches of one league and one match type, fetched from a URL template read
 * from configuration. newInstance stores the type and league code in the arguments, and
 * onCreateView reads them back and attaches a new presenter to this fragment. onViewCreated and
 * each pull-to-refresh call loadSchedule, which turns the type into a state code, fills the URL
 * template and hands the URL to the presenter. When data arrives, the presenter calls bindList,
 * which picks a row layout by match type and sets a new adapter.
 */
package com.velvino.core.football.ui.schedule;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.football.ui.base.FootballBaseFragment;
import com.velvino.core.football.ui.genericadapter.GenericAdapterBuilder;
import com.velvino.core.football.ui.genericadapter.GenericRecyclerAdapter;
import com.velvino.core.football.ui.home.pojo.Sublist;
import com.velvino.core.football.ui.home.viewholders.LiveViewHolder;
import com.velvino.core.football.ui.home.viewholders.RecentViewHolder;
import com.velvino.core.football.ui.home.viewholders.UpCommingViewHolder;
import com.velvino.core.views.WrapContentLinearLayoutManager;

import java.util.List;

public class FootballScheduleFragment extends FootballBaseFragment implements SwipeRefreshLayout.OnRefreshListener,MatchScheduleContract.MatchScheduleView {

    private GenericRecyclerAdapter mGenericAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MatchSchedulePresenter<MatchScheduleContract.MatchScheduleView> mPresenter;
    private String matchType;
    private String leaugeCode;
    private String gameState;
    private String matchScheduleUrl;
    private List<Sublist> matchArrayList;
    private  String TAG=FootballScheduleFragment.class.getName();


    /**
     * The values go into both the fields and the arguments bundle. Android keeps the bundle when
     * it re-creates a fragment but not the fields, and onCreateView reads the bundle.
     */
    public static FootballScheduleFragment newInstance(String matchType,String leaugeCode) {
        FootballScheduleFragment fragment = new FootballScheduleFragment();
        Bundle args = new Bundle();
        fragment.matchType = matchType;
        fragment.leaugeCode =leaugeCode;
        args.putString("type", matchType);//pass the match type ex :recent , live
        args.putString("@league", leaugeCode);//pass league code
        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_match_listing, container, false);
        // Bundle values replace the fields. If there are no arguments, the values set by
        // newInstance stay.
        if (getArguments() != null) {
            matchType = getArguments().getString("type");
            leaugeCode = getArguments().getString("@league");
        }
        // Each onCreateView call creates a fresh presenter attached to this view, so the presenter
        // can call showLoading and bindList on it.
        mPresenter=new MatchSchedulePresenter<MatchScheduleContract.MatchScheduleView>();
        mPresenter.onAttach(this);
        return mView;
    }

    @Override
    protected void initView(View view) {
        mProgressBar = view.findViewById(R.id.progress_bar);
        mRecyclerView = view.findViewById(R.id.rcl_standings);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_match_list_container);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The dividers use the layout manager's vertical orientation, so they are drawn between
        // rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(),
                layoutManager.getOrientation());
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        mSwipeRefreshLayout.setOnRefreshListener(this);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("Match");
        loadSchedule();
    }

    /**
     * Does nothing when offline, when ConfigManager has no instance, or when no
     * "football_schedule" URL is configured.
     */
    private void loadSchedule() {
        if (isNetworkConnected()) {
            // The type is matched case-insensitively: "Live_match" gives state "1",
            // "upcoming_match" gives "2", "recent_match" gives "3", and any other text gives "4".
            // An empty or null type leaves gameState at its previous value.
            if(!TextUtils.isEmpty(matchType)){
                if(matchType.equalsIgnoreCase("Live_match")){
                    gameState = "1";
                }else if(matchType.equalsIgnoreCase("recent_match")){
                    gameState = "3";
                }else if(matchType.equalsIgnoreCase("upcoming_match")){
                    gameState = "2";
                }else{
                    gameState ="4";
                }
            }

            if(ConfigManager.getInstance()!=null){
                matchScheduleUrl = ConfigManager.getInstance().getCustomApiUrl("football_schedule");
                if(TextUtils.isEmpty(matchScheduleUrl)){
                    return;
                }
                // Every "@league" and "@state" in the template is replaced. For example, league
                // code PL with type upcoming_match puts PL and 2 into the URL. Both values must be
                // non-null, because String.replace throws NullPointerException for a null
                // replacement.
                matchScheduleUrl  = matchScheduleUrl.replace("@league", leaugeCode);
                matchScheduleUrl  = matchScheduleUrl.replace("@state", gameState);
                // The presenter shows loading and starts an asynchronous fetch, so results come
                // back later through bindList and not from this call.
                mPresenter.onViewReady(matchScheduleUrl);
                Log.e(TAG,matchScheduleUrl);
            }


        }
    }


    /**
     * The spinner is cleared at once, before the asynchronous reload finishes, and the list
     * changes only when bindList runs again.
     */
    @Override
    public void onRefresh() {
        // Hides the swipe spinner once the reload has been started or skipped.
        loadSchedule();
        mSwipeRefreshLayout.setRefreshing(false);

    }

    /**
     * Each call builds a new adapter. "upcoming_match" and "recent_match" get their own layouts
     * and holders, and any other non-empty type, including live, uses the live layout.
     */
    @Override
    public void bindList(MatchListModel model) {
        if(!TextUtils.isEmpty(matchType)){
            if (matchType.equalsIgnoreCase("upcoming_match")) {
                mGenericAdapter = new GenericAdapterBuilder().addModel(R.layout.item_upcomming_football_standing_layout, UpCommingViewHolder.class, Sublist.class).execute();
            } else if (matchType.equalsIgnoreCase("recent_match")) {
                mGenericAdapter = new GenericAdapterBuilder().addModel(R.layout.item_recent_football_standings, RecentViewHolder.class, Sublist.class).execute();
            } else {
                mGenericAdapter = new GenericAdapterBuilder().addModel(R.layout.item_live_football_layout, LiveViewHolder.class, Sublist.class).execute();
            }
        }

        // The adapter gets the list before it is attached to the RecyclerView.
        mGenericAdapter.setList(model.getMatches());
        mRecyclerView.setAdapter(mGenericAdapter);
    }
}
