/*
 * Hosts the detail screen that opens a story, web story, full slider, full-screen web page, cube
 * item or photo album inside one fragment container. onCreate reads the launch extras into fields,
 * sets up the drag-dismiss overlay and navigation, then walks a fixed chain of flags in which the
 * first match picks the fragment. The news list is kept in the NewsManager singleton, written to
 * preferences in onSaveInstanceState, reloaded on recreation and cleared on destroy. Back presses
 * go to the visible fragment first, then return the starting and current positions to the caller.
 * The deeplink helpers near the end turn the current news item into the matching news, video,
 * photo, live TV, beeps or listing screen.
 */
package com.velvino.core.nativedetail.ui;

import android.app.Activity;
import android.app.assist.AssistContent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.moengage.inapp.MoEInAppHelper;
import com.velvino.core.NdtvApplication;
import com.velvino.core.Photos.ui.AlbumDetailFragment;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.fcm.FcmRegisterUtil;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Node;
import com.velvino.core.deeplinking.ui.CategoryDeeplinkFragment;
import com.velvino.core.io.NewsManager;
import com.velvino.core.databinding.LayoutDragDismissBinding;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.DeeplinkingNewsDetailFragment;
import com.velvino.core.ui.ElasticDragDismissFrameLayout;
import com.velvino.core.ui.NewsDetailWebFragment;
import com.velvino.core.ui.authordetail.AuthorDetailFragment;
import com.velvino.core.ui.fullslider.FullSliderFragment;
import com.velvino.core.utils.EdgeToEdgeHelper;
import com.velvino.core.utils.FragmentHelper;
import com.velvino.core.utils.LifecycleUtil;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.webstory.WebStoriesDetailFragment;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ContentInsetsListener;
import unnamed.DragDismissListener;
import unnamed.GlideLoadListener;
import unnamed.WindowInsetsListener;

public class Detailactiivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener,
        BaseFragment.GCMListener, BaseFragment.OnPhotoDetailFragmentListener {

    private static final String TAG = "DetailActivity";
    /**
     * Fallback starting position for the "starting position" extra and the listing index passed to
     * launchDeepLinkingListingPage.
     */
    public static final int DEFAULT_ZERO = 0;
    private String mWidgetTitle = "";
    private String mNavTitle = "";
    /**
     * Taken from the "starting position" extra and returned unchanged in the back-press result
     * next to the current position, so the caller can compare them. For example, opened at 4 and
     * swiped to 6 returns 4 and 6.
     */
    private int mStartingPosition;
    /**
     * Highest-priority flag in onCreate's fragment chain: when true a story fragment is shown
     * whatever the other flags say.
     */
    private boolean bIsNews;
    private boolean mCubeBool;
    private boolean mCubeContentBool;
    private String mCubeUrl;
    private boolean mTrendingNewsBool;
    /**
     * Set only for home-widget, trending and card-swipe launches, or for cube content from
     * bundleExtra; the launch branches and deeplink helpers read it, and onProvideAssistContent
     * uses its link as a fallback.
     */
    private NewsItems mNewsItem;
    private boolean mIsHighLightsBool;
    private boolean mIsNotificationBool;
    private boolean mIsFromInLineBool;
    private boolean isWebStory;
    private boolean isFullSlider;
    private String fullSliderDetailUrl = "";
    private boolean isFullWeb;
    private String fullWebDetailUrl = "";
    private String fullWebDetailTitle = "";
    private String fullWebDetailShareUrl = "";
    private boolean isFromCardSwipe;
    private boolean bIsFromSearch;
    /**
     * The same "bundle" extra read for every launch; its flags and position keys override values
     * read from the top-level extras.
     */
    private Bundle bundleExtra;
    private boolean isFromPhoto;
    /**
     * Together with assistTitle, filled by setAssistContent and read lazily when the system asks
     * for assist content.
     */
    private String assistUrl = "";
    private String assistTitle = "";
    private boolean isPhotoDetailFromMicroTab;

    private boolean isVerticalStory;
    private boolean mIsFromAuthorPage;
    private int mSecPos;
    private int mActiveBottomTabPos;
    private boolean isPortraitImage;
    /**
     * True only for home-widget, trending and card-swipe launches, which are the ones that unpack
     * mNewsItem from the bundle.
     */
    private boolean bIsWidget;
    /**
     * Parent into which the drag-dismiss layout is inflated in onCreate; other classes reach it
     * through the static getter.
     */
    private FrameLayout flDragDismissContainer;
    private ElasticDragDismissFrameLayout flElasticDragDismiss;
    private ProgressBar progressBar;
    private TextView tvHeadline;
    private ImageView ivBackground;

    @Override
    public void attachBaseContext(Context newBase) {
        // The system font scale is saved to a global before it is forced to 1.0, so other code can
        // still read the user's setting while this activity's resources render at a fixed scale.
        if (newBase != null) {
            // This is used to manage the font size of the app
            Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
            NdtvApplication.ORIGINAL_FONT_SCALE_FACTOR = configuration.fontScale;
            configuration.fontScale = 1.0f;
            // createConfigurationContext returns a new context carrying the changed configuration;
            // it is this context that is passed to super.
            newBase = newBase.createConfigurationContext(configuration);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public void finishAfterTransition() {
        super.finishAfterTransition();
    }

    @Override
    public Fragment getCurrentFragment() {
        // Returns whatever fragment sits in R.id.container, or null; back-press, back-stack and
        // indicator handling all key off this result.
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // System bar setup runs before super.onCreate and setContentView, so the window is
        // configured before any content is laid out.
        EdgeToEdgeHelper.INSTANCE.setSystemBarsDetail(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Only on recreation whose saved bundle carries the flag set true, the list that
        // onSaveInstanceState wrote to preferences is pushed back into the in-memory NewsManager.
        if (savedInstanceState != null && savedInstanceState.containsKey("detail_save_instance") && savedInstanceState.getBoolean("detail_save_instance")) {
            if (PreferencesManager.getInstance(this).getNewsList() != null)
                NewsManager.getInstance().saveNewsList(PreferencesManager.getInstance(this).getNewsList());
        }
        // Runs on every create, after the restore, so the persisted copy is used once and a fresh
        // launch never picks up a stale list.
        PreferencesManager.getInstance(this).clearNewsList();
        // Without extras every flag keeps its default, no branch of the fragment chain matches,
        // and the container stays empty.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mStartingPosition = getIntent().getIntExtra("starting position", DEFAULT_ZERO);
            mIsFromAuthorPage = getIntent().getBooleanExtra("author_detail", false);
            mNavigationPos = getIntent().getIntExtra("navigation_position", 0);
            mSelectedDrawerPos = getIntent().getIntExtra("current_drawer_pos", 0);
            mSecPos = getIntent().getIntExtra("section_position", 0);
            bIsNews = getIntent().getBooleanExtra("is_news", false);
            isFromCardSwipe = getIntent().getBooleanExtra("from_card_swipe", false);
            mIsFromHomeWidget = getIntent().getBooleanExtra("from_homewidget", false);
            isVerticalStory = getIntent().getBooleanExtra("is_vertcial_story", false);
            // -1 means no bottom tab should be highlighted; this is checked once navigation has
            // been launched.
            mActiveBottomTabPos = getIntent().getIntExtra("selected_bottom_nav_pos", -1);
            // Only clears the title; separate from bIsFromSearch, which drives the photo branch.
            boolean boolFromSearch = getIntent().getBooleanExtra("bool_frm_search", false);
            mTrendingNewsBool = getIntent().getBooleanExtra("trending", false);
            mNavTitle = getIntent().getStringExtra("nav_title");
            mWidgetTitle = getIntent().getStringExtra("widget_title");
            mCubeBool = getIntent().getBooleanExtra("cube_face_clicked", false);
            mCubeContentBool = getIntent().getBooleanExtra("cube_content", false);
            mCubeUrl = getIntent().getStringExtra("cubeapplink");
            isWebStory = getIntent().getBooleanExtra("is_web_story", false);
            isFullSlider = getIntent().getBooleanExtra("is_full_slider", false);
            // getStringExtra returns null for an absent key, replacing the "" initializers, so
            // these URL and title fields may be null.
            fullSliderDetailUrl = getIntent().getStringExtra("is_full_slider_url");
            isFullWeb = getIntent().getBooleanExtra("is_full_web", false);
            fullWebDetailUrl = getIntent().getStringExtra("is_full_web_url");
            fullWebDetailTitle = getIntent().getStringExtra("section_name");
            fullWebDetailShareUrl = getIntent().getStringExtra("share_url");
            // For these three sources the intent must carry a "bundle" extra holding a "newsItem"
            // parcelable, because getParcelable is called on the bundle directly and the later
            // branches read mNewsItem's fields.
            if (mIsFromHomeWidget || mTrendingNewsBool || isFromCardSwipe) {
                bIsWidget = true;
                setTitle(mNavTitle);
                Bundle homeWidgetBundle = getIntent().getBundleExtra("bundle");
                mNewsItem = homeWidgetBundle.getParcelable("newsItem");
            } else {
                bIsWidget = false;
            }
            mIsHighLightsBool = getIntent().getBooleanExtra("from_highlight", false);
            mIsNotificationBool = getIntent().getBooleanExtra("from_notification", false);
            mIsFromInLineBool = getIntent().getBooleanExtra("isFromInline", false);
            bIsFromSearch = getIntent().getBooleanExtra("is_from_search", false);
            // Read for every launch. When present, bIsFromSearch is overwritten with the bundle's
            // value, so a top-level is_from_search of true becomes false if the bundle lacks that
            // key.
            bundleExtra = getIntent().getBundleExtra("bundle");
            if (bundleExtra != null) {
                isPhotoDetailFromMicroTab = bundleExtra.getBoolean("is_from_micro_tab", false);
                bIsFromSearch = bundleExtra.getBoolean("is_from_search", false);
                isFromPhoto = bundleExtra.getBoolean("is_from_photo", false);
                // The containsKey guards keep an absent key from resetting the top-level value to
                // 0. For example, navigation_position 3 in the intent with no such key in the
                // bundle stays 3.
                if (bundleExtra.containsKey("navigation_position")) {
                    mNavigationPos = bundleExtra.getInt("navigation_position", 0);
                }
                if (bundleExtra.containsKey("section_position")) {
                    mSecPos = bundleExtra.getInt("section_position", 0);
                }
            }
            if (boolFromSearch) {
                setTitle("");
            }
        }
        // Base views are set up before the drag-dismiss container is looked up and filled.
        initViews();
        flDragDismissContainer = findViewById(R.id.fl_drag_dismiss_container);
        // attachToParent is true, so the overlay is added to the container at once; its views are
        // cached for loadData.
        LayoutDragDismissBinding dragDismissBinding = LayoutDragDismissBinding.inflate(getLayoutInflater(), flDragDismissContainer, true);
        flElasticDragDismiss = dragDismissBinding.flElasticDragDismiss;
        progressBar = dragDismissBinding.progressBar;
        tvHeadline = dragDismissBinding.tvHeadline;
        ivBackground = dragDismissBinding.ivBackground;
        flElasticDragDismiss.addListener(new DragDismissListener(this));
        setIsDetailPage(true);
        launchNavigation(ConfigManager.getInstance().getConfiguration(), true);
        scrollNavDrawerToSelectedPos();
        // With -1 every bottom tab is unselected and mHandleTabChange is set; otherwise the tab at
        // the given index is highlighted.
        if (mActiveBottomTabPos == -1) {
            unselectBototmMenuTab();
            mHandleTabChange = true;
        } else {
            selectBottomBarItem(mActiveBottomTabPos);
        }
        // The first matching flag wins, in this order: news, web story, full slider, full web,
        // widget or card swipe, trending, cube, photo. An intent with both is_news and
        // is_web_story true therefore shows a story, not a web story.
        if (bIsNews) {
            if (isVerticalStory) {
                // Vertical stories use the endless fragment; in either case the whole extras
                // bundle is handed over as the fragment's arguments.
                Fragment fragment = new EndlessStoryDetailFragment();

                if (getIntent() != null && getIntent().getExtras() != null) {
                    Bundle bundle = getIntent().getExtras();
                    fragment.setArguments(bundle);
                }
                FragmentHelper.replaceFragment(this, R.id.container, fragment);
            } else {
                Fragment fragment = new DetailFragment();
                if (getIntent() != null && getIntent().getExtras() != null) {
                    Bundle bundle = getIntent().getExtras();
                    fragment.setArguments(bundle);
                }
                FragmentHelper.replaceFragment(this, R.id.container, fragment);
            }
        } else if (isWebStory) {
            Fragment fragment = new WebStoriesDetailFragment();
            if (getIntent() != null && getIntent().getExtras() != null) {
                Bundle bundle = getIntent().getExtras();
                fragment.setArguments(bundle);
            }
            FragmentHelper.replaceFragment(this, R.id.container, fragment);

        } else if (isFullSlider) {
            String deeplinkUrl = fullSliderDetailUrl;
            // Receives the navigation and section positions plus the slider URL, which is null
            // when the extra was absent.
            FullSliderFragment fullSliderFragment = FullSliderFragment.newInstance(mNavigationPos, mSecPos, deeplinkUrl);
            FragmentHelper.replaceFragment(this, R.id.container, fullSliderFragment);
        } else if (isFullWeb) {
            String applink = fullWebDetailUrl;
            String title = fullWebDetailTitle;
            String url = fullWebDetailShareUrl;
            // When the "share_url" extra is missing or empty, the applink doubles as the share
            // URL.
            if (TextUtils.isEmpty(url)) {
                url = applink;
            }
            String shoareUrl = url;
            NewsDetailWebFragment urlFragment = NewsDetailWebFragment.newInstance("", applink, -1, title, -1, false, false,
                    false, false, ConfigManager.getInstance().getDefaultWebUrl(), shoareUrl, true);
            FragmentHelper.replaceFragment(this, R.id.container, urlFragment);
            // Toolbar and bottom menu are hidden after the replace, so the web page fills the
            // screen.
            hideToolBar();
            hideBottomMenu();
        } else if (mIsFromHomeWidget || isFromCardSwipe) {
            // An applink that is present and not "-" goes to category routing, "-" counting as no
            // link. Otherwise a "webkit" template opens the web page; otherwise nodes whose string
            // form contains "story" build a deeplink from the item link. For example, applink "-",
            // template "article" and story nodes lead to launchDeeplinkNewsFromLink(false).
            if (!TextUtils.isEmpty(mNewsItem.applink) && !mNewsItem.applink.equalsIgnoreCase("-")) {
                launchDeeplinkByCategory(false, false, false, false);
            } else {
                if (!TextUtils.isEmpty(mNewsItem.template) && mNewsItem.template.equalsIgnoreCase("webkit")) {
                    launchWebKitPage(mNewsItem, -1, -1, false, false, true);
                } else {
                    if (mNewsItem.nodes != null && mNewsItem.nodes.toString().contains("story")) {
                        launchDeeplinkNewsFromLink(false);
                    } else {
                        // In this fallback the last argument is mIsFromHomeWidget, so a card-swipe
                        // launch passes false here while the webkit case above always passes true.
                        launchWebKitPage(mNewsItem, -1, -1, false, false, mIsFromHomeWidget);
                    }
                }
            }
        } else if (mTrendingNewsBool) {
            // Breaking-news handling runs before routing. The loader is shown only on the applink
            // route, which passes the highlight, notification and inline flags along with
            // isFromBreakingNews true.
            breakingNewsClicked();
            if (!TextUtils.isEmpty(mNewsItem.applink) && !mNewsItem.applink.equalsIgnoreCase("-")) {
                showLoader();
                launchDeeplinkByCategory(mIsHighLightsBool, mIsNotificationBool, mIsFromInLineBool, true);
            } else {
                if (mNewsItem.template.equalsIgnoreCase("webkit")) {
                    launchWebKitPage(mNewsItem, -1, -1, false, true, false);
                } else {
                    Node nodes = mNewsItem.nodes;
                    // If the nodes do not mention "story", this branch launches nothing.
                    if (nodes != null && nodes.toString().contains("story")) {
                        launchDeeplinkNewsFromLink(true);
                    }
                }
            }
        } else if (mCubeBool) {
            if (mCubeContentBool) {
                // This reads mNewsItem, which for cube launches is taken from the "bundle" extra.
                if (mNewsItem == null && bundleExtra != null) {
                    mNewsItem = bundleExtra.getParcelable("newsItem");
                }
                // The cube URL is the page content and the item's applink takes the slot the
                // full-web branch fills with the configured default web URL.
                NewsDetailWebFragment newsDetailFragment = NewsDetailWebFragment.newInstance(mWidgetTitle, mCubeUrl, -1, "",
                        -1, false, false, false, false, mNewsItem.applink, "", false);
                newsDetailFragment.setPageView(mNewsItem.title);
                // Added through addContentFragment rather than replaceFragment like the other
                // branches.
                addContentFragment(newsDetailFragment);
            } else {
                // A cube face with no content flag opens a listing page for the cube URL instead,
                // and the tab-change flag is set so the bottom bar reacts later.
                launchDeepLinkingListingPage(mCubeUrl, "", false, true, DEFAULT_ZERO, false, false);
                mHandleTabChange = true;
            }
        } else if (isPhotoDetailFromMicroTab || bIsFromSearch || isFromPhoto) {
            // All three photo sources need bundleExtra; without it nothing is shown. The bundle
            // itself becomes the album's arguments, with zoom and slide animations.
            if (bundleExtra != null) {
                String sectionName = bundleExtra.getString("section_name");
                addContentFragmentWithAnimation(AlbumDetailFragment.Companion.newInstance(bundleExtra, sectionName), R.anim.zoom_in, 0, R.anim.slide_in_from_left, R.anim.settings_anim_exit);
            }
        }
        enableBackButton(true);
        invalidateOptionsMenu();
        // From here on, each back-stack change re-applies the toolbar styling of the new top
        // fragment.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        // The bottom bar and the content root get their own window-insets listeners.
        ViewCompat.setOnApplyWindowInsetsListener(mBottomBar, new WindowInsetsListener(15));
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new ContentInsetsListener(this, 6));
        // From API 29 this stops the system from drawing a contrast scrim behind the navigation
        // bar, so the edge-to-edge bar stays transparent.
        if (getWindow() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getWindow().setNavigationBarContrastEnforced(false);
        }
    }

    public void scheduleStartPostponedTransition(View sharedElement) {
    }

    /**
     * Fills the drag-dismiss overlay. The progress bar becomes INVISIBLE, which keeps its layout
     * space, the headline is rendered from HTML in legacy mode, and Glide loads the image into the
     * background view.
     */
    public void loadData(String text, String imageUrl) {
        progressBar.setVisibility(View.INVISIBLE);
        tvHeadline.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        Glide.with(this)
                .load(imageUrl)
                .listener(new GlideLoadListener(2))
                .into(ivBackground);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 999 is handled, and both OK and cancelled results are forwarded; other
        // codes stop at super. The result goes to the native page inside DetailFragment, or
        // straight to the endless story fragment.
        if (requestCode == 999 && (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)) {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (currentFragment != null && currentFragment instanceof DetailFragment) {
                Fragment detailFragment = ((DetailFragment) currentFragment).getCurrentFragment();
                if (detailFragment instanceof NewsDetailNativeFragment)
                    detailFragment.onActivityResult(requestCode, resultCode, data);
            } else if (currentFragment != null && currentFragment instanceof EndlessStoryDetailFragment) {
                currentFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onAddPhotoDetailFragment(Fragment fragment, String tag) {
        addContentFragmentWithAnimation(fragment, R.anim.zoom_in, 0, R.anim.slide_in_from_left, R.anim.settings_anim_exit);
    }

    @Override
    public void onBackPressed() {
        // The visible fragment, or DetailFragment's current page, gets the first chance; a true
        // return from its back handler consumes the press and nothing below runs.
        Fragment frag = getCurrentFragment();
        if (frag != null && frag instanceof DetailFragment) {
            Fragment detailFragment = ((DetailFragment) frag).getCurrentFragment();
            if (detailFragment != null && detailFragment instanceof NativeDetailFragment) {
                if (((NativeDetailFragment) detailFragment).handelBackPress())
                    return;
            } else if (detailFragment != null && detailFragment instanceof NewsDetailWebFragment) {
                if (((NewsDetailWebFragment) detailFragment).handleBackPress())
                    return;
            }
        } else if (frag != null && frag instanceof NativeDetailFragment) {
            // Native stories opened from the home widget or card swipe report read percentage and
            // finish at once, so no result intent is set.
            if (mIsFromHomeWidget || isFromCardSwipe) {
                ((NativeDetailFragment) frag).sendStoryReadPercentageToGA();
                finish();
                return;
            }
            if (((NativeDetailFragment) frag).handelBackPress())
                return;
        } else if (frag != null && frag instanceof NewsDetailWebFragment) {
            // Unlike the native case above, only home-widget launches take this shortcut;
            // card-swipe web pages fall through to the fragment's own back handling.
            if (mIsFromHomeWidget) {
                ((NewsDetailWebFragment) frag).sendStoryReadPercentageToGA();
                finish();
                return;
            }
            if (((NewsDetailWebFragment) frag).handleBackPress())
                return;
        }
        // Defaults to the starting position; DetailFragment and WebStoriesDetailFragment report
        // their current page instead.
        int currentViewPosition = mStartingPosition;
        if (getCurrentFragment() != null && getCurrentFragment() instanceof DetailFragment) {
            currentViewPosition = ((DetailFragment) getCurrentFragment()).getCurrentViewPostion();
        } else if (getCurrentFragment() != null && getCurrentFragment() instanceof WebStoriesDetailFragment) {
            currentViewPosition = ((WebStoriesDetailFragment) getCurrentFragment()).getCurrentViewPosition();
        }
        Intent intent = new Intent();
        intent.putExtra("starting position", mStartingPosition);
        intent.putExtra("current position", currentViewPosition);
        intent.putExtra("message", getSSEMessage());
        intent.putExtra("Notification Hub", getSSEDefaultNav());
        // The result code is the custom value 1111, not RESULT_OK, so the caller must match it.
        // The extras also carry the message and default navigation from the base class.
        setResult(1111, intent);

        // A home-widget launch with a single back-stack entry finishes the activity rather than
        // letting super pop its only entry.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1 && mIsFromHomeWidget) {
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.LOGD("Callack", "Detail Stopped");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.LOGD("Callack", "Detail Paused");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.LOGD("Callack", "Detail Resumed");
        hideLatestStoryPill();
        // Records this class as the current activity; onDestroy resets it to null.
        LifecycleUtil.setCurrentActivity(this.getClass());
        hideStickyFromToolBar();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.LOGD("Callack", "onStart");
        // An in-app message is requested on every start, including returns from the background.
        MoEInAppHelper.getInstance().showInApp(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.LOGD("Callack", "Detail Destroyed");
        // The in-memory list is dropped here; recreation relies on the copy written to preferences
        // in onSaveInstanceState.
        NewsManager.getInstance().clearNewsList();
        LifecycleUtil.setCurrentActivity(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Any exception from writing the flag or the list is swallowed, so saving state cannot
        // crash the activity; the restore in onCreate then finds no list.
        try {
            outState.putBoolean("detail_save_instance", true);
            PreferencesManager.getInstance(this).saveNewsList(NewsManager.getInstance().getNewsList());
        } catch (Exception e) {

        }
    }

    @Override
    public void unregisterGCM() {

    }

    @Override
    public void onBackStackChanged() {
        // Re-applies title and toolbar colours for whichever fragment is now on top.
        // DetailFragment hands on to its current page, and each type calls its own
        // handleToolBarColor. Exceptions are printed, not rethrown.
        try {
            Fragment fragment = getCurrentFragment();
            if (fragment != null) {
                if (fragment instanceof CategoryDeeplinkFragment) {
                    ((CategoryDeeplinkFragment) fragment).setToolBarTitle();
                    ((CategoryDeeplinkFragment) fragment).setBackButtonColor();
                } else if (fragment instanceof DetailFragment) {
                    ((DetailFragment) fragment).setToolBarTitle();
                    Fragment detailFragment = ((DetailFragment) fragment).getCurrentFragment();
                    if (detailFragment instanceof NativeDetailFragment) {
                        ((NativeDetailFragment) detailFragment).handleToolBarColor();
                    } else if (detailFragment instanceof DeeplinkingNewsDetailFragment) {
                        ((DeeplinkingNewsDetailFragment) detailFragment).handleToolBarColor();
                    } else if (detailFragment instanceof NewsDetailWebFragment) {
                        ((NewsDetailWebFragment) detailFragment).handleToolBarColor();
                    }
                } else if (fragment instanceof DeeplinkingNewsDetailFragment) {
                    ((DeeplinkingNewsDetailFragment) fragment).handleToolBarColor();
                } else if (fragment instanceof NewsDetailWebFragment) {
                    ((NewsDetailWebFragment) fragment).handleToolBarColor();
                } else if (fragment instanceof NativeDetailFragment) {
                    ((NativeDetailFragment) fragment).handleToolBarColor();
                }
                LogUtils.LOGD("BackStackChanged", "currentFragment = " + fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Builds a news deeplink whose subcategory is derived from the story link's host
    public final void launchDeeplinkNewsFromLink(boolean isHighLightsAdded) {
        // The initial value is overwritten by every branch below. Hosts are matched by substring
        // in this order and the first match wins.
        String type = "profit";
        String id = mNewsItem.id;
        String mediaLink = mNewsItem.link;
        // With an empty link or id nothing is launched.
        if (TextUtils.isEmpty(mediaLink) || TextUtils.isEmpty(id)) {
            return;
        }
        if (mediaLink.contains("profit.velvino.com")) {
            type = "profit";
        } else if (mediaLink.contains("sports.velvino.com")) {
            type = "sports";
        } else if (mediaLink.contains("gadgets.velvino.com")) {
            type = "gadgets";
        } else if (mediaLink.contains("food.velvino.com")) {
            // The food host maps to the subcategory "cooks", not "food".
            type = "cooks";
        } else if (mediaLink.contains("khabar.velvino.com") || mediaLink.contains("ndtv.in")) {
            type = "khabar";
        } else if (mediaLink.contains("auto.velvino.com")) {
            type = "auto";
        } else if (mediaLink.contains("swachhindia")) {
            type = "swachhindia";
        } else if (mediaLink.contains("movies.velvino.com")) {
            type = "movies";
            // category is only read for movie links; a "movies-review" category gives its own
            // subcategory.
            if (mNewsItem.category.equalsIgnoreCase("movies-review")) {
                type = "movies-review";
            }
        } else if (mediaLink.contains("velvino.com/business")) {
            type = "profit";
        } else if (mediaLink.contains("swachhindia.velvino.com")) {
            type = "swachhindia";
        } else if (mediaLink.contains("swirlster.velvino.com")) {
            type = "swirlster";
        } else if (mediaLink.contains("doctor.velvino.com")) {
            type = "doctor";
        } else {
            // Any host not matched above gets the default subcategory.
            type = "ndtv";
        }
        // For example, a sports-subdomain link with id 123 yields
        // "...category=news&subcategory=sports&id=123".
        String deeplink = "ndtv://category=news&subcategory=" + type + "&id=" + id;
        // Positions are passed as -1, and of the boolean flags only the highlight flag comes from
        // the caller.
        launchDeeplinkNews(mNewsItem, deeplink, -1, -1, id, false, false, isHighLightsAdded, false);
    }

    // Opens the news item's applink in the screen matching its deeplink category
    public final void launchDeeplinkByCategory(boolean isHighLightsAdded, boolean isNotification, boolean isFromInline, boolean isFromBreakingNews) {
        ConfigManager configManager = ConfigManager.getInstance();
        if (configManager != null) {
            // A null category launches nothing. Otherwise a template is looked up through the
            // navigation index, but only when that index is not -1.
            String category = configManager.getDeeplinkCategory(mNewsItem.applink);
            if (category != null) {
                int index = configManager.getNavigationIndexBasedOntitle(category);
                String template = null;
                if (index > -1) {
                    template = configManager.getNavigationTypeBasedOnIndex(index);
                }
                // && binds tighter than ||, so this branch is taken either when the template is
                // "newshome" or when the category equals the English name or its localized form;
                // the later branches follow the same pattern.
                if (!TextUtils.isEmpty(template) && template.equalsIgnoreCase("newshome") || category.equalsIgnoreCase("News") ||
                        category.equalsIgnoreCase("\u0916\u093c\u092c\u0930\u0947\u0902")) {
                    String id = ConfigManager.getDeeplinkingId(mNewsItem.applink);
                    launchDeeplinkNews(mNewsItem, mNewsItem.applink, mNavigationPos, mSecPos, id, isHighLightsAdded, isNotification, false, isFromInline);
                } else if (!TextUtils.isEmpty(template) && (template.equalsIgnoreCase("newvideo")) || category.equals("video")
                        || (category.equals("videos") || category.equals("\u0935\u0940\u0921\u093f\u092f\u094b"))) {
                    String id = "", type = "";
                    // The id is the text after the first "id=". For example, "...&id=987" gives
                    // "987"; with no "id=" the id stays empty.
                    String ids[] = mNewsItem.applink.split("id=");
                    if (ids.length > 1 && ids[1] != null) {
                        id = ids[1];
                    }
                    String title = mNewsItem.title;
                    if (title == null) {
                        title = "";
                    }
                    // The item's media source id and the id parsed above resolve the video type,
                    // which picks the video screen to launch.
                    type = UrlUtils.getVideoUrl(id, this, mNewsItem.mediaSourceId);
                    launchVideoDetailBasedOnType(type, mNewsItem, mNewsItem.applink, mNavigationPos, mSecPos, isNotification, false, isFromBreakingNews, isFromInline, false, -1, isNotification, title, id, mNewsItem.media_ads, mNewsItem.show);
                } else if (!TextUtils.isEmpty(template) && template.equalsIgnoreCase("newphoto") || category.equalsIgnoreCase("photo") || category.equals("photos") || category.equals("\u092b\u094b\u091f\u094b")) {
                    launchDeeplinkningPhoto(mNewsItem, mNewsItem.applink, mNavigationPos, mSecPos, isNotification, false, isFromBreakingNews, isFromInline, false, null, null, "");
                } else if (category.equalsIgnoreCase("Live TV") || category.equals("\u0932\u093e\u0907\u0935 \u091f\u0940\u0935\u0940")) {
                    launchDeepLinkingLiveTV(mNewsItem.applink, mNavigationPos, mSecPos, isNotification, false, isFromBreakingNews, isFromInline, false, mNewsItem.link, -1, new Gson().toJson(mNewsItem.nodes), mNewsItem.thumb_image, mNewsItem.asset_key);
                } else if (category.equalsIgnoreCase("News Beeps") || category.equals("\u0928\u094d\u092f\u0942\u091c\u093c \u092c\u094d\u0930\u0940\u092b")) {
                    launchDeeplinkingNewsBeeps(mNewsItem.applink, mIsNotificationBool);
                } else {
                    // Any category not matched above opens a generic listing page for the applink.
                    launchDeepLinkingListingPage(mNewsItem.applink, "", isNotification, false, mNavigationPos, mIsFromHomeWidget, false);
                }
            }
        }
    }

    /**
     * Static accessor so code outside the class can reach the overlay container of a given
     * activity.
     */
    public static FrameLayout getFlDragDismissContainer(Detailactiivity activity) {
        return activity.flDragDismissContainer;
    }

    /**
     * Spotlight styling: toolbar and bottom bar take the spotlight colour, the back arrow and
     * share icon are tinted, the status bar is black and the bottom bar enters its premium state.
     */
    public void setToolbarIconColorForSpotlight() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(ConfigManager.getInstance().getSpotlightColor(this));
            changeBackArrowColor(R.color.spotlight_hyper_link_color);
            tintShareIcon(R.color.spotlight_hyper_link_color);
        }
        if (getWindow() != null) {
            getWindow().setStatusBarColor(UiUtil.getColorWrapper(this, android.R.color.black));
        }
        if (mBottomBar != null) {
            mBottomBar.setBackgroundColor(ConfigManager.getInstance().getSpotlightColor(this));
        }
        setBottomBarPremiumState(true);
    }

    /**
     * Restores the primary toolbar colour, black status bar and standard bottom-bar colour; a
     * missing toolbar or bottom bar is skipped.
     */
    public void setDefaultColorToolbar() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        if (getWindow() != null) {
            getWindow().setStatusBarColor(UiUtil.getColorWrapper(this, android.R.color.black));
        }
        if (mBottomBar != null) {
            mBottomBar.setBackgroundColor(UiUtil.getColorWrapper(this, R.color.status_color));
        }
    }

    public void hideIndicatorLayout() {
        // The layout may not contain the indicator, so a null lookup is tolerated.
        FrameLayout fl_indicator = (FrameLayout) findViewById(R.id.indicatorLayout);
        if (fl_indicator != null) {
            fl_indicator.setVisibility(View.GONE);
        }
    }

    public void hideLatestStoryPill() {
        AppCompatTextView tvLatestStory = (AppCompatTextView) findViewById(R.id.txtLatestStory);
        if (tvLatestStory != null) {
            tvLatestStory.setVisibility(View.GONE);
        }
    }

    /**
     * Only DetailFragment shows the indicator; for any other fragment, or none, the layout is
     * hidden.
     */
    public void handleIndicatorVisibility() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if(currentFragment instanceof DetailFragment){
            ((DetailFragment) currentFragment).showIndicator();
        }else {
            hideIndicatorLayout();
        }
    }

    public void hideAuthorIndicatorLayout() {
        FrameLayout fl_indicator = (FrameLayout) findViewById(R.id.indicatorLayout);
        if (fl_indicator != null) {
            Fragment currentFragment = getCurrentFragment();
            // The indicator is hidden only while the author detail fragment is on top; otherwise
            // its visibility is left alone.
            if (currentFragment != null && currentFragment instanceof AuthorDetailFragment) {
                fl_indicator.setVisibility(View.GONE);

            }
        }
    }


    /**
     * The values are only stored here and read at the next assist request; a null title is passed
     * through as-is.
     */
    public void setAssistContent(String url, String title) {
        assistUrl = url;
        assistTitle = title;
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @Override
    public void onProvideAssistContent(AssistContent outContent) {
        super.onProvideAssistContent(outContent);
        // Falls back to the news item's link and keeps it in assistUrl, so later requests reuse
        // it. With no URL at all, no web URI or structured data is provided.
        if (TextUtils.isEmpty(assistUrl) && mNewsItem != null) {
            assistUrl = mNewsItem.link;
        }
        if (TextUtils.isEmpty(assistUrl)) {
            return;
        }
        Uri uri = Uri.parse(assistUrl);
        outContent.setWebUri(uri);
        String structuredData;
        try {
            // Describes the page as an Article with its title and the URI just set; on
            // JSONException the structured data is null.
            structuredData = new JSONObject()
                    .put("@type", "Article")
                    .put("name", assistTitle)
                    .put("url", outContent.getWebUri())
                    .toString();
        } catch (JSONException e) {
            e.printStackTrace();
            structuredData = null;
        }
        outContent.setStructuredData(structuredData);
    }

    @Override
    public void setStatusBarParams() {
        // The system-bar-backgrounds flag is needed for setStatusBarColor to take effect; clearing
        // the UI visibility flags removes the light-status-bar flag, so icons draw light on the
        // dark colour.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.live_tv_background));
        getWindow().getDecorView().setSystemUiVisibility(0);
    }

    @Override
    public void registerGCM() {
        // Registration goes through FcmRegisterUtil, which sends the current token to the server.
        FcmRegisterUtil.updateGcmToNdtvServer();
    }

}
