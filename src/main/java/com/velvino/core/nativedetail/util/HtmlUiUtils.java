/*
 * Paragraphs and captions go through createHtmlTextView, which strips markup first. It removes the
 * quote author's profile-image block, then the escaped div snippets, before HtmlTextview renders
 * the HTML. List items are set in a CustomHtmlListView and placed in a wrapper whose left padding
 * is the indent and whose right padding is the native margin. Quotes go to QuotesView unchanged.
 * createTwitterViewContainer adds an empty holder and returns the inner container, which the
 * caller fills with the tweet.
 */
package com.velvino.core.nativedetail.util;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velvino.core.R;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.CustomHtmlListView;
import com.velvino.core.views.HtmlTextview;
import com.velvino.core.views.QuotesView;
import com.velvino.core.views.TweetViewContainer;

/**
 * Builds the views a native story's paragraphs are printed into (text, lists, quotes, captions,
 * tweet holders) and cleans the markup they show. Each builder adds its view to the given layout
 * and does nothing when the context or layout is null.
 */
public class HtmlUiUtils {

    /** Escaped div snippets the feed leaves in text, and the quote author's profile image block. */
    private static final String DIV_CODE_START = "&lt;div", DIV_CODE_END = "'&gt;&lt;/div&gt;", DIV_END = "</div>";
    private static final String QUOTE_PROFILE_IMG = "<div class=\"whosaid_profileimage\">";

    /** A paragraph of HTML text in the given text colour. */
    public static void createDynamicTextview(Context context, LinearLayout layout, String html, int textColor,
                                             BaseFragment.OnInlinelinkClickListner linkClickListner) {
        if (context == null || layout == null) {
            return;
        }
        // Text size comes from a dimension resource in pixels. A null html gives back null, so
        // nothing is added.
        HtmlTextview textView = createHtmlTextView(context, html, textColor,
                context.getResources().getDimension(R.dimen.native_description_size), linkClickListner);
        if (textView != null) {
            textView.setTextIsSelectable(true);
            layout.addView(textView);
        }
    }

    public static void createImageCaptionView(Context context, LinearLayout layout, String caption,
                                              BaseFragment.OnInlinelinkClickListner linkClickListner) {
        if (context == null || layout == null) {
            return;
        }
        // Captions use their own colour and size resources but share the paragraph path, including
        // the markup stripping.
        HtmlTextview captionView = createHtmlTextView(context, caption, ContextCompat.getColor(context, R.color.img_caption_color),
                context.getResources().getDimension(R.dimen.img_caption_size), linkClickListner);
        if (captionView != null) {
            captionView.setEllipsize(TextUtils.TruncateAt.END);
            // This keeps the horizontal padding that createHtmlTextView set and replaces only the
            // top and bottom padding.
            captionView.setPadding(captionView.getPaddingLeft(), (int) context.getResources().getDimension(R.dimen.padding_top),
                    captionView.getPaddingRight(), (int) context.getResources().getDimension(R.dimen.padding_bottom));
            layout.addView(captionView);
        }
    }

    /** One unordered list item; margin is its left indent in pixels. */
    public static void createBulletsTextView(Context context, LinearLayout layout, String itemHtml, int textColor, int margin,
                                             BaseFragment.OnInlinelinkClickListner linkClickListner) {
        if (context == null || layout == null) {
            return;
        }
        CustomHtmlListView listView = new CustomHtmlListView(context);
        listView.setUnorderedList(itemHtml, context);
        listView.setLinkClickListner(linkClickListner);
        listView.getList().setTextColor(textColor);
        // Dynamic font scaling is applied to both the item text and its bullet or index view, so
        // the two stay the same size.
        UiUtil.applyDynamicFontSize(listView.getList(), listView.getListIndex());
        // The caller picks the left indent, for example a deeper value for nested items. The right
        // side always gets native_desc_margin_left.
        layout.addView(wrapListItem(context, listView, margin));
    }

    /** One ordered list item shown with its number. */
    public static void createOrderedTextView(Context context, LinearLayout layout, String itemHtml, int index, int textColor,
                                             BaseFragment.OnInlinelinkClickListner linkClickListner) {
        if (context == null || layout == null) {
            return;
        }
        CustomHtmlListView listView = new CustomHtmlListView(context);
        listView.setOrderedList(itemHtml, index);
        listView.setLinkClickListner(linkClickListner);
        listView.getList().setTextColor(textColor);
        UiUtil.applyDynamicFontSize(listView.getList(), listView.getListIndex());
        // Ordered items always indent by native_desc_margin_left, unlike bullets.
        layout.addView(wrapListItem(context, listView, (int) context.getResources().getDimension(R.dimen.native_desc_margin_left)));
    }

    public static void createQuotesTextview(Context context, LinearLayout layout, String quotesHtml,
                                            BaseFragment.OnInlinelinkClickListner linkClickListner) {
        if (context == null || layout == null) {
            return;
        }
        QuotesView quotesView = new QuotesView(context);
        quotesView.setQuotesFromHtml(quotesHtml);
        quotesView.setLinkClickListner(linkClickListner);
        layout.addView(quotesView);
    }

    /** Adds a padded holder for a tweet and returns the tweet container inside it. */
    public static TweetViewContainer createTwitterViewContainer(Context context, LinearLayout layout) {
        LinearLayout holder = new LinearLayout(context);
        holder.setLayoutParams(UiUtil.getLinearLayoutParams());
        // The same margin on both sides lines the tweet up with the paragraph text.
        holder.setPadding((int) context.getResources().getDimension(R.dimen.native_desc_margin_left), 0,
                (int) context.getResources().getDimension(R.dimen.native_desc_margin_left), 0);
        TweetViewContainer tweetContainer = new TweetViewContainer(context);
        tweetContainer.setLayoutParams(UiUtil.getLayoutParams());
        holder.addView(tweetContainer);
        layout.addView(holder);
        return tweetContainer;
    }

    public static void applyDynamicFontSize(View... views) {
        UiUtil.applyDynamicFontSize(views);
    }

    /** Sets the distance between baselines to lineHeight pixels. */
    public static void setLineHeight(TextView textView, int lineHeight) {
        Paint.FontMetricsInt metrics = textView.getPaint().getFontMetricsInt();
        // ascent is negative, so descent minus ascent is the full glyph height. For example,
        // ascent -30 and descent 8 give 38.
        int fontHeight = metrics.descent - metrics.ascent;
        if (lineHeight != fontHeight) {
            // The extra spacing is the gap between the wanted height and the font height.
            // Continuing the example, lineHeight 48 adds 10, and lineHeight 32 adds -6, which
            // tightens the lines. This replaces any earlier extra spacing, such as the 10 set in
            // createHtmlTextView.
            textView.setLineSpacing(lineHeight - fontHeight, 1f);
        }
    }

    /** Cuts each escaped div snippet, from its opening through the next escaped closing marker. */
    public static String removeNdtvRelDivs(String text) {
        if (text != null) {
            // The loop runs while both markers appear somewhere in the text. The end marker may
            // come before the start marker.
            while (text.contains(DIV_CODE_START) && text.contains(DIV_CODE_END)) {
                int start = text.indexOf(DIV_CODE_START);
                int endMarker = text.indexOf(DIV_CODE_END, start);
                // If no end marker follows the start, the loop would never shrink the text, so it
                // stops and leaves that snippet in place.
                if (endMarker < 0) {
                    break;
                }
                // replace removes every copy of this exact snippet at once. For example, "a&lt;div
                // class='x'&gt;&lt;/div&gt;b" becomes "ab".
                text = text.replace(text.substring(start, endMarker + DIV_CODE_END.length()), "");
            }
        }
        return text;
    }

    /** Cuts the quote author's profile image block, through its first closing div. */
    public static String removeQuoteProfileImgDivs(String text) {
        if (text != null) {
            while (text.contains(QUOTE_PROFILE_IMG) && text.contains(DIV_END)) {
                int start = text.indexOf(QUOTE_PROFILE_IMG);
                // The cut ends at the first closing div after the block starts. A div nested
                // inside the block would leave the outer closing tag behind.
                int end = text.indexOf(DIV_END, start);
                if (end < 0) {
                    break;
                }
                // For example, "<div class=\"whosaid_profileimage\"><img
                // src=\"p.jpg\"></div>Quote" becomes "Quote".
                text = text.replace(text.substring(start, end + DIV_END.length()), "");
            }
        }
        return text;
    }

    private static HtmlTextview createHtmlTextView(Context context, String html, int textColor, float textSizePx,
                                                   BaseFragment.OnInlinelinkClickListner linkClickListner) {
        // Only null is refused. An empty string still produces an empty view.
        if (html == null) {
            return null;
        }
        HtmlTextview textView = new HtmlTextview(context);
        textView.setLayoutParams(UiUtil.getLinearLayoutParams());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        UiUtil.applyDynamicFontSize(textView);
        textView.setTextColor(textColor);
        int margin = (int) context.getResources().getDimension(R.dimen.native_desc_margin_left);
        textView.setPadding(margin, 0, margin, 0);
        textView.setLinkTextColor(ContextCompat.getColor(context, R.color.hyper_link_color));
        // This adds 10 pixels between lines at multiplier 1.
        textView.setLineSpacing(10, 1);
        textView.setLinkCliclListner(linkClickListner);
        // The profile-image block is removed before the escaped divs, and the result is what the
        // view renders.
        textView.setHtmlFromString(removeNdtvRelDivs(removeQuoteProfileImgDivs(html)), context);
        return textView;
    }

    private static LinearLayout wrapListItem(Context context, View item, int leftMargin) {
        LinearLayout wrapper = new LinearLayout(context);
        wrapper.setLayoutParams(UiUtil.getLinearLayoutParams());
        wrapper.setPadding(leftMargin, 0, (int) context.getResources().getDimension(R.dimen.native_desc_margin_left), 0);
        wrapper.addView(item);
        return wrapper;
    }
}
