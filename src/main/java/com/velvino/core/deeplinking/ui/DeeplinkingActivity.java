/*
 * Takes a link from the intent's data and turns it into an in-app screen. resolve asks UrlUtils
 * for the link's inline story API. Without one, the link opens at once as a web page; otherwise
 * the loader shows and InlineLinkManager gets the API with a DeeplinkResolvedListener holding the
 * link and its path. The public openers below each hide the loader first. A story or web page
 * replaces the fragment in deep_link_frame_body, while albums and videos start their own
 * activities. The static helpers build a category list bundle by matching a category name against
 * the config's navigation sections.
 */
package com.velvino.core.deeplinking.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.velvino.core.NdtvApplication;
import com.velvino.core.Photos.ui.DeeplinkingAlbumActivity;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Albums;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.databinding.DeeplinkingLayoutBinding;
import com.velvino.core.inline.io.InlineLinkManager;
import com.velvino.core.nativedetail.io.NativeStoryManager;
import com.velvino.core.nativedetail.ui.NewsDetailNativeFragment;
import com.velvino.core.ui.DeeplinkingNewsDetailFragment;
import com.velvino.core.ui.comments.ui.CommentsFragment;
import com.velvino.core.utils.FragmentHelper;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.video.ui.VideoPlayActivity;

import unnamed.DeeplinkResolvedListener;

/**
 * Opens a web link of the site in the app: the link is resolved through the inline link API
 * ("deeplink-v2") to a story (native page, or its category's list), an album or a video; what
 * cannot be resolved shows as the web page.
 */
public class DeeplinkingActivity extends AppCompatActivity {
    private static final String TAG = "DeeplinkingActivity";
    private DeeplinkingLayoutBinding binding;

    public static String getLogTag() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DeeplinkingLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backArrow.setOnClickListener(v -> finish());
        Uri link = getIntent().getData();
        // After recreation the restored fragment is already shown, so resolving again would repeat
        // the lookup and replace it.
        if (savedInstanceState == null && link != null) {
            resolve(link.toString());
        }
    }

    private void resolve(String wapUrl) {
        String inlineApi = UrlUtils.getInlineStoryAPI(wapUrl);
        // With no inline API the link cannot be resolved, so it opens directly as its web page,
        // flagged as coming from a deep link.
        if (inlineApi == null) {
            loadWapPage(wapUrl, null, null, true, false);
            return;
        }
        // The loader stays up until one of the openers hides it.
        showLoader();
        // The listener gets the full link and its path alone, without host or query.
        InlineLinkManager.getNewsInstance().getInlineLinkItemUnified(inlineApi,
                new DeeplinkResolvedListener(this, wapUrl, Uri.parse(wapUrl).getPath()));
    }

    public void showLoader() {
        binding.loader.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        binding.loader.setVisibility(View.GONE);
    }

    public void setToolbarTitle(String title) {
        binding.categoryTv.setText(title);
    }

    /** A native template opens as the native story page; any other as its web page. */
    public void openNewsDetail(NewsItems item, boolean fromDeeplink, boolean fromNotification) {
        hideLoader();
        if (NativeStoryManager.getInstance().isNativeStory(item.template)) {
            // Opens with no first argument and positions 0 and 0; the ads, comments and share
            // flags come from the item.
            Fragment fragment = NewsDetailNativeFragment.getInstance(null, item, 0, 0, item.displayAds,
                    item.enableComments, item.enableShare, fromNotification, false);
            FragmentHelper.replaceFragment(this, R.id.deep_link_frame_body, fragment);
        } else {
            loadWapPage(item.link, item.title, item.id, fromDeeplink, false);
        }
    }

    public void loadWapPage(String wapUrl, String title, String id, boolean fromDeeplink, boolean isVideo) {
        hideLoader();
        // An empty url leaves the frame as it was, with only the loader hidden.
        if (TextUtils.isEmpty(wapUrl)) {
            return;
        }
        // A bare item carrying only title and id stands for the page in the web fragment.
        NewsItems item = new NewsItems();
        item.title = title;
        item.id = id;
        FragmentHelper.replaceFragment(this, R.id.deep_link_frame_body,
                DeeplinkingNewsDetailFragment.newInstance(wapUrl, item, fromDeeplink, -1, false, false, isVideo, false));
    }

    /** The comments of the story on screen (the one last opened). */
    public void launchComments() {
        NewsItems item = NdtvApplication.newsItemsTemp;
        // Without a stored item no comments sheet opens.
        if (item == null) {
            return;
        }
        CommentsFragment commentsFragment = new CommentsFragment();
        Bundle bundle = new Bundle();
        // The content URL is the item's device field, while STORYWEB_URL gets its link.
        bundle.putString("CONTENT_URL", item.device);
        bundle.putString("CONTENT_TITLE", item.title);
        bundle.putString("NEWS_ID", item.id);
        bundle.putString("NEWS_CATEGORY", item.category);
        bundle.putString("IDENTIFIER", item.identifier);
        bundle.putString("STORYWEB_URL", item.link);
        commentsFragment.setArguments(bundle);
        commentsFragment.show(getSupportFragmentManager(), null);
    }

    /** The story list of the category a story names (the section of that title), for CategoryDeeplinkFragment. */
    public static Bundle buildCategoryBundle(NewsItems item, String category) {
        Bundle bundle = new Bundle();
        bundle.putString(CategoryDeeplinkFragment.ARG_TITLE, category);
        // ARG_URL is null when no section title matches, and CategoryDeeplinkFragment then skips
        // the download.
        bundle.putString(CategoryDeeplinkFragment.ARG_URL, sectionUrl(category));
        return bundle;
    }

    public static Bundle createDeeplinkBundle(NewsItems item, String newsId) {
        return buildCategoryBundle(item, item.category);
    }

    private static String sectionUrl(String category) {
        // A missing manager, configuration or navigation list gives null rather than an exception.
        if (ConfigManager.getInstance() == null || ConfigManager.getInstance().getConfiguration() == null
                || ConfigManager.getInstance().getConfiguration().getNavigation() == null) {
            return null;
        }
        // The first match wins, in config order and ignoring case: "sports" matches a section
        // titled "Sports".
        for (Navigation navigation : ConfigManager.getInstance().getConfiguration().getNavigation()) {
            if (navigation.section == null) {
                continue;
            }
            for (Section section : navigation.section) {
                if (section.title != null && section.title.equalsIgnoreCase(category)) {
                    return section.url;
                }
            }
        }
        return null;
    }

    /** The album opens in the deep-linked album screen, which reads it from the inline link API. */
    public static void openAlbum(DeeplinkingActivity activity, Albums albums, String wapUrl) {
        onAlbumsLoaded(activity, albums, UrlUtils.getInlineStoryAPI(wapUrl));
    }

    public static void onAlbumsLoaded(DeeplinkingActivity activity, Albums albums, String source) {
        activity.hideLoader();
        Intent intent = new Intent(activity, DeeplinkingAlbumActivity.class);
        // The album screen receives only the inline API URL, under deep_link_url.
        intent.putExtra("deep_link_url", source);
        activity.startActivity(intent);
    }

    /** The video of a deep-link path opens in the video player. */
    public static void openVideo(DeeplinkingActivity activity, String deeplinkPath) {
        activity.hideLoader();
        // The id is the path's last segment: "/video/abc-123" gives "abc-123", and a null path
        // gives null.
        String videoId = deeplinkPath == null ? null : Uri.parse(deeplinkPath).getLastPathSegment();
        openNativeVideo(activity, videoId);
    }

    public static void openNativeVideo(DeeplinkingActivity activity, String videoId) {
        // This method does not hide the loader itself; a null or empty id only logs.
        if (TextUtils.isEmpty(videoId)) {
            LogUtils.LOGD(TAG, "No video id to open");
            return;
        }
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        intent.putExtra("video_item_id", videoId);
        // Both the id and the video URL built from it are passed to the player.
        intent.putExtra("deep_link_url", UrlUtils.getVideoUrl(videoId, activity, ""));
        activity.startActivity(intent);
    }
}
