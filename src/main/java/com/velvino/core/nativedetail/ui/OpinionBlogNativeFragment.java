/*
 * Builds the native page for an opinion piece by inflating one layout that holds the author photo,
 * name, designation, category and title, along with the container returned for the rest of the
 * content. Both factories only build the arguments; the shorter one passes no widget title and
 * sets every flag to false.
 */
package com.velvino.core.nativedetail.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.databinding.OpinionBlogNativeFragmentBinding;
import com.velvino.core.utils.UiUtil;

/**
 * The native page of an "opinion" template: the author's photo, name and designation with the
 * title above the paragraphs.
 */
public class OpinionBlogNativeFragment extends NativeDetailFragment {

    public static OpinionBlogNativeFragment getInstance(NewsItems item, int navPos, int secPos) {
        OpinionBlogNativeFragment fragment = new OpinionBlogNativeFragment();
        fragment.setArguments(buildArguments(item, null, navPos, secPos, false, false, false));
        return fragment;
    }

    public static OpinionBlogNativeFragment getInstance(NewsItems item, boolean fromInline, int navPos, int secPos,
                                                        boolean fromSearch, boolean fromNotificationHub, boolean fromWidget,
                                                        boolean fromDeeplink, boolean isFromGcm, String widgetTitle) {
        OpinionBlogNativeFragment fragment = new OpinionBlogNativeFragment();
        fragment.setArguments(buildArguments(item, widgetTitle, navPos, secPos, fromInline, fromNotificationHub, isFromGcm));
        return fragment;
    }

    @Override
    protected LinearLayout onCreateStoryContent(LayoutInflater inflater, FrameLayout contentContainer) {
        // With attach set to true the layout goes straight into contentContainer, so no addView
        // follows.
        OpinionBlogNativeFragmentBinding binding = OpinionBlogNativeFragmentBinding.inflate(inflater, contentContainer, true);
        // The top ads layout is taken from the included layout rather than created here.
        mTopAdsLayout = binding.topAdsLayout.topAdsLayout;
        binding.taboolaProgressBar.setVisibility(View.GONE);
        // With no item the texts keep their layout defaults, but detailContainer is still
        // returned.
        if (mNewsItem != null) {
            binding.opinionTitle.setText(UiUtil.getFromHtml(mNewsItem.title));
            binding.opinionAuthor.setText(UiUtil.getFromHtml(mNewsItem.by_line));
            // Designation and category are set as plain text, while title and by-line go through
            // HTML parsing.
            binding.opinionDesignation.setText(mNewsItem.designation);
            binding.category.setText(mNewsItem.category);
            // As on the story page, story_image comes first and thumb_image second; with neither,
            // the author image is hidden.
            String image = !TextUtils.isEmpty(mNewsItem.story_image) ? mNewsItem.story_image : mNewsItem.thumb_image;
            if (!TextUtils.isEmpty(image)) {
                Glide.with(this).load(image).placeholder(R.drawable.ic_place_holder).into(binding.authorImage);
            } else {
                binding.authorImage.setVisibility(View.GONE);
            }
        }
        return binding.detailContainer;
    }
}
