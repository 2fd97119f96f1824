/*
 * Shows one navigation section's stored news stories as pages in a FlipViewController and keeps
 * the host activity's toolbar, drawer and menus in step with the page on screen. onCreate reads
 * the section from ConfigManager. onActivityCreated then starts a CursorLoader on the news
 * provider, filtered by section title, and asks SyncHelper for a fresh feed whose result comes
 * back through a DetachableResultReceiver. Each onLoadFinished rebuilds mFlipNewsList from the
 * cursor, inserts swipe-ad placeholders when online, and wraps the stories in FRONT and LAST
 * pages. Flip callbacks keep mCurrentNewsPos and the cached story fields current; the share
 * getters and the tap handling in performClick read those fields.
 */
package com.velvino.core.FlipNews.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.velvino.core.FlipNews.adapter.FlipNewsAdapter;
import com.velvino.core.FlipNews.flip.FlipViewController;
import com.velvino.core.R;
import com.velvino.core.ads.utility.AdUtils;
import com.velvino.core.common.util.util.ImageUtils;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.cricket.ui.WebViewFragment;
import com.velvino.core.deeplinking.io.OnDeepLinkingInterface;
import com.velvino.core.lotame.LotameHandler;
import com.velvino.core.provider.NewsContract;
import com.velvino.core.sync.SyncHelper;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.ui.NewsListingFragment;
import com.velvino.core.ui.widgets.BaseFragment;
import com.velvino.core.io.DetachableResultReceiver;
import com.velvino.core.util.FirebaseAnalyticsHelper;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static com.velvino.core.utils.LogUtils.LOGD;
import static com.velvino.core.utils.LogUtils.LOGE;
import static com.velvino.core.utils.LogUtils.LOGV;

/**
 * The host activity must implement HyperLinkClickedListener, OnDeepLinkingInterface and
 * HighlightTitleListener, because onAttach casts to them. Several calls also cast it straight to
 * HomeActivity or BaseActivity.
 */
public class FlipNewsFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener,
        FlipViewController.OnDrawerListener, FlipViewController.ViewFlipListener, BaseFragment.HighlightsCommentListener, BaseFragment.NewsLinkClikListener , DetachableResultReceiver.Receiver {

    /**
     * Item type for the cover page that addFrontLastPageToList puts at index 0. The same value is
     * the request code that onActivityResult checks for a finished share.
     */
    public static final int FRONT = 1001;
    /**
     * Item type for the closing page appended after the last story.
     */
    public static final int LAST = 9009;
    private static final String TAG = LogUtils.makeLogTag(FlipNewsFragment.class);
    /**
     * Backs the adapter and is rebuilt on every load, so once filled, index 0 is the FRONT page
     * and stories start at index 1.
     */
    public List<NewsItems> mFlipNewsList = new ArrayList<NewsItems>();
    /**
     * Copy of the plain story rows, taken before ad and FRONT/LAST entries are inserted; the
     * adapter gets it alongside the full list.
     */
    private List<NewsItems> mCopiedFlipNewsList = new ArrayList<NewsItems>();
    /**
     * Starts at 1 so the first selection lands on the first story rather than the FRONT page.
     */
    private int mCurrentNewsPos = 1;
    private FlipViewController mFlipView;
    private FlipNewsAdapter mAdapter;
    private int mNavPos;
    private int mSecPos;
    private Navigation mNavigation;
    private String mSecTitle;
    private String mUrl;
    private String adStatus;
    /**
     * Set when the fallback ad is tapped, so that onResume can return to the ad page stored in
     * mCurrentAdPos.
     */
    private boolean bIsAdView;
    private int mCurrentAdPos;
    /**
     * While true, fillList ignores the cursor and leaves the list empty.
     */
    private boolean bIsFragmentStopped;
    private boolean bIsFromNotification;
    private static final String FLIP_NEWS_TAG = "flip_news";
    private static final String HIGHLIGHTS = "highlights";
    private TextView mEmptyView;
    private FloatingActionButton goToTopView;
    private String mAdUrl;
    private String mStoryLink;
    private String mStoryTitle;
    private String mStoryId;
    private String mStoryCategory;
    private BaseActivity mActivity;
    private BaseFragment.HyperLinkClickedListener mHyperLinkListner;
    private LoaderManager.LoaderCallbacks<Cursor> mCallbacks;
    private ProgressBar loader,mCircularLoader;
    private int mTotalAds;
    protected SyncHelper mSyncHelper;
    protected DetachableResultReceiver mReceiver;
    /**
     * Only page 1 is requested here; requestFeed clears the section's stored rows when it fetches
     * page 1 online.
     */
    private int mPage = 1;
    /**
     * Matches rows whose section column equals the single argument, always mSecTitle; both the
     * loader query and clearData use it.
     */
    protected static final String SELECTION = new StringBuffer("section").append("=?").toString();
    private OnDeepLinkingInterface mDeeplinkListener;
    private BaseFragment.HighlightTitleListener mSectionTitleListener;
    private String mStoryIdentifier;
    /**
     * Scratch values for scaleBitmap, reset to 1 after each scale.
     */
    Point outSize = new Point();
    float destWidth = 1, destHeight = 1;
    /**
     * elapsedRealtime of the last accepted click, used by onClick to drop taps less than one
     * second apart.
     */
    private long mLastClickedTime = 0;

    @Override
    public void setScreenName() {

    }

    @Override
    public void onStart() {
        super.onStart();
        bIsFragmentStopped = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before extractArguments; the cast requires the host to be a HomeActivity.
        if(getActivity()!=null){
            ((HomeActivity) getActivity()).hideIMBannerAd();
        }

        extractArguments();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mHyperLinkListner = (BaseFragment.HyperLinkClickedListener) activity;
        mDeeplinkListener = (OnDeepLinkingInterface) activity;
        mSectionTitleListener = (BaseFragment.HighlightTitleListener) activity;
        if(activity != null && activity instanceof BaseActivity){
            mActivity = (BaseActivity) activity;
            mActivity.showOverflowMenu(false);
        }
    }

    /**
     * Requires "navigation_position" to match an entry in ConfigManager that has at least one
     * section. The feed URL always comes from the first section. When adstatus is "1", the ad site
     * id comes from the first section if it is non-empty, otherwise from the navigation entry. For
     * example, an empty section id with a navigation id set uses the navigation id.
     */
    private void extractArguments() {
        Bundle bundle = getArguments();
        mNavPos = bundle.getInt("navigation_position");
        mSecPos = bundle.getInt("section_position");
        mNavigation = ConfigManager.getInstance().getNavigation(mNavPos);
        bIsFromNotification = bundle.getBoolean("from_notification");
        mSecTitle = mNavigation.title;
        mUrl = mNavigation.section.get(0).url;
        adStatus = mNavigation.adstatus;
        if (adStatus != null && adStatus.equalsIgnoreCase("1")) {
            if(!TextUtils.isEmpty(mNavigation.section.get(0).dfp_ad_site_id)){
                mAdUrl = mNavigation.section.get(0).dfp_ad_site_id;
            }else{
                mAdUrl = mNavigation.dfp_ad_site_id;
            }
            LOGD(TAG, "Ads enabled");
        } else {
            LOGD(TAG, "Ads disbled");
        }
        // initLoader in onActivityCreated registers these callbacks.
        mCallbacks = this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flip_news_fragment, container, false);
        mFlipView = (FlipViewController) view.findViewById(R.id.flip_view_controller);
        mEmptyView = (TextView) view.findViewById(R.id.empty_view);
        goToTopView = (FloatingActionButton) view.findViewById(R.id.fab);
        loader = (ProgressBar)view.findViewById(R.id.loader);
        mCircularLoader = (ProgressBar)view.findViewById(R.id.circular_loader);
        if (loader != null) {
            loader.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(view.getContext(), R.color.theme_primary), PorterDuff.Mode.SRC_IN);
        }
        // RGB_565 uses two bytes per pixel instead of four, which halves the memory of the bitmaps
        // drawn during flip animations.
        mFlipView.setAnimationBitmapFormat(Bitmap.Config.RGB_565);
        mFlipView.setOnViewFlipListener(this);
        mSyncHelper = SyncHelper.getSyncHelper(getActivity());
        // The Handler binds to the thread running onCreateView, so onReceiveResult is delivered on
        // the UI thread and can touch views.
        mReceiver = new DetachableResultReceiver(new Handler());
        mReceiver.setReceiver(this);
        setNavigationTitle(mSecTitle);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (null != getActivity() && getActivity() instanceof BaseActivity && null != ((BaseActivity) getActivity()).getActionBarToolbar()) {
            // make the toolbar visible again and animate it into place
            ((BaseActivity) getActivity()).getActionBarToolbar().setVisibility(View.VISIBLE);
            ViewCompat.animate(((BaseActivity) getActivity()).getActionBarToolbar())
                    .translationY(0f)
                    .alpha(1.0f)
                    .setDuration(500)
                    .setInterpolator(new DecelerateInterpolator());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The loader starts first so that rows already stored show up, while requestFeed fetches
        // new ones. The adapter is created on every call over the same list object. mAdapter was
        // just assigned, so in practice only an empty list triggers a new feed request.
        super.onActivityCreated(savedInstanceState);
        initLoader(mNavPos, null, mCallbacks, getLoaderManager());
        showLoader();
        setFlipViewAdapter();

        if (mAdapter == null || !(mFlipNewsList.size() > 0)) {
            LOGD(TAG, "Fresh launch refresh data ");
            requestFeed(mReceiver,mUrl, mPage);
        } else {
            //Adapter is already set and the data set hasn't changed, navigating back from the detail screen.
            LOGD(TAG, "Back press from detail page, do not refresh data ");
        }
    }


    /**
     * Deleting the section's rows only when online and on page 1 keeps the stored stories visible
     * offline. SyncHelper then fetches the page for mSecTitle.
     */
    protected void requestFeed(DetachableResultReceiver receiver, String url, int page) {
        if(NetworkUtil.isInternetOn(getActivity()) && page==1)
            clearData();
        LOGD(TAG,mSecTitle);
        mSyncHelper.requestFeed(receiver, url, page, true, mSecTitle);

    }


    private void clearData(){
        LOGD(TAG,"Iam called cleardata");
        try{
            // Deletes every stored row of this section; any exception is logged and swallowed, so
            // the feed request still goes ahead.
            getActivity().getContentResolver().delete(NewsContract.NewsItems.CONTENT_URI,SELECTION,new String[]{mSecTitle});
            LOGD(TAG,"existing row deleted");
        }catch (Exception ex){
            LOGE(TAG,ex.getMessage());
        }

    }

    /**
     * The ad map is cleared first because the list and its ad positions are rebuilt on every load.
     */
    private void addMagazineAdIfEnabled() {
        if (AdUtils.isNewsbeepsSwipeAdsEnabled()) {
            mAdapter.clearAdMap();
            addNativeAdItems();
        } else {
            LOGD("Ads", "Ads not enabled");
        }
    }

    /**
     * Inserts a placeholder of type 1002 after every (frequency − 1) stories. Each insertion
     * shifts later items, and the loop re-checks the grown size each time. For example, frequency
     * 4 with 10 stories puts ads at 3, 7 and 11, then stops at 15 ≥ 13. A frequency of 1 or less
     * inserts nothing. This runs before the FRONT page is added, so each ad ends up one index
     * later. j only feeds the logs.
     */
    private void addNativeAdItems() {

        int j = 0;
        int adFrequency = AdUtils.getNewsBeepsSwipeAdsFrequency() - 1;
        int i = adFrequency;
        while (i > 0 && i < mFlipNewsList.size()) {
            NewsItems adsItem = new NewsItems();
            adsItem.itemType = 1002;
            mFlipNewsList.add(i, adsItem);
            mTotalAds++;
            LOGD("Swipe Ads", ":" + i);
            LOGD("Swipe Ads", ":" + adFrequency);
            LOGD("Swipe Ads", ":" + j);
            j++;
            LOGD("Swipe Ads", ":" + j);
            i = i + AdUtils.getNewsBeepsSwipeAdsFrequency();
            LOGD("Swipe Ads", ":" + i);
        }

    }

    /**
     * Returns early when detached, leaving mAdapter as it was. Otherwise it creates a new adapter
     * over the shared lists and, if items exist, reselects mCurrentNewsPos. This keeps the page
     * that was open when the view is rebuilt.
     */
    private void setFlipViewAdapter() {
        if (getActivity() == null)
            return;
        mAdapter = new FlipNewsAdapter(getActivity(), mFlipNewsList, this, this,mCopiedFlipNewsList);
        mFlipView.setAdapter(mAdapter);
        mFlipView.setDrawerListener(this);
        if (mAdapter != null && mFlipNewsList.size() > 0) {
            LOGD(TAG, "Posotion:" + getCurrentPosition());
            mFlipView.setSelection(getCurrentPosition());
            // The back-to-top button appears only on a story page (type 0) that is past index 3
            // and not the final LAST page. Its tag carries the position because onClick unboxes
            // every tag.
            if (mFlipNewsList.get(getCurrentPosition()).itemType != 1002 && getCurrentPosition() > 3 && getCurrentPosition() < mAdapter.getCount() - 1
                    && mFlipNewsList.get(getCurrentPosition()).itemType == 0) {
                goToTopView.setVisibility(View.VISIBLE);
                goToTopView.setOnClickListener(this);
                goToTopView.setTag(getCurrentPosition());
            } else {
                goToTopView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * After the data changes, the cached story fields and toolbar are reapplied for the remembered
     * position, because the item at that index may now differ.
     */
    private void notifiyAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mFlipNewsList != null && mFlipNewsList.size() > 0) {
            saveNewsItemParamas(getCurrentPosition());
            updateToolBarItems(getCurrentPosition());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getActivity() == null)
            return;

        // Only a successful result for the FRONT request code shows the share-success toast.
        if (resultCode == getActivity().RESULT_OK && requestCode == FlipNewsFragment.FRONT) {
            Toast.makeText(getActivity(), R.string.share_success, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {

        if (getActivity() == null)
            return;
        // Every view wired to this listener needs an Integer tag, since a null tag cannot be
        // unboxed. The debounce check comes after this cast.
        int index = (int) v.getTag();
        // Taps within 1000 ms of the last accepted one are dropped, so opening a story twice is
        // avoided.
        if (SystemClock.elapsedRealtime() - mLastClickedTime < 1000)
            return;

        mLastClickedTime = SystemClock.elapsedRealtime();
        switch (v.getId()) {
            case R.id.fab:
                showLoader();
                goToTopView.setVisibility(View.GONE);
                GAHandler.getInstance(getActivity()).SendClickEvent(mSecTitle," Back to Top flip");
                Bundle params = new Bundle();
                params.putString("title",mSecTitle+" Back to Top flip");
                FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("Flip_Event",params);
                // The jump to index 1, the first page after FRONT, waits 1500 ms with touch
                // flipping disabled by showLoader. hideLoader turns flipping back on afterwards.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveNewsItemParamas(1);
                        updateToolBarItems(1);
                        mFlipView.setSelection(1);
                        hideLoader();
                    }
                }, 1500);

                break;
            // Headline and image taps open the page in mCurrentNewsPos, not the tagged index.
            case R.id.headline:
            case R.id.story_img_view:
                performClick(mCurrentNewsPos);
                break;
            // Remembers the ad page so onResume can return to it. The fallback URL goes to an
            // external app when its scheme is market; otherwise it opens in a WebViewFragment
            // through HomeActivity.
            case R.id.ndtv_adView:
                bIsAdView = true;
                mCurrentAdPos = index;
                String redirectionUrl = AdUtils.getNdtvAdFallbackUrl();
                LOGD(TAG,redirectionUrl);
                if(Uri.parse(redirectionUrl).getScheme().equals("market")){
                    launchIntent(redirectionUrl);
                }
                else if (getActivity() != null && getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).onHyperLinkTextClicked(WebViewFragment.newInstance(redirectionUrl),getClass().getName(),redirectionUrl);
                }
                break;
            default:
                performClick(mCurrentNewsPos);
                break;
        }
    }

    private void launchIntent(String redirectionUrl) {
        try {
            Intent intent  = new Intent (Intent.ACTION_VIEW);
            intent.setData(Uri.parse(redirectionUrl));
            android.view.View view= getView();

            Activity mActivity = (Activity) view.getContext();
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {

            Uri marketUri = Uri.parse(redirectionUrl);
            String url = "https://play.google.com/store/apps/" + marketUri.getHost() + "?" + marketUri.getQuery();
            ((HomeActivity) getActivity()).onHyperLinkTextClicked(WebViewFragment.newInstance(url),getClass().getName(),url);
            LOGD(TAG, "Launching Webview" + url);
        }


    }

    /**
     * Index of the page the reader is on, updated both during and after flips.
     */
    public int getCurrentPosition() {
        return mCurrentNewsPos;
    }

    /**
     * This and the next getters return the fields that saveNewsItemParamas caches for the current
     * story page.
     */
    public String getNewsItemLink() {
        return mStoryLink;
    }

    public String getNewsItemTitle() {
        return mStoryTitle;
    }

    public String getNewsItemCategory() {
        return mStoryCategory;
    }

    public String getNewsItemId() {
        return mStoryId;
    }

    /**
     * Returns null when there is no view or activity, or when writing the image fails with an
     * IOException. Otherwise it returns a file Uri for a scaled screenshot of the flip view.
     */
    public Uri getScreenshotUri() {

        Uri imgUri = null;
        if (mFlipView == null || getActivity() == null)
            return null;
        Bitmap bitmap = getScreenshot();

        if (bitmap != null) {
            LOGD(HIGHLIGHTS, "Bitmap created");
            try {
                File imgFile = ImageUtils.createImageFile(getActivity());
                ImageUtils.saveImage(bitmap, imgFile);
                if (imgFile != null) {
                    imgUri = Uri.fromFile(imgFile);
                    LOGD(HIGHLIGHTS, "image uri:" + imgUri.toString());
                }

            } catch (IOException e) {
                LOGD(TAG, e.getMessage());
                e.printStackTrace();
            }
        }


        return imgUri;
    }

    private Bitmap getScreenshot() {

        // The drawing cache is turned on just for this capture and destroyed afterwards. The copy
        // is taken first, so the returned bitmap no longer depends on the cache.
        mFlipView.setDrawingCacheEnabled(true);
        //Create a Bitmap and reduce its width
        Bitmap mScreenshot = scaleBitmap(mFlipView.getDrawingCache());
        mScreenshot = mScreenshot.copy(Bitmap.Config.RGB_565, true);
        mFlipView.destroyDrawingCache();
        mFlipView.setDrawingCacheEnabled(false);


        return mScreenshot;

    }

    /**
     * On SDK 13 and later the target width is the display width divided by 1.5, and the height
     * follows the bitmap's aspect ratio. For example, a 1080-pixel display gives 720, so a
     * 1080×1920 capture becomes 720×1280. Older SDKs use the full display width.
     */
    private Bitmap scaleBitmap(Bitmap mFile) {

        WindowManager w = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display d = w.getDefaultDisplay();

        if (Build.VERSION.SDK_INT >= 13) {
            d.getSize(outSize);
            destWidth = (outSize.x) / (float) 1.5;
            destHeight = outSize.y;
        } else {
            destWidth = d.getWidth();
            destHeight = d.getHeight();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = mFile;

        float currentWidth = bitmap.getWidth();
        float currentHeight = bitmap.getHeight();
        // scale to the target width, keeping the aspect ratio
        bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(destWidth), Math.round(destWidth * currentHeight / currentWidth), true);

        // Reset so the next call starts from fresh values in these shared fields.
        destWidth = 1;
        destHeight = 1;

        return bitmap;
    }

    public String getNewsItemIdentifier() {
        return mStoryIdentifier;
    }

    /**
     * Fires when a flip settles. It updates the back-to-top button, sends a "-Flips" screen view
     * and event for the section, then caches the new page's story and updates the toolbar.
     */
    @Override
    public void onViewFlipped(View view, int position) {
        LOGD(TAG, "Flipped to page :" + position);
        LOGD(FLIP_NEWS_TAG, "highlights");

        // The same rule as in setFlipViewAdapter; requiring type 0 already excludes ad pages of
        // type 1002.
        if (mFlipNewsList != null && position > 3 && position < mAdapter.getCount() - 1
                && mFlipNewsList.get(position).itemType == 0) {
            goToTopView.setVisibility(View.VISIBLE);
            goToTopView.setOnClickListener(this);
            goToTopView.setTag(position);
        } else {
            goToTopView.setVisibility(View.GONE);
        }
        if(mSecTitle != null){
            GAHandler.getInstance(getActivity()).SendScreenView(mSecTitle+"-Flips");
            Bundle params = new Bundle();
            params.putString(mSecTitle,"Flips");
            FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent(mSecTitle,params);
        }
        if (mAdapter != null && mAdapter.getCount() > 0) {
            saveNewsItemParamas(position);
            updateToolBarItems(position);
        }
    }

    /**
     * Sets the position while the flip is still running, so a tap during the animation targets the
     * incoming page.
     */
    @Override
    public void onViewFlipInProgress(int position) {
        mCurrentNewsPos = position;
    }

    private void showBottomMenu() {
        if (null != getActivity() && getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).showBottomMenu(); // sets the visiblity of bottom bar
    }

    /**
     * Ad pages are skipped, so the position and the share fields keep the previous page's values.
     * Out-of-range positions are ignored too.
     */
    private void saveNewsItemParamas(int position) {
        if (position < mFlipNewsList.size() && position >= 0) {
            if (mFlipNewsList.get(position).itemType != 1002) {
                mCurrentNewsPos = position;
                mStoryLink = mFlipNewsList.get(mCurrentNewsPos).link;
                mStoryTitle = mFlipNewsList.get(mCurrentNewsPos).getTitle();
                mStoryCategory = mFlipNewsList.get(mCurrentNewsPos).category;
                mStoryId = mFlipNewsList.get(mCurrentNewsPos).id;
                mStoryIdentifier = mFlipNewsList.get(mCurrentNewsPos).identifier;
            }
        }
    }

    /**
     * FRONT and LAST pages hide the overflow menu. Ad pages hide it, send an ad-flip event and
     * show the swipe-ad title. Story pages restore the section title and show the menu.
     */
    private void updateToolBarItems(int position) {

        if (getActivity() == null || mFlipNewsList == null || position < 0 || position >= mFlipNewsList.size())
            return;

        if (mFlipNewsList.get(position).itemType == FRONT || mFlipNewsList.get(position).itemType == LAST) {
            if (getActivity() != null && (getActivity() instanceof BaseActivity)) {
                ((BaseActivity) getActivity()).showOverflowMenu(false);
            }
        } else if (mFlipNewsList.get(position).itemType == 1002) {
            if (getActivity() != null && (getActivity() instanceof BaseActivity)) {
                ((BaseActivity) getActivity()).showOverflowMenu(false);
            }
            GAHandler.getInstance(getActivity()).SendClickEvent("Beeps-ad-flip", " Call");
            Bundle params = new Bundle();
            FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("Beeps ad flip",params);

            setNavigationTitle(getResources().getString(R.string.swipe_ads_title));
        } else {
            setNavigationTitle(mSecTitle);
            if (null != mActivity && getActivity() != null) {
                // The options menu is invalidated only when the menu was hidden, which avoids a
                // rebuild on every flip between stories.
                if (! mActivity.isOverFlowMenuVisible()) {
                    mActivity.showOverflowMenu(true);
                    getActivity().invalidateOptionsMenu();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns to the ad page after coming back from its landing page; the flag is cleared so
        // this happens only once.
        if (bIsAdView) {
            LOGD("flip_news", "Posotion:" + mCurrentAdPos);
            mFlipView.setSelection(mCurrentAdPos);
            bIsAdView = false;
        }

        if(getActivity() != null){
            ((HomeActivity) getActivity()).hideIMBannerAd();
        }

        // A failure while marking the drawer item is reported to Crashlytics. The finally block
        // still resumes the flip view.
        try{
            ((BaseActivity) getActivity()).markNavigationItemSelected(ConfigManager.getInstance().getConfiguration().getNavIndex(mNavigation.title));
        }catch(Exception ex){
            Crashlytics.logException(ex);
        }finally {
            mFlipView.onResume();
        }

        if (getActivity() != null && mSecTitle != null) {
            GAHandler.getInstance(getActivity()).SendScreenView(mSecTitle);
            Bundle params = new Bundle();
            params.putString("title",mSecTitle);
            FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent(mSecTitle,params);
            LotameHandler.getInstance(getActivity()).sendDataToLotame("Android Section : " + mSecTitle);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with mFlipView.onResume in onResume.
        mFlipView.onPause();
    }

    @Override
    public void onNewsLinkClicked(String url) {

        // Opens the link in a WebViewFragment through the host, but only with a non-null URL and
        // an attached activity.
        if(getActivity() != null && url != null && mHyperLinkListner != null){
            mHyperLinkListner.onHyperLinkTextClicked(WebViewFragment.newInstance(url), getClass().getName(), url);
        }
    }

    /**
     * Returns null when the current position is past the end of the list, such as before any data
     * has loaded.
     */
    public String getIdentifier() {
        if (mFlipNewsList == null  || getCurrentPosition() >= mFlipNewsList.size())
            return  null;
        return mFlipNewsList.get(getCurrentPosition()).identifier;
    }

    @Override
    public void onSetCommentCount(String count) {
        if(getActivity() != null && getActivity() instanceof BaseActivity){
            ((BaseActivity) getActivity()).setCommentCount(count);
        }
    }

    private void setNavigationTitle(String title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    /**
     * Online, the tap needs a non-empty deeplink and hands it to the host. Offline, it needs a
     * non-null description and passes the whole item instead. The progress bar shows before the
     * hand-off, and the host is expected to call the public hideLoader.
     */
    private void performClick(int mCurrentNewsPos) {
        if(mFlipNewsList == null || mCurrentNewsPos>=mFlipNewsList.size()  || mCurrentNewsPos < 0)
            return;
        NewsItems newsItem = mFlipNewsList.get(mCurrentNewsPos);
        String deeplinkUrl = newsItem.deeplink;
        String description = newsItem.description;

        if (mSectionTitleListener != null)
            mSectionTitleListener.saveSectionTitle(mSecTitle);

        if (NetworkUtil.isInternetOn(getActivity())) {
            LOGD(TAG, "Online Mode: construct native url");
            if (!TextUtils.isEmpty(deeplinkUrl)) {
                showLoader();
                if (mDeeplinkListener != null)
                    mDeeplinkListener.onHandleDeepLink(deeplinkUrl, mNavPos, mSecPos, true, false, false);
            }
        } else {
            LOGD(TAG, "Offline Mode: display description,if non-empty");
            if(description != null){
                showLoader();
                if (mDeeplinkListener != null)
                    mDeeplinkListener.onNewsBeepDeeplinkInOffline(newsItem, mNavPos, mSecPos, true);
            }else{
                Toast.makeText(getActivity(),"This feature not available in Offline Mode",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Touch flipping is disabled while the bar shows, so the page cannot change under a pending
     * action.
     */
    private void showLoader(){
        if(loader!=null)
        loader.setVisibility(View.VISIBLE);
        if(mFlipView!=null)
            mFlipView.setFlipByTouchEnabled(false);
    }

    public void hideLoader(){
        if(loader!=null)
        loader.setVisibility(View.GONE);
        if(mFlipView!=null)
            mFlipView.setFlipByTouchEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // While stopped, fillList skips reading the cursor; onStart clears the flag.
        bIsFragmentStopped = true;
        showBottomMenu();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the adapter's ad entries and brings back the bottom menu in the host.
        if (mAdapter != null)
            mAdapter.clearAdMap();
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showBottomMenu();
        }
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Only result code 0 is handled, and it is reported as a download failure when online.
        // Touch flipping stays off online, or when offline with no stories. It is turned on
        // offline when stored stories exist to flip through.
        if (resultCode == 0) {

            hideLoader();
            if (NetworkUtil.isInternetOn(getActivity())) {
                disbaleTouchEvent();
            } else if (mFlipNewsList.size() > 0) {
                enableTouchEvent();
            } else {
                disbaleTouchEvent();
            }

            if (getActivity() != null && NetworkUtil.isInternetOn(getActivity()))
                Toast.makeText(getActivity(), getString(R.string.download_failure_msg), Toast.LENGTH_SHORT).show();
        }
    }

    private void enableTouchEvent() {
        if (mFlipView != null)
            mFlipView.setFlipByTouchEnabled(true);
    }

    private void disbaleTouchEvent() {
        if (mFlipView != null)
            mFlipView.setFlipByTouchEnabled(false);
    }

    /**
     * Rows come back in their stored position order, which is the order of the pages.
     */
    private String getSortString() {
        return "position asc";
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        LOGV(TAG, "ON Create Loader - " + NewsContract.NewsItems.CONTENT_URI);
        // Queries the projection shared with NewsListingFragment for rows of this section only;
        // CursorLoader delivers again whenever that content changes.
        return new CursorLoader(getActivity(), NewsContract.NewsItems.CONTENT_URI,
                NewsListingFragment.PROJECTION, SELECTION,
                new String[]{mSecTitle}, getSortString());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> objectLoader, Cursor cursor) {
        LOGV(TAG, "ON Load Finished - " + NewsContract.NewsItems.CONTENT_URI);

        // mFlipNewsList is never null, so the else branch runs only when the fragment has no
        // activity. The list is cleared and rebuilt in a fixed order: stories, then ads (online
        // only), then FRONT and LAST. An empty result gets no sentinel pages and keeps the loader
        // visible.
        if (mFlipNewsList != null && getActivity() != null) {
            mFlipNewsList.clear();
            fillList(cursor);
            if (NetworkUtil.isInternetOn(getActivity())) {
                addMagazineAdIfEnabled();
                LOGD(TAG, "Online Mode, native ad are added to list");
            } else {
                LOGD(TAG, "Offline Mode, native ad are not added to list");
            }
            if (mFlipNewsList.size() > 0) {
                addFrontLastPageToList();
                notifiyAdapter();
                hideLoader();
            }
        } else {
            mFlipView.setEmptyView(mEmptyView);
            if(mActivity != null)
                mActivity.showOverflowMenu(false);
            hideLoader();
        }
    }

    /**
     * FRONT goes to index 0 and LAST goes to the end, which shifts every story and ad one index
     * later.
     */
    private void addFrontLastPageToList() {
        NewsItems front = new NewsItems();
        front.itemType = FRONT;
        mFlipNewsList.add(0, front);

        NewsItems last = new NewsItems();
        last.itemType = LAST;
        mFlipNewsList.add(last);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> objectLoader) {
        // This is called when the last Cursor provided to onLoadFinished()
        // above is about to be closed.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Function to populate the list.
     *
     * @param cursor
     */
    private void fillList(Cursor cursor) {
        // Some columns are read by fixed index, which relies on the column order of
        // NewsListingFragment.PROJECTION; the rest are looked up by name. The named read of
        // story_image later replaces the value read from index 5.
        if (cursor != null && !cursor.isClosed() && !bIsFragmentStopped) {
            NewsItems ni;
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                ni = new NewsItems();
                ni.id = cursor.getString(1);
                ni.title = cursor.getString(2);
                ni.thumb_image = cursor.getString(cursor.getColumnIndex("thumb_image"));
                ni.pubDate = cursor.getString(cursor.getColumnIndex("updated_at"));
                ni.story_image = cursor.getString(5);
                ni.device = cursor.getString(cursor.getColumnIndex("device"));
                ni.link = cursor.getString(cursor.getColumnIndex("link"));
                ni.type = cursor.getString(13);
                ni.category = cursor.getString(10);
                ni.identifier = cursor.getString(11);
                ni.applink = cursor.getString(12);
                ni.description = cursor.getString(cursor.getColumnIndex("description"));
                ni.by_line = cursor.getString(cursor.getColumnIndex("by_line"));
                ni.video_id = cursor.getString(cursor.getColumnIndex("video_id"));
                ni.story_image = cursor.getString(cursor.getColumnIndex("story_image"));
                ni.template = cursor.getString(cursor.getColumnIndex("template"));
                ni.designation = cursor.getString(cursor.getColumnIndex("designation"));
                ni.full_title = cursor.getString(cursor.getColumnIndex("full_title"));
                ni.image_caption = cursor.getString(cursor.getColumnIndex("image_caption"));
                ni.excerpt = cursor.getString(cursor.getColumnIndex("excerpt"));
                ni.highlights = cursor.getString(cursor.getColumnIndex("highlights"));
                ni.deeplink = cursor.getString(cursor.getColumnIndex("deeplink"));
                ni.place = cursor.getString(cursor.getColumnIndex("place"));
                // A missing type becomes an empty string, so later code that reads type gets a
                // non-null value.
                if (ni.type == null)
                    ni.type = "";
                mFlipNewsList.add(ni);

                cursor.moveToNext();
            }

        }
        // The snapshot is taken even when the cursor was skipped, so the copy always matches the
        // rows just read.
        saveOriginalList(mFlipNewsList);
    }

    private void saveOriginalList(List<NewsItems> mFlipNewsList) {
        mCopiedFlipNewsList.clear();
        mCopiedFlipNewsList.addAll(mFlipNewsList);
    }


    /**
     * An existing loader that has been reset is restarted; otherwise initLoader reuses any loader
     * and data already present for this id, which here is the navigation position.
     */
    private <T> void initLoader(final int loader_id, Bundle args, LoaderManager.LoaderCallbacks<T> where, LoaderManager loaderManager) {
        Loader<T> loader = loaderManager.getLoader(loader_id);
        if (loader != null && loader.isReset()) {
            LOGD(TAG, "restarting loader");
            loaderManager.restartLoader(loader_id, args, where);
        } else {
            LOGD(TAG, "initing loader");
            loaderManager.initLoader(loader_id, args, where);
        }
    }

    @Override
    public void lockDrawer() {
        if (getActivity() != null)
            ((HomeActivity) getActivity()).lockDrawer();
    }

    /**
     * Unlocks at once when the flip ended on the current page. Otherwise the unlock waits 600 ms
     * and checks again that the fragment is still attached.
     */
    @Override
    public void unlockDrawer(final int adapterIndex) {
        if(getActivity() != null) {
            if (adapterIndex == getCurrentPosition()) {
                LOGD(TAG, "adapter Index:" + adapterIndex + "Current Index:" + getCurrentPosition());
                ((HomeActivity) getActivity()).unLockDrawer();
            }else{
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(getActivity() != null){
                            LOGD(TAG, "adapter Index:" + adapterIndex + "Current Index:" + getCurrentPosition());
                            ((HomeActivity) getActivity()).unLockDrawer();
                        }
                    }
                },600);
            }
        }
    }

    /**
     * Unlike showLoader, this round loader leaves touch flipping as it is.
     */
    public void showCircularLoader(){
        if(mCircularLoader != null){
            mCircularLoader.setVisibility(View.VISIBLE);
        }
    }

    public void hideCircularLoader(){
        if(mCircularLoader != null){
            mCircularLoader.setVisibility(View.GONE);
        }
    }
}
