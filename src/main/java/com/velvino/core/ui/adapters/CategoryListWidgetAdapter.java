/*
 * Shows a list of NewsItems as rows with an optional rounded thumbnail and an HTML-rendered title,
 * and reports row taps to a BaseFragment.OnCategoryListItemClickListner. onBindViewHolder stores
 * each row's position in the row view's tag, and TextTwoImageHolder reads that tag back when the
 * row is tapped, so a row must be bound before its click can be reported. Section colours from the
 * Navigation given to the constructor are applied once, when each holder is created, not on every
 * bind.
 */
package com.velvino.core.ui.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velvino.core.R;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.StyledTextView;

import java.util.List;

public class CategoryListWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<NewsItems> mTwoImageList;
    private final FragmentActivity mActivity;
    private final String mMoreLink;
    private final BaseFragment.OnCategoryListItemClickListner mOnNumberListItemClickListner;
    /**
     * Read only in the holder constructor, so changing it later would not recolour holders that
     * already exist.
     */
    private Navigation mNavigation;
    private static final int TYPE_MORE_TwoImage = 2;
    private static final int TYPE_CUSTOM_TwoImage = 1;

    public CategoryListWidgetAdapter(List<NewsItems> list, String link, BaseFragment.OnCategoryListItemClickListner clickListner, FragmentActivity activity, Navigation navigation) {
        mTwoImageList = list;
        mMoreLink = link;
        mOnNumberListItemClickListner = clickListner;
        mActivity = activity;
        mNavigation = navigation;
    }

    /**
     * Every position below the list size gets TYPE_CUSTOM_TwoImage; onCreateViewHolder ignores the
     * type either way.
     */
    @Override
    public int getItemViewType(int position) {

        return (position < mTwoImageList.size()) ? TYPE_CUSTOM_TwoImage : TYPE_MORE_TwoImage;
    }

    public List<NewsItems> getNumberListList() {
        return mTwoImageList;
    }

    /**
     * All rows share one layout and one holder class, which lets onBindViewHolder cast every
     * holder to TextTwoImageHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_categorylist_wiget_item, viewGroup, false);
        return new TextTwoImageHolder(view);
    }

    /**
     * The position is stored in the row tag before anything else, and the click handler reads it
     * back; because recycled holders are rebound, the tag always holds the position of the last
     * bind.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ((TextTwoImageHolder) holder).itemView.setTag(position);
        // A null or empty icon sets the image to GONE, so the title takes the space. A non-empty
        // icon sets it VISIBLE again, because a recycled row may have been hidden by an earlier
        // bind.
        if (!TextUtils.isEmpty(mTwoImageList.get(position).icon)) {
            ((TextTwoImageHolder) holder).mTwoImagePos.setVisibility(View.VISIBLE);
            // The load is tied to the activity's lifecycle, rounds the corners with an 18-pixel
            // radius and shows the placeholder drawable until the image arrives.
            Glide.with(mActivity)
                    .load(mTwoImageList.get(position).icon)
                    .apply(new RequestOptions().transform(new RoundedCorners(18)).placeholder(ContextCompat.getDrawable(mActivity, R.drawable.ic_place_holder)))
                    .listener(new ImageLoadListener())
                    .into(((TextTwoImageHolder) holder).mTwoImagePos);
        } else {
            ((TextTwoImageHolder) holder).mTwoImagePos.setVisibility(View.GONE);
        }
        NewsItems mData = mTwoImageList.get(position);
        TextView widgetText = ((TextTwoImageHolder) holder).mWidgetText;
        if (!TextUtils.isEmpty(mData.title)) {
            widgetText.setText(UiUtil.getFromHtml(mData.getTitle()));
        } else {
            // The text is cleared explicitly so a recycled row does not keep the previous item's
            // title.
            widgetText.setText("");
        }
        ((TextTwoImageHolder) holder).mWidgetText.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mTwoImageList.size();
    }

    public class TextTwoImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final StyledTextView mWidgetText;
        private final ImageView mTwoImagePos;
        private final View div;

        public TextTwoImageHolder(View itemView) {
            super(itemView);
            mWidgetText = itemView.findViewById(R.id.news_widget_text);
            mTwoImagePos = itemView.findViewById(R.id.categorylist_img);
            div = itemView.findViewById(R.id.numberlist_div);
            itemView.setOnClickListener(this);
            // Text colour is set only when both section colours are present. Color.parseColor
            // throws IllegalArgumentException if the font colour string cannot be parsed.
            if (getNavigation() != null && !TextUtils.isEmpty(getNavigation().getSectionbgcolor()) && !TextUtils.isEmpty(getNavigation().getSectionfontcolor())) {
                mWidgetText.setTextColor(Color.parseColor(AppUtilsKt.getSectionFontColor(getNavigation())));
                div.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.section_bg_divider_color));
            }
            // Only the background colour is needed for the divider colour, so this also covers the
            // case where the font colour is missing.
            if (getNavigation() != null && !TextUtils.isEmpty(getNavigation().getSectionbgcolor())) {
                div.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.section_bg_divider_color));
            }
        }

        @Override
        public void onClick(View view) {
            // The tag is the position from the latest bind; a row that has never been bound has no
            // tag, and the cast would fail.
            int pos = (int) view.getTag();
            if (getItemClickListener() != null)
                getItemClickListener().onCategoryListItemClciked("CategoryList-widget", pos);
        }
    }

    private BaseFragment.OnCategoryListItemClickListner getItemClickListener() {
        return mOnNumberListItemClickListner;
    }

    private Navigation getNavigation() {
        return mNavigation;
    }

    /**
     * The id is simply the position, so it follows the slot in the list rather than the item in
     * it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
