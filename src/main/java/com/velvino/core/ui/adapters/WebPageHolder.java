/*
 * Binds one web widget row in a RecyclerView: a reused WebView with an optional title above or
 * below it and a share button. Binding takes two calls in order. setUpWebPageAndLoadData copies
 * the link, type, applink, id, inline flag and title fields from whichever item is given, and
 * installs the WebView clients and the gesture detector. setWebPageContent then reads those fields
 * to set layout, height and WebView settings, and loads the link. onWebPageTouch and
 * onWebPageClick report taps to the list click listener, and the inline-link methods route page
 * links to native stories, deep links, the dialer, mail or an external open.
 */
package com.velvino.core.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.velvino.core.NdtvApplication;
import com.velvino.core.Photos.dto.PhotoFeedItem;
import com.velvino.core.R;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.deeplinking.io.OnDeepLinkingInterface;
import com.velvino.core.inline.io.InlineLinkManager;
import com.velvino.core.login.LoginFragment;
import com.velvino.core.remoteconfig.FirebaseRemoteConfigManager;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.ui.comments.util.CommentUtil;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.FileUtils;
import com.velvino.core.utils.FragmentHelper;
import com.velvino.core.utils.HorizontalSwipeGesture;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.video.dto.VideoItem;
import com.velvino.core.views.HtmlTextview;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.VideoEnabledWebview;

import org.jetbrains.annotations.Nullable;

import unnamed.CloseButtonClickListener;
import unnamed.ClickActionHandler2;
import unnamed.CommonHelpers;
import unnamed.GeneralUtils;
import unnamed.InlineWebViewClient;
import unnamed.LogMessageBuilder2;
import unnamed.PreDrawSizer;
import unnamed.SwitchRunnable3;
import unnamed.ViewPostRunnable;
import unnamed.WapPageLinkCallback;
import unnamed.WebPageLayoutChangeListener;
import unnamed.WebPageLayoutListener;
import unnamed.WebPageSwipeListener;
import unnamed.WebPageTouchListener;
import unnamed.WebPageViewClient;

public class WebPageHolder extends RecyclerView.ViewHolder {

    /**
     * Used as the lower bound in setHeightFromString. A pixel height is applied only when it is
     * above this value.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * The row's root layout. setWebPageContent sets its padding, margins and visibility, and
     * updateKeyboardState measures the visible window frame from it.
     */
    public final LinearLayout itemLayout;
    public final LinearLayout cardLayout;
    public final Context context;
    public final FragmentActivity activity;
    /**
     * One WebView per holder, reused on every bind. setWebPageContent clears its cache and history
     * before each load.
     */
    public final VideoEnabledWebview webView;
    /**
     * When true, the constructor gives the card and the bottom title the configured spotlight
     * colour.
     */
    public final boolean isSpotlight;
    public final RecyclerViewFragment.ListItemClickListner listItemClickListener;
    public final OnDeepLinkingInterface deepLinkingListener;
    public final RelativeLayout bigWebViewLayout;
    public final String screenTitle;
    public final String screenName;
    /**
     * The adapter position fixed at construction. It is used only as an argument for the login
     * fragment. Click reports use the view tag set on each bind instead.
     */
    public final int position;
    /**
     * Reset on each setUpWebPageAndLoadData call and set once a touch opens the login screen, so
     * later touches on the same bind do not push a second login fragment.
     */
    public boolean loginShown;
    /**
     * Created in setUpWebPageAndLoadData only when the activity is a BaseActivity. It can stay
     * null, so every touch branch checks it before feeding it the event.
     */
    public GestureDetector gestureDetector = null;
    /**
     * Set on each bind. handleInlineLinkClick calls it without a null check, so it must be set
     * before a native inline link is handled.
     */
    public BaseFragment.OnNativeInlineLinkListener inlineLinkListener;
    private final String TAG = WebPageHolder.class.getSimpleName();
    /**
     * setWebPageContent shows this button or removes it with GONE. The static show and hide
     * helpers toggle it with INVISIBLE, which keeps its space in the layout.
     */
    private final FrameLayout news_webview_share_button;
    private final StyledTextView news_webview_text_top;
    private final StyledTextView news_webview_text_bottom;
    /**
     * The last keyboard state seen by updateKeyboardState. Only a change from open to closed
     * triggers a post to the WebView.
     */
    private boolean isKeyboardOpen = false;
    /**
     * webLink, type, webTitle, titlePosition, applink and itemId are copied from the item passed
     * to setUpWebPageAndLoadData. If all three items are null, they keep the previous bind's
     * values.
     */
    private String webLink;
    private String type;
    private String webTitle;
    private String titlePosition;
    private String applink;
    private String itemId;
    /**
     * Written only by setNewsItem, not by setUpWebPageAndLoadData. It is read by getNewsItem and
     * by the identifier lookup in handleInlineLinkClick.
     */
    private NewsItems mNewsItem;
    @Nullable
    private boolean inlineLinkEnabled;
    /**
     * Card home page mode skips the abtest, login-hide and padding logic in setWebPageContent and
     * always puts the title on top. It also blocks the login launch and is copied onto the
     * NewsItems passed on for deep links and native stories.
     */
    private boolean isFromCardHomePage;
    /**
     * When true, taps report position -1 with applink instead of the tag position with webLink.
     * The row also gets a top padding of _13sdp and no side margins.
     */
    private boolean isFromTabtastic;

    /**
     * Both listener objects are built once per holder around this holder. Each bind reattaches
     * them to the WebView.
     */
    public View.OnClickListener onClickListener = new CloseButtonClickListener(this, 11);
    public View.OnTouchListener onTouchListener = new WebPageTouchListener(this, 11);

    public WebPageHolder(View itemView, boolean isSpotlight, RecyclerView recyclerView, Context context, FragmentActivity activity,
                         boolean allowLogin, RecyclerViewFragment.ListItemClickListner listItemClickListener,
                         OnDeepLinkingInterface deepLinkingListener, int position, int removeAnalytics, String screenName, String screenTitle, boolean isFromCardHomePage,boolean isFromTabtastic) {
        // Finds the child views once; binding later changes only their contents and visibility.
        // The constructor also attaches one touch listener to the whole RecyclerView and one
        // global layout listener to the row.
        super(itemView);
        this.context = context;
        this.activity = activity;
        this.isSpotlight = isSpotlight;
        this.listItemClickListener = listItemClickListener;
        this.deepLinkingListener = deepLinkingListener;
        this.position = position;
        this.screenName = screenName;
        this.screenTitle = screenTitle;
        this.isFromCardHomePage = isFromCardHomePage;
        this.isFromTabtastic =  isFromTabtastic;
        itemLayout = itemView.findViewById(R.id.itemLayout);
        cardLayout = itemView.findViewById(R.id.news_webview_CardLayout);
        bigWebViewLayout = itemView.findViewById(R.id.bigWebView_layout);
        news_webview_share_button = itemView.findViewById(R.id.frame_layout_share);
        webView = itemView.findViewById(R.id.news_webview);
        // Pins the page text zoom at 100 percent, so page text does not grow or shrink with a zoom
        // value set elsewhere.
        webView.getSettings().setTextZoom(100);
        news_webview_text_top = itemView.findViewById(R.id.news_webview_text_top);
        news_webview_text_bottom = itemView.findViewById(R.id.news_webview_text_bottom);
        if (isSpotlight) {
            cardLayout.setBackgroundColor(ConfigManager.getInstance().getSpotlightColor(itemView.getContext()));
            news_webview_text_bottom.setBackgroundColor(ConfigManager.getInstance().getSpotlightColor(itemView.getContext()));

        }
        // A view holds a single OnTouchListener, so each holder built for this RecyclerView
        // replaces the listener set by the one before it.
        recyclerView.setOnTouchListener(new WebPageTouchListener(recyclerView, 12));
        // A global layout listener fires on every layout pass of the view tree. It is added once
        // per holder, in the constructor.
        itemLayout.getViewTreeObserver().addOnGlobalLayoutListener(new WebPageLayoutListener(this, 3));
    }

    /**
     * Converts a dp height string to pixels by multiplying it by densityDpi / 160. For example,
     * "250" at 480 dpi gives 3.0 * 250 = 750 px. Empty strings and "-" are skipped. A non-numeric
     * string makes Integer.parseInt throw NumberFormatException.
     */
    public static void setHeightFromString(View view, String height) {
        if (!TextUtils.isEmpty(height) && !height.equals("-")) {
            DisplayMetrics displayMetrics = view.getContext().getResources().getDisplayMetrics();
            float dpi = displayMetrics.densityDpi / 160f;
            // The cast truncates the result. "250" at 420 dpi gives 2.625 * 250 = 656.25, which
            // becomes 656 px. "0" or a negative value fails the check below, so no listener is
            // added.
            int heightInPixels = (int) (dpi * Integer.parseInt(height));
            if (heightInPixels > DEFAULT_VALUE && view.getViewTreeObserver() != null) {
                view.getViewTreeObserver().addOnPreDrawListener(new PreDrawSizer(view, heightInPixels, 7));
            }
        }

    }

    public static void showShareButton(WebPageHolder holder) {
        holder.news_webview_share_button.setVisibility(View.VISIBLE);
    }

    /**
     * Treats the keyboard as open when the gap between the root view height and the visible frame
     * bottom is over 15 percent of that height. For example, with a root height of 2400 and a
     * bottom of 1500, the gap is 900, which is above the 360 threshold, so the keyboard counts as
     * open. With a bottom of 2280, the gap is 120, so it counts as closed.
     */
    public static void updateKeyboardState(WebPageHolder holder) {
        Rect r = new Rect();
        View rootView = holder.itemLayout;

        rootView.getWindowVisibleDisplayFrame(r);

        // Height of the root view
        final float scale = rootView.getRootView().getHeight();

        // The difference between the heights of the screen and the visible part of the root view
        int heightDiff = (int) (scale - r.bottom);

        // Threshold: 15% of the root view height
        int keyboardHeight = (int) (scale * 0.15);

        // Check if the keyboard height is more than n percent of the screen height
        boolean isCurrentlyOpen = heightDiff > keyboardHeight;

        if (holder.isKeyboardOpen && !isCurrentlyOpen) {
            // Keyboard was open and now it's closed
            if (holder.webView != null)
                holder.webView.post(new ViewPostRunnable(holder.webView, 5));
        }

        // Storing the state means only the open-to-closed transition posts a runnable. Repeated
        // calls while the keyboard stays closed post nothing.
        holder.isKeyboardOpen = isCurrentlyOpen;
    }

    public static void hideShareButton(WebPageHolder holder) {
        holder.news_webview_share_button.setVisibility(View.INVISIBLE);
    }

    /**
     * Static accessors let code that holds a holder reference read and write its private fields.
     */
    public static NewsItems getNewsItem(WebPageHolder holder) {
        return holder.mNewsItem;
    }

    public static String getType(WebPageHolder holder) {
        return holder.type;
    }

    public static String getWebLink(WebPageHolder holder) {
        return holder.webLink;
    }

    public static void setNewsItem(WebPageHolder holder, NewsItems items) {
        holder.mNewsItem = items;
    }

    /**
     * A non-empty device field marks a native story. The WebView gets dark mode, the card home
     * flag is copied onto the item, and the stored listener loads the story. An empty device falls
     * back to handleInlineDeeplinking with the raw URL. newsItem must not be null.
     */
    public static void handleInlineLinkClick(WebPageHolder holder, String url, WebView view, NewsItems newsItem, int storyNo, int storyPosition) {
        if (!TextUtils.isEmpty(newsItem.device)) {
            AppUtilsKt.setWebViewDarkMode(view);
            LogUtils.LOGD("WebPageHolder", "Calling onLoadNativeInlineStory");
            newsItem.isFromNewHomePage = holder.isFromCardHomePage;
            holder.inlineLinkListener.onLoadNativeInlineStory(newsItem);
            LogMessageBuilder2.appendAndLog(new StringBuilder("LoadInlineStory Native inline link Clicked :"), newsItem.device, "WebPageHolder");
            if (!TextUtils.isEmpty(newsItem.identifier))
                CommentUtil.getCommetsUrl(holder.mNewsItem.identifier);
        } else {
            holder.handleInlineDeeplinking(view, url, storyNo, storyPosition);
            LogUtils.LOGD("loadInlineStory", "Wap link is cliked");

        }
    }

    /**
     * Returns true on every path, so the caller treats every link as handled. Links are tried in
     * order: mailto, then tel, then the configured deep link category, then the supported-domain
     * check, the launchcube scheme link, and finally an external open.
     */
    public boolean handleInlineDeeplinking(WebView view, String url, int storyNo, int storyPosition) {
        LogUtils.LOGD(TAG, "HandleInline wap page is loading" + url);
        if (url.startsWith("mailto:")) {
            // mailto links are checked first, so they never reach the config lookup.
            // Intent.ACTION_VIEW hands them to a mail app.
            Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            view.getContext().startActivity(mIntent);
            return true;
        } else if (url.startsWith("tel:")) {
            // ACTION_DIAL opens the dialer with the number filled in. It does not place the call.
            Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            view.getContext().startActivity(mIntent);
            return true;
        } else {
            // A non-null category means the URL maps to an in-app screen and is handed to
            // deepLinkingListener. Null means the URL is loaded in the page, launches the cube or
            // opens outside the app.
            String deeplinkCategory = ConfigManager.getInstance().getDeeplinkCategory(url);

            if (deeplinkCategory == null) {
                if (UrlUtils.isDomainSupported(url)) {
                    // Subscribed users load the URL after addOrUpdateHideadsParam rewrites it.
                    // Other users load the URL unchanged in this same WebView.
                    if (!GeneralUtils.isSubscribedUser()) {
                        view.loadUrl(url);
                    } else {
                        view.loadUrl(AppUtilsKt.addOrUpdateHideadsParam(url));
                    }
                } else if (url.equalsIgnoreCase("ndtv://launchcube")) {
                    // The three cube preference flags are written before launchCube runs. The
                    // context cast throws ClassCastException if the context is not a BaseActivity.
                    if (PreferencesManager.getInstance(view.getContext()) != null) {
                        PreferencesManager.getInstance(view.getContext()).setCubeVisibility(true);
                        PreferencesManager.getInstance(view.getContext()).setCubeDismiss(false);
                        PreferencesManager.getInstance(view.getContext()).setCubeFromInline(true);
                    }
                    ((BaseActivity) context).launchCube();
                } else {
                    if (UrlUtils.isDomainSupported(url)) {
                        if (!GeneralUtils.isSubscribedUser()) {
                            view.loadUrl(url);
                        } else {
                            view.loadUrl(AppUtilsKt.addOrUpdateHideadsParam(url));
                        }
                    } else {
                        // Reached for URLs whose domain is not supported and that are not the
                        // launchcube scheme link.
                        AppUtilsKt.openExternalLinks(view.getContext(), url);
                    }
                }
            } else {
                // With no listener, the deep link is dropped, but the method still returns true.
                if (deepLinkingListener != null) {
                    NewsItems items = new NewsItems();
                    items.isFromNewHomePage = this.isFromCardHomePage;
                    // A fresh NewsItems carries only the card home flag. storyNo and storyPosition
                    // are forwarded, and the other arguments are fixed values.
                    deepLinkingListener.onHandleDeepLink(items, url, storyNo, storyPosition, false, false, true, -1, null, -1, false, false, false, null, null, "");
                }
            }

            return true;
        }
    }


    /**
     * Builds the inline story API URL from the link; for subscribers the link first gets the
     * hideads parameter. If an API URL comes back, the inline manager fetches it and a callback
     * receives both the request URL and the API URL. Otherwise the link goes to
     * handleInlineDeeplinking.
     */
    public void handleNativeInlineLinks(WebView view, String url, int storyNo, int storyPosition) {
        String updatedStoryNative = null;
        String requestUrl = url;
        AppUtilsKt.setWebViewDarkMode(view);
        if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
            updatedStoryNative = UrlUtils.getInlineStoryAPI(requestUrl);
        } else {
            if (requestUrl != null) {
                requestUrl = AppUtilsKt.addOrUpdateHideadsParam(requestUrl);
                updatedStoryNative = UrlUtils.getInlineStoryAPI(requestUrl);
            }
        }
        // A null or empty request URL ends the method with nothing loaded. For subscribers a null
        // url stays null, so it also stops here.
        if (!TextUtils.isEmpty(requestUrl)) {
            if (updatedStoryNative != null) {
                // If the inline manager has no instance, the link is silently not handled.
                if (InlineLinkManager.getNewsInstance() != null) {
                    InlineLinkManager.getNewsInstance().getInlineLinkItemUnified(updatedStoryNative, new WapPageLinkCallback(this, view,
                            storyNo, storyPosition, requestUrl, updatedStoryNative));
                }

            } else {
                handleInlineDeeplinking(view, requestUrl, storyNo, storyPosition);
            }

        }
    }

    /**
     * function handles web page clicks onto items in the holder
     *
     * @param view view clicked.
     */
    public void onWebPageClick(View view) {
        // The tag is the Integer position set in setWebPageContent. An untagged view makes the
        // unboxing cast fail before the try block. Only the livetvhtml applink reports a click
        // here. Any other applink returns without doing anything.
        int integer = (int) view.getTag();
        RecyclerViewFragment.ListItemClickListner listener = listItemClickListener;
        if (listener == null) return;
        // Exceptions from the analytics call or the listener are caught and printed, so a failed
        // report does not crash the click.
        try {
            if ("livetvhtml".equalsIgnoreCase(applink)) {
                if (webView != null) {
                    // The page is blanked only when a live TV click is reported.
                    webView.loadUrl("about:blank");
                }
                GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(context, "widget_click", "screen_name",
                        screenName + " - " + screenTitle, "widget_title", type
                        , "screen_title", webLink, "", "");
                AppUtilsKt.setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK);
                listener.onItemClicked(integer, itemId, view, webLink);
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * function to handle webpage touch of items in holder
     *
     * @param view views touch event .
     * @return boolean if handled or not.
     */
    public boolean onWebPageTouch(View view, MotionEvent motionEvent) {
        // The return value says whether the touch is consumed. False lets the WebView handle the
        // event itself. Reads the Integer position tag the same way onWebPageClick does.
        int integer = (int) view.getTag();

        if (!TextUtils.isEmpty(applink)) {
            // A contains check also matches login links that carry extra parameters. The login
            // screen opens only once per bind and never in card home page mode.
            if (applink.contains("ndtv://login")) {
                if (!loginShown)
                    if (!isFromCardHomePage) {
                        GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(context, "widget_click", "screen_name",
                                CommonHelpers.concatThree(screenName, " - ", screenTitle), "widget_title", type, "screen_title",
                                webLink, "", "");
                        LoginFragment fragment = LoginFragment.Companion.newInstance(position, 4, "spotlighthome", "NA");
                        FragmentHelper.replaceAndAddToBackStack(this.activity, R.id.container, fragment, null);
                        loginShown = true;
                        // Returns false even after opening login, so the WebView still receives
                        // this touch.
                        return false;
                    }
            }
        }

        RecyclerViewFragment.ListItemClickListner listener = listItemClickListener;
        VideoEnabledWebview webView = this.webView;

        // Covers links that are non-empty, not "-" and have no webkitscroll parameter at all.
        if (!TextUtils.isEmpty(this.webLink) && !this.webLink.equalsIgnoreCase("-") &&
                !this.webLink.contains("webkitscroll")) {
            // The detector sees the event first. A click is reported only when the detector
            // returns true, a listener exists and inline links are off.
            if ((this.gestureDetector != null) && gestureDetector.onTouchEvent(motionEvent)
                    && listener != null && !inlineLinkEnabled) {
                if (!TextUtils.isEmpty(applink)) {
                    GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(context, "widget_click", "screen_name",
                            CommonHelpers.concatThree(screenName, " - ", screenTitle), "widget_title", type,
                            "screen_title", webLink, "", "");
                    AppUtilsKt.setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK);
                    // Tabtastic rows report -1 with the applink. Other rows report the tag
                    // position with webLink.
                    if (isFromTabtastic) {
                        listener.onItemClicked(-1, itemId, view, applink);
                    } else {
                        listener.onItemClicked(integer, itemId, view, this.webLink);
                    }

                    return true;
                }
                // A recognised gesture is consumed even when there is no applink, so no click is
                // reported and the WebView does not get the touch.
                return true;
            }
            // canScrollVertically(-1) checks upward and (1) checks downward. A page that can
            // scroll keeps the parent from stealing the drag.
            if (webView.canScrollVertically(-1) || webView.canScrollVertically(1)) {
                webView.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        }
        // A link with webkitscroll but not "=1", such as webkitscroll=0, skips both branches and
        // reaches the livetvhtml check below.
        if (!TextUtils.isEmpty(this.webLink) && !this.webLink.equalsIgnoreCase("-") &&
                this.webLink.contains("webkitscroll=1")) {
            // Set before the gesture check, so the parent never intercepts touches on
            // webkitscroll=1 pages, whether or not a click follows.
            webView.getParent().requestDisallowInterceptTouchEvent(true);

            if ((this.gestureDetector != null) && gestureDetector.onTouchEvent(motionEvent)
                    && listener != null && !inlineLinkEnabled) {
                if (!TextUtils.isEmpty(applink)) {
                    GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(context, "widget_click",
                            "screen_name", CommonHelpers.concatThree(screenName, " - ", screenTitle), "widget_title",
                            type, "screen_title", webLink, "", "");
                    AppUtilsKt.setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK);
                    if (isFromTabtastic) {
                        listener.onItemClicked(-1, itemId, view, applink);
                    } else {
                        listener.onItemClicked(integer, itemId, view, this.webLink);
                    }

                    return true;
                }
                return true;
            }
        } else {
            // Also reached by non-webkitscroll links whose gesture did not match and whose page
            // cannot scroll.
            if (!TextUtils.isEmpty(this.applink)) {
                if (applink.equalsIgnoreCase("livetvhtml")) {
                    if ((this.gestureDetector != null) && gestureDetector.onTouchEvent(motionEvent)
                            && listener != null && !inlineLinkEnabled) {
                        GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(context, "widget_click", "screen_name",
                                CommonHelpers.concatThree(screenName, " - ", screenTitle), "widget_title", type,
                                "screen_title", webLink, "", "");
                        AppUtilsKt.setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK);
                        listener.onItemClicked(integer, itemId, view, this.webLink);
                    }
                    // livetvhtml rows consume every touch, whether or not a gesture matched, so
                    // the WebView never handles them itself.
                    return true;
                }

            }
            return false;
        }
        return false;
    }

    /**
     * Set up web page and load data into the holder
     *
     * @param holder          The ViewHolder for the webpage.
     * @param listener        The OnNativeInlineLinkListener for the item.
     * @param mNewsItem       The NewsItems object for the item.
     */

    @SuppressLint("ClickableViewAccessibility")
    public void setUpWebPageAndLoadData(WebPageHolder holder, int list_item_color, BaseFragment.OnNativeInlineLinkListener listener, NewsItems mNewsItem, VideoItem videoItem, PhotoFeedItem photoFeedItem) {
        // Item precedence is news, then video, then photo. Only the first non-null item is read.
        if (mNewsItem != null) {
            webLink = mNewsItem.link;
            type = mNewsItem.type;
            applink = mNewsItem.applink;
            itemId = mNewsItem.id;
            inlineLinkEnabled = mNewsItem.isInlineLinkEnabled();
            webTitle = mNewsItem.getTitle();
            titlePosition = mNewsItem.title_position;

        } else if (videoItem != null) {
            webLink = videoItem.link;
            type = videoItem.type;
            applink = videoItem.applink;
            itemId = videoItem.id;
            inlineLinkEnabled = videoItem.isInlineLinkEnabled();
            webTitle = videoItem.getTitle();
            titlePosition = videoItem.title_position;
        } else if (photoFeedItem != null) {
            webLink = photoFeedItem.link;
            type = photoFeedItem.type;
            applink = photoFeedItem.applink;
            itemId = photoFeedItem.id;
            inlineLinkEnabled = photoFeedItem.isInlineLinkEnabled();
            webTitle = photoFeedItem.getTitle();
            titlePosition = photoFeedItem.title_position;

        }
        // The fields are written on this, while the WebView setup uses holder. The two match when
        // a holder passes itself.
        this.inlineLinkListener = listener;
        holder.loginShown = false;
        VideoEnabledWebview webView = holder.webView;
        // The inline client is used only for news items. A video or photo item with the inline
        // flag set still gets the plain client, but the touch branches still skip clicks for it.
        if (mNewsItem != null && inlineLinkEnabled) {
            Log.d(TAG, "shouldOverrideUrlLoading initInlineListeners listener set");
            webView.setWebViewClient(new InlineWebViewClient(holder));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public Bitmap getDefaultVideoPoster() {
                    // When the platform has no default poster, returns a new 10x10 ARGB_8888
                    // bitmap. New bitmaps start fully transparent.
                    if (super.getDefaultVideoPoster() == null) {
                        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
                    } else {
                        return super.getDefaultVideoPoster();
                    }
                }

                @Override
                public void onPermissionRequest(android.webkit.PermissionRequest request) {
                    // Grants every requested resource at once, but only to origins accepted by
                    // isPermissionOriginAllowed. Any other origin is denied.
                    if (holder.isPermissionOriginAllowed(request.getOrigin())) {
                        request.grant(request.getResources());
                    } else {
                        request.deny();
                    }
                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
                    // The file chooser opens only inside a BaseActivity. Returning false means
                    // this code will not invoke uploadMsg.
                    if (holder.activity != null && holder.activity instanceof BaseActivity) {
                        return FileUtils.showFileChooser(holder.activity, uploadMsg);
                    }
                    return false;
                }
            });
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setOnTouchListener(holder.onTouchListener);
            webView.setOnClickListener(null);
        } else {
            // Non-inline rows get both the click and the touch listener. Inline rows get only the
            // touch listener.
            webView.setOnClickListener(holder.onClickListener);
            webView.setOnTouchListener(holder.onTouchListener);
            Log.d(TAG, "shouldOverrideUrlLoading init listener set");
            webView.setWebViewClient(new WebPageViewClient());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public Bitmap getDefaultVideoPoster() {
                    if (super.getDefaultVideoPoster() == null) {
                        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
                    } else {
                        return super.getDefaultVideoPoster();
                    }
                }

                @Override
                public void onPermissionRequest(android.webkit.PermissionRequest request) {
                    if (holder.isPermissionOriginAllowed(request.getOrigin())) {
                        request.grant(request.getResources());
                    } else {
                        request.deny();
                    }
                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
                    if (holder.activity != null && holder.activity instanceof BaseActivity) {
                        return FileUtils.showFileChooser(holder.activity, uploadMsg);
                    }
                    return false;
                }
            });
            if (!holder.isSpotlight) {
                webView.setBackgroundColor(Color.TRANSPARENT);
            } else {
                webView.setBackgroundColor(Color.TRANSPARENT);

            }
        }
        // The gesture detector is built only inside a BaseActivity. A news item with
        // webkitscroll=1 gets a new detector wired to the swipe listener on each bind.
        if (this.activity != null && this.activity instanceof BaseActivity) {
            if (mNewsItem != null && !TextUtils.isEmpty(webLink)) {
                if (webLink.contains("webkitscroll=1")) {
                    HorizontalSwipeGesture horizontalSwipeGesture = new HorizontalSwipeGesture(activity);
                    gestureDetector = new GestureDetector(activity, horizontalSwipeGesture);
                    horizontalSwipeGesture.setSwipeListener(new WebPageSwipeListener(this));
                    return;
                }
            }
            // Otherwise an existing detector is reused. A holder once bound to a webkitscroll=1
            // link keeps its swipe-listening detector on later binds.
            if (gestureDetector == null) {
                HorizontalSwipeGesture horizontalSwipeGesture = new HorizontalSwipeGesture(activity);
                gestureDetector = new GestureDetector(activity, horizontalSwipeGesture);
            }
        }
    }

    /**
     * Must run after setUpWebPageAndLoadData, because it reads the fields that call sets. Outside
     * card home page mode it first applies the abtest override, hides login rows and sets padding.
     * It then sets height and WebView settings, loads webLink, and places the title and share
     * button.
     */
    public void setWebPageContent(WebPageHolder holder, int position, NewsItems mNewsItem, boolean isFlashAdded, VideoItem videoItem, PhotoFeedItem photoFeedItem) {

        if (!isFromCardHomePage) {
            if (!TextUtils.isEmpty(webLink) && webLink.contains("&abtest=")) {
                String[] parts = webLink.split("&abtest=");
                if (parts.length > 1) {
                    String remoteConfigKey = parts[1];
                    if (!TextUtils.isEmpty(remoteConfigKey)) {
                        String url_link = FirebaseRemoteConfigManager.INSTANCE.fetchRemoteConfigValue(remoteConfigKey);
                        if (mNewsItem != null) {
                            if (!TextUtils.isEmpty(url_link)) {
                                // Both the item and webLink are updated here, so this call loads
                                // the new link. The height override does take effect below,
                                // because setHeightFromString reads mNewsItem.height.
                                mNewsItem.link = url_link;
                                webLink = url_link;
                            }
                        }
                        // The height key is the abtest key plus "height". It is fetched even
                        // without a news item, but applied only when one exists.
                        String height = FirebaseRemoteConfigManager.INSTANCE.fetchRemoteConfigValue(remoteConfigKey + "height");
                        if (mNewsItem != null) {
                            if (!TextUtils.isEmpty(height)) {
                                mNewsItem.height = height;
                            }
                        }
                    }
                }
            }
            // For logged-in users, an islogin=1 row is hidden and the method returns before any
            // load, so its tags are not set either. A later bind makes the row visible again
            // below.
            if (!TextUtils.isEmpty(webLink) && webLink.contains("islogin=1")) {
                View webView = holder.webView;
                View holderView = holder.itemLayout;
                if (PreferencesManager.getInstance(webView.getContext()).isUserLoggedIn()) {
                    holderView.setPadding(0, 0, 0, 0);
                    holderView.setVisibility(View.GONE);
                    holder.webView.setVisibility(View.GONE);
                    return;
                }
            }
            View holderView = holder.itemLayout;
            View bigWebView = holder.bigWebViewLayout;
            holderView.setVisibility(View.VISIBLE);
            // Edge-to-edge rows span the full width. The first row gets no padding. Later rows get
            // a margin_20 top padding when a flash item was added, and zero margins otherwise.
            if (!TextUtils.isEmpty(webLink) && webLink.contains("edgetoedge=1")) {

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (position == 0) {
                    holderView.setPadding(0, 0, 0, 0);
                    layoutParams.setMargins(0, 0, 0, 0);
                } else {

                    if (isFlashAdded) {
                        int paddingInPixels = (int) holderView.getContext().getResources().getDimension(R.dimen.margin_20);
                        holderView.setPadding(0, paddingInPixels, 0, 0);
                    } else {
                        layoutParams.setMargins(0, 0, 0, 0);
                    }
                }
                bigWebView.setPadding(0, 0, 0, 0);
                bigWebView.setLayoutParams(layoutParams);
                holderView.setLayoutParams(layoutParams);

            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Tabtastic rows get a top padding with no margins. Other rows get 16dp side
                // margins and no padding.
                if (isFromTabtastic) {

                    int paddingInPixels = (int) holderView.getContext().getResources().getDimension(R.dimen._13sdp);
                    holderView.setPadding(0, paddingInPixels, 0, 0);
                    layoutParams.setMargins(0, 0,
                            0, 0);
                } else {

                    holderView.setPadding(0, 0
                            , 0, 0);
                    layoutParams.setMargins((int) holderView.getContext().getResources().getDimension(R.dimen.pob_dimen_16dp),
                            0,
                            (int) holderView.getContext().getResources().getDimension(R.dimen.pob_dimen_16dp)
                            , 0);
                }

                holderView.setLayoutParams(layoutParams);
            }
        }

        // News and video heights both apply when both items are given; the video listener is added
        // second. Photo items never set a height here.
        if (mNewsItem != null)
            setHeightFromString(holder.webView, mNewsItem.height);
        if (videoItem != null)
            setHeightFromString(holder.webView, videoItem.height);
        if (isFromCardHomePage) {
            holder.bigWebViewLayout.post(new SwitchRunnable3(this, holder, 22));

            holder.bigWebViewLayout.addOnLayoutChangeListener(new WebPageLayoutChangeListener(this, 0));

            holder.webView.addOnLayoutChangeListener(new WebPageLayoutChangeListener(this, 1));
        }

        // Vertical scrolling is changed only when the link carries the scroll parameter. Otherwise
        // the WebView keeps its current setting.
        if (!TextUtils.isEmpty(this.webLink) && AppUtilsKt.isVerticalScrollInLink(webLink))
            holder.webView.setVerticalScrollEnabled(AppUtilsKt.getVerticalScrollParamFromUrl(webLink));
        VideoEnabledWebview webView = holder.webView;
        // JavaScript is enabled on every bind. clearCache(true) also removes disk cache files, and
        // clearHistory drops the previous item's back stack.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.clearCache(true);
        webView.clearHistory();

        if (!TextUtils.isEmpty(this.applink) && applink.equalsIgnoreCase("livetvhtml")) {

            // These settings apply to livetvhtml rows. The plain WebChromeClient replaces the one
            // set in setUpWebPageAndLoadData, so the poster, permission and file chooser handling
            // no longer apply to these rows.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.setVerticalScrollBarEnabled(false);
        }
        // onWebPageClick and onWebPageTouch read these tags and cast them to int.
        holder.itemView.setTag(position);
        webView.setTag(position);
        holder.cardLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.VISIBLE);

        // Registers the WebView with the Google Mobile Ads SDK before the page loads.
        MobileAds.registerWebView(this.webView);

        AppUtilsKt.setWebViewDarkMode(webView);


        webView.loadUrl(webLink);

        if (!isFromCardHomePage) {
            // A "top" title is centred above the page, a "left" title is left-aligned above it,
            // and any other value puts it below. An empty title hides both text views.
            if (!TextUtils.isEmpty(webTitle) && (!TextUtils.isEmpty(titlePosition)) &&
                    (titlePosition.equalsIgnoreCase("top") || titlePosition.equalsIgnoreCase("left"))) {
                holder.news_webview_text_top.setGravity(titlePosition.equalsIgnoreCase("top") ? Gravity.CENTER : Gravity.LEFT);
                holder.news_webview_text_top.setVisibility(View.VISIBLE);
                holder.news_webview_text_bottom.setVisibility(View.GONE);
                holder.news_webview_text_top.setText(webTitle);
            } else {
                holder.news_webview_text_top.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(webTitle)) {
                    holder.news_webview_text_bottom.setVisibility(View.VISIBLE);
                    holder.news_webview_text_bottom.setText(webTitle);
                } else {
                    holder.news_webview_text_bottom.setVisibility(View.GONE);
                }
            }
        } else {
            // In card home page mode the title, when present, is always shown on top,
            // left-aligned.
            if (!TextUtils.isEmpty(webTitle)) {

                holder.news_webview_text_top.setGravity(Gravity.LEFT);
                holder.news_webview_text_top.setText(webTitle);
                holder.news_webview_text_top.setVisibility(View.VISIBLE);
                holder.news_webview_text_bottom.setVisibility(View.GONE);

            } else {
                holder.news_webview_text_top.setVisibility(View.GONE);
                holder.news_webview_text_bottom.setVisibility(View.GONE);
            }
        }


        // shosha=1 links get a share button with a 2-width border in the header colour and a
        // radius of 100. The click handler receives mNewsItem, which is null for video and photo
        // rows.
        if (!TextUtils.isEmpty(this.webLink) && webLink.contains("shosha=1")) {
            AppUtilsKt.addRoundedBorder(holder.news_webview_share_button, 2, ContextCompat.getColor(context, R.color.widget_title_header), 100f);
            holder.news_webview_share_button.setVisibility(View.VISIBLE);
            holder.news_webview_share_button.setOnClickListener(new ClickActionHandler2(this, holder, 10, mNewsItem));
        } else {
            holder.news_webview_share_button.setVisibility(View.GONE);
        }
    }

    private boolean isPermissionOriginAllowed(Uri origin) {
        if (origin == null) return false;
        if (UrlUtils.isDomainSupported(origin.toString())) return true;
        if (TextUtils.isEmpty(webLink)) return false;
        String host = Uri.parse(webLink).getHost();
        return host != null && host.equalsIgnoreCase(origin.getHost());
    }

    /**
     * Does nothing while the view has zero width or height, so it takes effect only once the view
     * is laid out. The outline clipping cuts the view's content to the rounded shape.
     */
    public final void applyRoundedCorners(View view) {
        if (view.getWidth() != 0 && view.getHeight() != 0) {
            float cornerRadiusMedium = context.getResources().getDimension(R.dimen.round_corner_medium);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(cornerRadiusMedium);
            gradientDrawable.setColor(Color.TRANSPARENT);
            view.setBackground(gradientDrawable);
            view.setOutlineProvider(new RoundedOutlineProvider(cornerRadiusMedium));
            view.setClipToOutline(true);
        }
    }

    /** Clips a view to a rectangle with the given corner radius. */
    private static final class RoundedOutlineProvider extends android.view.ViewOutlineProvider {
        /**
         * The corner radius in pixels, taken from round_corner_medium.
         */
        private final float radius;

        RoundedOutlineProvider(float radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, android.graphics.Outline outline) {
            // Reads the current width and height on each call, so the outline follows the view's
            // size whenever it is recomputed.
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
    }
}
