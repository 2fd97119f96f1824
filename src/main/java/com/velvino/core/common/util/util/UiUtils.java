/*
 * Static helpers that build the body of a native story inside a LinearLayout and manage a few
 * pieces of screen state. Most create* methods return early on a null context, parent or fragment,
 * then build a view: HTML text, quote, bullet or numbered list, image caption, separator or tweet
 * holder. They pad it with the shared native margin dimensions, scale its text by the user's font
 * preference and append it to the root, so the order of calls sets the order on screen. Text
 * passed to HtmlTextview first loses its quote profile-image divs and then its escaped div
 * snippets. Two static fields share the current and paused video fragment tags across callers, and
 * other helpers fill a Taboola widget, hide a progress bar and switch the back button.
 */
package com.velvino.core.common.util.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.common.util.views.CustomHtmlListView;
import com.velvino.core.common.util.views.HtmlTextview;
import com.velvino.core.common.util.views.QuotesView;
import com.velvino.core.common.util.views.StyledTextView;
import com.velvino.core.common.util.views.TweetViewContainer;
import com.velvino.core.nativeStories.dto.TaboolaItem;
import com.velvino.core.nativeStories.io.NativeStoryManager;
import com.velvino.core.nativeStories.ui.CheatSheetNativeFragment;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.LogUtils;

public class UiUtils {
    /**
     * Escaped opening and closing markers for div snippets that arrive as encoded text; DIV_END is
     * the literal closing tag used when stripping quote profile images.
     */
    private static final String DIV_CODE_START = "&lt;div",
            DIV_CODE_END = "'&gt;&lt;/div&gt;",DIV_END="</div>";
    private static final String  INSTA_DIV= "<div class=\"ins_instory_dv\">";

    /**
     * Opening tag of the quote author's image block; removeQuoteProfileImgDivs cuts from this tag
     * through the first "</div>" after it.
     */
    private static final String QUOTE_PROFILE_IMG= "<div class=\"whosaid_profileimage\">";

    /**
     * Process-wide tags read and written through the static accessors below; both stay null until
     * a setter runs and are not tied to any layout or activity.
     */
    private static String mCurrentVideoTag, mCurrentPausedVideoTag;


    /**
     * Returns without adding anything when any argument but the description is null; a null
     * description also adds nothing, because setTextViewParams then returns null.
     */
    public static void createDynamicTextview(Context mContext,
                                             LinearLayout mRootLayout, String mDescription, int descColor,
                                             Fragment mListener) {
        if (mContext == null || mRootLayout == null || mListener == null) {
            return;
        }
        // getDimension yields pixels, which is why setTextViewParams applies the size with
        // COMPLEX_UNIT_PX.
        float descSize = mContext.getResources().getDimension(
                R.dimen.native_description_size);
        HtmlTextview mTextView = setTextViewParams(mContext, mDescription,
                descColor, descSize, mListener);
        if (mTextView != null) {
            mRootLayout.addView(mTextView);
        }

    }

    /**
     * Only fragments of type CheatSheetNativeFragment get a separator; for any other listener the
     * call does nothing.
     */
    public static void createDynamicSeperatorView(Context mContext,
                                                  LinearLayout mRootLayout, Fragment mListener) {
        if (mContext == null || mRootLayout == null || mListener == null || !(mListener instanceof CheatSheetNativeFragment ))
            return;
        ImageView mView = new ImageView(mContext);
        LinearLayout.LayoutParams mParams=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        mView.setLayoutParams(mParams);
        // Top and bottom padding give the separator image vertical space from the views around it.
        mView.setPadding(0,(int)mContext.getResources().getDimension(R.dimen.padding_top),0,(int)mContext.getResources().getDimension(R.dimen.padding_bottom));
        mView.setImageResource(R.drawable.img_seperater);
        if (mView != null) {
            mRootLayout.addView(mView);
        }
    }

    /**
     * Returns null for null text so callers can skip adding the view; otherwise the view is fully
     * styled and filled with the cleaned HTML.
     */
    private static HtmlTextview setTextViewParams(Context mContext,
                                                  String value_text, int final_color, float descSize,
                                                  Fragment mListener) {
        HtmlTextview mTextView = null;

        if (value_text != null) {
            mTextView = new HtmlTextview(mContext);
            mTextView.setFragmentListener(mListener);
            mTextView.setLayoutParams(getLayoutParams());
            // The base size must be set before applyDynamicFontSize, which scales whatever size
            // the view holds at that moment; in the other order the scaled size would be
            // overwritten.
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descSize);
            applyDynamicFontSize(mTextView);
            mTextView.setTextColor(final_color);
            mTextView.setPadding((int) mContext.getResources().getDimension(R.dimen.native_desc_margin_left), 0,
                    (int) mContext.getResources().getDimension(R.dimen.native_desc_margin_right), 0);
            mTextView.setLinkTextColor(mContext.getResources().getColor(R.color.hyper_link_color));
            mTextView.setCustomTypaFace("fonts/Roboto-Regular.ttf");
            mTextView.setLineSpacing(10, 1);
            // Profile-image divs are removed first, then escaped div snippets; the inner helper
            // has no null check, which is met here because value_text is non-null.
            mTextView.setHtmlFromString(removeNdtvRelDivs(removeQuoteProfileImgDivs(value_text)),mContext);
        }
        return mTextView;
    }

    /**
     * Scales each view's current size by the stored percentage, e.g. 40px with 10 gives 40 +
     * 40*10/100 = 44px. The result builds on the size already set, so a second call on the same
     * view compounds (44px becomes 48.4px), and a negative percentage shrinks the text.
     */
    public static void applyDynamicFontSize(TextView... arrTextViews) {
        for (TextView textView : arrTextViews) {
            if (textView != null) {
                float textSize = textView.getTextSize();
                float fontChangePercentage =  PreferencesManager.getInstance(textView.getContext()).readFontFromPreference();
                textSize = textSize + (textSize * fontChangePercentage)/100;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
    }

    /**
     * Sets an absolute zoom of 100 plus the percentage, e.g. 10 gives 110, with any fraction cut
     * off by the int cast; repeated calls give the same zoom, unlike the TextView version.
     */
    public static void applyDynamicFontSize(WebView... arrWebViews) {
        for (WebView webView : arrWebViews) {
            if (webView != null) {
                WebSettings webSettings = webView.getSettings();
                float fontChangePercentage =  PreferencesManager.getInstance(webView.getContext()).readFontFromPreference();
                webSettings.setTextZoom((int) (100 + fontChangePercentage));
            }
        }
    }

    /**
     * The quote HTML goes to QuotesView as given, without the div stripping applied to description
     * text.
     */
    public static void createQuotesTextview(Context mContext,
                                            LinearLayout mQuotesLayout, String source_name, Fragment mListener) {

        if (mContext == null || mQuotesLayout == null || mListener == null) {
            return;
        }
        QuotesView quotesView = new QuotesView(mContext);
        quotesView.setQuotesFromHtml(source_name);
        quotesView.setFragmentListener(mListener);
        mQuotesLayout.addView(quotesView);
    }

    /**
     * Wraps a bullet list in a LinearLayout that carries the native left and right margins, then
     * appends that wrapper to the root.
     */
    public static void createBulletsTextView(Context mContext,
                                             LinearLayout mRootLayout, String bullet_source,
                                             int leftMargin, Fragment mListener) {
        if (mContext == null || mRootLayout == null || mListener == null) {
            return;
        }

        LinearLayout mUnOrdListLayout = new LinearLayout(mContext);
        mUnOrdListLayout.setLayoutParams(getLinearLayoutParams());
        mUnOrdListLayout.setPadding(
                (int) mContext.getResources().getDimension(R.dimen.native_desc_margin_left),
                0,
                (int) mContext.getResources().getDimension(R.dimen.native_desc_margin_right), 0);

        CustomHtmlListView mCustomHtmlView = new CustomHtmlListView(mContext);
        mCustomHtmlView.setUnorderedList(bullet_source);
        mCustomHtmlView.setFragmentListener(mListener);
        // Both the item text views and the marker views of the list get the user's font scaling.
        applyDynamicFontSize(mCustomHtmlView.getList(),mCustomHtmlView.getListIndex());
        mUnOrdListLayout.addView(mCustomHtmlView);
        mRootLayout.addView(mUnOrdListLayout);

    }

    /**
     * Same as the overload above, except vSpace becomes the wrapper's bottom padding, leaving that
     * many pixels below the list.
     */
    public static void createBulletsTextView(Context mContext,
                                             LinearLayout mRootLayout, String bullet_source,
                                             int leftMargin, int vSpace, Fragment mListener) {
        if (mContext == null || mRootLayout == null || mListener == null) {
            return;
        }

        LinearLayout mUnOrdListLayout = new LinearLayout(mContext);
        mUnOrdListLayout.setLayoutParams(getLinearLayoutParams());
        mUnOrdListLayout
                .setPadding(
                        (int) mContext.getResources().getDimension(R.dimen.native_desc_margin_left),
                        0,
                        (int) mContext.getResources().getDimension(R.dimen.native_desc_margin_right),
                        vSpace);

        CustomHtmlListView mCustomHtmlView = new CustomHtmlListView(mContext);
        mCustomHtmlView.setUnorderedList(bullet_source);
        mCustomHtmlView.setFragmentListener(mListener);
        applyDynamicFontSize(mCustomHtmlView.getList(),mCustomHtmlView.getListIndex());
        mUnOrdListLayout.addView(mCustomHtmlView);
        mRootLayout.addView(mUnOrdListLayout);

    }

    /**
     * Builds a numbered list from the HTML, passing indexedCount to setOrderedList, inside a
     * wrapper with the native side margins.
     */
    public static void createOrderedTextView(Context mContext,
                                             LinearLayout mRootLayout, String indexed_source,
                                             int indexedCount, int leftMargin, Fragment mListener) {
        if (mContext == null || mRootLayout == null || mListener == null) {
            return;
        }

        LinearLayout mIndexedListLayout = new LinearLayout(mContext);
        mIndexedListLayout.setLayoutParams(getLinearLayoutParams());
        mIndexedListLayout.setPadding(
                (int) mContext.getResources().getDimension(R.dimen.native_desc_margin_left),
                0,
                (int) mContext.getResources().getDimension(R.dimen.native_desc_margin_right), 0);

        CustomHtmlListView mCustomHtmlView = new CustomHtmlListView(mContext);
        mCustomHtmlView.setOrderedList(indexed_source, indexedCount);
        mCustomHtmlView.setFragmentListener(mListener);
        applyDynamicFontSize(mCustomHtmlView.getList(),mCustomHtmlView.getListIndex());
        mIndexedListLayout.addView(mCustomHtmlView);
        mRootLayout.addView(mIndexedListLayout);

    }

    /**
     * The wrapper carries side margins plus top and bottom padding and is appended even when the
     * caption is null, leaving an empty padded block.
     */
    public static void createImageCaptionView(Context mContext,
                                              LinearLayout mRootLayout, String imageCaption, Fragment mListener) {

        if (mContext == null || mRootLayout == null || mListener == null) {
            return;
        }

        float caption_Size = mContext.getResources().getDimension(R.dimen.img_caption_size);
        int caption_color = mContext.getResources().getColor(R.color.img_caption_color);

        // creating layout
        LinearLayout mImageCaptionLayout = new LinearLayout(mContext);
        mImageCaptionLayout.setLayoutParams(UiUtils.getLinearLayoutParams());
        mImageCaptionLayout.setPadding(
                (int) mContext.getResources().getDimension(R.dimen.native_desc_margin_left),
                (int) mContext.getResources().getDimension(R.dimen.padding_top),
                (int) mContext.getResources().getDimension(R.dimen.native_desc_margin_right),
                (int) mContext.getResources().getDimension(R.dimen.padding_bottom));

        // creating the heading caption view
        HtmlTextview captionTextView = setTextViewParams(mContext, imageCaption, caption_color,
                caption_Size, mListener);
        if (captionTextView != null) {
            captionTextView.setEllipsize(TextUtils.TruncateAt.END);
            // Replaces the asset typeface set by setTextViewParams with the one named in the
            // string resources.
            captionTextView.setCustomTypaFace(mContext.getResources().getString(R.string.roboto_regular));
            // Clears the side padding set by setTextViewParams, since the wrapping layout already
            // supplies those margins.
            captionTextView.setPadding(0, 0, 0, 0);
            mImageCaptionLayout.addView(captionTextView);
        }
        mRootLayout.addView(mImageCaptionLayout);
    }

    // Strips escaped div snippets from the html source.
    private static String removeNdtvRelDivs(String mResultString) {
        // A null input is returned unchanged.
        if (mResultString != null) {
            // Each pass cuts from the first escaped opening div through the next escaped closing
            // marker after it, then removes every identical copy of that text. The loop stops once
            // either marker is gone or no closing marker follows the opening div. For example,
            // "a&lt;div id='x'&gt;&lt;/div&gt;b" becomes "ab".
            while (mResultString.contains(DIV_CODE_START)
                    && mResultString.contains(DIV_CODE_END)) {
                int div_index = mResultString.indexOf(DIV_CODE_START);
                int div_index_end = mResultString.indexOf(DIV_CODE_END,
                        div_index);
                if (div_index_end < 0) {
                    break;
                }
                // Moving the end past the marker makes the cut include the whole closing marker.
                div_index_end += DIV_CODE_END.length();
                String stringToRemove = mResultString.substring(div_index,
                        div_index_end);
                // replace removes every copy of the cut text, so each pass shortens the string and
                // the loop cannot repeat the same match.
                mResultString = mResultString.replace(stringToRemove, "");

            }
        }

        return mResultString;
    }

    // Strips the quote author's profile image divs from the html source.
    private static String removeQuoteProfileImgDivs(String mResultString)
    {
        // Unlike removeNdtvRelDivs there is no null check, so a null argument throws. Each pass
        // cuts from the profile tag through the first following "</div>", e.g. "x<div
        // class=\"whosaid_profileimage\"><img/></div>y" becomes "xy"; the loop ends once the tag
        // is gone or no closing tag follows it.
        while (mResultString.contains(QUOTE_PROFILE_IMG)
                && mResultString.contains(DIV_END)) {
            int div_index = mResultString.indexOf(QUOTE_PROFILE_IMG);
            int div_index_end = mResultString.indexOf(DIV_END,
                    div_index);
            if (div_index_end < 0) {
                break;
            }
            // Includes the closing tag itself in the removed text.
            div_index_end += DIV_END.length();
            String stringToRemove = mResultString.substring(div_index,
                    div_index_end);
            mResultString = mResultString.replace(stringToRemove, "");

        }
        return mResultString;

    }

    /**
     * Has no null checks; it returns the inner container so the caller can fill in the tweet
     * later, while the placeholder background shows until then.
     */
    public static TweetViewContainer createTwitterViewContainer(Context mContext, LinearLayout mRootLayout) {
        LinearLayout twitterContainer = new LinearLayout(mContext);
        twitterContainer.setLayoutParams(getLinearLayoutParams());
        twitterContainer.setPadding(
                (int) mContext.getResources().getDimension(R.dimen.native_desc_margin_left),
                0, (int) mContext.getResources().getDimension(R.dimen.native_desc_margin_right), 0);

        TweetViewContainer tweetContainer = new TweetViewContainer(mContext);
        tweetContainer.setLayoutParams(getLayoutParams());
        tweetContainer.setBackgroundResource(R.drawable.place_holder);
        twitterContainer.addView(tweetContainer);
        mRootLayout.addView(twitterContainer);
        return tweetContainer;
    }


    public static FrameLayout.LayoutParams getLayoutParams() {

        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returns the same full-width, wrap-height params as getLayoutParams.
     */
    public static FrameLayout.LayoutParams getVideoLayoutParams() {

        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
    }

    public static LinearLayout.LayoutParams getLinearLayoutParams() {
        return new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
    }

    public static RelativeLayout.LayoutParams getParentLayoutParams() {
        return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * Null until setCurrentVideoFragmentTag has been called.
     */
    public static String getCurrentVideoFragmentTag() {
        return mCurrentVideoTag;
    }

    public static void setCurrentVideoFragmentTag(String mTag) {

        mCurrentVideoTag = mTag;

    }

    public static void setCurrentPAusedVideoFragmentTag(String mTag) {

        mCurrentPausedVideoTag = mTag;

    }

    public static String getCurrentPausedVideoFragmentTag() {
        return mCurrentPausedVideoTag;
    }

    /**
     * mLayout must contain views with the title, branding and taboola_thumbnail ids; a null item
     * leaves them as they are.
     */
    public static void setMidWidgetConents(TaboolaItem item, View mLayout, Context mContext) {
        StyledTextView headingTaboola = (StyledTextView) mLayout.findViewById(R.id.title);
        StyledTextView branding = (StyledTextView) mLayout.findViewById(R.id.branding);
        NetworkImageView image = (NetworkImageView) mLayout.findViewById(R.id.taboola_thumbnail);

        if (item != null) {
            setWidgetContents(item, headingTaboola, branding, image);

        }


    }

    /**
     * Uses only the first entry of item.list and that entry's first thumbnail, so the thumbnail
     * list must not be empty. The image loads through the application's shared image loader, and
     * the session goes to the news NativeStoryManager when one exists.
     */
    private static void setWidgetContents(TaboolaItem item, TextView mHeading, TextView mBranding,
                                          NetworkImageView mImage) {
        if (item.list.size() > 0) {
            mHeading.setText(item.list.get(0).name);
            mBranding.setText(item.list.get(0).branding);
            mImage.setImageUrl(item.list.get(0).thumbnail.get(0).url,
                    NdtvApplication.getInstance().getmImageLoader());

            NativeStoryManager mNewsInstance = NativeStoryManager.getNewsInstance();
            if (mNewsInstance != null) {
                mNewsInstance.setTaboolaSession(item.session);
            }
            LogUtils.LOGD(
                    "Taboola",
                    item.list.get(0).name + "," + item.list.get(0).branding + ","
                            + item.list.get(0).thumbnail.get(0).url + "," + item.session);
        }


    }

    /**
     * Acts only when the bar is non-null and currently shown; the bar becomes GONE 8000 ms later.
     */
    public static void hideProgressBar(final ProgressBar mPro) {
        if (mPro != null && mPro.isShown()) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, normally the main thread.
            Handler mHandler = new Handler();
            Runnable mRunnable = new Runnable() {
                @Override
                public void run() {
                    mPro.setVisibility(ProgressBar.GONE);

                }
            };

            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 8000L);
        }
    }
    
    /**
     * Does nothing unless the activity is a BaseActivity; otherwise it rebuilds the options menu,
     * sets the title and enables or disables the back button.
     */
    public static void toggleBackButton(Activity mActivity,String secTitle,boolean enable) {

		if(mActivity instanceof BaseActivity)
		{
			mActivity.invalidateOptionsMenu();
			mActivity.setTitle(secTitle);
			((BaseActivity)mActivity).enableBackButton(enable);
		}

    
    }
}
