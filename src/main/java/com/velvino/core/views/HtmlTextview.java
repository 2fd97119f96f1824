package com.velvino.core.views;

import static com.velvino.core.utils.LogUtils.LOGE;
import static com.velvino.core.utils.LogUtils.makeLogTag;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.velvino.core.NdtvApplication;
import com.velvino.core.common.util.util.URLSpanNoUnderline;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.inline.io.InlineLinkManager;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.UrlUtils;

import unnamed.InlineLinkListener;
import unnamed.InlineLinkSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows HTML text with its links kept clickable and drawn without underline.
 */
public class HtmlTextview extends AppCompatTextView {

    private static final String TAG = makeLogTag(HtmlTextview.class);

    public HtmlTextview(Context context) {
        super(context);
        init();
    }

    public HtmlTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HtmlTextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setIncludeFontPadding(false);
        setGravity(Gravity.TOP);
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * @param source  html content to be displayed on the TextView
     * @param context Context of the caller
     *                Sets text to the textview; null input leaves the shown text in place.
     */
    public void setHtmlFromString(String source, Context context) {
        if (source == null) {
            return;
        }
        SpannableStringBuilder span = new SpannableStringBuilder(Html.fromHtml(source.trim(), Html.FROM_HTML_MODE_LEGACY));
        for (URLSpan url : span.getSpans(0, span.length(), URLSpan.class)) {
            int start = span.getSpanStart(url);
            int end = span.getSpanEnd(url);
            int flags = span.getSpanFlags(url);
            span.removeSpan(url);
            span.setSpan(new URLSpanNoUnderline(url.getURL()), start, end, flags);
        }
        setText(routeLinks(span));
        // Without LinkMovementMethod the link spans never receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private BaseFragment.OnInlinelinkClickListner mLinkClickListener;
    private BaseFragment.OnNativeInlineLinkListener mInlineLinkListener;

    public static BaseFragment.OnInlinelinkClickListner getLinkClickListener(HtmlTextview textView) {
        return textView.mLinkClickListener;
    }

    public static BaseFragment.OnNativeInlineLinkListener getInlineLinkListener(HtmlTextview textView) {
        return textView.mInlineLinkListener;
    }

    /**
     * Links tapped in text set after this go to the listener: a link on a supported domain is
     * resolved (story, video or album) first, any other opens as a web page.
     */
    public void setLinkCliclListner(BaseFragment.OnInlinelinkClickListner listener) {
        mLinkClickListener = listener;
        CharSequence text = getText();
        if (text instanceof Spanned) {
            setText(routeLinks(new SpannableStringBuilder(text)));
        }
    }

    public void setOnNativeInlineLinkListener(BaseFragment.OnNativeInlineLinkListener listener) {
        mInlineLinkListener = listener;
    }

    /**
     * Sets a by-line: each of its links (author or category) opens its listing through the native
     * inline link listener.
     */
    public void setHtmlFromStringFromByLink(String source, Context context, boolean fromSection, boolean withComments) {
        if (source == null) {
            return;
        }
        SpannableStringBuilder span = new SpannableStringBuilder(Html.fromHtml(source.trim(), Html.FROM_HTML_MODE_LEGACY));
        for (URLSpan url : span.getSpans(0, span.length(), URLSpan.class)) {
            int start = span.getSpanStart(url);
            int end = span.getSpanEnd(url);
            int flags = span.getSpanFlags(url);
            span.removeSpan(url);
            span.setSpan(new InlineLinkSpan(this, url.getURL(), fromSection, withComments), start, end, flags);
        }
        setText(span);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Opens a web page with the link listener, or in the browser when none is set. */
    public void loadWapPage(String wapUrl) {
        if (mLinkClickListener != null) {
            mLinkClickListener.onWapStoryLinkClicked(wapUrl);
        } else {
            openExternalLinks(wapUrl);
        }
    }

    /** Opens url outside the app, in the browser. */
    public static void openExternalLinks(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            NdtvApplication.getApplication().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LOGE(TAG, "No app opens " + url);
        }
    }

    /** Opens a resolved inline story natively through the link listener, else its web page. */
    public static void openNativeStory(HtmlTextview textView, String wapUrl, NewsItems entry) {
        if (textView.mLinkClickListener != null) {
            textView.mLinkClickListener.onNativeInlineLinkClicked(entry);
        } else {
            textView.loadWapPage(wapUrl);
        }
    }

    private SpannableStringBuilder routeLinks(SpannableStringBuilder span) {
        if (mLinkClickListener == null) {
            return span;
        }
        for (URLSpan url : span.getSpans(0, span.length(), URLSpan.class)) {
            makeLinkClickable(span, url, false);
        }
        return span;
    }

    /**
     * Replaces one link of strBuilder by a span that opens it as setLinkCliclListner's links do: a
     * link on a supported domain is resolved first, any other opens as a web page. The link keeps
     * its underline only when underline is true.
     */
    public void makeLinkClickable(SpannableStringBuilder strBuilder, URLSpan span, boolean underline) {
        final String link = span.getURL();
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        strBuilder.removeSpan(span);
        strBuilder.setSpan(new URLSpanNoUnderline(link) {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(underline);
            }

            @Override
            public void onClick(View widget) {
                if (UrlUtils.isDomainSupported(link)) {
                    InlineLinkManager.getNewsInstance().getInlineLinkItemUnified(link,
                            new InlineLinkListener(HtmlTextview.this, link, link));
                } else {
                    loadWapPage(link);
                }
            }
        }, start, end, flags);
    }

    /** Draws the text in the typeface of the app's font asset at assetPath (e.g. "fonts/Roboto-Light.ttf"). */
    public void setCustomTypaFace(String assetPath) {
        setTypeface(android.graphics.Typeface.createFromAsset(getContext().getAssets(), assetPath));
    }

    /**
     * The authors of a by-line, as ChartBeat takes them: the linked names of the by-line HTML, or
     * its comma-separated names when it links none.
     */
    public List<String> getAuthorList(String byLineHtml) {
        List<String> authors = new ArrayList<>();
        if (TextUtils.isEmpty(byLineHtml)) return authors;
        Matcher links = Pattern.compile("<a[^>]*>(.*?)</a>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(byLineHtml);
        while (links.find()) {
            String name = Html.fromHtml(links.group(1), Html.FROM_HTML_MODE_COMPACT).toString().trim();
            if (!name.isEmpty()) authors.add(name);
        }
        if (authors.isEmpty()) {
            for (String name : Html.fromHtml(byLineHtml, Html.FROM_HTML_MODE_COMPACT).toString().split(",")) {
                if (!name.trim().isEmpty()) authors.add(name.trim());
            }
        }
        return authors;
    }
}
