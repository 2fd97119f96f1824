/*
 * Shows one item of an HTML list as a row, with either a bullet image or a number such as "3."
 * beside an HTML text view. setUnorderedList and setOrderedList fill the text and switch which
 * marker is visible, so whichever runs last decides the marker. The listener setters pass link and
 * row clicks through to the text view.
 */
package com.velvino.core.common.util.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.common.util.Utility;
import com.velvino.core.ui.widgets.BaseFragment;

public class CustomHtmlListView extends LinearLayout {
    private View mRoot;
    private HtmlTextview mList;
    private TextView mListIndex;
    private ImageView mBullet;

    public CustomHtmlListView(Context context) {
        super(context);
        init(context);
    }

    public CustomHtmlListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomHtmlListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomHtmlListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRoot = inflater.inflate(R.layout.custom_list_view, null);
        initViews();
        this.addView(mRoot);
    }

    private void initViews() {
        mList = (HtmlTextview) mRoot.findViewById(R.id.unordered_list);
        mListIndex = (TextView) mRoot.findViewById(R.id.list_index);
        mBullet = (ImageView) mRoot.findViewById(R.id.bullet);
        mList.setCustomTypaFace("fonts/Roboto-Regular.ttf");
    }

    /**
     * Decodes the source with Utility.decodeString before rendering, unlike setOrderedList. It
     * adds 10 pixels of extra line spacing with a multiplier of 1.
     */
    public void setUnorderedList(String source) {
        mList.setLineSpacing(10, 1.0f);
        mList.setHtmlFromString(Utility.decodeString(source), getContext());
        hideListIndex();
        showBullet();
    }

    /**
     * The source is rendered as given, without decoding; an indexNo of 3 shows "3." as the marker.
     * Nothing changes when the view has no context.
     */
    public void setOrderedList(String source, int indexNo) {
        if (getContext() != null) {
            mList.setLineSpacing(10, 1.0f);
            mList.setHtmlFromString(source, getContext());
            mListIndex.setText(indexNo + ".");
            hideBullet();
            showListIndex();
        }
    }

    public void setFragmentListener(Fragment fragment) {
        if (getContext() != null) {
            mList.setFragmentListener(fragment);
        }
        // The text size is set in pixels from the native_description_size dimension. It is applied
        // even when the listener is skipped for a missing context.
        mList.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.native_description_size));
    }

    public void setLinkClickListner(BaseFragment.NewsLinkClikListener clickListner) {
        mList.setLinkClickListner(clickListner);
    }

    /**
     * The position is stored as the text view's tag, so one shared listener can tell which item
     * was clicked. A null listener leaves the previous listener in place.
     */
    public void setListnerToTextview(int pos, OnClickListener listener) {
        if (listener != null) {
            mList.setOnClickListener(listener);
            mList.setTag(pos);
        }
    }

    public void hideBullet() {
        if (mBullet != null)
            mBullet.setVisibility(GONE);
    }

    public void showBullet() {
        if (mBullet != null)
            mBullet.setVisibility(VISIBLE);
    }

    public void hideListIndex() {
        if (mListIndex != null)
            mListIndex.setVisibility(GONE);
    }

    public void showListIndex() {
        if (mListIndex != null)
            mListIndex.setVisibility(VISIBLE);
    }

    public HtmlTextview getList() {
        return mList;
    }

    public TextView getListIndex() {
        return mListIndex;
    }
}
