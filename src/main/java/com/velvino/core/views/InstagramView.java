package com.velvino.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.velvino.core.R;
import com.velvino.core.ui.BaseFragment;

/**
 * Card for an Instagram post: description, dateline, image and an optional video. The story code
 * may instead add the post's embed web view to it.
 */
public class InstagramView extends LinearLayout {
    private static final String PARA_START = "<p";
    private static final String PARA_END = "</p>";

    private HtmlTextview mDescription;
    private HtmlTextview mDateLine;
    private ImageView mThumbnail;
    private LinearLayout mVideoContainer;
    private View mViewLine;

    public InstagramView(Context context) {
        super(context);
        init(context);
    }

    public InstagramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        View root = LayoutInflater.from(context).inflate(R.layout.fb_instagram_view, this, false);
        mDescription = root.findViewById(R.id.description);
        mDateLine = root.findViewById(R.id.date_line);
        mThumbnail = root.findViewById(R.id.post_image);
        mVideoContainer = root.findViewById(R.id.fb_video_container);
        mViewLine = root.findViewById(R.id.view_line);
        addView(root);
        // Placeholder background until setBackGroundToContainer replaces it.
        setBackgroundResource(R.drawable.story_img_placeholder);
    }

    public void setBackGroundToContainer() {
        setBackgroundResource(R.drawable.fb_instagram_view_box);
    }

    public void setLinkClickListener(BaseFragment.OnInlinelinkClickListner listener) {
        mDescription.setLinkCliclListner(listener);
        mDateLine.setLinkCliclListner(listener);
    }

    public void showCustomViews() {
        mViewLine.setVisibility(VISIBLE);
    }

    /**
     * Text from the first "<p" through the first "</p>" after it becomes the description, and the
     * rest becomes the dateline. Text lacking either tag changes nothing.
     */
    public void setDescAndDateLine(String text) {
        if (text != null && text.contains(PARA_START) && text.contains(PARA_END)) {
            int pos = text.indexOf(PARA_START);
            int pos1 = text.indexOf(PARA_END, pos);
            mDescription.setHtmlFromString(text.substring(pos, PARA_END.length() + pos1), getContext());
            mDateLine.setHtmlFromString(text.substring(PARA_END.length() + pos1), getContext());
        }
    }

    public void setInstagramImage(String imageUrl) {
        if (imageUrl != null) {
            Glide.with(getContext()).load(imageUrl).placeholder(R.drawable.story_img_placeholder).into(mThumbnail);
        }
    }

    /**
     * Shows the post's video in the card's video container, through the story's parser listener.
     */
    public void showInstgramVideo(String videoUrl, String thumbnailUrl, int playPos, BaseFragment.HtmlParserListner listener) {
        if (videoUrl != null && thumbnailUrl != null && listener != null) {
            mVideoContainer.setVisibility(VISIBLE);
            listener.addInstagramVideo(videoUrl, thumbnailUrl, playPos, mVideoContainer);
        }
    }
}
