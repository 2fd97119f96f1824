/*
 * Renders an HTML string into a TextView and sends its link taps to in-app handlers instead of
 * letting them open directly. setHtmlFromString parses the HTML with a UrlImageParser for images.
 * It then swaps each URLSpan for a click handler plus a URLSpanNoUnderline, and enables link
 * movement so taps reach those handlers. A tapped link that isNativeWebPage accepts, and that
 * yields a content id, is fetched through InlineLinkManager as a photo album, video or story;
 * failures, null results and plain links fall back to loadWapStory. Results go to whichever of the
 * two listeners is set, the fragment listener first, and the host activity's loader is shown for
 * native links and hidden on the fallbacks.
 */
package com.velvino.core.common.util.views;

import static com.velvino.core.common.util.Utility.getInlineStoryAPI;
import static com.velvino.core.common.util.util.URLUtility.isNativeWebPage;
import static com.velvino.core.utils.LogUtils.LOGD;
import static com.velvino.core.utils.LogUtils.makeLogTag;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.velvino.core.InlineLinks.io.InlineLinkManager;
import com.velvino.core.R;
import com.velvino.core.common.util.Utility;
import com.velvino.core.common.util.util.URLSpanNoUnderline;
import com.velvino.core.config.model.Albums;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.deeplinking.ui.DeeplinkingActivity;
import com.velvino.core.nativeStories.dto.NativeNewsItem;
import com.velvino.core.nativeStories.io.NativeStoryManager;
import com.velvino.core.nativeStories.io.UrlImageParser;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.widgets.BaseFragment;
import com.velvino.core.video.dto.Videos;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HtmlTextview extends TextView {

	private BaseFragment.OnInlinelinkClickListner mInlineLinkClickListner;
	private BaseFragment.NewsLinkClikListener mClickListner;
	private UrlImageParser mImageParser;
	private final static String TAG = makeLogTag(HtmlTextview.class);



	/**
	 * Typefaces created from assets, keyed by asset path and shared by every instance, so each
	 * font file is created once per process; a null key makes get throw, which setCustomFont's
	 * catch turns into a false return.
	 */
	private static Map<String, Typeface> mHashMap = new ConcurrentHashMap<String, Typeface>();

	/**
	 * Only this constructor applies the Roboto-Regular default through init; the XML constructors
	 * take the font from the CustomFonts attribute instead.
	 */
	public HtmlTextview(Context context) {
		super(context);
		init();
		setIncludeFontPadding(false);
		setGravity(Gravity.TOP);

	}

	public HtmlTextview(Context context, AttributeSet attrs) {
		super(context, attrs);
		setCustomFont(context,attrs);
		setIncludeFontPadding(false);
		setGravity(Gravity.TOP);

		
	}

	public HtmlTextview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setCustomFont(context,attrs);
		setIncludeFontPadding(false);
		setGravity(Gravity.TOP);


	}
	
	/**
	 * Reads index 0 of the CustomFonts styleable as an asset path; the font is skipped in the
	 * layout editor, and the TypedArray is recycled in either case.
	 */
	private void setCustomFont(Context ctx, AttributeSet attrs){ 
		 TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.CustomFonts);
		 String customFont=ta.getString(0);
		
		 if(!isInEditMode()) {
			  setCustomFont(ctx,customFont);
			 }
			 ta.recycle(); 
		}

	/**
	 * Returns false and leaves the current typeface when the asset is null or loading fails;
	 * otherwise sets the cached or newly created typeface and returns true.
	 */
	public boolean setCustomFont(Context ctx, String asset)
	{
		Typeface tf = null;
		try {
			 tf = mHashMap.get(asset);
			    if (tf == null) {
			        tf = Typeface.createFromAsset(ctx.getAssets(), asset);
			        mHashMap.put(asset, tf);
			    }
		} catch (Exception e) {
			return false;
			
		}  

		setTypeface(tf);
		return true;
	}

	/**
	 * The fragment must implement BaseFragment.OnInlinelinkClickListner, otherwise the cast throws
	 * ClassCastException; passing null clears the listener.
	 */
	public void setFragmentListener(Fragment fragment) {
		mInlineLinkClickListner = (BaseFragment.OnInlinelinkClickListner) fragment;

	}
	
	public void setLinkClickListner(BaseFragment.NewsLinkClikListener listner){
		mClickListner=listner;
	}

	/**
	 * 
	 * @param source
	 *            html content to be displayed on the TextView
	 * @param context
	 *            Context used for loading the images
	 * 
	 * 
	 *            Sets text to the textview
	 */
	public void setHtmlFromString(String source, Context context) {

		// A fresh parser is built on every call, kept in mImageParser, and used as the image
		// getter for Html.fromHtml.
		mImageParser = new UrlImageParser(this, context);
		setHtmlText(source, mImageParser);
		// Without LinkMovementMethod the ClickableSpans added in setHtmlText would not receive
		// taps.
		setMovementMethod(LinkMovementMethod.getInstance());
	
	}

	private void setHtmlText(String text, UrlImageParser uip) {
		// A null source leaves the current text untouched; the caller still sets the movement
		// method.
		if(text==null){ return; }

		// Whitespace is trimmed before parsing; no tag handler is passed, so unknown tags get the
		// platform's default handling.
		CharSequence htmlSpan = Html.fromHtml(text.trim(), uip, null);
		removeUnderlines(htmlSpan);

		SpannableStringBuilder span = new SpannableStringBuilder(htmlSpan);

		// All URLSpans are collected before any is rewritten, since makeLinkClickable removes each
		// one from the builder.
		URLSpan[] urls = span.getSpans(0, htmlSpan.length(), URLSpan.class);
		for(URLSpan span2: urls) {
			makeLinkClickable(span, span2);
		}

		setText(span);
	}

	// Works on a copy, so the passed text itself is left unchanged.
	public static void removeUnderlines(CharSequence source) {
		SpannableStringBuilder p_Text = new SpannableStringBuilder(source);
		URLSpan[] spans = p_Text.getSpans(0, source.length(), URLSpan.class);

		for (URLSpan span:spans) {
			int start = p_Text.getSpanStart(span);
			int end = p_Text.getSpanEnd(span);
			p_Text.removeSpan(span);
			URLSpan noUnderlineSpan = new URLSpanNoUnderline(span.getURL());
			p_Text.setSpan(noUnderlineSpan, start, end, 0);
		}
	}
	/**
	 *
	 * @param context Context from the calling activity
	 * @param source String containing the emojis
	 * @return Returns the text with the Emoji icons
	 */
	public String getEmojisIfPresent( String source , Context context) {
		// The source is decoded with Utility.decodeString before AndroidEmoji.ensure processes it,
		// and the result is cast to String.
		String span = (String) AndroidEmoji.ensure(Utility.decodeString(source), context);

		return span;
	}


	private void init() {
		if (!isInEditMode()) {
			setTypeface(Typeface.createFromAsset(getContext().getAssets(),
					"fonts/Roboto-Regular.ttf"));
		}
	}

	/**
	 * Unlike setCustomFont, this creates the typeface from assets on every call without the shared
	 * cache, and does nothing in the layout editor.
	 */
	public void setCustomTypaFace(String cusTypeFace) {

		if (!isInEditMode()) {
			setTypeface(Typeface.createFromAsset(getContext().getAssets(),
					cusTypeFace));
		}

	}
	
	
	
	
    /**
     * Replaces one URLSpan with a ClickableSpan over the same range and flags, plus a
     * URLSpanNoUnderline with the same URL and flags 0. It then removes the original, so taps run
     * onClick here rather than the original span's default action.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span)
    {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {

                String url = span.getURL();
                LOGD(TAG, url);
                // The loader is shown before the asynchronous lookup; the fallback branches that
                // follow hide it again.
                if (isNativeWebPage(url)) {
                    showLoader();
                    handleNativeInlineLinks(url);
                }else{ // it is a plain link it will open in webview.
                    loadWapStory(url);
                }





            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        URLSpanNoUnderline noUnderlineSpan = new URLSpanNoUnderline(span.getURL());
        strBuilder.setSpan(noUnderlineSpan, start, end, 0);

        strBuilder.removeSpan(span);
    }

    /**
     * getInlineStoryAPI yields the content id or null. The URL is tested for /photos before
     * /video, so a URL containing both is treated as an album, and any other URL with an id is
     * treated as a story. A null id goes straight to the web fallback.
     */
    private void handleNativeInlineLinks(String url){
        String contentId = getInlineStoryAPI(url);
        if (contentId!=null){
            if (url.contains("/photos")){
                LOGD(TAG, "Inline Album");
                handleAlbumInlineLink(url, contentId);

            }else if (url.contains("/video")){
                LOGD(TAG, "Inline Video");
                handleVideoInlineLink(url, contentId);
            }else {
                LOGD(TAG, "Inline Story");
                handleStoryInlineLinks(url, contentId);
            }
        }else {
            loadWapStory(url);
            hideLoader();
        }
    }

    /**
     * If no InlineLinkManager instance exists, nothing is requested and no listener is called. A
     * downloaded item with a non-null entry goes to loadInlineStory; a null item, a null entry or
     * a failed download shows the URL as a web page.
     */
    private void handleStoryInlineLinks(final String url, final String storyAPI) {
        if (InlineLinkManager.getNewsInstance() != null) {
            InlineLinkManager.getNewsInstance().getInlineLinkItem(getContext(), storyAPI, new BaseFragment.NativeNewsItemDownloadListener() {
                @Override
                public void onNativeNewsItmDownloaded(NativeNewsItem newsItem) {
                    if (newsItem!=null && newsItem.entry != null) {

                        LOGD(TAG, "Story inline link is loading:" + storyAPI + "wap url:" + url);
                        loadInlineStory(url, newsItem.entry);

                    }else {  // returned news object may be null, if newsItem is null then load it via webView
                        loadWapStory(url);
                        hideLoader();
                    }
                }

                @Override
                public void onDownloadFailed(VolleyError Error) {
                    //on download failed load it via webview
                    LOGD(TAG, "Story wap page is loading:" + Error.toString() + storyAPI + "wap url:" + url);
                    loadWapStory(url);
                    hideLoader();

                }
            });
        }
    }

    /**
     * Album results reach the fragment listener only when both the albums and that listener are
     * non-null; otherwise, as on a failed download, the original URL falls back to loadWapStory.
     */
    private void handleAlbumInlineLink(final String url, final String contentId) {
        if (InlineLinkManager.getNewsInstance()!=null){
            InlineLinkManager.getNewsInstance().getInlineLinkItem(getContext(), contentId, new BaseFragment.OnAlbumDownloadListner() {
                @Override
                public void onAlbumsDownloaded(Albums albums) {
                    if (albums!=null && mInlineLinkClickListner!=null){
                        LOGD(TAG, "Loading Album Inline link");
                        mInlineLinkClickListner.onAlbumInlineLinkClicked(albums);
                    }else{
                        LOGD(TAG, "Loading Album WaP page");
                        loadWapStory(url);
                        hideLoader();
                    }

                }

                @Override
                public void onFailed(VolleyError Error) {
                    LOGD(TAG, "Loading Album WaP page");
                    loadWapStory(url);
                    hideLoader();
                }
            });
        }
    }
    /**
     * Mirrors handleAlbumInlineLink for videos, calling onVideoInlineLinkClicked on success.
     */
    private void handleVideoInlineLink(final String url, final String contentId) {
        if (InlineLinkManager.getNewsInstance()!=null){
            InlineLinkManager.getNewsInstance().getInlineLinkItem(getContext(), contentId, new BaseFragment.OnVideoItemDownloadListener() {
                @Override
                public void onVideoItemDownloaded(Videos videos) {
                    if (videos!=null && mInlineLinkClickListner!=null){
                        LOGD(TAG, "Loading Video Inline link");
                        mInlineLinkClickListner.onVideoInlineLinkClicked(videos);
                    }else{
                        LOGD(TAG, "Loading Video WaP page");
                        loadWapStory(url);
                        hideLoader();
                    }

                }

                @Override
                public void onFailed(VolleyError Error) {
                    LOGD(TAG, "Loading Video WaP page");
                    loadWapStory(url);
                    hideLoader();
                }
            });
        }
    }



    /**
     * A URL ending in pdf is prefixed with a Google Docs viewer URL; the test is case-sensitive,
     * so .PDF does not match. The fragment listener gets the URL if it is set, else the news-link
     * listener; with neither set the click does nothing.
     */
    private void loadWapStory(String wapUrl){
        if (wapUrl.endsWith("pdf")) {
            wapUrl = "http://docs.google.com/gview?embedded=true&url="
                    + wapUrl;
        }

        LOGD("Inline", "wap page is loading:" + "wap url:"+ wapUrl);

        if (mInlineLinkClickListner!=null){
            mInlineLinkClickListner.onWapStoryLinkClicked(wapUrl);
        }else if (mClickListner!=null){
        	 mClickListner.onNewsLinkClicked(wapUrl);
        }

    }

    /**
     * With only the news-link listener set, the item's device link is passed instead of the whole
     * item.
     */
    private void  loadNativeInlineStory(NewsItems newsItems){

        if (mInlineLinkClickListner!=null){
            mInlineLinkClickListner.onNativeInlineLinkClicked(newsItems);
        }else if (mClickListner!=null){
        	mClickListner.onNewsLinkClicked(newsItems.device);
        }
    }
    /**
     * The fragment listener gets the device link, the original URL and the three flags; the
     * news-link listener gets only the device link.
     */
    private void loadNativeWebStory(String deviceLink, String wapUrl, String displayAds, String enableComment, String enableShare) {
        LOGD("Inline", "wap page is loading:" + "wap url:"+ deviceLink);
        if (mInlineLinkClickListner!=null){
            mInlineLinkClickListner.onDeviceLinkClicked(deviceLink, wapUrl, displayAds, enableComment, enableShare);
        }else  if (mClickListner!=null){
        	  mClickListner.onNewsLinkClicked(deviceLink);
        }
       
    }

    /**
     * Acts only when the view's context is a BaseActivity or DeeplinkingActivity, checked in that
     * order; any other context, including a wrapper around one of them, leaves the loader alone.
     */
    private void showLoader(){
        if (getContext()!=null){
            if (getContext() instanceof BaseActivity){
                ((BaseActivity)getContext()).showLoader();

            }else if (getContext() instanceof DeeplinkingActivity){
                ((DeeplinkingActivity)getContext()).showLoader();
            }
        }
    }
    private void hideLoader(){
        if (getContext()!=null){
            if (getContext() instanceof BaseActivity){
                ((BaseActivity)getContext()).hideLoader();

            }else if (getContext() instanceof DeeplinkingActivity){
                ((DeeplinkingActivity)getContext()).hideLoader();
            }
        }
    }

    /**
     * A null or empty device link means the web URL is used. When NativeStoryManager reports the
     * template as native, the item goes to loadNativeInlineStory and the loader is not hidden
     * here. For any other template, the device link opens as a web story and the loader is hidden.
     */
    private void loadInlineStory(String wapUrl, NewsItems newsItem) {
        if (!TextUtils.isEmpty(newsItem.device)){
            if (NativeStoryManager.getNewsInstance()!=null && NativeStoryManager.getNewsInstance().isNativeStory(newsItem.template)){
                loadNativeInlineStory(newsItem);
                LOGD(TAG, "Native inline link Clicked");
            }else {
                loadNativeWebStory(newsItem.device,wapUrl,newsItem.displayAds,newsItem.enableComments,newsItem.enableShare);
                hideLoader();
                LOGD(TAG, "device link is cliked");
            }
        }else {
            loadWapStory(wapUrl);
            hideLoader();
            LOGD(TAG,"Wap link is cliked");
        }

    }
}
