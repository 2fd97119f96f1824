/*
 * Shows search results as a swipeable detail pager, one page per news item, starting at the tapped
 * result. newInstance packs the start position and list into the arguments, onCreate reads them
 * back, and onActivityCreated builds the pager adapter from that list and runs page setup for the
 * first page. Each page change then sets the title, pauses earlier videos, loads or hides the
 * banner ad, refreshes the comment count and fetches comments. The getters report the story at the
 * last selected pager position, and swipe-ad pages skip the ad, comment-count and comment steps.
 */
package com.velvino.core.search.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.nativeStories.ui.CheatSheetNativeFragment;
import com.velvino.core.nativeStories.ui.LiveBlogNativeFragment;
import com.velvino.core.nativeStories.ui.NativeAdFragment;
import com.velvino.core.nativeStories.ui.OpinionBlogNativeFragment;
import com.velvino.core.ui.NdtvViewPager;
import com.velvino.core.ui.NewsDetailFragment;
import com.velvino.core.ui.NewsDetailNativeFragment;
import com.velvino.core.ui.adapters.DetailPagerAdapter;
import com.velvino.core.ui.widgets.DetailFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class NewsDetailSearchFragment extends DetailFragment {
    /**
     * Each instance keeps its own list, taken from the arguments Bundle, so a restored fragment or
     * one under a later search detail still shows its own stories.
     */
    private List<NewsItems> mNewsSearchList = new ArrayList<NewsItems>();
    private int mPosition;
    /**
     * Read once in onCreate, so a later change to the banner config does not reach an existing
     * instance.
     */
    private boolean mIsBannerAdsDisabled;

    /**
     * Last selected pager index, read by the share, ID, category, title and identifier getters; it
     * stays 0 until the first onPageSelected.
     */
    private int mPagerPosition = 0;

    public static NewsDetailSearchFragment newInstance(int position, List<NewsItems> newsList) {
        NewsDetailSearchFragment newsDetailFragment = new NewsDetailSearchFragment();
        Bundle args = new Bundle();
        args.putInt("Position", position);
        // The list is copied because the Bundle only accepts an ArrayList; the "Position" and
        // "NewsList" keys must match the reads in onCreate.
        args.putParcelableArrayList("NewsList", new ArrayList<NewsItems>(newsList));
        newsDetailFragment.setArguments(args);
        return newsDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPosition = getArguments().getInt("Position");
        mNewsSearchList = getArguments().getParcelableArrayList("NewsList");
        mIsBannerAdsDisabled = isBannerAdDisabled();
    }

    @Override
    public void onPageSelected(final int position) {
        boolean isFromSwipeeee = isSwipeAd(position);
        setNavigationTitle(isFromSwipeeee);
        setCurrentPosition(position);
        // Stored before the comment step below, because getIdentifier reads mPagerPosition to
        // compare against the saved news id.
        mPagerPosition = position;

        Fragment fragment = getCurrentFragment();
        if (fragment != null) {
            // Only these page types trigger pausing videos on other pages; any other fragment type
            // leaves playback alone.
            if (fragment instanceof NewsDetailNativeFragment || fragment instanceof OpinionBlogNativeFragment || fragment instanceof CheatSheetNativeFragment
                    || fragment instanceof LiveBlogNativeFragment
                    || fragment instanceof NewsDetailFragment || fragment instanceof NativeAdFragment) {
                pausePreviousVideos(position, mViewPager.getAdapter().getCount());
            }
        }

        if (mAdUpdateListener != null) {
            // Banners are skipped for swipe-ad pages and when the config turns them off; otherwise
            // the page's link drives the ad, and an index past the data hides it.
            if (!isFromSwipeeee && !mIsBannerAdsDisabled) {
                if (mAdapter.newsSearchData != null && mAdapter.newsSearchData.size() > position) {
                    this.mAdUpdateListener.loadBannerAd(-1, -1, mAdapter.newsSearchData.get(position).link, false, -1, false, false, false);
                } else {
                    this.mAdUpdateListener.hideIMBannerAd();
                }
            }
        }

        if (mActivity != null && !isFromSwipeeee) {
            mActivity.loadCommentCount();
        }

        // A true flag means the user just returned from the comment list, so comments are
        // refetched only if the page matches the stored news id.
        boolean fromBack = PreferencesManager.getInstance(getActivity()).getIsBackFromCommentList("back_from_comment");
        if (!fromBack) {
            if (!isFromSwipeeee && mAdapter.newsSearchData.size() > position) {
                getComments(mAdapter.newsSearchData.get(position).identifier);
            }
        } else {
            String currNewsIdentifier = PreferencesManager.getInstance(getActivity()).getNewsIdentifierToHandleBackPress("current_news_id");
            // Example: stored id "abc" and current identifier "abc" clear the flag and fetch
            // comments; any other identifier fetches nothing and leaves the flag set.
            if (getIdentifier() != null && getIdentifier().equals(currNewsIdentifier)) {
                PreferencesManager.getInstance(getActivity()).setIsBackFromCommentList("back_from_comment", false);
                if (!isFromSwipeeee && mAdapter.newsSearchData.size() > position) {
                    getComments(mAdapter.newsSearchData.get(position).identifier);
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mViewPager = (NdtvViewPager) view.findViewById(R.id.detail_viewpager);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        boolean isfromSearchNewsDetail = true;
        mAdapter = new DetailPagerAdapter(getChildFragmentManager(), isfromSearchNewsDetail, mNewsSearchList);
        mViewPager.setAdapter(mAdapter);
        // The adapter translates the news index into its own pager index, and both calls below use
        // that same translated value.
        mViewPager.setCurrentItem(mAdapter.getActualPostionForNews(mPosition), true);

        // The listener is attached after the jump, so the jump does not reach it; the explicit
        // call then runs the page setup for the first page shown.
        mViewPager.setOnPageChangeListener(this);
        onPageSelected(mAdapter.getActualPostionForNews(mPosition));
    }

    public void notifyAdapter() {
        // Before onActivityCreated builds the adapter, this does nothing.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getShareContentLink() {
        // Like the getters below, this falls back to a single space when the index is past the
        // data; with three items and mPagerPosition 3 it returns " ".
        return mAdapter.newsSearchData.size() > mPagerPosition ? mAdapter.newsSearchData.get(mPagerPosition).link : " ";
    }

    @Override
    public String getNewsItemID() {
        return mAdapter.newsSearchData.size() > mPagerPosition ? mAdapter.newsSearchData.get(mPagerPosition).id : " ";
    }

    @Override
    public String getNewsCategory() {
        return mAdapter.newsSearchData.size() > mPagerPosition ? mAdapter.newsSearchData.get(mPagerPosition).category : " ";
    }

    @Override
    public String getTitle() {
        return mAdapter.newsSearchData.size() > mPagerPosition ? mAdapter.newsSearchData.get(mPagerPosition).getTitle() : " ";
    }

    @Override
    public String getIdentifier() {
        return mAdapter.newsSearchData.size() > mPagerPosition ? mAdapter.newsSearchData.get(mPagerPosition).identifier : " ";
    }

    @Override
    public String getSectionTitle() {
        return " ";
    }

    /**
     * Returns false when there is no adapter, no data or an empty list; otherwise the item's type
     * at this position decides.
     */
    public boolean isSwipeAd(final int position) {
        boolean isFromSwipe = false;
        if (mAdapter != null) {
            if (mAdapter.newsSearchData != null) {
                if (mAdapter.newsSearchData.size() > 0) {
                    // 1001 marks a full-screen swipe ad item
                    if (mAdapter.newsSearchData.get(position).itemType == 1001) {
                        isFromSwipe = true;
                    } else {
                        isFromSwipe = false;
                    }
                }
            }
        }
        return isFromSwipe;
    }

    private void setNavigationTitle(boolean isSwipe) {
        if (getActivity() != null) {

            if(isSwipe) {
                // Swipe-ad pages get a fixed title from resources, and every other page clears the
                // title; nothing happens while detached.
                getActivity().setTitle(getResources().getString(R.string.swipe_ads_title));
            } else {
                getActivity().setTitle("");
            }
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the Fragment's private child manager field by reflection; both exceptions are
        // swallowed, so if the field is absent or inaccessible, detaching goes on without it.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    private boolean isBannerAdDisabled() {
        final String BANNER_AD_ENABLE = "0";
        String bannerStatus = ConfigManager.getInstance().getCustomApiUrl("ads_banner_ad_status");
        // True only when the "ads_banner_ad_status" value equals "0", ignoring case; a null value
        // gives false, so banners stay on.
        return BANNER_AD_ENABLE.equalsIgnoreCase(bannerStatus);
    }
}
