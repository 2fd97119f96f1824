/*
 * Builds the native page for a story: a header with title, by-line, category, caption and a lead
 * image, stacked above an empty vertical container that onCreateStoryContent returns. The two
 * factories differ only in what they pass to buildArguments and in whether the item first gets the
 * ads, comments and share flags. onCreateStoryContent creates the header binding, places the top
 * ads layout inside it and then calls bindHeader, so the header must exist before binding runs.
 */
package com.velvino.core.nativedetail.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.databinding.StoryImageVideoLayoutBinding;
import com.velvino.core.utils.UiUtil;

/**
 * The native page of a "story" template: the headline image, title, by-line, category and
 * caption above the paragraphs.
 */
public class NewsDetailNativeFragment extends NativeDetailFragment {

    /**
     * Set in onCreateStoryContent and read by bindHeader; it is null until the content view has
     * been created.
     */
    private StoryImageVideoLayoutBinding headerBinding;

    public static NewsDetailNativeFragment getInstance(String widgetTitle, NewsItems item, int navPos, int secPos,
                                                       String displayAds, String enableComments, String enableShare,
                                                       boolean fromNotificationHub, boolean isFromGcm) {
        // Writes the three flags onto the caller's own item before it goes into the arguments; a
        // null item skips this and is still passed on.
        if (item != null) {
            item.displayAds = displayAds;
            item.enableComments = enableComments;
            item.enableShare = enableShare;
        }
        NewsDetailNativeFragment fragment = new NewsDetailNativeFragment();
        // On this path the inline flag passed to buildArguments is always false.
        fragment.setArguments(buildArguments(item, widgetTitle, navPos, secPos, false, fromNotificationHub, isFromGcm));
        return fragment;
    }

    public static NewsDetailNativeFragment newInstance(NewsItems item, boolean fromInline, int navPos, int secPos,
                                                       boolean fromSearch, boolean fromNotificationHub, boolean fromWidget,
                                                       boolean fromDeeplink, boolean isFromGcm, String widgetTitle) {
        NewsDetailNativeFragment fragment = new NewsDetailNativeFragment();
        fragment.setArguments(buildArguments(item, widgetTitle, navPos, secPos, fromInline, fromNotificationHub, isFromGcm));
        return fragment;
    }

    @Override
    protected LinearLayout onCreateStoryContent(LayoutInflater inflater, FrameLayout contentContainer) {
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // Inflated without attaching so it can be added as the first child, keeping the header
        // above detailContainer.
        headerBinding = StoryImageVideoLayoutBinding.inflate(inflater, content, false);
        content.addView(headerBinding.getRoot());
        LinearLayout detailContainer = new LinearLayout(inflater.getContext());
        detailContainer.setOrientation(LinearLayout.VERTICAL);
        content.addView(detailContainer);
        contentContainer.addView(content);
        // The ads layout is created here and placed in the header's top ad slot, so it exists only
        // once this method has run.
        mTopAdsLayout = new LinearLayout(inflater.getContext());
        headerBinding.dfpAdsLayout.dfpTopView.addView(mTopAdsLayout);
        bindHeader();
        return detailContainer;
    }

    private void bindHeader() {
        if (mNewsItem == null) {
            return;
        }
        headerBinding.storyTitle.setText(UiUtil.getFromHtml(mNewsItem.title));
        setHtmlOrHide(headerBinding.pubBy, mNewsItem.by_line);
        setHtmlOrHide(headerBinding.pubCategoryName, mNewsItem.category);
        setHtmlOrHide(headerBinding.storyImageCaption, mNewsItem.image_caption);
        // The excerpt view is hidden whatever the item holds.
        headerBinding.storyImageExcerpt.setVisibility(View.GONE);
        // story_image is used when set and thumb_image otherwise; if both are null or empty, no
        // image view is added.
        String image = !TextUtils.isEmpty(mNewsItem.story_image) ? mNewsItem.story_image : mNewsItem.thumb_image;
        if (!TextUtils.isEmpty(image)) {
            ImageView storyImage = new ImageView(requireContext());
            storyImage.setAdjustViewBounds(true);
            storyImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            headerBinding.storyImageVideoContainer.addView(storyImage);
            // Glide.with(this) ties the load to this fragment's lifecycle, and the placeholder
            // shows until the image arrives.
            Glide.with(this).load(image).placeholder(R.drawable.ic_place_holder).into(storyImage);
        }
    }

    /**
     * Null or empty text hides the view; otherwise the text is shown as parsed HTML. The view is
     * never made visible here, so it relies on the visibility set in its layout.
     */
    private static void setHtmlOrHide(android.widget.TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(UiUtil.getFromHtml(text));
        }
    }
}
