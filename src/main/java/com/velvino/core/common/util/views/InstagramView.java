/*
 * Shows an Instagram-style post inside a LinearLayout built from the fb_instagram_view layout. The
 * post has an HTML description and date line, a network thumbnail and an optional video container.
 * setDescAndDateLine splits one HTML string at its first paragraph between the two text views, and
 * link taps in both go to the fragment given to setLinkClickListener. Video playback is handed to
 * the host fragment, which adds its own player into the container.
 */
package com.velvino.core.common.util.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.common.util.util.UiUtils;
import com.velvino.core.nativeStories.ui.CheatSheetNativeFragment;
import com.velvino.core.nativeStories.ui.LiveBlogNativeFragment;
import com.velvino.core.nativeStories.ui.OpinionBlogNativeFragment;
import com.velvino.core.ui.NewsDetailNativeFragment;

public class InstagramView extends LinearLayout {

	private ScaledNetworkImageView mThumbnail;
	private View mRoot;
	private LinearLayout mVideoContainer;
	private static final String VIDEO_FRAGMENT = "video_fragment";


	private HtmlTextview  mDescription ;
	private HtmlTextview mDateLine;
	private View mViewLine;

	public InstagramView(Context context) {
		super(context);
		init(context);
	}

	public InstagramView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public InstagramView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	@TargetApi(21)
	public InstagramView(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	/**
	 * The layout is inflated without a parent and its views are looked up; the root is then added
	 * to this layout with default LinearLayout parameters.
	 */
	private void init(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mRoot = inflater.inflate(R.layout.fb_instagram_view, null);
		initViews();
		addView(mRoot);
	}

	private void initViews() {
		mDescription = (HtmlTextview) mRoot.findViewById(R.id.description);
		mDateLine = (HtmlTextview) mRoot.findViewById(R.id.date_line);
		mThumbnail = (ScaledNetworkImageView) mRoot.findViewById(R.id.post_image);
		mVideoContainer=(LinearLayout)mRoot.findViewById(R.id.video_container);
		mViewLine = (View)mRoot.findViewById(R.id.view_line);
		UiUtils.applyDynamicFontSize(mDescription);
		UiUtils.applyDynamicFontSize(mDateLine);
		// This placeholder background stays until setBackGroundToContainer replaces it.
		setBackgroundResource(R.drawable.story_img_placeholder);


	}
	public void setBackGroundToContainer(){
		setBackgroundResource(R.drawable.fb_instagram_view_box);
	}
	public void setLinkClickListener(Fragment fragment){
		mDescription.setFragmentListener(fragment);
		mDateLine.setFragmentListener(fragment);
	}

	public  void showCustomViews(){
		mViewLine.setVisibility(VISIBLE);
	}

	/**
	 * Does nothing unless the text contains both "<p" and "</p>". The first paragraph, closing tag
	 * included, becomes the description and the rest becomes the date line. For "<p>Hi</p>Jan",
	 * pos is 0 and pos1 is 5, so the description is substring(0, 9) = "<p>Hi</p>" and the date
	 * line is "Jan". The context argument goes unused; getContext() is passed instead.
	 */
	public void setDescAndDateLine(String text, Context context) {

		if (text != null) {
			String PARA_START = "<p";
			String PARA_END = "</p>";
			if (text.contains(PARA_START) && text.contains(PARA_END)) {
				int pos = text.indexOf(PARA_START);
				int pos1 = text.indexOf(PARA_END, pos);
				mDescription.setHtmlFromString(text.substring(pos, PARA_END.length() + pos1)
						,getContext());
				String dateLine = text.substring(PARA_END.length() + pos1);
				mDateLine.setHtmlFromString(dateLine, getContext());
			}
		}
	}


	/**
	 * A null URL leaves the thumbnail unchanged; otherwise the placeholder is set before loading
	 * through the application's shared image loader.
	 */
	public void setInstagramImage(String imageUrl){
		if (imageUrl!=null){
			mThumbnail.setDefaultImageResId(R.drawable.story_img_placeholder);
			mThumbnail.setImageUrl(imageUrl, NdtvApplication.getInstance()
					.getmImageLoader());
		}

	}


	/**
	 * Requires the video URL, thumbnail URL and fragment to be non-null. The container is then
	 * made visible, and only the four listed fragment types add their video fragment into it,
	 * starting at playPos.
	 */
	public void showInstgramVideo(String videoUrl, String thumnailUrl, int playPos, Fragment fragment, Context context) {
		if (videoUrl!=null && thumnailUrl!=null && fragment!=null){
			mVideoContainer.setVisibility(VISIBLE);
			if (fragment!=null && fragment instanceof NewsDetailNativeFragment){
				((NewsDetailNativeFragment)fragment).addInstagramVideoFragment(videoUrl, thumnailUrl, playPos, mVideoContainer);
			}else if(fragment!=null && fragment instanceof OpinionBlogNativeFragment){
				((OpinionBlogNativeFragment)fragment).addInstagramVideoFragment(videoUrl, thumnailUrl, playPos, mVideoContainer);
			}else if(fragment!=null && fragment instanceof CheatSheetNativeFragment){
				((CheatSheetNativeFragment)fragment).addInstagramVideoFragment(videoUrl, thumnailUrl, playPos, mVideoContainer);
			}else if (fragment!=null && fragment instanceof LiveBlogNativeFragment){

				((LiveBlogNativeFragment)fragment).addInstagramVideoFragment(videoUrl, thumnailUrl, playPos, mVideoContainer);
			}
		}


	}

}
