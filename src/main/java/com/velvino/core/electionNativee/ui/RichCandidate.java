/*
 * Fragment that shows one page of party candidate data in a RecyclerView, driven by a
 * RichCandidatePresenter it creates along with its view. Its data URL comes from its own arguments
 * or, when that is empty, from a parent RichPartiesContainerFragment. Each loaded list replaces
 * the adapter's contents and re-arms the presenter's auto-update, so loads repeat while the view
 * is attached. A Taboola ad from the base class is shown right after loading when the content
 * cannot scroll. When it can scroll, the ad is shown once the scroll listener reports the ad area
 * visible.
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

import com.velvino.core.R;
import com.velvino.core.electionNativee.adapter.RichCandidateAdapter;
import com.velvino.core.electionNativee.pojo.RichPartyCandidates;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.velvino.core.electionNativee.utils.TaboolaElectionFragment;
import com.velvino.core.views.WrapContentLinearLayoutManager;
import com.cyratra.android.TaboolaWidget;

import java.util.ArrayList;

public class RichCandidate extends TaboolaElectionFragment implements RichCandidatesContract.RichCandidatesView, TaboolaElectionFragment.ViewVisibleImpl {
    private RichCandidatePresenter mPresenter;
    private int mSectionPosition;
    private int mNavigationPosition;
    private boolean isScrollable;
    private String mNavigationUrl;
    /**
     * Backing list handed to the adapter. It is refilled in place and never replaced, so the
     * adapter keeps seeing it.
     */
    private ArrayList<RichPartyCandidates> mList;
    private RichCandidateAdapter mAdapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeVIew;
    private View mRootView;
    private FocusAwareScrollView nestedScrollView;
    private String title;
    private ViewVisibleImpl mScrollViewListener;

    /**
     * Packs the arguments under the keys that readArguments reads back in onCreate.
     */
    public static RichCandidate newInstance(String navigationUrl, int sectionPosition, String navigationTitle, int navigationPosition) {
        RichCandidate richCandidateFragment = new RichCandidate();
        Bundle bundle = new Bundle();
        bundle.putInt("navigation_position", navigationPosition);
        bundle.putInt("section_position", sectionPosition);
        bundle.putString("navigation_title", navigationTitle);
        bundle.putString("navigation_url", navigationUrl);
        richCandidateFragment.setArguments(bundle);
        return richCandidateFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mScrollViewListener = this;
        // The fragment's own URL wins. Otherwise the parent's selected URL, which may be null, is
        // passed, and the presenter ignores it when empty.
        if (!TextUtils.isEmpty(mNavigationUrl)) {
            mPresenter.requestRichPartyData(mNavigationUrl);
        } else if (null != getParentFragment() && getParentFragment() instanceof RichPartiesContainerFragment) {
            ((RichPartiesContainerFragment) getParentFragment()).getUrl();
            mPresenter.requestRichPartyData(((RichPartiesContainerFragment) getParentFragment()).getUrl());
        }
    }

    /**
     * Reading bundle arguments
     */
    private void readArguments() {
        if (null != getArguments()) {
            mSectionPosition = getArguments().getInt("section_position");
            mNavigationPosition = getArguments().getInt("navigation_position");
            title = getArguments().getString("navigation_title");
            mNavigationUrl = getArguments().getString("navigation_url");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.rich_candidate, container, false);
        // The presenter is created here so that onViewCreated can already use it. The one of an
        // earlier view is detached here, and the last one in onDestroy.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = new RichCandidatePresenter();
        mPresenter.attachView(this);
        initViews();
        mScrollViewListener = this;
        // Scrollability is checked once per created view. It decides whether the ad loads with the
        // data or on visibility.
        isScrollable = canScroll(nestedScrollView);
        if (isScrollable) {
            setScrollListener(mScrollViewListener, nestedScrollView);
        }
        return mRootView;
    }

    // Initialization of views
    private void initViews() {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler);
        swipeVIew = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipe_container);
        taboolaView = (TaboolaWidget) mRootView.findViewById(R.id.taboola_view);
        nestedScrollView = (FocusAwareScrollView) mRootView.findViewById(R.id.sv_rich);
        swipeVIew.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Clearing the flag lets a refreshed page show the ad again; the scroll listener
                // is registered again for the scrollable case.
                isTaboolaAdLoaded = false;
                if (isScrollable) {
                    setScrollListener(mScrollViewListener, nestedScrollView);
                }
                mPresenter.requestRichPartyData(mNavigationUrl);
            }
        });
        mList = new ArrayList<>();
        mAdapter = new RichCandidateAdapter(mList);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showProgress(boolean isShow) {
        // Progress is shown on the parent container when there is one. A running swipe spinner is
        // stopped on both true and false calls.
        if(null != getParentFragment() && getParentFragment() instanceof RichPartiesContainerFragment) {
            ((RichPartiesContainerFragment) getParentFragment()).showHideProgress(isShow);
        }
        if (null != swipeVIew && swipeVIew.isRefreshing()) {
            swipeVIew.setRefreshing(false);
        }
    }

    @Override
    public void updateRichPartyData(ArrayList<RichPartyCandidates> list) {
        if (null != mAdapter) {
            // Clear and addAll keep the adapter's list object, and notifyDataSetChanged then
            // redraws all rows.
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
        if (null != mPresenter){
            // Each successful load schedules the next delayed reload, which gives repeated
            // refreshes.
            mPresenter.enableAutoUpdate();
        }
        // Non-scrollable content shows the ad here, once until a refresh clears the flag.
        if (!isScrollable && !isTaboolaAdLoaded) {
            showTaboolaAd(mAdapter, title);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mPresenter){
            // After detaching, responses no longer reach this fragment, including those of reloads
            // still scheduled.
            mPresenter.detachView();
        }
    }

    @Override
    public void isTaboolaViewVisible() {
        // Scroll callback; only the scrollable layout loads the ad here.
        if (isScrollable) {
            showTaboolaAd(mAdapter, title);
        }
    }
}
