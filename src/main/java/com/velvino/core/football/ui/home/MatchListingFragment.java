/*
 * Shows the match list in a RecyclerView inside a SwipeRefreshLayout and acts as the view for
 * MatchesListingPresenter. The presenter is created and attached in onCreateView, so it exists
 * before any swipe can happen. A swipe calls onRefresh, which sends the "type" argument to the
 * presenter as the URL to load. When data comes back, bindMatchesToUi stops the refresh spinner.
 * initView gives the list a vertical layout manager and divider and registers the refresh
 * listener.
 */
package com.velvino.core.football.ui.home;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.velvino.core.R;
import com.velvino.core.football.ui.base.FootballBaseFragment;
import com.velvino.core.football.ui.home.pojo.HomePojo;
import com.velvino.core.football.ui.home.pojo.LiveMatchModel;
import com.velvino.core.football.ui.home.pojo.Result;
import com.velvino.core.football.ui.home.pojo.Sublist;
import com.velvino.core.views.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MatchListingFragment extends FootballBaseFragment implements SwipeRefreshLayout.OnRefreshListener, MatchListingContract.MatchListingView {
    /**
     * Row data, created empty in initView and emptied on each bindMatchesToUi call.
     */
    private List<Sublist> matchArrayList;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MatchesListingPresenter<MatchListingContract.MatchListingView> mPresenter;

    public MatchListingFragment() {
        // Required empty public constructor
    }

    /**
     * Only type goes into the arguments bundle, under the "type" key that onRefresh reads back;
     * the framework restores this bundle when it recreates the fragment.
     */
    public static MatchListingFragment newInstance(String type,String str1) {
        MatchListingFragment mFragment = new MatchListingFragment();
        Bundle args = new Bundle();
        args.putString("type", type);

        mFragment.setArguments(args);
        return mFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_match_listing, container, false);
        // A new presenter is made on each view inflation and given this fragment as its view
        // before any refresh can reach it.
        mPresenter = new MatchesListingPresenter<>();
        mPresenter.onAttach(this);
        return mView;
    }


    @Override
    protected void initView(View view) {
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        mRecyclerView=(RecyclerView)view.findViewById(R.id.rcl_standings);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_match_list_container);
        // The divider takes its orientation from this layout manager, so both stay vertical.
        WrapContentLinearLayoutManager  rvLayoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(rvLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(),
                rvLayoutManager.getOrientation());
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        matchArrayList=new ArrayList<>();
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void bindMatchesToUi(HomePojo homePojo) {
        // Ends the spinner that onRefresh started, once the presenter delivers data.
        mSwipeRefreshLayout.setRefreshing(false);
        matchArrayList.clear();

    }

    @Override
    public void navigateToMatchDetails(Sublist sublist) {

    }

    @Override
    public void navigateToMatchListing(Result result) {

    }

    @Override
    public void bindLiveUpdates(LiveMatchModel liveMatchModel) {

    }

    @Override
    public void onRefresh() {
        // The spinner stays visible until bindMatchesToUi turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        // Needs a fragment built through newInstance, since getArguments() returns null when no
        // bundle was set.
        mPresenter.onViewReady(getArguments().getString("type"));
    }
}
