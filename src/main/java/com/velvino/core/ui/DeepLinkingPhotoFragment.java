/*
 * Shows an album of photos reached from a deep link as a swipeable pager inside the hosting
 * activity. The album must be placed in mAlbums (via setAlbums or the public field) before
 * onViewCreated runs; onCreate reads the launch flags from the arguments, onCreateView inflates
 * the pager and finds the activity's tab and indicator views, and onViewCreated builds the photo
 * list, adapter and starting page from the album. Link clicks from child content go to listeners
 * taken from the activity in onAttach. onResume and onPause report the screen to analytics and
 * switch the status bar colour, and onDestroy restores it.
 */
package com.velvino.core.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.Photos.dto.Photos;
import com.velvino.core.Photos.ui.adapter.AlbumPagerAdapter;
import com.velvino.core.R;
import com.velvino.core.ads.ui.BannerAdFragment;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.ClarityAnalyticsHandler;
import com.velvino.core.analytics.MarfeelAnalyticsHandler;
import com.velvino.core.config.model.Albums;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.singular.SingularEventHandler;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.video.dto.Videos;

import java.util.ArrayList;

import unnamed.AdStatus;
import unnamed.AlbumPageChangeListener;
import unnamed.DelayedPlayTask;

public class DeepLinkingPhotoFragment extends BaseFragment implements RecyclerViewFragment.ListItemClickListner, BaseFragment.OnInlinelinkClickListner {

    private static final String LOG_TAG = "DeeplinkPhotos";
    /**
     * Read from the "deep_link_url" argument in onCreate.
     */
    private String albumUrl;
    private AlbumPagerAdapter albumPagerAdapter;
    public ArrayList<Photos> photoItems;
    public Albums mAlbums;
    /**
     * Starts as the "photo_id" argument, then onViewCreated replaces it with the album's own id
     * once an album with results is present.
     */
    private String mCurrentSelectedItemId = null;
    private ViewPager mViewPager;
    private int mNavigationPos;
    /**
     * Index of the current page in photoItems; the title and type getters read it, and
     * onViewCreated sets it.
     */
    private int mCurItemPos;
    private boolean mIsFromNotificationHub;
    private boolean mIsBannerAdsDisabled;
    private boolean mIsFromBreaking;
    private boolean mIsFromTrending;
    private int mSectionPos;
    private boolean mIsFromInline;
    private String mSecTitle;
    private boolean bIsFromNotification;
    private String mPhotoTitle;
    private String mPhotoId;
    /**
     * These three listeners stay null when the activity does not implement the interface, so every
     * handler that uses one checks it first.
     */
    private BannerAdFragment.AdListener mAdUpdateListener;
    private BaseFragment.WapLinkClickedListener mWapLinkListener;
    private BaseFragment.OnNativeInlineLinkListener mNativeInlineListener;
    private TabLayout tabLayout;
    private boolean isIndicatorVisible = false;
    private boolean bIsFromSwipe = false;
    private FrameLayout indicatorLayout;
    private boolean mIsFromTopStories = false;
    /**
     * Fallback start page used by onViewCreated when no photo id matches the selected id.
     */
    private int mClickedPos = 0;
    private String mWidgetTitle = "";
    private String mSlugName = "";
    private String gaWidgetType;

    public DeepLinkingPhotoFragment() {
    }

    /**
     * Static helper that requests a banner for the given fragment using its navigation and section
     * positions; it returns at once while AdStatus reports ads suppressed.
     */
    public static void loadBannerAdIfAllowed(DeepLinkingPhotoFragment fragment) {
        if (AdStatus.isAdsSuppressed()) return;

        // if should show banner ads
        if ((fragment.mAdUpdateListener != null) && fragment.mIsBannerAdsDisabled) {
            // The flag holds AdUtils.isBannerAdEnabled(), so the banner loads when that returned
            // true and the activity implements the ad listener. The link is the first photo's
            // link, or "" when the album, its results or its photo list is null, or the list is empty.
            fragment.mAdUpdateListener.loadBannerAd(fragment.mNavigationPos, fragment.mSectionPos, (fragment.mAlbums != null && fragment.mAlbums.getResults() != null && fragment.mAlbums.getResults().getPhotos() != null && !fragment.mAlbums.getResults().getPhotos().isEmpty()) ? fragment.mAlbums.getResults().getPhotos().get(0).getLink() : "", true, 0, false, false, false);
        }
    }
    public static ViewPager getViewPager(DeepLinkingPhotoFragment fragment){
        return fragment.mViewPager;
    }

    public String getAlbumID() {
        return mCurrentSelectedItemId;
    }

    public Albums getAlbums() {
        return mAlbums;
    }

    public int getNavigationPos() {
        return mNavigationPos;
    }

    /**
     * Returns null when there is no adapter yet, no photos, or the current position is past the
     * end of the list; appending "" turns the title into a String, so a null title comes back as
     * the text "null".
     */
    public String getPhotoItemTitle() {
        if (albumPagerAdapter != null && photoItems != null && photoItems.size() > 0 && getCurrentItemPostion() < photoItems.size()) {
            return photoItems.get(getCurrentItemPostion()).getTitle() + "";
        } else {
            return null;
        }
    }

    /**
     * Same guards as the title getter; the type is the value onViewCreated set on each photo, so
     * it normally comes back as "2".
     */
    public String getPhotoItemType() {
        if (albumPagerAdapter != null && photoItems != null && photoItems.size() > 0 && getCurrentItemPostion() < photoItems.size()) {
            return photoItems.get(getCurrentItemPostion()).getItemType() + "";
        } else {
            return null;
        }
    }

    /**
     * Applied when the screen first opens, not when the fragment was created from a swipe, and
     * again when the indicator is shown after a bottom-sheet swipe.
     */
    public final void configureStatusBar() {
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        requireActivity().getWindow().setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.live_tv_background));
        // SYSTEM_UI_FLAG_VISIBLE clears any system UI visibility flags an earlier screen may have
        // set on the decor view.
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onAlbumInlineLinkClicked(Albums mAlbums) {
        if (mNativeInlineListener == null) return;
        mNativeInlineListener.onAlbumInlineLinkClicked(mAlbums);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            try {
                mAdUpdateListener = (BannerAdFragment.AdListener) getActivity();
                mWapLinkListener = (BaseFragment.WapLinkClickedListener) getActivity();
                mNativeInlineListener = (BaseFragment.OnNativeInlineLinkListener) getActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            albumUrl = getArguments().getString("deep_link_url");
            mNavigationPos = getArguments().getInt("navigation_position");
            mSectionPos = getArguments().getInt("section_position");
            mIsFromNotificationHub = getArguments().getBoolean("from_notification");
            mIsFromBreaking = getArguments().getBoolean("from_breaking");
            mIsFromTrending = getArguments().getBoolean("from_trending");
            mIsFromInline = getArguments().getBoolean("isFromInline");
            mIsFromTopStories = getArguments().getBoolean("from_top_stories_lineup");
            mSecTitle = getArguments().getString("section_name");
            bIsFromNotification = getArguments().getBoolean("from_deeplinked_notification");
            mPhotoTitle = getArguments().getString("push_msg");
            mPhotoId = getArguments().getString("photo_id");
            mWidgetTitle = getArguments().getString("widget_title");
            mSlugName = getArguments().getString("slug_name");
            mCurrentSelectedItemId = mPhotoId;
            bIsFromSwipe = getArguments().getBoolean("from_swipe");
            gaWidgetType = getArguments().getString("widget_type");

        }

        // Skipped for swipe-created instances so that paging between fragments does not rebuild
        // the toolbar menu.
        if (getActivity() != null && getActivity() instanceof BaseActivity && !bIsFromSwipe) {
            // referesh the options menu
            getActivity().invalidateOptionsMenu();
        }

        // Read once here, so a change to the banner setting takes effect only for fragments
        // created after it.
        mIsBannerAdsDisabled = AdUtils.isBannerAdEnabled();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_fragment_detail, container, false);
        // Only a screen opened directly changes the status bar, while swipe-created instances
        // leave it as it is.
        if(!bIsFromSwipe) {
            configureStatusBar();
        }
        mViewPager = view.findViewById(R.id.photo_gallery_pager);

        // The tab layout and indicator belong to the activity, not to this layout, so they may be
        // null in activities that lack them.
        if(getActivity() != null) {
            tabLayout = getActivity().findViewById(R.id.tab_layout);
            indicatorLayout = getActivity().findViewById(R.id.indicatorLayout);
            if (indicatorLayout != null) {
                isIndicatorVisible = false;
                indicatorLayout.setVisibility(View.GONE);
            }
        }
        // A Handler created without a Looper uses the current thread's looper, here the main
        // thread, so the task runs on the UI thread about 300 ms after the view is created.
        new Handler().postDelayed(new DelayedPlayTask(this, 14), 300);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Gives the status bar back the regular background colour that onResume replaced with
        // black.
        if (getContext() != null && getActivity() != null)
            AppUtilsKt.removeColoredStatusBar(ContextCompat.getColor(getContext(), R.color.background), getActivity());
    }

    @Override
    public void onDeeplinkStoryClicked(String url) {
    }

    @Override
    public void onDeviceLinkClicked(String id, String isAutoStory, NewsItems items) {
        if (mNativeInlineListener == null) return;
        // Opens the linked story in a native detail fragment and passes this class's name along
        // with it.
        mNativeInlineListener.onLoadNativeWebStory(DeeplinkingNewsDetailFragment.newInstance(id, isAutoStory, items, true), this.getClass().getName());
    }

    @Override
    public void onEmbedLinkClicked(String mUrl) {
        openExternalLinks(mUrl);
    }

    @Override
    public void onItemClicked(int position, String id, View carouselDivider, String type) {
        // Counts the click as a user interaction on the host activity before showing the content.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setInteractionCount();
        }
        LogUtils.LOGD(TAG, "DeepLinkingPhotoFragment showInAppContent  --- :" + type);
        showInAppContentBase(type);
    }

    @Override
    public void onNativeInlineLinkClicked(NewsItems mitem) {
        if (mNativeInlineListener == null) return;
        mNativeInlineListener.onLoadNativeInlineStory(mitem);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaves "Photo Detail" as the source for the next screen to read when it reports its page
        // view.
        MarfeelAnalyticsHandler.INSTANCE.setPendingRecirculationSource("Photo Detail");
    }

    @Override
    public void onResume() {
        super.onResume();
        MarfeelAnalyticsHandler analytics = MarfeelAnalyticsHandler.INSTANCE;
        analytics.setCurrentScreenType("Photo Detail");
        // Clears the navigation title so a value left by an earlier screen is not reported for
        // this one.
        analytics.setCurrentNavTitle(null);
        ClarityAnalyticsHandler.INSTANCE.setCurrentScreenName("Photo Detail");
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLangLogo();
        }
        if (getContext() != null && getActivity() != null)
            AppUtilsKt.setColoredStatusBar(ContextCompat.getColor(getContext(), android.R.color.black), getActivity());
        // Swipe-created instances do not change the back button or title, so the host keeps its
        // own.
        if (getActivity() != null && getActivity() instanceof BaseActivity && !bIsFromSwipe) {
            ((BaseActivity) getActivity()).enableBackButton(true);
            if (!TextUtils.isEmpty(mSecTitle))
                getActivity().setTitle(mSecTitle);
        }
        if (mAlbums != null && mAlbums.getResults() != null) {
            String medType = mAlbums.getResults().getCategory();
            String storyUrl = mAlbums.getResults().getLink();
            String storyName = "";
            // The album title comes first; without one, the "push_msg" text from the launch
            // arguments is used, and if that is empty too, nothing is tracked.
            if (!TextUtils.isEmpty(mAlbums.getResults().getTitle()))
                storyName = mAlbums.getResults().getTitle();
            else
                storyName = mPhotoTitle;

            if (!TextUtils.isEmpty(storyName)) {
                analytics.setPageVar("category", medType);
                // Takes the pending recirculation source set by an earlier onPause and sends it
                // with both the screen and the page events.
                String source = analytics.consumePendingRecirculationSource();
                analytics.trackScreen(storyName, source);
                analytics.trackPage(getActivity(), storyUrl, source);
            }

        }
    }

    @Override
    public void onVideoInlineLinkClicked(Videos mVideos) {
        if (mNativeInlineListener == null) return;
        mNativeInlineListener.onVideoInlineLinkClicked(mVideos);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no album, the pager is left without an adapter and stays empty.
        if (mAlbums != null) {
            setAlbums(mAlbums);
            if (mAlbums.getResults() != null) {
                mCurrentSelectedItemId = mAlbums.getResults().getId();
                photoItems = new ArrayList<Photos>();
                // Each photo is tagged with type 2 and a 1-based position before the adapter sees
                // it, so in a three-photo album the positions are 1, 2 and 3.
                for (int count = 0; count < mAlbums.getResults().getPhotos().size(); count++) {
                    mAlbums.getResults().getPhotos().get(count).setItemType(2);
                    mAlbums.getResults().getPhotos().get(count).setPosition(count + 1);
                    photoItems.add(mAlbums.getResults().getPhotos().get(count));
                }
                albumPagerAdapter = new AlbumPagerAdapter(getChildFragmentManager(), photoItems, mAlbums.getResults().getTitle(), mAlbums.getResults().getCategory(), mAlbums.getResults().getId(), mAlbums.getResults().getPubDate(), mAlbums.getResults().getLink(), mNavigationPos, mSectionPos, mAlbums.getResults().getCount(), false, false, mWidgetTitle, mSlugName, mAlbums.getResults().getDomain(), mAlbums.getResults().getLink());
                mViewPager.setAdapter(albumPagerAdapter);
                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    // At this point mCurItemPos still has its earlier value, 0 for a new fragment,
                    // so an empty album skips this because 0 > 0 is false.
                    if (photoItems != null && photoItems.size() > getCurrentItemPostion())
                        ((BaseActivity) getActivity()).setSelectedNewsId(mCurrentSelectedItemId);
                }
                int tempCurrentPositon = mClickedPos;
                // Looks for the first photo whose id matches the selected id, ignoring case; with
                // ids a, b, c and selected "B" the start page is 1, and with no match or a null id
                // it falls back to mClickedPos.
                for (int count = 0; count < photoItems.size(); count++) {
                    if (mCurrentSelectedItemId!=null && mCurrentSelectedItemId.equalsIgnoreCase(photoItems.get(count).getId())) {
                        tempCurrentPositon = count;
                        break;
                    } else {
                        tempCurrentPositon = mClickedPos;
                    }
                }
                setCurrentPosition(tempCurrentPositon);

                // A single photo gets no tabs. With two or more, the tabs are linked to the pager,
                // but a swipe-created instance does not show the indicator.
                if (tabLayout != null && photoItems.size() > 1) {
                    if(!bIsFromSwipe) {
                        isIndicatorVisible = true;
                        if (indicatorLayout != null) {
                            indicatorLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    tabLayout.setupWithViewPager(mViewPager);
                }

                // Added after the starting position is chosen, so the listener receives only later
                // page changes.
                mViewPager.addOnPageChangeListener(new AlbumPageChangeListener(this));

                SingularEventHandler.INSTANCE.singularPhotoViewEvent(mAlbums.getResults().getId(), mAlbums.getResults().getTitle(), mAlbums.getResults().getCategory());
            }
        }
    }

    @Override
    public void onWapStoryLinkClicked(String url) {
        // Opens the WAP link in a news detail fragment, using an empty NewsItems and this
        // fragment's navigation position.
        if (mWapLinkListener == null) return;
        mWapLinkListener.onWapLinkClicked(DeeplinkingNewsDetailFragment.newInstance(url, true, new NewsItems(), mNavigationPos), this.getClass().getName());
    }

    public int getCurrentItemPostion() {
        return mCurItemPos;
    }

    public void setAlbums(Albums mAlbums) {
        this.mAlbums = mAlbums;
    }

    public void setCurrentPosition(int curItemPos) {
        this.mCurItemPos = curItemPos;
    }

    /**
     * Does nothing if onCreateView found no indicator layout in the activity.
     */
    public void showIndicatorOnBottomSheetSwipe() {
        if (indicatorLayout != null) {
            configureStatusBar();
            indicatorLayout.setVisibility(View.VISIBLE);
        }
    }

}
