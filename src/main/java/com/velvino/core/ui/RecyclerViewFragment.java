/*
 * A base for list screens that sets up a RecyclerView with a linear layout manager, a
 * swipe-to-refresh container and a horizontal progress bar. Subclasses supply onRefreshData and
 * drive paging through canLoadMore, using the public page and loading fields. The view references
 * are assigned in onViewCreated, so helpers that touch them check for null first. Ad spacing
 * values are read from ConfigManager entries into fields that subclasses read when placing ads.
 */
package com.velvino.core.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.deeplinking.io.OnDeepLinkingInterface;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.views.WrapContentLinearLayoutManager;

import java.util.List;
import java.util.Objects;
import java.util.OptionalInt;
import java.util.stream.IntStream;

public abstract class RecyclerViewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    protected boolean bIsViewVisible;
    protected LinearLayout mParentLayout;
    protected LinearLayout mRootLayout;
    protected AppCompatTextView mLatestStory;
    protected ProgressBar mProgressBar;
    protected RecyclerViewReadyCallback mRecycelrViewReadyCallback;
    /**
     * Multiplied by the default page size in canLoadMore to decide whether another page may be
     * requested.
     */
    public int mPageNum;
    public int mTotalPageCount;
    public boolean bIsListLoading;
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshView;
    protected WrapContentLinearLayoutManager mLayoutManager;
    /**
     * When true, canLoadMore returns false, so no second page request starts while one is in
     * flight.
     */
    public boolean mIsLoading;
    /**
     * Filled by setListDfpAdFrequency from the config, with 5 as the last fallback.
     */
    protected int dfpAdFrequency;
    protected boolean isFromCardHp;
    protected boolean isFromTabtastic;
    /**
     * Read in onCreateView, so it must be set before the view is inflated.
     */
    protected boolean isFromMultiTab;
    /**
     * mAdPosition and mAdFrequency are both set together by setAdRecurringPosition.
     */
    protected int mAdPosition;
    protected int mAdFrequency;

    public interface ListItemClickListner {
        void onItemClicked(int itemPos, String strDeeplinkUrl, View sharedImgView, String strHpTitle);
    }


    public interface InLineClickListener {
        void onItemClicked(String strInlineNetwork);
    }

    public interface RecyclerViewReadyCallback {
        void onLayoutReady();
    }

    public interface ContinueListeningItemClickListener {
        void onContinueListeningItemClick(int fromPosition, List<NewsItems> lsAllItems, List<NewsItems> lsRecentPlayedItems);

        void onContinueListeningItemDelete();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mProgressBar is assigned in onViewCreated, which runs before this callback, so it is set
        // here unless the layout lacks the loader view.
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getView().getContext(), R.color.colorAccent), android.graphics.PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity()!=null && getActivity() instanceof BaseActivity) {
            // The cast assumes every BaseActivity host also implements OnDeepLinkingInterface; a
            // host that does not would throw ClassCastException here.
            mDeeplinkListener = (OnDeepLinkingInterface) getActivity();
            ((BaseActivity)getActivity()).adjustContainerHolderMargins(false);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // The multi-tab layout and the plain layout must both provide the view ids looked up in
        // onViewCreated.
        if (isFromMultiTab) {
            return inflater.inflate(R.layout.fragment_multi_tab_listing, container, false);
        } else {
            return inflater.inflate(R.layout.fragment_recycler_view, container, false);
        }
    }

    @Override
    public void onRefresh() {
        onRefreshData();
    }

    public abstract void onRefreshData();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        // A null animator turns off item change animations, so refreshed rows are redrawn without
        // a flash.
        mRecyclerView.setItemAnimator(null);

        mSwipeRefreshView = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mParentLayout = (LinearLayout) view.findViewById(R.id.parent_layout);
        mProgressBar = (ProgressBar) view.findViewById(R.id.horizontal_loader);
        // This view is looked up in the host activity, not in this fragment's layout, and is
        // hidden while the list is shown.
        mLatestStory = getActivity().findViewById(R.id.txtLatestStory);
        if (mLatestStory != null) {
            mLatestStory.setVisibility(View.GONE);
        }

        mRootLayout = view.findViewById(R.id.list_container);


    }

    public boolean canLoadMore() {
        int iChildCount = mRecyclerView.getChildCount();
        int iItemCount = mLayoutManager.getItemCount();
        int iFirstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
        // The last item is on screen when the visible children run to the end: 10 children
        // starting at position 40 in a 50-item adapter gives 40 + 10 == 50.
        boolean bIsLastItem = iChildCount + iFirstVisibleItem == iItemCount;
        // For example, with a page size of 20 and mPageNum of 3 this needs mTotalPageCount of at
        // least 60.
        boolean bMorePages = mPageNum * UrlUtils.getDefaultPageSize() <= mTotalPageCount;
        // findFirstVisibleItemPosition returns -1 when nothing is laid out, so the non-negative
        // check blocks loading on an empty list.
        boolean canLoad = !mIsLoading && bIsLastItem && iFirstVisibleItem >= 0 && bMorePages;
        return canLoad;
    }

    public void disableSwipeToRefresh(){
        if(mSwipeRefreshView != null){
            // This only stops the spinner; pull-to-refresh stays enabled.
            mSwipeRefreshView.setRefreshing(false);
        }
    }


    public void enableSwipeToRefresh(boolean isEnabled){

        if(mSwipeRefreshView == null) return;

        if(!isEnabled){
            mSwipeRefreshView.setEnabled(false);
            // Clearing the listener as well means a pull can no longer reach onRefreshData.
            mSwipeRefreshView.setOnRefreshListener(null);
            return;
        }else {
            mSwipeRefreshView.setEnabled(isEnabled);
            // Registering this fragment routes each pull through onRefresh to the subclass's
            // onRefreshData.
            mSwipeRefreshView.setOnRefreshListener(this);
        }

    }


    public void showHorizontalLoader() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideHorizontalLoader() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public void setAdRecurringPosition() {
        if(AdUtils.isTaboolaListWidgetEnabled()){
            // The defaults of 4 and 4 stay in place unless the config entry gives values above
            // zero.
            mAdPosition = 4;
            mAdFrequency = 4;
            Api apiObj = ConfigManager.getInstance().getCustomAdsObj("taboola-listing");
            if (apiObj!=null){
                if(apiObj.getStartAt() > 0){
                    mAdPosition = apiObj.getStartAt();
                }
                if(apiObj.getAdsFrequency() > 0){
                    mAdFrequency = apiObj.getAdsFrequency();
                }
            }
            LogUtils.LOGD("Callback","Pos:"+mAdPosition+" freq ="+mAdFrequency);
        }
    }

    /**
     * Uses the named entry's frequency when it is positive, otherwise the default listing entry's
     * frequency as stored, and 5 only when neither entry exists.
     */
    public void setListDfpAdFrequency(String adName){
        Api api = ConfigManager.getInstance().getCustomAdsObj(adName);
        
        if (api != null) {
            if (api.getAdsFrequency() > 0) {
                dfpAdFrequency = api.getAdsFrequency();
            } else {

                if (ConfigManager.getInstance().getCustomAdsObj("Default-listing-300x250") != null){
                    dfpAdFrequency = ConfigManager.getInstance().getCustomAdsObj("Default-listing-300x250").getAdsFrequency();
                }else{

                    dfpAdFrequency = 5;
                }

            }
        }else {
            if (ConfigManager.getInstance().getCustomAdsObj("Default-listing-300x250") != null){
                dfpAdFrequency = ConfigManager.getInstance().getCustomAdsObj("Default-listing-300x250").getAdsFrequency();
            }else{
                dfpAdFrequency = 5;
            }
        }
    }
    public int findItemPositionInNewsList(List<NewsItems> newsList, final NewsItems itemToFind){
        int itemPos = 0;
        // IntStream.range is ordered, so findFirst returns the lowest matching index even when run
        // in parallel; Objects.equals lets null entries match a null item.
        OptionalInt indexOpt = IntStream.range(0, newsList.size()).parallel()
                .filter(i -> Objects.equals(newsList.get(i), itemToFind))
                .findFirst();


        if(indexOpt.isPresent()) {
            itemPos = indexOpt.getAsInt();

        }

        // Falls back to 0 when no element matches.
        return  itemPos;
    }

    public View getViewByPosition(int pos) {
        if(mLayoutManager!=null){
            // Returns null when the position is not currently laid out.
            return mLayoutManager.findViewByPosition(pos);
        }else{
            return null;
        }

    }

    public boolean isRefreshing() {
        if(mSwipeRefreshView!=null){
            return mSwipeRefreshView.isRefreshing();
        }else{
            return false;
        }

    }

    public void enableSwipeToRefresh() {
        if(mSwipeRefreshView!=null){
             // Despite the name, this only starts the refresh spinner; it does not change whether
             // pull-to-refresh is enabled.
             mSwipeRefreshView.setRefreshing(true);
        }
    }
}
