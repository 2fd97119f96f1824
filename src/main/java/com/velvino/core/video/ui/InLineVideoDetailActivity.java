/*
 * Shows one video in a player screen: it reads the video's details from the launching intent, puts
 * an InLineVideoDetailFragment in play_container, and manages a banner ad in adContainer below it.
 * For deep links, the details come from a network fetch instead. The activity passes itself as the
 * listener, so onVideoAvailable copies the first returned item into the fields and
 * attachVideoFragment swaps in a VideoFragment that starts at the intent's seek time. Banner
 * visibility and the player's bottom margin are kept in step by hideIMBannerAd and adjustAdLayout.
 * Orientation changes toggle the player's fullscreen mode and hide or restore the banner to match.
 */
package com.velvino.core.video.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.ui.BannerAdFragment;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.inline.io.InlineLinkManager;
import com.velvino.core.io.NewsManager;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.FragmentHelper;
import com.velvino.core.utils.LifecycleUtil;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.video.dto.VideoItem;
import com.velvino.core.video.dto.Videos;
import com.velvino.core.video.videoplayerutil.VideoFragment;
import com.velvino.core.video.videoplayerutil.ima.player.Video;

import unnamed.BackNavigationListener;

public class InLineVideoDetailActivity extends BaseActivity implements BannerAdFragment.AdListener, BaseFragment.OnVideoItemAvailbleListener {

    private static final String TAG = "InLineVideoDetail";
    private boolean bIsCubeClicked;
    public String mVideoChannelId;
    public String mVideoContentType;
    public String mVideoDescription;
    public String mVideoDuration;
    public String mVideoImage;
    public String mVideoPubDate;
    public String mVideoShowType;
    public String mVideoWeblink;
    private String mShowAds;
    /**
     * Bottom-navigation tab to restore when coming back from a cube click. It stays -1 when the
     * intent carries no "selected_bottom_nav_pos".
     */
    private int mActiveBottomTabPos = -1;
    private String mVideoTitle = "";
    private String mVideoId = "";
    private String mNodeType = "";
    private int mClickedListPos;
    private boolean mHandleTabChange;
    private Toolbar mToolbar;
    private int mVideoVertical;

    /**
     * Keys for intent extras that callers put on the launching intent. readIntentExtras reads some
     * of them directly, and addVideoPlayFragment forwards the whole extras bundle to the detail
     * fragment.
     */
    public static final String VIDEO_PLAY_URL = "video_item_path";
    public static final String VIDEO_LINK = "video_item_link";
    public static final String VIDEO_TITLE = "video_item_title";
    public static final String VIDEO_DESCRIPTION = "video_item_desc";
    public static final String VIDEO_ID = "video_item_id";
    public static final String VIDEO_IMAGE = "video_item_image";
    public static final String VIDEO_DURATION = "video_item_duration";
    public static final String VIDEO_SECTION = "video_section";
    public static final String VIDEO_CHANNEL_ID = "video_channel_id";
    public static final String VIDEO_CONTENT_TYPE = "video_content_type";
    public static final String VIDEO_SHOW_TYPE = "video_show_type";
    public static final String VIDEO_NODE_TYPE = "video_node_type";
    public static final String VIDEO_SHOW_ADS = "video_show_ads";
    public static final String VIDEO_CHANNEL_NAME = "video_channel_name";
    public static final String VIDEO_CHANNEL_NAME2 = "video_channel_name2";
    public static final String VIDEO_TOTAL_TIME = "video_total_time";
    public static final String VIDEO_SEEK_TIME = "video_seek_time";
    public static final String VIDEO_ADS_URL = "video_ads_url";
    private long mSeekTime;
    private long mTotaltime;

    /**
     * Static forwarder so code outside this class can route a back tap into onBackClicked.
     */
    public static void handleBackClick(InLineVideoDetailActivity activity, View view) {
        activity.onBackClicked(view);
    }

    /**
     * Re-enters downloadVideoItem2 with the redirect target, so each redirect response starts one
     * more request.
     */
    public static void downloadRedirectedVideo(InLineVideoDetailActivity activity, String location) {
        activity.downloadVideoItem2(location);
    }

    private String mVideoPlayUrl = "";

    /**
     * Requests video details for a link, passing this activity as the listener that receives the
     * result. Failures come back through the error listener below. A redirect status is followed
     * using the Location header. Any other failure shows a "video not fetched" toast.
     */
    private void downloadVideoItem2(String link) {
        NewsManager.getInstance().downloadVideoItem(this, link, this,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (error != null && error.networkResponse != null) {
                            int statusCode = error.networkResponse.statusCode;
                            // The redirect check uses only the status code. The next URL is taken
                            // from the response's Location header and fetched again the same way.
                            if (InlineLinkManager.getNewsInstance().isUrlRedirected(statusCode)) {
                                String redirectURI = error.networkResponse.headers.get("Location");
                                LogUtils.LOGD(TAG, "Location: " + redirectURI);
                                downloadRedirectedVideo(InLineVideoDetailActivity.this, redirectURI);
                            } else {
                                UiUtil.showToastS(getString(R.string.message_video_not_fetched));
                            }
                        } else {
                            // The toast is skipped when the activity is already finishing, because
                            // the user has left the screen.
                            if (!isFinishing())
                                UiUtil.showToastS(getString(R.string.message_video_not_fetched));
                        }
                    }
                }, false, null);
    }

    /**
     * Installs the toolbar as the action bar and tints the standard back arrow with the hamburger
     * icon color using SRC_ATOP. Back taps go to a BackNavigationListener built around this
     * activity.
     */
    private void setupActionBar(Toolbar mToolbar) {
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(UiUtil.getColorWrapper(this, R.color.hamburger_icn_color), PorterDuff.Mode.SRC_ATOP);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }

        mToolbar.setNavigationOnClickListener(new BackNavigationListener(this));
    }

    /**
     * Copies the launch extras into fields and does nothing when the intent has no extras. Missing
     * ints default to -1 (tab and list position) or 0 (vertical flag). Missing longs (total and
     * seek time) default to 0.
     */
    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            mActiveBottomTabPos = getIntent().getIntExtra("selected_bottom_nav_pos", -1);
            mClickedListPos = getIntent().getIntExtra("deep_link_pos", -1);
            mNodeType = getIntent().getStringExtra(VIDEO_NODE_TYPE);
            mVideoTitle = getIntent().getStringExtra(VIDEO_TITLE);
            mVideoDescription = getIntent().getStringExtra(VIDEO_DESCRIPTION);
            mVideoImage = getIntent().getStringExtra(VIDEO_IMAGE);
            mVideoPlayUrl = getIntent().getStringExtra(VIDEO_PLAY_URL);
            mVideoWeblink = getIntent().getStringExtra(VIDEO_LINK);
            mVideoId = getIntent().getStringExtra(VIDEO_ID);
            mVideoDuration = getIntent().getStringExtra(VIDEO_DURATION);
            String sectionName = getIntent().getStringExtra(VIDEO_SECTION);
            mVideoChannelId = getIntent().getStringExtra(VIDEO_CHANNEL_ID);
            mVideoContentType = getIntent().getStringExtra(VIDEO_CONTENT_TYPE);
            mVideoShowType = getIntent().getStringExtra(VIDEO_SHOW_TYPE);
            mVideoPubDate = getIntent().getStringExtra("video_item_pubdate");
            mShowAds = getIntent().getStringExtra(VIDEO_SHOW_ADS);
            mTotaltime = getIntent().getLongExtra(VIDEO_TOTAL_TIME, 0);
            mSeekTime = getIntent().getLongExtra(VIDEO_SEEK_TIME, 0);
            mVideoVertical = getIntent()
                    .getIntExtra("video_vertical", 0);

            // "is_deeplink_url" takes precedence and fetches the given URL as is. "from_deeplink"
            // instead builds the fetch URL from the video id. In both cases the player fields are
            // overwritten later in onVideoAvailable.
            if (getIntent().getBooleanExtra("is_deeplink_url", false)) {
                String deepLinkUrl = getIntent().getStringExtra("deep_link_url");
                downloadVideoItem2(deepLinkUrl);
            } else if (getIntent().getBooleanExtra("from_deeplink", false)) {

                String videoUrl = UrlUtils.getVideoUrl(mVideoId, InLineVideoDetailActivity.this, "");
                downloadVideoItem2(videoUrl);
            }

        }
    }

    /**
     * Releases the player only while play_container holds the detail fragment. Once a
     * VideoFragment has replaced it, this is a no-op.
     */
    private void releaseFragmentPlayer() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.play_container);
        if ((fragment != null) && (fragment instanceof InLineVideoDetailFragment)) {
            ((InLineVideoDetailFragment) fragment).releaseVideoPlayer();
        }
    }

    public void setIsCubeClicked(boolean value) {
        bIsCubeClicked = value;
    }

    /**
     * Builds the player for mVideoPlayUrl starting at currenttime and replaces the contents of
     * play_container with it. Any player owned by the detail fragment is released first.
     */
    public final void attachVideoFragment(long currenttime) {
        LogUtils.LOGE("Video", "attached");
        String videoAdTagUrl = AdUtils.getVideoPreRollAdId();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment videoFragment = fragmentManager.findFragmentById(R.id.play_container);

        // The player is added only when play_container is empty or holds the detail fragment
        // placed by onCreate. This stops a repeated onVideoAvailable call from stacking a second
        // player on top of the first.
        if (videoFragment == null || videoFragment instanceof InLineVideoDetailFragment) {
            releaseFragmentPlayer();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            VideoFragment videFragment;
            // The stream type is chosen by a substring test: ".../master.m3u8" becomes HLS with
            // the ninth-from-last flag set to true, and anything else is MP4 with the publish date
            // passed along. mShowAds of "0" passes an empty ad tag. Any other value, including
            // null or empty, passes the pre-roll tag from AdUtils.
            String webUrl = ConfigManager.getInstance().getDefaultWebUrl();

            if (mVideoPlayUrl.contains("m3u8")) {
                if (!TextUtils.isEmpty(mShowAds) && mShowAds.equals("0"))
                    videFragment = VideoFragment.newInstance(mVideoPlayUrl, "", Video.VideoType.HLS, mVideoTitle, mVideoTitle, mVideoId, mVideoChannelId, mVideoContentType, mVideoShowType, mVideoImage, currenttime, true, "",
                            false, "Inline Detail", false, false, false, false, "",
                            "", "Inline Player", "", mVideoVertical, webUrl, "", false, "");
                else
                    videFragment = VideoFragment.newInstance(mVideoPlayUrl, videoAdTagUrl, Video.VideoType.HLS, mVideoTitle, mVideoTitle, mVideoId, mVideoChannelId, mVideoContentType, mVideoShowType, mVideoImage, currenttime, true, "",
                            false, "Inline Detail", false, false, false, false, "",
                            "", "Inline Player", "", mVideoVertical, webUrl, "", false, "");
            } else {
                if (!TextUtils.isEmpty(mShowAds) && mShowAds.equals("0"))
                    videFragment = VideoFragment.newInstance(mVideoPlayUrl, "", Video.VideoType.MP4, mVideoTitle, mVideoTitle, mVideoId, mVideoChannelId, mVideoContentType, mVideoShowType, mVideoImage, currenttime, false, "",
                            false, "Inline Detail", false, false, false, false, "",
                            "", "Inline Player", "", mVideoVertical, webUrl, mVideoPubDate, false, "");

                else
                    videFragment = VideoFragment.newInstance(mVideoPlayUrl, videoAdTagUrl, Video.VideoType.MP4, mVideoTitle, mVideoTitle, mVideoId, mVideoChannelId, mVideoContentType, mVideoShowType, mVideoImage, currenttime, false, "",
                            false, "Inline Detail", false, false, false, false, "",
                            "", "Inline Player", "", mVideoVertical, webUrl, mVideoPubDate, false, "");

            }

            fragmentTransaction.replace(R.id.play_container, videFragment);
            // Allowing state loss lets this run from a network callback that arrives after the
            // activity's state has been saved.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Acts only once per cube click. It reselects the remembered bottom tab with tab-change
     * handling switched off, then clears the flag so later resumes leave the tab alone.
     */
    public final void restoreBottomTab() {
        if (bIsCubeClicked) {
            mHandleTabChange = false;
            selectBottomBarItem(mActiveBottomTabPos);
            setIsCubeClicked(false);
        }
    }

    /**
     * The container view is hidden only when a fragment has actually been placed in adContainer.
     */
    public final void hideAdContainer() {
        if (getSupportFragmentManager().findFragmentById(R.id.adContainer) != null) {
            findViewById(R.id.adContainer).setVisibility(View.GONE);
        }
    }

    public final void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Loads a banner only when the intent carries a "navigation_position" other than -1. The
     * banner also gets the section position and video link from the extras and is marked as a
     * video banner.
     */
    public final void loadBannerFromIntent() {
        if (getIntent().getExtras() != null) {
            getIntent().getExtras().getBoolean("from_deeplink");
        }
        int bannerId = getIntent().getExtras().getInt("navigation_position", -1);
        if (bannerId != -1) {

            loadBannerAd(bannerId, getIntent().getExtras().getInt("section_position", -1), (getIntent().getExtras() != null ? getIntent().getExtras().getString(VIDEO_LINK) : ""),
                    false, -1, false,
                    true, false);
        }

    }

    /**
     * Uses the toolbar with an empty title, so only the tinted back arrow shows.
     */
    public final void initToolbar() {

        mToolbar = findViewById(R.id.toolbar_actionbar);
        mToolbar.setTitleTextColor(UiUtil.getColorWrapper(this, R.color.hamburger_icn_color));
        mToolbar.setTitle("");
        setupActionBar(mToolbar);
    }

    /**
     * Keeps the banner consistent with playback. While the detail fragment reports an active
     * video, an existing banner is hidden. Otherwise it is shown, and if it ends up visible the
     * player container gets a bottom margin of banner_ad_container_height.
     */
    public final void adjustAdLayout() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (hasActiveVideo(fragmentManager)) {

            Fragment mChannelFragment = fragmentManager.findFragmentById(com.velvino.core.R.id.adContainer);

            if (mChannelFragment != null) {
                hideAdContainer();
            }
        } else {
            Fragment mChannelFragment = fragmentManager.findFragmentById(com.velvino.core.R.id.adContainer);

            if (mChannelFragment != null) {
                showAdContainer();
                if ((findViewById(com.velvino.core.R.id.adContainer) != null) && (findViewById(com.velvino.core.R.id.adContainer).getVisibility() == View.VISIBLE)) {
                    reAdjustContainerHolderGivenMargins(true, (int) getResources().getDimension(com.velvino.core.R.dimen.banner_ad_container_height));
                }
            }
        }
    }

    /**
     * Makes room for the banner under the player (add) or gives it back (remove): the player's
     * container takes the banner height as its bottom margin.
     */
    private void reAdjustContainerHolderGivenMargins(boolean add, int bannerHeight) {
        View holder = findViewById(R.id.play_container);
        if (holder != null && holder.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.getLayoutParams();
            params.bottomMargin = add ? bannerHeight : 0;
            holder.setLayoutParams(params);
        }
    }

    /**
     * Like hideAdContainer, this changes nothing when no ad fragment is attached.
     */
    public final void showAdContainer() {
        if (getSupportFragmentManager().findFragmentById(R.id.adContainer) != null) {
            findViewById(R.id.adContainer).setVisibility(View.VISIBLE);
        }
    }

    /**
     * True only when play_container holds the detail fragment, that fragment flags its video as
     * active, and its active URL is non-empty. It returns false for a null manager, an empty
     * container, or a VideoFragment.
     */
    public final boolean hasActiveVideo(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }

        Fragment fragment = fragmentManager.findFragmentById(R.id.play_container);
        if (fragment instanceof InLineVideoDetailFragment) {
            return ((InLineVideoDetailFragment) fragment).isVideoActive && !TextUtils.isEmpty(((InLineVideoDetailFragment) fragment).activeVideoUrl);
        }

        return false;
    }

    /**
     * Runs on every resume, so the screen is forced back to landscape even if the user turned it.
     * The resulting orientation change drives the fullscreen handling in onConfigurationChanged.
     */
    public final void lockLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Hands the complete launch extras to the detail fragment, which reads its own keys from them.
     */
    public void addVideoPlayFragment() {
        if (getIntent().getExtras() != null) {
            setTitle("");
            com.velvino.core.video.ui.InLineVideoDetailFragment fragment = com.velvino.core.video.ui.InLineVideoDetailFragment.getInstance(getIntent().getExtras());
            FragmentHelper.replaceFragment(this, R.id.play_container, fragment);
        }
    }

    @Override
    public void closeBannerAds() {

    }

    /**
     * The margin is removed before the container is hidden, so the player reclaims the banner's
     * height. Nothing happens if the layout has no adContainer view.
     */
    @Override
    public void hideIMBannerAd() {

        if (findViewById(R.id.adContainer) != null) {
            reAdjustContainerHolderGivenMargins(false, (int) getResources().getDimension(R.dimen.banner_ad_container_height));
            hideAdContainer();
        }
    }

    /**
     * Resets the shared banner-loading flag first, then skips everything for subscribed users and
     * while a video is active. Otherwise it replaces adContainer with a new BannerAdFragment under
     * the tag "AD_FRAGMENT" and starts its load. The page-type flags go into the fragment's
     * arguments, and the status, position, link and ad position go to loadAd.
     */
    @Override
    public void loadBannerAd(int showStatus, int position, String link, boolean isPhotos, int adPosition, boolean isLiveTv, boolean isVideo, boolean isHighlightDetail) {

        //check before loading ad
        AdUtils.isBannerAdsLoading = false;
        if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
            if (hasActiveVideo(getSupportFragmentManager()))
                return;

            Fragment mChannelFragment = new BannerAdFragment();

            Bundle mBundel = new Bundle();
            mBundel.putBoolean("IS_PHOTOS", isPhotos);
            mBundel.putBoolean("IS_LIVETV", isLiveTv);
            mBundel.putBoolean("IS_VIDEO", isVideo);
            mBundel.putBoolean("IS_HIGHLIGHT_DETAIL", isHighlightDetail);
            mChannelFragment.setArguments(mBundel);

            getSupportFragmentManager().beginTransaction().replace(R.id.adContainer, mChannelFragment, "AD_FRAGMENT").commitAllowingStateLoss();
            // Executing the pending transaction makes the tag lookup below find the newly added
            // fragment. Without this, the lookup would still find nothing or the previous banner.
            getSupportFragmentManager().executePendingTransactions();

            ((BannerAdFragment) getSupportFragmentManager().findFragmentByTag("AD_FRAGMENT")).setAdListener(this);
            ((BannerAdFragment) getSupportFragmentManager().findFragmentByTag("AD_FRAGMENT")).loadAd(showStatus, position, link, adPosition);
            showAdContainer();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * The player is released after the default back handling has run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        releaseFragmentPlayer();
    }

    /**
     * Works on the VideoFragment found in video_container inside whatever fragment occupies
     * play_container. If no such fragment is found, both branches are skipped.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Log.d(TAG, "Config_Changes :" + newConfig.orientation);

        Fragment correctVFragment = null;
        Fragment chidlfragment = getSupportFragmentManager().findFragmentById(R.id.play_container);
        if (chidlfragment != null) {
            correctVFragment = chidlfragment.getChildFragmentManager().findFragmentById(R.id.video_container);
        }

        // Going to landscape with a non-fullscreen player hides the banner and switches the player
        // to fullscreen. An already-fullscreen player is left unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && correctVFragment != null && correctVFragment instanceof VideoFragment) {

            if (!((VideoFragment) correctVFragment).isFullscreen()) {
                hideAdContainer();
                ((VideoFragment) correctVFragment).toggleFullscreen();
            }

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && correctVFragment != null && correctVFragment instanceof VideoFragment) {

            // Going to portrait from fullscreen shows the banner, leaves fullscreen, and reloads
            // the banner when ads are enabled, meaning mShowAds is non-empty and not "0".
            if (((VideoFragment) correctVFragment).isFullscreen()) {
                showAdContainer();
                ((VideoFragment) correctVFragment).toggleFullscreen();
                if (!TextUtils.isEmpty(mShowAds) && !mShowAds.equals("0"))
                    loadBannerFromIntent();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_video_inline);
        // Extras must be read before the toolbar and fragments are set up, because the ad decision
        // below depends on mShowAds. For deep links, this call also starts the fetch.
        readIntentExtras();
        setIsDetailPage(true);
        initToolbar();
        Window window = this.getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_color_livetv));

        // On recreation the fragment manager restores play_container itself. Adding the detail
        // fragment again would then duplicate it.
        if (savedInstance == null)
            addVideoPlayFragment();

        // Null, empty or "0" in mShowAds means no banner is requested at creation.
        if (!TextUtils.isEmpty(mShowAds) && !mShowAds.equals("0"))
            loadBannerFromIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the app-wide current-activity record that onResume sets.
        LifecycleUtil.setCurrentActivity(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreBottomTab();
        LifecycleUtil.setCurrentActivity(this.getClass());
        lockLandscape();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only the first item of a non-empty list is used, and an empty or null result is ignored. Its
     * fields replace the intent values, and the player starts at the intent's seek time, which is
     * 0 when no seek time was passed. isFromCache and progressView are not used.
     */
    @Override
    public void onVideoAvailable(Videos videos, boolean isFromCache, FrameLayout progressView) {

        if (videos != null && videos.getVideoList() != null && !videos.getVideoList().isEmpty()) {
            VideoItem vItem = videos.getVideoList().get(0);
            mVideoPlayUrl = vItem.mediaFilePath;
            mVideoTitle = vItem.getVideoTitle();
            mVideoDescription = vItem.getVideoDescription();
            mVideoWeblink = vItem.link;
            mVideoPubDate = vItem.pubDate;
            mVideoDuration = vItem.media_duration;
            mVideoId = vItem.id;
            mVideoChannelId = vItem.getMediaChannel();
            mVideoContentType = vItem.getMediaContentType();
            mVideoShowType = vItem.getMediaShow();
            mVideoImage = vItem.media_fullImage;
            attachVideoFragment(mSeekTime);
        }
    }

}
