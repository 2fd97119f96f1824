package com.velvino.core.flip.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.velvino.core.R;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.CustomHtmlListView;
import com.velvino.core.views.HtmlTextview;
import com.velvino.core.views.QuotesView;

/**
 * Static helpers that append views to a caller-supplied LinearLayout. Each returns without adding
 * anything when the context or the layout is null.
 */
public class HighlightsUiUtils {

    /**
     * It is used to create a dynamic html textview and add it to the layout
     */
    public static void createDynamicTextview(Context context, LinearLayout layout, String data, int txtColor, final BaseFragment.OnInlinelinkClickListner linkClickListner, View.OnClickListener listner, int index) {
        if (context == null || null == layout) {
            return;
        }
        // getDimension already returns pixels, and it is applied with COMPLEX_UNIT_PX below, so
        // the size is not scaled a second time.
        HtmlTextview htmlTextview = createHtmlTextView(context, data, txtColor, context.getResources().getDimension(R.dimen.native_description_size),
                linkClickListner, listner, index);
        // Null data produces no view, so nothing is added to the layout.
        if (null != htmlTextview) {
            htmlTextview.setTextIsSelectable(true);
            layout.addView(htmlTextview);
        }
    }

    private static HtmlTextview createHtmlTextView(Context context, String data, int txtColor, float txtSize, BaseFragment.OnInlinelinkClickListner linkClickListner, View.OnClickListener listner, int index) {
        HtmlTextview htmlTextview = null;
        if (null != data) {
            htmlTextview = new HtmlTextview(context);
            htmlTextview.setLinkCliclListner(linkClickListner);
            htmlTextview.setOnClickListener(listner);
            // The index is stored as the tag, so a listener shared by several blocks can read the
            // position back with getTag().
            htmlTextview.setTag(index);
            htmlTextview.setLayoutParams(UiUtil.getLayoutParams());
            // The base size is set in pixels before the dynamic font-size adjustment is applied.
            htmlTextview.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
            UiUtil.applyDynamicFontSize(htmlTextview);
            htmlTextview.setTextColor(txtColor);
            // Only horizontal padding is applied; top and bottom stay zero.
            htmlTextview.setPadding((int)context.getResources().getDimension(R.dimen.padding_left), 0, (int)context.getResources().getDimension(R.dimen.padding_right), 0);
            htmlTextview.setLinkTextColor(context.getResources().getColor(R.color.hyper_link_color));
            htmlTextview.setCustomTypaFace("fonts/Roboto-Light.ttf");
            // Extra spacing is added to a multiplied line height. For example, a 20px line becomes
            // 20 * 1.5 + 2 = 32px.
            htmlTextview.setLineSpacing(2.0f, 1.5f);
            // The data is decoded before it is rendered as HTML.
            htmlTextview.setHtmlFromString(ApplicationUtils.decodeString(data), context);
        }
        return htmlTextview;
    }

    /**
     * It is used to create Quotes text
     *
     * @param context                 context
     * @param layout                  layout containing the views
     * @param quotesContentFromServer quote string
     * @param linkClickListner        link click listner
     * @param listner                 clickListner
     * @param index                   position
     */
    public static void createQuotesTextview(Context context, LinearLayout layout, String quotesContentFromServer, BaseFragment.OnInlinelinkClickListner linkClickListner, View.OnClickListener listner, int index) {
        // A quote also requires a link listener; without one, no quote view is added. The quote
        // string itself is not checked here.
        if (context == null || null == layout || null == linkClickListner) {
            return;
        }
        QuotesView qv = new QuotesView(context);
        qv.setQuotesFromHtml(quotesContentFromServer);
        qv.setLinkClickListner(linkClickListner);
        qv.setOnClickListener(listner);
        qv.setTag(index);
        layout.addView(qv);
    }

    /**
     * It is used to create bullets text
     *
     * @param context                 context
     * @param layout                  layout containing the views
     * @param quotesContentFromServer data
     * @param txtColor                txt color
     * @param listner                 listnet
     * @param index                   position
     * @param applyFontSize           is to apply txt size
     */
    public static void createBulletsTextView(Context context, LinearLayout layout, String quotesContentFromServer, int txtColor, View.OnClickListener listner, int index, boolean applyFontSize) {
        if (context == null || null == layout) {
            return;
        }
        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(UiUtil.getLinearLayoutParams());
        ll.setPadding(0, 0, 0, 0);
        CustomHtmlListView customListview = new CustomHtmlListView(context);
        customListview.setUnorderedList(quotesContentFromServer, context);
        customListview.setListSize();
        customListview.setListnerToTextview(index, listner);
        customListview.getList().setTextColor(Color.WHITE);
        // The list font is adjusted only when requested, using the list's index views as well.
        if (applyFontSize)
            UiUtil.applyDynamicFontSize(customListview.getList(), customListview.getListIndex());
        ll.addView(customListview);
        // A view holds only one click listener, so each call replaces the parent layout's
        // listener. After several calls, the parent responds to the last listener passed.
        layout.setOnClickListener(listner);
        layout.addView(ll);
    }

    /**
     * It is used to create bullets text
     *
     * @param context                 context
     * @param layout                  layout containing the views
     * @param quotesContentFromServer data
     * @param txtColor                txt color
     * @param padding                 bottom padding
     * @param listner                 listnet
     * @param index                   position
     * @param applyFontSize           is to apply txt size
     */
    public static void createBulletsTextView(Context context, LinearLayout layout, String quotesContentFromServer, int txtColor, int padding, View.OnClickListener listner, int index, boolean applyFontSize) {
        if (context == null || null == layout) {
            return;
        }
        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(UiUtil.getLinearLayoutParams());
        ll.setPadding(0, 0, 0, padding);
        CustomHtmlListView customListview = new CustomHtmlListView(context);
        customListview.setUnorderedList(quotesContentFromServer, context);
        customListview.setListSize();
        customListview.getList().setTextColor(Color.WHITE);
        customListview.setListnerToTextview(index, listner);
        if (applyFontSize)
            UiUtil.applyDynamicFontSize(customListview.getList(), customListview.getListIndex());
        ll.addView(customListview);
        layout.setOnClickListener(listner);
        layout.addView(ll);
    }

    /**
     * It is used to create number list text
     *
     * @param context                 context
     * @param layout                  layout containing the views
     * @param quotesContentFromServer data
     * @param index                   position
     * @param padding                 padding (not applied)
     * @param listner                 click listner
     * @param customIndex             custom index position
     */
    public static void createOrderedTextView(Context context, LinearLayout layout, String quotesContentFromServer, int index, int padding,
                                             View.OnClickListener listner, int customIndex) {
        if (context == null || null == layout) {
            return;
        }
        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(UiUtil.getLinearLayoutParams());
        // The wrapper gets right padding only, taken from the dimension resource.
        ll.setPadding(0, 0, (int)context.getResources().getDimension(R.dimen.padding_right), 0);
        CustomHtmlListView customListview = new CustomHtmlListView(context);
        customListview.setOrderedList(quotesContentFromServer, index);
        // The listener and tag go on the list view itself; the parent layout's listener is left
        // unchanged.
        customListview.setOnClickListener(listner);
        customListview.setTag(customIndex);
        // Unlike the bullet variants, the dynamic font size is always applied here.
        UiUtil.applyDynamicFontSize(customListview.getList(), customListview.getListIndex());
        ll.addView(customListview);
        layout.addView(ll);
    }
}
