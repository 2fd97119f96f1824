/*
 * Inflates quotes_view into itself in each constructor, then hands decoded quote HTML and the link
 * listener to its quote_text view.
 */
package com.velvino.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velvino.core.R;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.ApplicationUtils;

/**
 * Quote block that renders HTML through one HtmlTextview and forwards the link listener to it.
 */
public class QuotesView extends LinearLayout {
    private HtmlTextview mQuotesView;

    public QuotesView(Context context) {
        super(context);
        init(context);
    }

    public QuotesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.quotes_view, this, false);
        mQuotesView = root.findViewById(R.id.quote_text);
        addView(root);
    }

    /**
     * The text is decoded before HTML parsing; if decoding yields null, setHtmlFromString returns
     * early and the quote already shown stays.
     */
    public void setQuotesFromHtml(String text) {
        mQuotesView.setHtmlFromString(ApplicationUtils.decodeString(text), getContext());
    }

    /**
     * Links already in the shown quote are rerouted to the listener at once, and quotes set later
     * use it too.
     */
    public void setLinkClickListner(BaseFragment.OnInlinelinkClickListner listener) {
        mQuotesView.setLinkCliclListner(listener);
    }
}
