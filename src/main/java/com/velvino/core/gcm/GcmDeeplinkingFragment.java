/*
 * Opens the target of a tapped push notification inside a host screen. newInstance packs the
 * notification fields into arguments, onCreate reads them back, and onActivityCreated dispatches
 * once on the "type" value to a news, video or photo detail. News is first fetched as a native
 * item through NativeStoryManager and shown by a template-specific fragment, with
 * DeeplinkingNewsDetailFragment as the fallback. Video is handed to the host activity, and photo
 * waits for an album download. Every detail added here goes into child_fragment_container through
 * the GCMDeeplinkListener built in onAttach, which checks bIsAttached so network replies arriving
 * after onDetach add nothing.
 */
package com.velvino.core.gcm;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvino.core.R;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.analytics.GTMHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Albums;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.nativedetail.io.NativeStoryManager;
import com.velvino.core.nativedetail.ui.CheatSheatNativeFragment;
import com.velvino.core.nativedetail.ui.NewsDetailNativeFragment;
import com.velvino.core.nativedetail.ui.OpinionBlogNativeFragment;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.DeepLinkingPhotoFragment;
import com.velvino.core.ui.DeeplinkingNewsDetailFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UrlUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The host activity should implement onGCMVideoClickListener. Otherwise the cast in onAttach fails
 * inside its try block, the video listener stays null, and video links open nothing while news and
 * photo links still work.
 */
public class GcmDeeplinkingFragment extends BaseFragment {
    private static final String TAG = "DEEPLINK_NOTIFICATION";

    /**
     * Both positions come from the arguments and are only forwarded to the detail fragments and
     * the video callback.
     */
    private int mSecPos;
    private int mNavPos;
    /**
     * The notification path from the "Notification Hub" argument. UrlUtils derives URLs, ids and
     * section names from it, and an empty or null value makes dispatchDeeplink do nothing.
     */
    private String mNav;
    /**
     * Compared case-insensitively against "newshome", "videohome" and "photohome". Any other value
     * leaves the screen with no child detail.
     */
    private String mNavType;
    /**
     * mImageUrl and mColorCode only choose the analytics event in trackNotificationOpen. mPushMsg
     * is passed to every detail screen and every tracking call.
     */
    private String mImageUrl, mColorCode, mPushMsg;
    /**
     * bIsAttached is true from onAttach until onDetach and gates every child add. bIsFromDialogue
     * set to true skips all open tracking.
     */
    private boolean bIsAttached, bIsFromDialogue;
    private GCMDeeplinkListener mGcmDeeplinkListener;
    private onGCMVideoClickListener mGCMVidoeClickListener;
    private ProgressBar mProgressBar;

    /**
     * The keys written here must match the ones readArguments reads back, including "Notification
     * Hub" with its space. Keeping the values in the arguments Bundle lets them be read again when
     * the fragment is recreated.
     */
    public static GcmDeeplinkingFragment newInstance(int navigationPos, int secPos, String nav, String navtype, String image_url, String color, String pushMsg, boolean bIsFromDialogue) {
        GcmDeeplinkingFragment fragment = new GcmDeeplinkingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("navigation_position", navigationPos);
        bundle.putInt("section_position", secPos);
        bundle.putString("Notification Hub", nav);
        bundle.putString("type", navtype);
        bundle.putString("image_notification_url", image_url);
        bundle.putString("colored_notification", color);
        bundle.putString("push_msg", pushMsg);
        bundle.putBoolean("from_dialogue", bIsFromDialogue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getActivity().setTitle("");
        // The back button is enabled while this screen is attached and disabled again in onDetach.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).enableBackButton(true);
        }


        // The activity cast at the end can throw. The catch lets attach finish, and because the
        // listener is assigned before the cast, it survives that failure.
        try {
            bIsAttached = true;



            // All three callbacks add the given fragment to the child container with no tag. The
            // checks skip the add when the activity is gone or onDetach has already cleared
            // bIsAttached, for example when a download completes after the user has left.
            mGcmDeeplinkListener = new GCMDeeplinkListener() {
                @Override
                public void onLaunchNativeNewsDetailFragment(Fragment newsDetailFragment) {
                    if (getActivity() != null && isAttached()) {
                        addChildFragment(R.id.child_fragment_container, newsDetailFragment, null);
                    }
                }

                @Override
                public void onLaunchNewsDetailInWebkit(Fragment DeeplinkNewsDetailFragment) {
                    if (getActivity() != null && isAttached()) {
                        addChildFragment(R.id.child_fragment_container, DeeplinkNewsDetailFragment, null);
                    }
                }

                @Override
                public void onLaunchDeeplinkedPhotoDetail(Fragment deepLinkPhotoFragment) {
                    if (getActivity() != null && isAttached()) {
                        addChildFragment(R.id.child_fragment_container, deepLinkPhotoFragment, null);
                    }
                }
            };





            mGCMVidoeClickListener = (onGCMVideoClickListener) getActivity();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fcm_fragment_layout, container, false);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.loader);
        // The indeterminate loader is tinted with theme_primary, and SRC_IN keeps the drawable's
        // shape while replacing its colour.
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(rootView.getContext(), R.color.theme_primary), PorterDuff.Mode.SRC_IN);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onActivityCreated calls dispatchDeeplink, so the fields
        // are filled when dispatch reads them.
        readArguments();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dispatch runs here rather than in onCreate because onCreateView has already assigned
        // mProgressBar and the child container exists by now. readArguments in onCreate must run
        // before this. A restored instance that already holds its child detail is not dispatched again.
        if (getCurrentChildFragment() == null)
            dispatchDeeplink();

    }


    /**
     * Chooses the detail for mNavType, records the open unless the screen came from a dialogue,
     * and then launches it. For example, a type of "VideoHome" takes the video branch because the
     * comparison ignores case.
     */
    private void dispatchDeeplink() {
        if (!TextUtils.isEmpty(mNav) && getActivity() != null) {


            mNav.split("/");

            // Three values come from mNav. newsUrl is the fallback page, nativeNewsUrl is the
            // native item to download, and item_id is used for tracking and the detail arguments.
            if (mNavType.equalsIgnoreCase("newshome")) {
                String newsUrl = UrlUtils.getNewsDetailUrlFromGCM(mNav, getActivity(), false);
                String nativeNewsUrl = UrlUtils.getNativeNewsDeatilUrlFromGCM(mNav);
                String item_id = UrlUtils.getItemIDFromGCM(mNav);
                if (!bIsFromDialogue)
                    trackNotificationOpen(mNav, mImageUrl, mColorCode, item_id, mPushMsg);
                loadNativeNewsItem(newsUrl, nativeNewsUrl, mPushMsg, item_id);

            } else if (mNavType.equalsIgnoreCase("videohome")) {
                String videoId = UrlUtils.getItemIDFromGCM(mNav);
                LogUtils.LOGD(TAG, "Video Id:" + videoId);

                if (!bIsFromDialogue)
                    trackDeeplinkOpen(mNav, mPushMsg, videoId, "videos");
                launchVideoDetail(videoId, mPushMsg);
            } else if (mNavType.equalsIgnoreCase("photohome")) {
                // Skipped when a photo detail is already showing. Before launching, index 0 is
                // stored under "image_index" in preferences.
                if (isPhotoDetailNotShown()) {
                    String category = UrlUtils.getSectionNameFromGCM(mNav);
                    String pid = UrlUtils.getItemIDFromGCM(mNav);
                    LogUtils.LOGD(TAG, "Photo id:" + pid + "Category :" + category);

                    if (!bIsFromDialogue)
                        trackDeeplinkOpen(mNav, mPushMsg, pid, "photos");
                    PreferencesManager.getInstance(getActivity()).setCurrentPhotoIndex("image_index", 0);
                    launchPhotoDetail(pid, category, mPushMsg);
                }
            }

        }
    }


    /**
     * Inspects the activity's R.id.container, not this fragment. It returns false only when that
     * container holds a GcmDeeplinkingFragment whose child container holds a
     * DeepLinkingPhotoFragment. An empty container, another fragment type, or any other child
     * returns true. It needs a non-null activity, which dispatchDeeplink has already checked.
     */
    private boolean isPhotoDetailNotShown() {
        Fragment homeFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
        if (homeFragment == null)
            return true;
        else {
            if (homeFragment instanceof GcmDeeplinkingFragment) {
                Fragment childFragment = homeFragment.getChildFragmentManager().findFragmentById(R.id.child_fragment_container);
                if (childFragment == null)
                    return true;
                else if (childFragment instanceof DeepLinkingPhotoFragment)
                    return false;

            }
        }

        return true;

    }

    /**
     * The detail fragment and its arguments are built before the album request. On success the
     * albums are attached if present, and the fragment is launched even when the response is null.
     * On error the failure is only logged and nothing is added.
     */
    private void launchPhotoDetail(String pid, String category, String pushMsg) {


        String url = UrlUtils.getPhotoDetailUrl(pid, getActivity());

        if (mGcmDeeplinkListener != null) {
            final DeepLinkingPhotoFragment fragment = new DeepLinkingPhotoFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("navigation_position", mNavPos);
            bundle.putInt("section_position", mSecPos);
            bundle.putBoolean("from_top_stories_lineup", false);
            bundle.putBoolean("from_deeplinked_notification", true);
            bundle.putString("category_name", category);
            bundle.putString("push_msg", pushMsg);
            bundle.putString("photo_id", pid);
            fragment.setArguments(bundle);

            hideProgress();
            ConfigManager.getInstance().downloadAlbum(getActivity(), url, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    handleAlbums((Albums) response);

                }

                private void handleAlbums(Albums albums) {
                    if (albums != null) {

                        fragment.setAlbums(albums);
                    }
                    // The isAdded check keeps this one fragment instance from being added a second
                    // time if the listener is called again.
                    if (!fragment.isAdded())
                        mGcmDeeplinkListener.onLaunchDeeplinkedPhotoDetail(fragment);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LogUtils.LOGD(TAG, error.toString());
                }
            });


        }
    }

    /**
     * The video URL is built with an empty third argument. The host activity gets this fragment's
     * child manager so it can place the video detail among these children. Nothing happens when
     * the host is not a video listener.
     */
    private void launchVideoDetail(String videoId, String pushMsg) {
        String url = UrlUtils.getVideoUrl(videoId, getActivity(), "");
        if (mGCMVidoeClickListener != null)
            mGCMVidoeClickListener.onAddVideoDetail(url, mNavPos, mSecPos, pushMsg, videoId, getChildFragmentManager(), false);

    }

    /**
     * Missing keys take Bundle defaults: 0, null or false. With no arguments at all, mNav stays
     * null and dispatch does nothing.
     */
    private void readArguments() {

        if (getArguments() != null) {
            mSecPos = getArguments().getInt("section_position");
            mNavPos = getArguments().getInt("navigation_position");
            mNav = getArguments().getString("Notification Hub");
            mNavType = getArguments().getString("type");
            mImageUrl = getArguments().getString("image_notification_url");
            mColorCode = getArguments().getString("colored_notification");
            mPushMsg = getArguments().getString("push_msg");
            bIsFromDialogue = getArguments().getBoolean("from_dialogue");
        }

    }

    /**
     * Shows the loader and tries the native item first. Each failure path, whether there is no
     * manager, no native URL, a null item, a null entry or a download error, falls back to
     * launchWebkitNewsDetail with newsUrl and null ad, comment and share values.
     */
    private void loadNativeNewsItem(final String newsUrl, String nativeNewsUrl, final String pushMsg, final String item_id) {
        showProgress();
        final NativeStoryManager nativeStoryManager = NativeStoryManager.getInstance();


        if (nativeStoryManager == null || nativeNewsUrl == null) {
            launchWebkitNewsDetail(newsUrl, null, null, null, pushMsg, item_id);
            return;
        }
        // Both callbacks hide the loader before they launch anything.
        nativeStoryManager.downloadNativeNewsItem(getActivity(), nativeNewsUrl, new NativeNewsItemDownloadListener() {
            @Override
            public void onNativeNewsItmDownloaded(NativeNewsItem nativeNewsItem) {
                hideProgress();

                if (nativeNewsItem != null) {
                    LogUtils.LOGD(TAG, nativeNewsItem.toString());
                    if (nativeNewsItem.entry != null) {
                        launchNewsDetailByTemplate(nativeNewsItem.entry,mNavPos, mSecPos, newsUrl, pushMsg, item_id);

                    } else {
                        launchWebkitNewsDetail(newsUrl, null, null, null, pushMsg, item_id);
                    }

                } else {
                    launchWebkitNewsDetail(newsUrl, null, null, null, pushMsg, item_id);

                }
            }

            @Override
            public void onDownloadFailed(VolleyError error) {
                hideProgress();
                LogUtils.LOGD(TAG, error.toString());
                launchWebkitNewsDetail(newsUrl, null, null, null, pushMsg, item_id);
            }
        });
    }


    /**
     * A null template list falls back to newsUrl, keeping the entry's ad, comment and share
     * values. Listed templates "story", "opinion" and "cheat-sheet" get their native fragments.
     * Any other template uses entry.device as the URL. For example, a listed "gallery" entry opens
     * entry.device when it is non-null and opens nothing when it is null. An unlisted template
     * goes straight to entry.device.
     */
    private void launchNewsDetailByTemplate(NewsItems entry,int navigationPos, int secPos, String newsUrl, String pushMsg, String item_id) {
        List<String> templateNames = UrlUtils.getTemplateList();

        if (templateNames == null) {
            launchWebkitNewsDetail(newsUrl, entry.displayAds, entry.enableComments, entry.enableShare, pushMsg, item_id);
            LogUtils.LOGD(TAG, entry.template);

        } else if (templateNames.contains(entry.template)) {
            if (entry.template.equals("story")) {
                if (mGcmDeeplinkListener != null) {
                    // The three native factories get the same flag arguments. Only the entry and
                    // the two positions vary.
                    Fragment newsDetailNativeFragment = NewsDetailNativeFragment.newInstance(entry, false, navigationPos, secPos, false, false, false, false, true, null);
                    mGcmDeeplinkListener.onLaunchNativeNewsDetailFragment(newsDetailNativeFragment);
                    LogUtils.LOGD(TAG, entry.template);

                }
            } else if (entry.template.equals("opinion")) {
                if (mGcmDeeplinkListener != null) {
                    Fragment blogDetailfragment = OpinionBlogNativeFragment.getInstance(entry, false, navigationPos, secPos, false, false, false, false, true, null);
                    mGcmDeeplinkListener.onLaunchNativeNewsDetailFragment(blogDetailfragment);
                    LogUtils.LOGD(TAG, entry.template);
                }
            } else if (entry.template.equals("cheat-sheet")) {
                if (mGcmDeeplinkListener != null) {
                    Fragment cheatSheatNativeFragment = CheatSheatNativeFragment.getInstance(entry, false, navigationPos, secPos, false, false, false, false, true, null);
                    mGcmDeeplinkListener.onLaunchNativeNewsDetailFragment(cheatSheatNativeFragment);
                    LogUtils.LOGD(TAG, entry.template);
                }
            } else {
                if (entry.device != null) {
                    launchWebkitNewsDetail(entry.device, entry.displayAds, entry.enableComments, entry.enableShare, pushMsg, item_id);
                    LogUtils.LOGD(TAG, entry.template);
                }
            }
        } else {
            launchWebkitNewsDetail(entry.device, entry.displayAds, entry.enableComments, entry.enableShare, pushMsg, item_id);
            LogUtils.LOGD(TAG, entry.template);

        }


    }


    /**
     * The first parameter receives whichever URL the caller chose, either newsUrl from mNav or
     * entry.device. The detail always gets mNavPos from the field, not a position passed in.
     */
    private void launchWebkitNewsDetail(String nativeNewsUrl, String displayAds, String enableComments, String enableShare, String pushMsg, String item_id) {
        if (mGcmDeeplinkListener != null) {
            Fragment deepLinkFragment = DeeplinkingNewsDetailFragment.newInstance(nativeNewsUrl, displayAds, enableComments, enableShare, mNavPos, false, true, pushMsg, item_id);
            mGcmDeeplinkListener.onLaunchNewsDetailInWebkit(deepLinkFragment);
            LogUtils.LOGD(TAG, nativeNewsUrl);

        }
    }


    /**
     * The null check covers calls made before onCreateView has assigned the loader.
     */
    private void showProgress() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).enableBackButton(false);
        }


        bIsAttached = false;
        // Clear the support library's child fragment manager so it is rebuilt on the next attach
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            // If the field cannot be found or set, the exceptions are ignored and detaching goes
            // on unchanged.
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * This reports this fragment's own flag, set in onAttach and cleared in onDetach, not
     * Fragment.isAdded().
     */
    private boolean isAttached() {
        return bIsAttached;
    }


    /**
     * Picks one of five event names. If an image URL is present, the name is
     * deeplink_image_notification when nav splits into more than two parts and
     * normal_image_notification otherwise. If only a colour code is present, the breaking-news
     * pair is chosen by the same test. With neither, the name is notifiation_open. Every case
     * sends the label "news, <pushMsg>, <item_id>" to GAHandler, GTMHandler and Firebase. For
     * example, "a/b/c" splits into three parts and counts as deeplinked. But "a/b/" splits into
     * two, because split drops trailing empty strings, so it counts as normal.
     */
    private void trackNotificationOpen(String nav, String imageUrl, String colorCode, String item_id, String pushMsg) {
        String[] result = nav.split("/");


        if (TextUtils.isEmpty(nav))
            return;
        if (!TextUtils.isEmpty(imageUrl)) {
            if (result != null && result.length > 2 && nav.contains("/")) {

                GAHandler.getInstance(getActivity()).SendClickEvent(getString(R.string.deeplink_image_notification), "news" + ", " + pushMsg + ", " + item_id);
                GTMHandler.pushScreenEvent(getActivity(), getString(R.string.deeplink_image_notification), "news" + ", " + pushMsg + ", " + item_id);
                Bundle bundle = new Bundle();
                bundle.putString(getString(R.string.deeplink_image_notification), "news" + ", " + pushMsg + ", " + item_id);
                // The Firebase event carries the label as a single string parameter keyed by the
                // same event name.
                FirebaseAnalytics.getInstance(getActivity()).logEvent(getString(R.string.deeplink_image_notification), bundle);
                LogUtils.LOGD("GCM Notification", "Deeplinked Image notification open " + "-" + "news" + ", " + pushMsg + ", " + item_id);
            } else {
                GAHandler.getInstance(getActivity()).SendClickEvent(getString(R.string.normal_image_notification), "news" + ", " + pushMsg + ", " + item_id);
                GTMHandler.pushScreenEvent(getActivity(), getString(R.string.normal_image_notification), "news" + ", " + pushMsg + ", " + item_id);
                Bundle bundle = new Bundle();
                bundle.putString(getString(R.string.normal_image_notification), "news" + ", " + pushMsg + ", " + item_id);
                FirebaseAnalytics.getInstance(getActivity()).logEvent(getString(R.string.normal_image_notification), bundle);
                LogUtils.LOGD("GCM Notification", "Normal Image notification open/tap " + "-" + "news" + ", " + pushMsg + ", " + item_id);
            }
        } else if (!TextUtils.isEmpty(colorCode)) {
            if (result != null && result.length > 2 && nav.contains("/")) {
                GAHandler.getInstance(getActivity()).SendClickEvent(getString(R.string.deeplink_breaking_news), "news" + ", " + pushMsg + ", " + item_id);
                GTMHandler.pushScreenEvent(getActivity(), getString(R.string.deeplink_breaking_news), "news" + ", " + pushMsg + ", " + item_id);
                Bundle bundle = new Bundle();
                bundle.putString(getString(R.string.deeplink_breaking_news), "news" + ", " + pushMsg + ", " + item_id);
                FirebaseAnalytics.getInstance(getActivity()).logEvent(getString(R.string.deeplink_breaking_news), bundle);
                LogUtils.LOGD("GCM Notification", "Deeplinked Breaking News Notification open/tap " + "-" + "news" + ", " + pushMsg + ", " + item_id);
            } else {
                GAHandler.getInstance(getActivity()).SendClickEvent(getString(R.string.normal_breaking_news_notification), "news" + ", " + pushMsg + ", " + item_id);
                GTMHandler.pushScreenEvent(getActivity(), getString(R.string.normal_breaking_news_notification), "news" + ", " + pushMsg + ", " + item_id);
                Bundle bundle = new Bundle();
                bundle.putString(getString(R.string.normal_breaking_news_notification), "news" + ", " + pushMsg + ", " + item_id);
                FirebaseAnalytics.getInstance(getActivity()).logEvent(getString(R.string.normal_breaking_news_notification), bundle);
                LogUtils.LOGD("GCM Notification", "Normal Breaking News Notification open/tap " + "-" + "news" + ", " + pushMsg + ", " + item_id);
            }
        } else {
            GAHandler.getInstance(getActivity()).SendClickEvent(getString(R.string.notifiation_open), "news" + ", " + pushMsg + ", " + item_id);
            GTMHandler.pushScreenEvent(getActivity(), getString(R.string.notifiation_open), "news" + ", " + pushMsg + ", " + item_id);
            Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.notifiation_open), "news" + ", " + pushMsg + ", " + item_id);
            FirebaseAnalytics.getInstance(getActivity()).logEvent(getString(R.string.notifiation_open), bundle);
            LogUtils.LOGD("GCM Notification", "notification open/tap " + "-" + "news" + ", " + pushMsg + ", " + item_id);
        }


    }

    /**
     * Sends one event, deeplinked_notifiation_open, labelled "<navigation name>, <category>,
     * <pushMsg>, <item_id>". The navigation name comes from UrlUtils and the category is the
     * literal "videos" or "photos" passed by dispatchDeeplink.
     */
    private void trackDeeplinkOpen(String nav, String pushMsg, String item_id, String category) {

        GAHandler.getInstance(getActivity()).SendClickEvent(getString(R.string.deeplinked_notifiation_open), UrlUtils.getNavigationNameFromGCM(nav) + ", " + category + ", " + pushMsg + ", " + item_id);
        GTMHandler.pushScreenEvent(getActivity(), getString(R.string.deeplinked_notifiation_open), UrlUtils.getNavigationNameFromGCM(nav) + ", " + category + ", " + pushMsg + ", " + item_id);
        Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.deeplinked_notifiation_open), UrlUtils.getNavigationNameFromGCM(nav) + ", " + category + ", " + pushMsg + ", " + item_id);
        FirebaseAnalytics.getInstance(getActivity()).logEvent(getString(R.string.deeplinked_notifiation_open), bundle);
        LogUtils.LOGD("GCM Notification", "Deeplinked notification open/tap " + "-" + UrlUtils.getNavigationNameFromGCM(nav) + ", " + category + ", " + pushMsg + ", " + item_id);


    }




    /**
     * Returns null until a detail has been added. onActivityCreated relies on this, so a recreated
     * screen that already holds its detail is not dispatched again.
     */
    public Fragment getCurrentChildFragment(){
        return getChildFragmentManager().findFragmentById(R.id.child_fragment_container);
    }

    /**
     * The navigation position read from the arguments, or 0 when none was given.
     */
    public int getNavigationPos(){
        return mNavPos;
    }

    /**
     * A story's video went fullscreen: this page's own toolbar (back, favourite, share) leaves
     * the screen until showToolbar.
     */
    public void hideToolbar() {
        View toolbar = getView() != null ? getView().findViewById(R.id.custom_toolbar) : null;
        if (toolbar != null) toolbar.setVisibility(View.GONE);
    }

    /**
     * The counterpart of hideToolbar. Both do nothing when there is no view yet, the view has been
     * destroyed, or the layout has no custom_toolbar.
     */
    public void showToolbar() {
        View toolbar = getView() != null ? getView().findViewById(R.id.custom_toolbar) : null;
        if (toolbar != null) toolbar.setVisibility(View.VISIBLE);
    }
}
