/*
 * Shows candidates grouped by party under four header columns, fed by RichCandidatePresenter from
 * the navigation URL in the arguments. onCreate reads the arguments, onCreateView attaches a fresh
 * presenter, builds the views and measures scrollability, and onViewCreated sends the first
 * request. The presenter answers through updateRichPartyHeader for the column titles and
 * updateRichPartyData for the rows, which refills the list the adapter shares and enables auto
 * update. Pull to refresh resets the ad flag, requests again and logs a screen view to analytics.
 */
package com.velvino.core.electionNative.richandcricriminalcandidate;

import com.velvino.core.electionNativee.adapter.RichCandidateAdapter;
import com.velvino.core.electionNativee.pojo.RichPartyCandidates;
import com.velvino.core.electionNativee.ui.RichCandidatePresenter;
import com.velvino.core.electionNativee.ui.RichCandidatesContract;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.analytics.ChartBeatAnalyticsHandler;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.velvino.core.electionNativee.utils.TaboolaElectionFragment;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.views.WrapContentLinearLayoutManager;

import java.util.ArrayList;

public class RichCandidate extends TaboolaElectionFragment implements RichCandidatesContract.RichCandidatesView, TaboolaElectionFragment.ViewVisibleImpl {

    private int mNavigationPosition;
    private int mSectionPosition;
    private View mRootView;
    private TextView tvHeader1;
    private TextView tvHeader2;
    private TextView tvHeader3;
    private RecyclerView recyclerView;
    private RichCandidateAdapter mAdapter;
    /**
     * The same list instance is handed to RichCandidateAdapter in initViews; updateRichPartyData
     * edits it in place, so the adapter sees the new rows.
     */
    private ArrayList<RichPartyCandidates> mList;
    private RichCandidatePresenter mPresenter;
    private SwipeRefreshLayout swipeVIew;
    private TextView tvHeader4;
    private String title;
    private ViewVisibleImpl mScrollViewListener;
    private FocusAwareScrollView nestedScrollView;
    private boolean isScrollable;
    private String mNavigationUrl;
    private String webUrl;


    /**
     * The title goes under "navigation_title"; readArguments must read the same keys.
     */
    public static RichCandidate newInstance(String navigationUrl, int sectionPosition, String title, int navigationPosition, String webUrl) {
        RichCandidate richCandidate = new RichCandidate();
        Bundle bundle = new Bundle();
        bundle.putInt("navigation_position", navigationPosition);
        bundle.putInt("section_position", sectionPosition);
        bundle.putString("navigation_title", title);
        bundle.putString("navigation_url", navigationUrl);
        bundle.putString("web_url", webUrl);
        richCandidate.setArguments(bundle);
        return richCandidate;
    }

    @Override
    public int getNavigationPosition() {
        return mNavigationPosition;
    }

    @Override
    public int getSectionPosition() {
        return mSectionPosition;
    }

    /**
     * Needs mRootView inflated first, which onCreateView does before calling this.
     */
    public final void initViews() {
        tvHeader1 = mRootView.findViewById(R.id.tv_header1);
        tvHeader2 = mRootView.findViewById(R.id.tv_header2);
        tvHeader3 = mRootView.findViewById(R.id.tv_header3);
        tvHeader4 = mRootView.findViewById(R.id.tv_header4);
        recyclerView = mRootView.findViewById(R.id.recycler);
        swipeVIew = mRootView.findViewById(R.id.swipe_container);
        taboolaView = mRootView.findViewById(R.id.taboola_view);
        nestedScrollView = mRootView.findViewById(R.id.sv_rich);
        // Clearing the flag lets the ad load again; the scroll listener is set again only on
        // scrollable pages, as in onCreateView.
        swipeVIew.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isTaboolaAdLoaded = false;
                if (isScrollable) {
                    setScrollListener(mScrollViewListener, nestedScrollView);
                }
                // mPresenter is created in onCreateView before initViews, so it is set by the time
                // a refresh can fire.
                mPresenter.requestRichPartyData(mNavigationUrl, mNavigationPosition, mSectionPosition);
                trackScreenView("Pull To Refresh");
            }
        });
        // Each new view gets an empty list and adapter, so earlier rows are gone until the next
        // update arrives.
        mList = new ArrayList<>();
        mAdapter = new RichCandidateAdapter(mList);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);


    }

    /**
     * On pages that cannot scroll the ad comes from updateRichPartyData instead, so the scroll
     * callback does nothing there.
     */
    @Override
    public void isTaboolaViewVisible() {
        if (isScrollable)
            showTaboolaAd(mAdapter, title);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.rich_candidate, container, false);

        // A presenter left from an earlier view of this fragment is detached before being
        // replaced, so only one presenter talks to this view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = new RichCandidatePresenter();
        mPresenter.attachView(this);

        initViews();
        mScrollViewListener = this;
        // Measured once after the views are built; updateRichPartyData and the refresh listener
        // rely on this value.
        isScrollable = canScroll(nestedScrollView);
        if (isScrollable) {
            setScrollListener(mScrollViewListener, nestedScrollView);
        }

        return mRootView;
    }

    @Override
    public void onDestroy() {
        // The presenter stays attached while the view is rebuilt and is detached only when the
        // fragment itself is destroyed.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Navigation navigation;

        if (ConfigManager.getInstance() != null) {
            navigation = ConfigManager.getInstance().getNavigation(mNavigationPosition);
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                if (navigation != null) {
                    ((BaseActivity) getActivity()).hideShowSearchView(navigation.getTitle());
                }
            }
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mScrollViewListener = this;
        // No request is sent when the URL argument is null or empty.
        if (!TextUtils.isEmpty(mNavigationUrl)) {
            mPresenter.requestRichPartyData(mNavigationUrl, mNavigationPosition, mSectionPosition);

        }
    }

    @Override
    public void showError(String errorMsg) {
    }

    /**
     * Only stops the refresh spinner, whatever the flag says.
     */
    @Override
    public void showProgress(boolean flag) {
        if (swipeVIew != null && swipeVIew.isRefreshing()) {
            swipeVIew.setRefreshing(false);
        }
    }

    @Override
    public void updateRichPartyData(ArrayList<RichPartyCandidates> list) {
        // mAdapter is set once initViews has run; clearing and refilling keeps the list instance
        // the adapter holds.
        if (mAdapter != null) {
            mList.clear();
            mList.addAll(list);
            // The redraw is posted to the RecyclerView, so it runs on a later turn of the UI
            // thread.
            recyclerView.post(() -> notifyFirstItemChanged());
        }
        if (mPresenter != null) {
            mPresenter.enableAutoUpdate();
        }
        // On a page that cannot scroll the scroll callback never comes, so the ad is shown here,
        // once per load through isTaboolaAdLoaded.
        if (!isScrollable && !isTaboolaAdLoaded) {
            showTaboolaAd(mAdapter, title);
        }
    }

    /**
     * Redraws every row with notifyDataSetChanged.
     */
    private void notifyFirstItemChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateRichPartyHeader(String[] list) {
        // Null or empty arrays leave the old header texts; any other array is read at indexes 0 to
        // 3, so it needs at least four entries.
        if (list != null && list.length > 0) {
            tvHeader1.setText(list[0]);
            tvHeader2.setText(list[1]);
            tvHeader3.setText(list[2]);
            tvHeader4.setText(list[3]);
        }
    }

    /**
     * Reads back the keys newInstance wrote; without arguments all fields keep their defaults.
     */
    public final void readArguments() {
        if (getArguments() != null) {
            mSectionPosition = getArguments().getInt("section_position");
            mNavigationPosition = getArguments().getInt("navigation_position");
            title = getArguments().getString("navigation_title");
            mNavigationUrl = getArguments().getString("navigation_url");
            webUrl = getArguments().getString("web_url");
        }
    }


    /**
     * Joins the navigation title and the section title as "navigation - section", so "Results" and
     * "Rich" give "Results - Rich", and a missing section gives "Results - ". The title goes to
     * GAAnalyticsHandler with an empty second value and to ChartBeatAnalyticsHandler together with
     * webUrl.
     */
    public final void trackScreenView(String type) {
        String navTitle = ConfigManager.getInstance() != null && ConfigManager.getInstance().getConfiguration() != null ? ConfigManager.getInstance().getConfiguration().getNavTilte(mNavigationPosition) : "";
        String sectionTitle = ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPosition) != null ? ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPosition).title : "";
        String title = navTitle + " - " + sectionTitle;
        GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), title, "");
        ChartBeatAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), webUrl, title);
    }
}
