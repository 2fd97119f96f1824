/*
 * Renders an embedded Facebook post as a card: an inflated layout with an HTML description, a date
 * line, a thumbnail, a video container and a button. Callers fill it through setDescAndDateLine,
 * setFbImage and showFacebookVideo. They adjust it with the show, hide and background methods.
 * Video playback and link opening are passed to the hosting fragment, which must be one of a few
 * native story fragment types. The button reads the URL and fragment stored by setFacebookPostUrl,
 * so that call must come before a click does anything.
 */
package com.velvino.core.common.util.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.common.util.Utility;
import com.velvino.core.common.util.util.UiUtils;
import com.velvino.core.nativeStories.ui.CheatSheetNativeFragment;
import com.velvino.core.nativeStories.ui.LiveBlogNativeFragment;
import com.velvino.core.nativeStories.ui.OpinionBlogNativeFragment;
import com.velvino.core.ui.NewsDetailNativeFragment;

public class CustomFacebookView extends LinearLayout implements View.OnClickListener{
    private View mRoot;
    private HtmlTextview mDescription, mDateLine;
    private LinearLayout mVideoContainer;
    private ScaledNetworkImageView mThumbnail;
    private Button mFacebookBtn;
    /**
     * Post URL opened by the button; while it is null, clicks do nothing.
     */
    private String mPostUrl;
    private Fragment mCurrentFragment;
    private View mViewLine;

    public CustomFacebookView(Context context) {
        super(context);
        init(context);
    }

    public CustomFacebookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomFacebookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomFacebookView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor ends here, so all child views exist once construction finishes. The layout
     * is inflated without a parent and then added as a child of this LinearLayout.
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRoot = inflater.inflate(R.layout.fb_instagram_view, null);
        initViews();
        this.addView(mRoot);
    }

    /**
     * Looks up children in mRoot, so it must run after inflation. The placeholder background stays
     * until setBackGroundToContainer or removePlaceholder replaces it.
     */
    private void initViews() {
        mDescription = (HtmlTextview) mRoot.findViewById(R.id.description);
        mThumbnail = (ScaledNetworkImageView) mRoot.findViewById(R.id.post_image);
        mVideoContainer = (LinearLayout) mRoot.findViewById(R.id.video_container);
        mDateLine = (HtmlTextview) mRoot.findViewById(R.id.date_line);
        mViewLine = mRoot.findViewById(R.id.view_line);
        mDescription.setCustomTypaFace("fonts/Roboto-Light.ttf");
        mFacebookBtn = (Button) mRoot.findViewById(R.id.facebook_btn);
        UiUtils.applyDynamicFontSize(mDescription);
        UiUtils.applyDynamicFontSize(mDateLine);
        setBackgroundResource(R.drawable.story_img_placeholder);
        mFacebookBtn.setOnClickListener(this);
    }

    public void setLinkClickListener(Fragment fragment) {
        mDescription.setFragmentListener(fragment);
        mDateLine.setFragmentListener(fragment);
    }

    public void setBackGroundToContainer() {
        setBackgroundResource(R.drawable.fb_instagram_view_box);
    }

    /**
     * A resource ID of 0 removes the background, which clears the placeholder set at construction.
     */
    public void removePlaceholder(){
        setBackgroundResource(0);
    }

    public void showCustomViews() {
        mViewLine.setVisibility(VISIBLE);
    }

    /**
     * A null text is skipped. Other text is decoded with Utility.decodeString before it is
     * rendered as HTML.
     */
    private void setDateLine(String datLine) {
        if (datLine != null && getContext() != null) {
            mDateLine.setHtmlFromString(Utility.decodeString(datLine), getContext());
        }
    }

    /**
     * Both values are inserted as given; pageName "Hi" and pageLink "L" give <a href="L">Hi</a>.
     */
    private String appendPostLink(String pageName, String pageLink) {
        return "<a href=\"" + pageLink + "\">" + pageName + "</a>";
    }

    public void setDescription(String description, Context context) {
        if (description != null && context != null) {
            mDescription.setHtmlFromString(Utility.decodeString(description), context);
        }
    }

    /**
     * Uses the first paragraph of the embedded block quote as a linked description and the
     * rest as the date line; falls back to the description or page name otherwise.
     */
    public void setDescAndDateLine(String blockQuote, String description, String pageName, String postLink) {
        // blockQuote must not be null, because the first condition calls contains on it. Nothing
        // is set when the view has no context.
        if (getContext() != null) {
            String PARA_START = "<p>";
            String PARA_END = "</p>";
            String BLOCKQUOTE = "<blockquote";
            String TAG = ">";
            // The description is the linked text between the first <p> and the next </p>. The date
            // line starts at that </p>, so the closing tag is passed on too. For example,
            // "<blockquote><p>Hi</p>By X</blockquote>" links "Hi" and gives the date line "</p>By
            // X</blockquote>".
            if (blockQuote.contains(PARA_START) && blockQuote.contains(PARA_END)) {
                int pos = blockQuote.indexOf(PARA_START);
                int pos1 = blockQuote.indexOf(PARA_END, pos);
                setDescription(appendPostLink(blockQuote.substring(pos + PARA_START.length(), pos1), postLink),
                        getContext());
                setDateLine(blockQuote.substring(pos1));
            } else if(description!=null){
                setDescription(appendPostLink(description, postLink),getContext());
            } else if(pageName!=null){
                setDescription(appendPostLink(pageName, postLink),getContext());
            } else if(blockQuote.contains(BLOCKQUOTE)) {
                int startPos = blockQuote.indexOf(BLOCKQUOTE);
                int endPos = blockQuote.indexOf(TAG, startPos);
                if(mDescription!=null){
                    mDescription.setVisibility(GONE);
                }
                setDateLine(blockQuote.substring(endPos+TAG.length()));
            }
        }
    }

    /**
     * A null URL leaves the thumbnail unchanged. The default resource is set before the URL, so it
     * is in place when loading starts through the application's image loader.
     */
    public void setFbImage(String url) {
        if(url!=null) {
            mThumbnail.setDefaultImageResId(R.drawable.story_img_placeholder);
            mThumbnail.setImageUrl(url, NdtvApplication.getInstance().getmImageLoader());
        }
    }

    /**
     * Only the four fragment types checked below host the video. For any other fragment, or any
     * null argument, the container is left as it was. The container is made visible before the
     * fragment adds the video into it.
     */
    public void showFacebookVideo(String videoUrl, int playPos, Fragment mFragment, Context mContext) {
        if (videoUrl != null && mFragment != null && mContext != null) {
            if (mFragment instanceof NewsDetailNativeFragment) {
                mVideoContainer.setVisibility(View.VISIBLE);
                ((NewsDetailNativeFragment) mFragment).addFacebookVideoFragment(videoUrl, playPos, mVideoContainer);
            } else if (mFragment != null && mFragment instanceof OpinionBlogNativeFragment) {
                mVideoContainer.setVisibility(View.VISIBLE);
                ((OpinionBlogNativeFragment) mFragment).addFacebookVideoFragment(videoUrl, playPos, mVideoContainer);
            } else if (mFragment != null && mFragment instanceof CheatSheetNativeFragment) {
                mVideoContainer.setVisibility(View.VISIBLE);
                ((CheatSheetNativeFragment) mFragment).addFacebookVideoFragment(videoUrl, playPos, mVideoContainer);
            } else if (mFragment != null && mFragment instanceof LiveBlogNativeFragment) {
                mVideoContainer.setVisibility(View.VISIBLE);
                ((LiveBlogNativeFragment) mFragment).addFacebookVideoFragment(videoUrl, playPos, mVideoContainer);
            }
        }
    }

    /**
     * Hides both media views together. It does nothing if either view or the context is missing.
     */
    public void hideVideoImageViews() {
        if(getContext()!=null && mThumbnail!=null && mVideoContainer!=null) {
            mThumbnail.setVisibility(GONE);
            mVideoContainer.setVisibility(GONE);
        }
    }

    /**
     * The Facebook button's visibility is not changed here.
     */
    public void hideAllViews() {
        hideDescription();
        hideThumbnail();
        hideVideoContainer();
        hideDateLine();
        hideViewLine();
    }

    public void showFacebookBtn(){
        if(mFacebookBtn!=null){
            mFacebookBtn.setVisibility(VISIBLE);
        }
    }

    private void hideDescription(){
        if(mDescription!=null){
            mDescription.setVisibility(GONE);
        }
    }
    private void hideThumbnail(){
        if(mThumbnail!=null){
            mThumbnail.setVisibility(GONE);
        }
    }
    private void hideVideoContainer(){
        if(mVideoContainer!=null){
            mVideoContainer.setVisibility(GONE);
        }
    }
    private void hideDateLine(){
        if(mDateLine!=null){
            mDateLine.setVisibility(GONE);
        }
    }
    private void hideViewLine(){
        if(mViewLine!=null){
            mViewLine.setVisibility(GONE);
        }
    }

    public void setFacebookPostUrl(String postLink, Fragment currentFragment) {
        mPostUrl = postLink;
        mCurrentFragment = currentFragment;
    }

    @Override
    public void onClick(View v) {
        openInWebview(mPostUrl);
    }

    /**
     * Only the three fragment types checked here receive the link through onEmbedLinkClicked. For
     * any other fragment or a null URL, the click is ignored.
     */
    private void openInWebview(String url) {
        if (url != null && mCurrentFragment!=null) {
            if(mCurrentFragment instanceof NewsDetailNativeFragment){
                ((NewsDetailNativeFragment) mCurrentFragment).onEmbedLinkClicked(url);
            } else if (mCurrentFragment instanceof CheatSheetNativeFragment) {
                ((CheatSheetNativeFragment)mCurrentFragment).onEmbedLinkClicked(url);
            } else if (mCurrentFragment instanceof OpinionBlogNativeFragment) {
                ((OpinionBlogNativeFragment)mCurrentFragment).onEmbedLinkClicked(url);
            }
        }
    }
}
