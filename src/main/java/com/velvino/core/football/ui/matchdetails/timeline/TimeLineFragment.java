/*
 * Loads and lists the events of one match. initView sets up a RecyclerView whose generic adapter
 * maps each Event to a TimeLineViewHolder row. When the configured url, the match id and a network
 * connection are all present, it queues one Volley request. The EventBeans response then fills the
 * adapter.
 */
package com.velvino.core.football.ui.matchdetails.timeline;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.football.ui.base.FootballBaseFragment;
import com.velvino.core.football.ui.genericadapter.GenericAdapterBuilder;
import com.velvino.core.football.ui.genericadapter.GenericRecyclerAdapter;
import com.velvino.core.football.ui.matchdetails.pojo.events.Event;
import com.velvino.core.football.ui.matchdetails.pojo.events.EventBeans;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;

/**
 * The match's timeline tab: its events from the "football_events" api ("@matchid"), one row
 * each, in the feed's order.
 */
public class TimeLineFragment extends FootballBaseFragment {

    private GenericRecyclerAdapter mAdapter;

    public static TimeLineFragment newInstance(int teamIdA, int teamIdB, String matchId, String matchState) {
        TimeLineFragment fragment = new TimeLineFragment();
        Bundle args = new Bundle();
        args.putInt("team_id_a", teamIdA);
        args.putInt("team_id_b", teamIdB);
        args.putString("match_id", matchId);
        args.putString("match_state", matchState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_detailed_timeline_view, container, false);
        return mView;
    }

    @Override
    protected void initView(View view) {
        mProgressBar = view.findViewById(R.id.progress_bar);
        RecyclerView events = view.findViewById(R.id.rcl_match_event_timeline);
        events.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built and attached before the request, so the response only has to hand
        // it a list.
        mAdapter = new GenericAdapterBuilder().addModel(R.layout.item_football_timeline, TimeLineViewHolder.class, Event.class).execute();
        events.setAdapter(mAdapter);
        String url = ConfigManager.getInstance().getCustomApiUrl("football_events");
        String matchId = requireArguments().getString("match_id");
        // Without a configured url, a match id or a connection, nothing is requested, the list
        // stays empty and no message is shown.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(matchId) && isNetworkConnected()) {
            showLoading(true);
            // String.replace swaps every "@matchid" in the configured url for the id. For example,
            // a url ending "/@matchid" with id 123 ends "/123".
            VolleyRequestQueue.getInstance().addToRequestQueue(new GsonObjectRequest<>(url.replace("@matchid", matchId), EventBeans.class, body -> {
                // Loading is hidden in both the success and the error callback, so the spinner
                // goes away once the request answers.
                showLoading(false);
                // A null body leaves whatever list the adapter already held.
                if (body != null) {
                    mAdapter.setList(body.getEvents());
                }
            }, error -> showLoading(false)));
        }
    }
}
