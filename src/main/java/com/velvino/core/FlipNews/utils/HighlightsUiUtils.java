package com.velvino.core.FlipNews.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.velvino.core.R;
import com.velvino.core.common.util.Utility;
import com.velvino.core.common.util.util.UiUtils;
import com.velvino.core.common.util.views.CustomHtmlListView;
import com.velvino.core.common.util.views.HtmlTextview;
import com.velvino.core.common.util.views.QuotesView;
import com.velvino.core.ui.widgets.BaseFragment;

/*
 * UI Construction Class responsible for generating FlipNews views
 * */
public class HighlightsUiUtils {

    /*
     * Generating Typeface Textview for FlipNews Native Cards
     * @param context Activity Context
     * @param parentView LinearLayout Parent View
     * @param url Html Description
     * @param shareurl Text color
     * @apram clickListenr Html Link Click Listener
     * @param listener OnclickLister for TextView
     * @param position Tag For OnClickListener
     * */
    public static void createDynamicTextview(Context context, LinearLayout parentView, String url,
                                             int shareurl, BaseFragment.NewsLinkClikListener clickListenr, View.OnClickListener listener, int position) {
        // Nothing is added when context or parentView is null. A null url also adds nothing,
        // because no view is built for it.
        if (context != null && parentView != null) {
            float textViewSize = context.getResources().getDimension(R.dimen.native_description_size);

            HtmlTextview tv = setTextViewParams(context, url, shareurl, textViewSize,
                    clickListenr, listener, position);
            if (tv != null) {
                parentView.addView(tv);
            }
        }
    }

    /**
     * Returns null when url is null, so callers must check before adding. The shareurl value is
     * used as the text color.
     */
    private static HtmlTextview setTextViewParams(Context context, String url, int shareurl, float textviewSize,
                                                  BaseFragment.NewsLinkClikListener clikListener, View.OnClickListener listner, int position) {
        HtmlTextview textview = null;

        if (url != null) {
            textview = new HtmlTextview(context);

            textview.setLinkClickListner(clikListener);
            textview.setOnClickListener(listner);
            textview.setTag(Integer.valueOf(position));
            textview.setLayoutParams(UiUtils.getLayoutParams());

            // getDimension already returns pixels, so the size is set in PX to avoid scaling it a
            // second time.
            textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, textviewSize);
            textview.setTextColor(shareurl);
            // Only horizontal padding is set here. Vertical spacing comes from the line spacing
            // below.
            textview.setPadding((int)
                            context.getResources().getDimension(R.dimen.padding_left), 0,
                    (int) context.getResources().getDimension(R.dimen.padding_right), 0);

            textview.setLinkTextColor(context.getResources().getColor(R.color.hyper_link_color));

            textview.setCustomTypaFace("fonts/Roboto-Light.ttf");
            // Adds 2 px to each line and multiplies the line height by 1.5.
            textview.setLineSpacing(2.0f, 1.5f);
            //Setting url desc
            textview.setHtmlFromString(Utility.decodeString(url), context);
        }

        return textview;
    }

    /*
     * Generating QuotesTextView for FlipNews Native Cards
     * @param context Activity Context
     * @param parentView LinearLayout Parent View
     * @param url Html Description
     * @apram linkClikListener Html Link Click Listener
     * @param listener OnclickLister for the view
     * @param position Tag For OnClickListener
     * */
    public static void createQuotesTextview(Context context, LinearLayout parentView, String url,
                                            BaseFragment.NewsLinkClikListener linkClikListener, View.OnClickListener listener, int position) {
        // Unlike the plain text view, a missing link listener also suppresses this view entirely.
        if (context != null && parentView != null && linkClikListener != null) {
            QuotesView quotesView = new QuotesView(context);
            quotesView.setQuotesFromHtml(url);
            quotesView.setLinkClickListner(linkClikListener);
            quotesView.setOnClickListener(listener);
            // The position is stored as the tag so that a shared click listener can tell which
            // item was tapped.
            quotesView.setTag(position);
            //Addind to parent container
            parentView.addView(quotesView);
        }
    }

    /*
     * Generating HtmlListView for FlipNews Native Cards
     * @param url Html Description
     * */
    public static void createBulletsTextView(Context context, LinearLayout parentView, String url,
                                             int shareurl, BaseFragment.NewsLinkClikListener linkClikListener, View.OnClickListener listener, int position) {
        // Nothing is added when context, parentView or the link listener is null.
        if (context != null && parentView != null && linkClikListener != null) {

            // The list sits inside its own container, so padding is applied to the container and
            // not to the list view.
            LinearLayout listContainer = new LinearLayout(context);
            listContainer.setLayoutParams(UiUtils.getLinearLayoutParams());
            //No padding for HtmlListView container
            listContainer.setPadding(0, 0, 0, 0);
            CustomHtmlListView customHtmlListView = new CustomHtmlListView(context);
            customHtmlListView.setUnorderedList(url);
            customHtmlListView.setLinkClickListner(linkClikListener);
            customHtmlListView.setListnerToTextview(position, listener);

            listContainer.addView(customHtmlListView);
            parentView.addView(listContainer);
        }
    }

     /*
     * Generating HtmlListView for FlipNew Short News Case
     * @param context Activity Context
     * @param parentView LinearLayout Parent View
     * @param url Html Description
     * @param verticalSpace Vertical Margin
     * @apram linkClikListener Html Link Click Listener
     * @param listener OnclickLister for TextView
     * @param position Tag For OnClickListener
     * */

    public static void createBulletsTextView(Context context, LinearLayout parentView, String url,
                                             int shareurl, int verticalSpace, BaseFragment.NewsLinkClikListener linkClikListener, View.OnClickListener listener, int position) {
        // Same as the overload above except for the bottom padding. Short news uses it for every
        // bullet except the last.
        if (context != null && parentView != null && linkClikListener != null) {

            LinearLayout listContainer = new LinearLayout(context);
            listContainer.setLayoutParams(UiUtils.getLinearLayoutParams());
            //To Manage HtmlListView Vertical Margin
            listContainer.setPadding(0, 0, 0, verticalSpace);
            CustomHtmlListView customHtmlListView = new CustomHtmlListView(context);
            customHtmlListView.setUnorderedList(url);
            customHtmlListView.setLinkClickListner(linkClikListener);
            customHtmlListView.setListnerToTextview(position, listener);

            listContainer.addView(customHtmlListView);
            parentView.addView(listContainer);
        }
    }

    /*
    * Generating ordered HtmlListView for FlipNews Native Cards
    * */
    public static void createOrderedTextView(Context context, LinearLayout parentView, String url, int orderNo,
                                             int shareurl, BaseFragment.NewsLinkClikListener linkClikListener, View.OnClickListener listener, int position) {
        // Same null rule as the bullet lists: a missing link listener adds nothing.
        if (context != null && parentView != null && linkClikListener != null) {

            LinearLayout ordredView = new LinearLayout(context);
            ordredView.setLayoutParams(UiUtils.getLinearLayoutParams());

            int right_padding = (int) context.getResources().getDimension(R.dimen.padding_right);
            //padding--Left, Top, Right, Bottom
            ordredView.setPadding(0, 0, right_padding, 0);

            CustomHtmlListView customHtmlListView = new CustomHtmlListView(context);

            customHtmlListView.setOrderedList(url, orderNo);
            customHtmlListView.setLinkClickListner(linkClikListener);
            customHtmlListView.setOnClickListener(listener);
            // The position tag serves the same purpose as in the other views, identifying the item
            // for the shared click listener.
            customHtmlListView.setTag(Integer.valueOf(position));
            // Called after setOrderedList, so the font sizing applies to the list and index built
            // for this url.
            UiUtils.applyDynamicFontSize(customHtmlListView.getList(), customHtmlListView.getListIndex());

            ordredView.addView(customHtmlListView);
            parentView.addView(ordredView);

        }
    }
}
