package com.velvino.core.views;

import static com.velvino.core.utils.LogUtils.makeLogTag;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.velvino.core.common.util.util.URLSpanNoUnderline;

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
        setText(span);
        // Without LinkMovementMethod the link spans never receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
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
