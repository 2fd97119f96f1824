/*
 * Wraps a single HtmlTextview from the quotes_view layout, showing a quote in Roboto-Light at the
 * app's dynamic font size. setQuotesFromHtml decodes the text with Utility.decodeString before
 * rendering it as HTML. The two listener setters pass straight through, so link taps in the quote
 * reach the host fragment or the news-link listener.
 */
package com.velvino.core.common.util.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velvino.core.R;
import com.velvino.core.common.util.Utility;
import com.velvino.core.common.util.util.UiUtils;
import com.velvino.core.ui.widgets.BaseFragment;

public class QuotesView extends LinearLayout {

    private View mRoot;
    private HtmlTextview mQuotesView;

    public QuotesView(Context context) {
        super(context);
        init(context);
    }

    public QuotesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuotesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public QuotesView(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The layout is inflated without a parent and its views are looked up before the root is added
     * to this layout.
     */
    private void init(Context context){
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRoot = inflater.inflate(R.layout.quotes_view, null);
        initViews();
        addView(mRoot);
    }

    private void initViews() {
        mQuotesView= (HtmlTextview)mRoot.findViewById(R.id.quote_text);
        // The light font replaces whatever typeface the HtmlTextview got during inflation.
        mQuotesView.setCustomTypaFace("fonts/Roboto-Light.ttf");
        UiUtils.applyDynamicFontSize(mQuotesView);
    }

    public void setQuotesFromHtml(String text){
        mQuotesView.setHtmlFromString(Utility.decodeString(text),getContext());
    }
    /**
     * The fragment must implement BaseFragment.OnInlinelinkClickListner, or the cast inside
     * HtmlTextview throws.
     */
    public void setFragmentListener(Fragment fragment){
        mQuotesView.setFragmentListener(fragment);
    }
    public void setLinkClickListner(BaseFragment.NewsLinkClikListener listner){
    	mQuotesView.setLinkClickListner(listner);
    }
}
