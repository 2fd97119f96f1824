/*
 * Opens a news story reached from a notification deep link. It shows a spinner, downloads the
 * native story data from the native URL, and picks a detail screen by the story's template: one of
 * three native fragments, or a WebView fragment. Every failure or missing-data path falls back to
 * the WebView with the plain navigation URL. Arguments are read in onCreate and the launch
 * listener is created in onAttach. The download starts in onActivityCreated, and each launch is
 * added as a child fragment only while the attached flag set in onAttach and cleared in onDetach
 * is true.
 */
package com.velvino.core.deeplinking.ui;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.android.volley.VolleyError;
import com.velvino.core.R;
import com.velvino.core.common.util.GCMDetailWebViewFragment;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.nativeStories.dto.NativeNewsItem;
import com.velvino.core.nativeStories.io.NativeStoryManager;
import com.velvino.core.nativeStories.ui.CheatSheetNativeFragment;
import com.velvino.core.nativeStories.ui.OpinionBlogNativeFragment;
import com.velvino.core.ui.NewsDetailNativeFragment;
import com.velvino.core.ui.widgets.BaseFragment;
import com.velvino.core.utils.LogUtils;

import java.lang.reflect.Field;

public class GCMDeeplinkingFragment extends BaseFragment implements ApplicationConstants.BundleKeys {

    private static final String NATIVE_TAG = "DEEPLINK_NATIVE_NEWS";
    private String mNavigationUrl;
    private String mNativeNavigationUrl;
    private ProgressBar mProgressBar;
    private GCMDeeplinkListener mGcmDeeplinkListener;
    private String mNewsItemID;
    private int mSecPos;
    private int mNavPos;
    /**
     * Set true in onAttach and false in onDetach; asynchronous download callbacks check it before
     * adding a child fragment.
     */
    private boolean bIsAttached;

    /**
     * newInstance does not store a "section_position" value, so mSecPos reads as 0 for fragments
     * built here.
     */
    public static Fragment newInstance(String navigationUrl, String nativeNavUrl, int navigationPos, String newsItemID) {
        GCMDeeplinkingFragment gcmDeeplinkingFragment = new GCMDeeplinkingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url_string", navigationUrl);
        bundle.putString("native_url_string", nativeNavUrl);
        bundle.putString("newsitem_id", newsItemID);
        bundle.putInt("navigation_position", navigationPos);
        gcmDeeplinkingFragment.setArguments(bundle);
        return gcmDeeplinkingFragment;
    }

    @Override
    public void setScreenName() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {

            bIsAttached = true;
            // The three callbacks behave the same way: each adds the given fragment to the child
            // container with no tag. Each checks for an activity and the attached flag, because
            // the download result can arrive after the fragment has left its activity.
            mGcmDeeplinkListener = new GCMDeeplinkListener() {
                @Override
                public void onLaunchNativeNewsDetailFragment(Fragment fragment) {
                    if (getActivity() != null && isAttachedToActivity())
                        addChildFragment(R.id.child_fragment_container, fragment, null);
                }

                @Override
                public void onLaunchNewsDetailInWebkit(Fragment fragment) {
                    if (getActivity() != null && isAttachedToActivity())
                        addChildFragment(R.id.child_fragment_container, fragment, null);
                }

                @Override
                public void onLaunchDeeplinkNewsDetail(Fragment fragment) {
                    if (getActivity() != null && isAttachedToActivity())
                        addChildFragment(R.id.child_fragment_container, fragment, null);
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View V = inflater.inflate(R.layout.progressbar_layout, container, false);
        mProgressBar = (ProgressBar) V.findViewById(R.id.loader);
        // Tints the indeterminate spinner with the theme_primary color.
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(V.getContext(), R.color.theme_primary), PorterDuff.Mode.SRC_IN);
        return V;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extractArguements();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If a child fragment is already in the container, for example one restored with saved
        // state, no new download starts and no second child is added.
        if (getChildFragmentManager().findFragmentById(R.id.child_fragment_container) == null)
            downloadNativeNewsItem();
    }

    private void extractArguements() {
        if (getArguments() != null) {
            mNavigationUrl = getArguments().getString("url_string");
            mNativeNavigationUrl = getArguments().getString("native_url_string");
            mNewsItemID = getArguments().getString("newsitem_id");
            // getInt returns 0 for a missing key.
            mSecPos = getArguments().getInt("section_position");
            mNavPos = getArguments().getInt("navigation_position");
        }
    }

    private void downloadNativeNewsItem() {

        showLoader();
        NativeStoryManager nativeStoryManager = NativeStoryManager.getNewsInstance();
        // If there is no manager instance or no native URL, the download is skipped and the
        // WebView opens the navigation URL directly.
        if (nativeStoryManager != null && mNativeNavigationUrl != null) {
            nativeStoryManager.downloadNativeNewsItem(getActivity(), mNativeNavigationUrl, new NativeNewsItemDownloadListener() {

                @Override
                public void onNativeNewsItmDownloaded(NativeNewsItem nativeNewsItem) {
                    hideLoader();
                    if (nativeNewsItem != null) {
                        LogUtils.LOGD(NATIVE_TAG, nativeNewsItem.toString());
                        // The story fields sit in entry; a response without entry uses the same
                        // WebView fallback as a null item or a failed download.
                        NewsItems newsItems = nativeNewsItem.entry;
                        if (newsItems != null)
                            launchNativeNewsPage(newsItems, mNavPos, mSecPos);
                        else
                            launchNewsDetailInWebkit(mNavigationUrl, null, null);
                    } else
                        launchNewsDetailInWebkit(mNavigationUrl, null, null);
                }

                @Override
                public void onDownloadFailed(VolleyError error) {
                    hideLoader();
                    LogUtils.LOGD(NATIVE_TAG, error.toString());
                    launchNewsDetailInWebkit(mNavigationUrl, null, null);
                }
            });
        } else
            launchNewsDetailInWebkit(mNavigationUrl, null, null);
    }

    /**
     * The config story type is a comma-separated list, and the template must equal one entry
     * exactly, with no trimming. Example: list "story,opinion,video" and template "video" match,
     * but "video" is none of the three native templates, so the item's device URL opens in the
     * WebView. If the config list is null, the navigation URL opens with the item's ad and comment
     * flags.
     */
    private void launchNativeNewsPage(NewsItems newsItems, int nPos, int secPos) {
        boolean isNewsNative = false;
        if (getActivity() != null) {
            ConfigManager configManager = ConfigManager.getInstance();
            if (configManager != null) {
                String nativeStoryList = configManager.getStoryType();
                if (nativeStoryList != null && newsItems != null) {
                    String[] nativeStoryArray = nativeStoryList.split(",");
                    for (int nCount = 0; nCount < nativeStoryArray.length; nCount++) {
                        // A null template never matches any entry, so isNewsNative stays false and
                        // the navigation-URL fallback below runs.
                        if (newsItems.template != null) {
                            if (nativeStoryArray[nCount].equals(newsItems.template)) {
                                isNewsNative = true;
                                if (newsItems.template.equals("story")) {
                                    if (mGcmDeeplinkListener != null) {
                                        mGcmDeeplinkListener.onLaunchNativeNewsDetailFragment(NewsDetailNativeFragment
                                                .newInstance(newsItems.id, newsItems.identifier, newsItems.title, newsItems.full_title, newsItems.story_image, newsItems.by_line,
                                                        newsItems.pubDate, newsItems.category, newsItems.description, newsItems.thumb_image, newsItems.video_id, newsItems.device, newsItems.link, newsItems.image_caption,
                                                        newsItems.place, newsItems.displayAds, newsItems.enableComments, newsItems.enableShare, true, nPos, secPos, true, false, false, false));
                                        LogUtils.LOGD(NATIVE_TAG, newsItems.template);
                                        // The break runs only after a launch, so the first
                                        // matching list entry decides the screen.
                                        break;
                                    }
                                } else if (newsItems.template.equals("opinion")) {
                                    if (mGcmDeeplinkListener != null) {
                                        mGcmDeeplinkListener.onLaunchNativeNewsDetailFragment(OpinionBlogNativeFragment
                                                .newInstance(newsItems.id, newsItems.identifier, newsItems.title, newsItems.full_title, newsItems.story_image, newsItems.by_line,
                                                        newsItems.pubDate, newsItems.category, newsItems.description, newsItems.thumb_image, newsItems.video_id, newsItems.device, newsItems.link,
                                                        newsItems.place, newsItems.displayAds, newsItems.enableComments, newsItems.enableShare, true, nPos, secPos, true, false, false, false));
                                        LogUtils.LOGD(NATIVE_TAG, newsItems.template);
                                        break;
                                    }

                                } else if (newsItems.template.equals("cheat-sheet")) {
                                    if (mGcmDeeplinkListener != null) {
                                        // The argument order differs from the story and opinion
                                        // calls: image_caption comes before displayAds, and place
                                        // comes after excerpt and custom_label.
                                        mGcmDeeplinkListener.onLaunchNativeNewsDetailFragment(CheatSheetNativeFragment
                                                .newInstance(newsItems.id, newsItems.identifier, newsItems.title, newsItems.full_title, newsItems.story_image, newsItems.by_line,
                                                        newsItems.pubDate, newsItems.category, newsItems.description, newsItems.thumb_image, newsItems.video_id, newsItems.device, newsItems.link,
                                                        newsItems.image_caption, newsItems.displayAds, newsItems.enableComments, newsItems.enableShare, true, nPos, secPos, newsItems.excerpt,
                                                        newsItems.custom_label, newsItems.place, true, false, false, false));
                                        LogUtils.LOGD(NATIVE_TAG, newsItems.template);
                                        break;
                                    }

                                } else {
                                    // For any other listed template, a null device URL launches
                                    // nothing; isNewsNative is already true, so the fallback below
                                    // does not run either.
                                    if (newsItems.device != null)
                                        launchNewsDetailInWebkit(newsItems.device, newsItems.displayAds, newsItems.enableComments);
                                    LogUtils.LOGD(NATIVE_TAG, newsItems.template);
                                    break;
                                }
                            }
                        }
                    }
                    // A template not in the list opens the original navigation URL when it is
                    // non-null; otherwise nothing is launched.
                    if (!isNewsNative) {
                        if (mNavigationUrl != null)
                            launchNewsDetailInWebkit(mNavigationUrl, newsItems.displayAds, newsItems.enableComments);
                        LogUtils.LOGD(NATIVE_TAG, newsItems.template);
                    }
                } else
                    launchNewsDetailInWebkit(mNavigationUrl, newsItems.displayAds, newsItems.enableComments);
            }
        }
    }
    
    /**
     * Wraps the URL, the ad and comment flags (null on failure paths), the navigation position and
     * the news id in a GCMDetailWebViewFragment. Nothing launches while the listener is null,
     * which is the case before onAttach.
     */
    private void launchNewsDetailInWebkit(String navUrl, String displayAds, String enableComments) {
        if (mGcmDeeplinkListener != null) {
            mGcmDeeplinkListener.onLaunchNewsDetailInWebkit(GCMDetailWebViewFragment.newInstance(navUrl, displayAds, enableComments, mNavPos, mNewsItemID));
            LogUtils.LOGD(NATIVE_TAG, navUrl);
        }
    }

    private void showLoader() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
    }

    private void hideLoader() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        bIsAttached = false;
        try {
            // Uses reflection to null the support Fragment's private child manager, so that a
            // later attach does not reuse the manager tied to the previous activity. If the field
            // does not exist or cannot be set, the exception is ignored and detach completes.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {

        } catch (IllegalAccessException e) {

        }
    }

    /**
     * Reports only the flag kept by onAttach and onDetach.
     */
    private boolean isAttachedToActivity() {
        return bIsAttached;
    }
}
