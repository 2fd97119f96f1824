/*
 * Supplies the template header for NativeDetailFragment. Both factories build their argument
 * bundle through buildArguments, which the base class reads in onCreate to set mNewsItem.
 * onCreateStoryContent inflates the cheat-sheet layout into the given container and fills it from
 * mNewsItem. The detailContainer it returns is where the base class later prints the paragraphs.
 * The layout's top-ads view becomes the base's mTopAdsLayout, which the top-ad methods use.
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
import com.velvino.core.databinding.CheatsheetNativeFragmentBinding;
import com.velvino.core.utils.UiUtil;

/**
 * The native page of a "cheat-sheet" template: its custom label and excerpt with the story's
 * image and title above the paragraphs.
 */
public class CheatSheatNativeFragment extends NativeDetailFragment {

    /**
     * The short form passes no widget title and sets every flag to false.
     */
    public static CheatSheatNativeFragment getInstance(NewsItems item, int navPos, int secPos) {
        CheatSheatNativeFragment fragment = new CheatSheatNativeFragment();
        fragment.setArguments(buildArguments(item, null, navPos, secPos, false, false, false));
        return fragment;
    }

    public static CheatSheatNativeFragment getInstance(NewsItems item, boolean fromInline, int navPos, int secPos,
                                                       boolean fromSearch, boolean fromNotificationHub, boolean fromWidget,
                                                       boolean fromDeeplink, boolean isFromGcm, String widgetTitle) {
        CheatSheatNativeFragment fragment = new CheatSheatNativeFragment();
        fragment.setArguments(buildArguments(item, widgetTitle, navPos, secPos, fromInline, fromNotificationHub, isFromGcm));
        return fragment;
    }

    @Override
    protected LinearLayout onCreateStoryContent(LayoutInflater inflater, FrameLayout contentContainer) {
        // Attached to contentContainer at once (true), so the header is in place before the base
        // class adds paragraphs.
        CheatsheetNativeFragmentBinding binding = CheatsheetNativeFragmentBinding.inflate(inflater, contentContainer, true);
        mTopAdsLayout = binding.topAdsLayout.topAdsLayout;
        // The layout's own loaders are hidden at once. The base class shows its own progress bar
        // while the paragraphs print.
        binding.loader.setVisibility(View.GONE);
        binding.taboolaProgressBar.setVisibility(View.GONE);
        if (mNewsItem != null) {
            binding.customLabel.setText(mNewsItem.custom_label);
            // An empty or null excerpt hides the row instead of leaving a blank gap.
            if (TextUtils.isEmpty(mNewsItem.excerpt)) {
                binding.excerptText.setVisibility(View.GONE);
            } else {
                binding.excerptText.setText(UiUtil.getFromHtml(mNewsItem.excerpt));
            }
            binding.storyImgView.storyTitle.setText(UiUtil.getFromHtml(mNewsItem.title));
            binding.storyImgView.pubBy.setText(UiUtil.getFromHtml(mNewsItem.by_line));
            binding.storyImgView.pubCategoryName.setText(mNewsItem.category);
            // story_image comes first, then thumb_image. With neither, no image view is added.
            String image = !TextUtils.isEmpty(mNewsItem.story_image) ? mNewsItem.story_image : mNewsItem.thumb_image;
            if (!TextUtils.isEmpty(image)) {
                // The image view is built in code and added to the story image container.
                // adjustViewBounds makes its height follow the image's aspect ratio.
                ImageView storyImage = new ImageView(requireContext());
                storyImage.setAdjustViewBounds(true);
                binding.storyImgView.storyImageVideoContainer.addView(storyImage);
                Glide.with(this).load(image).placeholder(R.drawable.ic_place_holder).into(storyImage);
            }
        }
        return binding.detailContainer;
    }
}
