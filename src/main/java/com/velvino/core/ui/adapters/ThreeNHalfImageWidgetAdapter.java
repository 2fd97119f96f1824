/*
 * Binds a row of news tiles sized so that about three and a half fit across the screen. Each tile
 * shows one image chosen from several image fields and, except for live TV items, a title. An item
 * counts as live TV when its node's type, or failing that its own type, is "livetv" or "Live TV"
 * in any case; both kinds share one layout. Clicks report the position to the listener passed in,
 * and holders are kept non-recyclable while they are attached to the window.
 */
package com.velvino.core.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Node;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.StyledTextView;

import java.util.List;

import unnamed.CommonHelpers;
import unnamed.PreDrawSizer;

public class ThreeNHalfImageWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TEXT_ThreeNHalfImage = 0;
    private static final int TYPE_LIVE_TV_ThreeNHalfImage = 1;
    private final List<NewsItems> mThreeNHalfImageList;
    private final FragmentActivity mActivity;
    private final BaseFragment.OnTrendingItemClickListner mThreeNHalfImageClickListener;

    public ThreeNHalfImageWidgetAdapter(List<NewsItems> trendingList, BaseFragment.OnTrendingItemClickListner listner, FragmentActivity activity) {
        this.mThreeNHalfImageList = trendingList;
        this.mThreeNHalfImageClickListener = listner;
        this.mActivity = activity;
    }

    /**
     * The node's type wins over the item's own type. Example: a node type that is empty with an
     * item type of "LIVETV" gives the live TV type. If nodes is set but does not parse to a Node,
     * the item's type is never consulted and the text type results.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < mThreeNHalfImageList.size()) {
            if (mThreeNHalfImageList.get(position).nodes != null) {
                String strNodeMeta = new Gson().toJson(mThreeNHalfImageList.get(position).nodes);
                Node node = (Node) CommonHelpers.fromJson(Node.class, strNodeMeta);
                if (node != null) {
                    String strType = node.getType();
                    if (!TextUtils.isEmpty(strType)) {
                        return toViewType(strType);
                    } else if (!TextUtils.isEmpty(mThreeNHalfImageList.get(position).type)) {
                        return toViewType(mThreeNHalfImageList.get(position).type);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(mThreeNHalfImageList.get(position).type)) {
                    return toViewType(mThreeNHalfImageList.get(position).type);
                }
            }
        }
        return TYPE_TEXT_ThreeNHalfImage;
    }

/**
 * strType must be non-null; every caller checks that it is non-empty first.
 */
public static int toViewType(String strType) {
    if (strType.equalsIgnoreCase("livetv") || strType.equalsIgnoreCase("Live TV")) {
        return TYPE_LIVE_TV_ThreeNHalfImage;
    }
    return TYPE_TEXT_ThreeNHalfImage;
}

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types use one layout; the type only changes how the tile is bound.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.threenhalf_widget_item, parent,
                        false);
        return new TextThreeNHalfImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextThreeNHalfImageHolder trendingHolder = (TextThreeNHalfImageHolder) holder;
        trendingHolder.itemView.setTag(position);
        View view = trendingHolder.itemView;
        // With a single item, the tile keeps its layout width. Otherwise the width is the screen
        // width divided by 3.5 and truncated, so 1080 px gives 308. A new PreDrawSizer is added on
        // each bind.
        if (mThreeNHalfImageList.size() > 1) {
            int width;
            width = (int) ((ApplicationUtils.getScreenWidth(view.getContext()) / 3.5));
            if (view.getViewTreeObserver() != null) {
                view.getViewTreeObserver().addOnPreDrawListener(new PreDrawSizer(view, width, 3));
            }
        }
        ImageView imageView = TextThreeNHalfImageHolder.getWidgetImage(trendingHolder);
        StyledTextView txtTitle = TextThreeNHalfImageHolder.getTxtTitle(trendingHolder);
        NewsItems item = mThreeNHalfImageList.get(position);
        String imageUrl = null;
        // The image is the first non-empty field not equal to "-", checked in this order:
        // media_fullImage, fullimage, story_image, image. thumb_image is used as it is, with no
        // check.
        if (!TextUtils.isEmpty(item.media_fullImage) && !item.media_fullImage.equalsIgnoreCase("-")) {
            imageUrl = item.media_fullImage;
        } else if (!TextUtils.isEmpty(item.fullimage) && !item.fullimage.equalsIgnoreCase("-")) {
            imageUrl = item.fullimage;
        } else if (!TextUtils.isEmpty(item.story_image) && !item.story_image.equalsIgnoreCase("-")) {
            imageUrl = item.story_image;
        } else if (!TextUtils.isEmpty(item.image) && !item.image.equalsIgnoreCase("-")) {
            imageUrl = item.image;
        } else imageUrl = item.thumb_image;
        // Glide.with(activity) ties the load to the activity's lifecycle.
        Glide.with(mActivity).load(imageUrl).into(imageView);

        NewsItems titleItem = mThreeNHalfImageList.get(position);
        // Recycled holders are pooled by view type, so a title hidden here never ends up on a text
        // tile.
        if (getItemViewType(position) == TYPE_LIVE_TV_ThreeNHalfImage) {
            txtTitle.setVisibility(View.GONE);
        } else {
            if (!(TextUtils.isEmpty(titleItem.title)) && (!titleItem.title.equalsIgnoreCase("-"))) {
                txtTitle.setText(UiUtil.getFromHtml(titleItem.getTitle()));
            } else {
                // Without a usable title, name is shown in either branch, whatever its value.
                if (!"-".equalsIgnoreCase(titleItem.name))
                    txtTitle.setText(titleItem.name);
                else txtTitle.setText(titleItem.name);
            }

        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mThreeNHalfImageList.size();
    }

    /**
     * Calls to setIsRecyclable are counted and must pair up. Attach and detach supply the pair, so
     * a holder is marked non-recyclable only while it is attached.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        holder.setIsRecyclable(false);
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        holder.setIsRecyclable(true);
        super.onViewDetachedFromWindow(holder);
    }

    public List<NewsItems> getThreeNHalfImageList() {
        return mThreeNHalfImageList;
    }

    /**
     * This is an inner class so that onClick can reach the enclosing adapter's listener.
     */
    public class TextThreeNHalfImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView mWidgetImage;
        private final RelativeLayout mThreeNHalfImageContainer;
        private final StyledTextView txtTitle;

        public TextThreeNHalfImageHolder(View itemView) {
            super(itemView);
            mThreeNHalfImageContainer = itemView.findViewById(R.id.trending_container);
            mWidgetImage = itemView.findViewById(R.id.news_widget_image);
            txtTitle = itemView.findViewById(R.id.news_widget_text);
            itemView.setOnClickListener(this);
        }

        public static ImageView getWidgetImage(TextThreeNHalfImageHolder holder) {
            return holder.mWidgetImage;
        }

        public static StyledTextView getTxtTitle(TextThreeNHalfImageHolder holder) {
            return holder.txtTitle;
        }

        @Override
        public void onClick(View v) {
            // The position is the adapter position stored in the tag by onBindViewHolder, so the
            // tile must be bound before it is clicked.
            int position = (int) v.getTag();

            if (getThreeNHalfImageClickListener(ThreeNHalfImageWidgetAdapter.this) != null) {
                getThreeNHalfImageClickListener(ThreeNHalfImageWidgetAdapter.this).onTrendingItemClciked(position, null);
            }
        }
    }

    public static BaseFragment.OnTrendingItemClickListner getThreeNHalfImageClickListener(ThreeNHalfImageWidgetAdapter adapter) {
        return adapter.mThreeNHalfImageClickListener;
    }

}
