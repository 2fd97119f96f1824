/*
 * Inflates a timeline layout and looks up its recycler view and progress bar in initView. A new
 * MatchDetailsPresenter is made each time the view is created. The match id and state are passed
 * as arguments under "match_id" and "match_state".
 */
package com.velvino.core.football.ui.matchdetails;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.velvino.core.R;
import com.velvino.core.football.ui.base.FootballBaseFragment;

public class MatchEventsFragment extends FootballBaseFragment {

    private View mView;
    private RecyclerView mRecyclerView;
    private MatchDetailsPresenter<MatchDetailsContract.View> matchEventPresenter;

    /**
     * These keys differ from the "matchId" and "state" keys that MatchDetailsFragment uses, so
     * code reading them must use these names.
     */
    public static MatchEventsFragment newInstance(String matchId, String matchState) {
        MatchEventsFragment fragment = new MatchEventsFragment();
        Bundle args = new Bundle();
        args.putString("match_id", matchId);
        args.putString("match_state", matchState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_detailed_timeline_view, container, false);
        // Replaced on every view creation; the previous instance is not detached here.
        matchEventPresenter = new MatchDetailsPresenter<>();
        return mView;
    }

    @Override
    protected void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rcl_match_event_timeline);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(!isNetworkConnected()){
        }
    }

    public void bindLiveUpdates() {
    }


}
