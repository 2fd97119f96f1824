/*
 * Builds one list row: a LinearLayout that inflates a single row layout and adds it as its only
 * child, holding an HTML text view for the item, a numeric index label and a bullet image. Every
 * constructor calls initViews, so the child references exist before any setter runs. Callers fill
 * the row with setOrderedList, setUnorderedList or setUnorderedListForAISummary. Each of these
 * sets text styling, loads the HTML and toggles visibility so the row shows either the index or
 * the bullet. The remaining setters adjust size, colour, padding or click handling afterwards.
 */
package com.velvino.core.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.velvino.core.R;
import com.velvino.core.nativedetail.util.HtmlUiUtils;
import com.velvino.core.nativedetail.util.HtmlUtils;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.AppUtilsKt;

public class CustomHtmlListView extends LinearLayout {

    private View mRoot;
    private HtmlTextview mList;
    private TextView mListIndex;
    private AppCompatImageView mBullet;

    public final void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent ignores the layout root's own layout_ attributes, so the
        // view gets default params when addView attaches it below.
        mRoot = inflater.inflate(R.layout.custom_list_view, null);
        mList = mRoot.findViewById(R.id.unordered_list);
        mListIndex = mRoot.findViewById(R.id.list_index);
        // The index font follows a global flag read once here, so a row built before the flag
        // changes keeps the earlier font.
        if (HtmlUtils.isIsSpotlightStory()) {
            AppUtilsKt.setTypefaceRegularFont(context, this.mListIndex, R.font.eb_garamond);
        } else {
            AppUtilsKt.setTypefaceRegular(context, mListIndex);
        }
        mListIndex.setLineSpacing(1, 1.35f);
        mListIndex.setLetterSpacing(-0.01f);
        mBullet = mRoot.findViewById(R.id.bullet);
        addView(mRoot);
    }

    public CustomHtmlListView(Context context) {
        super(context);
        initViews(context);
    }

    public CustomHtmlListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CustomHtmlListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomHtmlListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * This will get list having unordered list '•'
     */
    public HtmlTextview getList() {
        return mList;
    }

    /**
     * This will get list index
     */
    public TextView getListIndex() {
        return mListIndex;
    }

    /**
     * Hide bullet
     */
    public void hideBullet() {
        if (mBullet != null) mBullet.setVisibility(GONE);
    }

    /**
     * Hide list index
     */
    public void hideListIndex() {
        if (mListIndex != null) mListIndex.setVisibility(GONE);
    }

    /**
     * Set bullet color
     */
    public void setBulletColor(Context context, int color) {
        // The color argument is a color resource id, resolved through ContextCompat, not an ARGB
        // value; SRC_IN tints only the bullet's opaque pixels.
        mBullet.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
    }

    public void setBulletPadding(){
        // The top padding of 15 is in raw pixels, so the visual offset varies with screen density.
        mBullet.setPadding(mBullet.getPaddingLeft(),15,mBullet.getPaddingRight(),mBullet.getPaddingBottom());
    }

    /**
     * Set FONT for ai summary
     */
    public void setFontForAISummary(){
        // The font is applied to the item text view; the index view only supplies the context.
        AppUtilsKt.setTypefaceRegularFont(mListIndex.getContext(), mList, R.font.menu_font);
    }

    /**
     * Set click listener
     */
    public void setLinkClickListner(BaseFragment.OnInlinelinkClickListner linkClickListner) {
        // The listener is attached only with a non-null context, but the text size is always
        // reset, so calling this after setListSize overrides the medium size.
        if (getContext() != null) {
            mList.setLinkCliclListner(linkClickListner);
        }
        mList.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.native_description_size));
    }

    /**
     * Set size for list
     */
    public void setListSize() {
        mList.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_medium));
        // The cast requires the bullet's parent in the row layout to be a FrameLayout; any other
        // parent throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBullet.getLayoutParams();
        params.setMargins(0, (int) getResources().getDimension(R.dimen.pob_dimen_6dp), (int) getResources().getDimension(R.dimen.bullet_list_margin), 0);
        mBullet.setLayoutParams(params);
    }

    public void setListnerToTextview(int position, View.OnClickListener listener) {
        if (listener != null) {
            mList.setOnClickListener(listener);
            // Storing the position as the tag lets one shared listener read which row was clicked;
            // a null listener leaves any earlier listener and tag in place.
            mList.setTag(position);
        }
    }

    /**
     * Set ordered list
     */
    public void setOrderedList(String value, int index) {
        if (this.getContext() != null) {
            HtmlUiUtils.setLineHeight(this.mList, this.mList.getContext().getResources().getDimensionPixelOffset(R.dimen.detail_text_line_height));
            this.mList.setLineSpacing(25, 1f);
            this.mList.setLetterSpacing(-0.01f);
            mList.setHtmlFromString(value, getContext());
            // For example, index 3 shows "3."; the value is not range-checked, so 0 or negatives
            // print as given.
            mListIndex.setText(index + ".");
            // The 50 px bottom padding is never reset by the unordered setters, so a reused row
            // keeps it.
            mList.setPadding(mList.getPaddingLeft(), mList.getPaddingTop(),
                    mList.getPaddingRight(), 50);
            hideBullet();
            showListIndex();
        }
    }

    /**
     * Set unordered list
     */
    public void setUnorderedList(String value, Context context) {
        // Unlike the ordered path, there is no context check, and the font comes from the passed
        // context.
        HtmlUiUtils.setLineHeight(this.mList, this.mList.getContext().getResources().getDimensionPixelOffset(R.dimen.detail_text_line_height));
        this.mList.setLineSpacing(25, 1f);
        this.mList.setLetterSpacing(-0.01f);
        if (HtmlUtils.isIsSpotlightStory()) {
            AppUtilsKt.setTypefaceRegularFont(context, this.mList, R.font.eb_garamond);
        } else {
            AppUtilsKt.setTypefaceRegular(context, this.mList);
        }
        mList.setHtmlFromString(value, getContext());
        hideListIndex();
        showBullet();
    }

    /**
     * Set unordered list
     */
    public void setUnorderedListForAISummary(String value, Context context){
        // This variant leaves line height and letter spacing untouched, so a reused row keeps
        // whatever values were set earlier.
        mList.setLineSpacing(10, 1f);
        AppUtilsKt.setTypefaceRegularFont(context, this.mList, R.font.menu_font);
        mList.setHtmlFromString(value, getContext());
        hideListIndex();
        showBullet();
    }

    /**
     * Show bullet
     */
    public void showBullet() {
        if (mBullet != null) mBullet.setVisibility(VISIBLE);
    }

    /**
     * Show list index
     */
    public void showListIndex() {
        if (mListIndex != null) mListIndex.setVisibility(VISIBLE);
    }

}
