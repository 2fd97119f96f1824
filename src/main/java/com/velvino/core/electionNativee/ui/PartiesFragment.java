/*
 * Shows one party standings list. It reads its arguments, builds a fresh PartiesPresenter and asks
 * it to load either its own navigation URL or, if that is empty, the selected URL of a parent
 * PartiesContainerFragment. Swipe-to-refresh makes the same choice again. Each result replaces the
 * contents of the list shared with the adapter and schedules the next auto-refresh. Progress goes
 * to the parent container. A scroll listener loads the Taboola ad once its view becomes visible.
 */
package com.velvino.core.electionNativee.ui;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.velvino.core.R;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.electionNativee.pojo.IndividualPartiesData;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.velvino.core.electionNativee.utils.TaboolaElectionFragment;
import com.velvino.core.views.WrapContentLinearLayoutManager;
import com.cyratra.android.TaboolaWidget;

import java.util.ArrayList;

public class PartiesFragment extends TaboolaElectionFragment implements ApplicationConstants.Constants, PartiesContract.PartiesView , TaboolaElectionFragment.ViewVisibleImpl {

    private View mRootView;
    private RecyclerView viewRecycler;
    private TextView tvLastElectionYr;
    private ProgressBar progressBar;
    private SwipeRefreshLayout viewSwipe;
    private FocusAwareScrollView nestedScrollView;

    /**
     * mUrl and mLastElectionName are filled only from the parent container; mLastElectionName is
     * the label shown when the response gives no election name.
     */
    private String mUrl, mNavigationUrl, mLastElectionName;
    private int mSectionPosition, mNavigationPosition;
    private PartiesAdapter mAdapter;
    /**
     * This is the same list instance the adapter holds, so updates change it in place rather than
     * replacing it.
     */
    private ArrayList<IndividualPartiesData> mData;
    private PartiesPresenter mPresenter;

    private TextView tvFilterByClearAll, tvFilterByParty, tvFilterByStatus;
    private String title;

    /**
     * The keys written here match the ones loadArguments reads.
     */
    public static PartiesFragment newInstance(String url, int section, String title, int navPosition){
        PartiesFragment partiesFragment = new PartiesFragment();
        Bundle args = new Bundle();
        args.putInt("section_position", section);
        args.putInt("navigation_position", navPosition);
        args.putString("navigation_url", url);
        args.putString("title", title);
        partiesFragment.setArguments(args);
        return partiesFragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_election_parties, container, false);
        loadArguments();
        // If the view is recreated, the old presenter's pending refresh is cancelled and its view
        // detached before it is replaced, so an old timer cannot call back into this fragment.
        if (mPresenter != null) {
            mPresenter.cleanUp();
            mPresenter.detachView();
        }
        mPresenter = new PartiesPresenter();
        mPresenter.attachView(this);
        return mRootView;
    }

    private void loadArguments() {
        if (getArguments() != null) {
            // Missing arguments default to -1, and the presenter then looks up a section at those
            // positions.
            mSectionPosition = getArguments().getInt("section_position", -1);
            mNavigationPosition = getArguments().getInt("navigation_position", -1);
            mNavigationUrl = getArguments().getString("navigation_url", null);
            title = getArguments().getString("title");
        }
    }
    private TaboolaElectionFragment.ViewVisibleImpl mScrollViewListener;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored so the refresh handler can attach the same listener again.
        mScrollViewListener = this;
        initViews();

        // Must come after initViews, because nestedScrollView is assigned there.
        setScrollListener(mScrollViewListener, nestedScrollView);

        // The fragment's own URL takes priority. If there is none and no parent container, nothing
        // is requested and no progress is shown.
        if(!TextUtils.isEmpty(mNavigationUrl)){
            mPresenter.requestPartiesData(mNavigationPosition, mSectionPosition, mNavigationUrl);
        }  else {
            if (getParentFragment() != null && getParentFragment() instanceof PartiesContainerFragment) {
                mUrl = ((PartiesContainerFragment) getParentFragment()).getUrl();
                mLastElectionName = ((PartiesContainerFragment) getParentFragment()).getLastElectionName();
                mPresenter.requestPartiesData(mNavigationPosition, mSectionPosition, mUrl);
            }
        }
    }

    private void initViews() {
        viewRecycler            = mRootView.findViewById(R.id.recycler_view);
        tvLastElectionYr        = mRootView.findViewById(R.id.tv_last_election_yr);
        progressBar             = mRootView.findViewById(R.id.loader);
        viewSwipe               = mRootView.findViewById(R.id.swipe_container);
        nestedScrollView        = mRootView.findViewById(R.id.sv_parties);
        taboolaView             = mRootView.findViewById(R.id.taboola_view);

        viewSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the loaded flag lets the ad load again after a refresh.
                isTaboolaAdLoaded = false;
                setScrollListener(mScrollViewListener, nestedScrollView);
                if(!TextUtils.isEmpty(mNavigationUrl)){
                    mPresenter.requestPartiesData(mNavigationPosition,mSectionPosition, mNavigationUrl);
                }else {
                    if (getParentFragment() != null && getParentFragment() instanceof PartiesContainerFragment) {
                        mUrl = ((PartiesContainerFragment) getParentFragment()).getUrl();
                        mLastElectionName = ((PartiesContainerFragment) getParentFragment()).getLastElectionName();
                        mPresenter.requestPartiesData(mNavigationPosition, mSectionPosition, mUrl);
                    } else {
                        // With no URL source the request never starts, so the swipe spinner is
                        // stopped here; in the other branches the presenter's showProgress(false)
                        // stops it.
                        showProgress(false);
                    }
                }
            }
        });
        // Created before any request can complete, so updatePersonalitesData always has a list to
        // fill.
        mData = new ArrayList<>();
        mAdapter = new PartiesAdapter(mData);
        viewRecycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        viewRecycler.setAdapter(mAdapter);

    }


    @Override
    public void showError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean isLoading) {

        // Forwards the state to the parent container's indicator. The swipe spinner is only ever
        // stopped here, because the swipe layout starts it itself.
        if( getParentFragment() != null &&  getParentFragment() instanceof PartiesContainerFragment) {
            ((PartiesContainerFragment) getParentFragment()).showHideProgress(isLoading);
        }


        if(viewSwipe != null && viewSwipe.isRefreshing()) viewSwipe.setRefreshing(false);
    }

    @Override
    public void updatePersonalitesData(ArrayList<IndividualPartiesData> parties, String totalResultTill, String election) {

        // A null or empty result leaves the old rows on screen and also skips enableAutoUpdate, so
        // periodic refresh stops until the next manual refresh.
        if (mAdapter == null || parties == null || parties.isEmpty()) return;
        mData.clear();
        mData.addAll(parties);
        // The label comes from the presenter, which passes the section's last election year; the
        // parent's value is used only if that is empty.
        tvLastElectionYr.setText(TextUtils.isEmpty(election) ? mLastElectionName : election);
        mAdapter.setTotalReultCountTill(totalResultTill);
        mAdapter.notifyDataSetChanged();
        // Each successful update schedules one more refresh, which chains into periodic reloading.
        mPresenter.enableAutoUpdate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a pending refresh from firing after the fragment is gone.
        if(mPresenter != null) {
            mPresenter.cleanUp();
            mPresenter.detachView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void isTaboolaViewVisible() {
        showTaboolaAd(mAdapter, this.title);
    }
}
