/*
 * Binds a vertical numbered list of news items, where each row is either an ad or a text entry. Ad
 * rows, marked by the content type "dfp_list_ad_item", go to DfpListAdViewHolder with their ad
 * URLs and slot id. Every other row goes to TextTwoImageHolder, which shows a rank number, a
 * title, an optional byline read from the item's nodes, a thumbnail and a divider. Text colours
 * come first from the parent widget item, then from the navigation entry at navPos, then from the
 * app default. Clicks on text rows report the adapter position to the listener passed in.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velvino.core.R;
import com.velvino.core.ads.dfp.DfpListAdViewHolder;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Node;
import com.velvino.core.databinding.ViewDfpListAdBinding;
import com.velvino.core.io.NewsManager;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.UiUtil;

import java.util.List;

import unnamed.CommonHelpers;

public class NumberListWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CUSTOM_TwoImage = 1;
    private static final int TYPE_MORE_TwoImage = 2;
    private static final int TYPE_DFP_LIST_AD_ITEM = 3;

    private BaseFragment.OnTrendingItemClickListner mOnNumberListItemClickListner;
    private String mMoreLink;
    private List<NewsItems> mTwoImageList;
    private FragmentActivity mActivity;
    private NewsItems parentItem;
    /**
     * Index of the navigation entry whose section colours apply to text rows; it is also passed to
     * every ad holder.
     */
    private int navPos;
    /**
     * Rank of the text row last bound, counting text rows from the top. It is the number shown
     * beside each item, and ad rows never advance it.
     */
    private int counter = 0;

    public NumberListWidgetAdapter(List<NewsItems> TwoImageList, String moreLink, BaseFragment.OnTrendingItemClickListner putOnNumberListItemClickListner, FragmentActivity activity, NewsItems parentItem, int navPos) {
        this.mTwoImageList = TwoImageList;
        this.mMoreLink = moreLink;
        this.mOnNumberListItemClickListner = putOnNumberListItemClickListner;
        this.mActivity = activity;
        this.parentItem = parentItem;
        this.navPos = navPos;
    }

    /**
     * For an in-range position this returns the ad type when contentType equals "dfp_list_ad_item"
     * exactly (case-sensitive), and the text type otherwise. The list is read before the size
     * check, so position must be below the list size.
     */
    @Override
    public int getItemViewType(int position) {

        if(mTwoImageList.get(position).contentType!=null && mTwoImageList.get(position).contentType.equals("dfp_list_ad_item")) {
            return TYPE_DFP_LIST_AD_ITEM;
        }
        if (position < mTwoImageList.size())
            return TYPE_CUSTOM_TwoImage;
        return TYPE_MORE_TwoImage;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Ads inflate through the activity's inflater and receive navPos. Every other type,
        // including TYPE_MORE_TwoImage, inflates fragment_numberlist_wiget_item from the parent's
        // context and gets a text holder.
        if (viewType == TYPE_DFP_LIST_AD_ITEM) {
            ViewDfpListAdBinding itemView = ViewDfpListAdBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            viewHolder = new DfpListAdViewHolder(mActivity, itemView, navPos, false);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_numberlist_wiget_item, parent, false);
            viewHolder = new TextTwoImageHolder(view);
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewsItems item = mTwoImageList.get(position);
        if (getItemViewType(position) == TYPE_DFP_LIST_AD_ITEM) {
            DfpListAdViewHolder dfpListAdViewHolder = (DfpListAdViewHolder) holder;
            // The last argument gives the ad holder the view type of the row above it, or 0 for
            // the first row.
            dfpListAdViewHolder.setData(position, item.getDfpListAdUrl(), item.getPubMaticListAdUrl(), item.apsSlotID, false, position > 0 ? getItemViewType(position - 1) : 0);
            return;
        }
        TextTwoImageHolder textViewHolder = (TextTwoImageHolder) holder;

        // The number shown is the item's rank among text rows up to its position, so ad rows
        // between items take no number.
        counter = 0;
        // The rank is recounted from the top on every bind, so the cost grows with position.
        // Example: for rows text, ad, text, text, binding position 2 counts positions 0 and 2 and
        // shows 2; position 3 shows 3; the ad gets no number.
        for (int i = 0; i <= position; i++) {
            if (getItemViewType(i) != TYPE_DFP_LIST_AD_ITEM) counter++;
        }
        // The tag holds the adapter position, which counts ad rows, not the displayed rank.
        // onClick reads it back and passes it to the listener.
        textViewHolder.itemView.setTag(position);
        TextTwoImageHolder.getTwoImagePos(textViewHolder).setText(counter + "");
        NewsItems twoImageitem = this.mTwoImageList.get(position);
        TextView title = TextTwoImageHolder.getWidgetText(textViewHolder);

        if (!TextUtils.isEmpty(twoImageitem.title)) {
            title.setText(UiUtil.getFromHtml(twoImageitem.getTitle()));
        } else {
            // The title is cleared explicitly so that a recycled holder never keeps the previous
            // item's title.
            title.setText("");
        }

        String byLineText = "";
        NewsItems nodeItem = this.mTwoImageList.get(position);
        TextView byLine = TextTwoImageHolder.getByLineText(textViewHolder);
        if (nodeItem.nodes != null) {
            // The nodes are round-tripped through Gson so they can be read as a Node, whatever
            // type nodes holds. If parsing gives null, the byline is hidden.
            String strNodeMeta = new Gson().toJson(nodeItem.nodes);
            Node node = (Node) CommonHelpers.fromJson(Node.class, strNodeMeta);
            if (node == null || node.getStype() == null) {
                // No stype in the nodes: hide the byline
                byLine.setVisibility(View.GONE);

            } else {
                byLine.setVisibility(View.VISIBLE);
                // The byline is built from stype's t and tb. Only tb gives tb, and only t gives t.
                // Both give "t | tb": t="Sports" with tb="5 min" gives "Sports | 5 min". Neither
                // gives empty text, and the byline still stays visible.
                if (TextUtils.isEmpty(node.getStype().getT()) && !TextUtils.isEmpty(node.getStype().getTb())) {
                    byLineText = node.getStype().getTb();
                } else if (TextUtils.isEmpty(node.getStype().getTb()) && !TextUtils.isEmpty(node.getStype().getT())) {
                    byLineText = node.getStype().getT();
                } else if (!TextUtils.isEmpty(node.getStype().getT()) && !TextUtils.isEmpty(node.getStype().getTb())) {
                    byLineText = node.getStype().getT() + " | " + node.getStype().getTb();
                } else {
                    byLineText = "";
                }
                byLine.setText(byLineText);
                // tc must be a string Color.parseColor accepts, such as "#FF0000"; any other
                // string throws IllegalArgumentException. When tc is empty, the byline keeps
                // whatever colour it already had.
                if (!TextUtils.isEmpty(node.getStype().getTc())) {
                    int txtColor = Color.parseColor(node.getStype().getTc());
                    byLine.setTextColor(txtColor);
                }
            }

        } else {
            byLine.setVisibility(View.GONE);
        }

        // Both views are made visible first because a recycled holder may have had its thumbnail
        // hidden by an earlier bind.
        TextTwoImageHolder.getWidgetText(textViewHolder).setVisibility(View.VISIBLE);
        TextTwoImageHolder.getItemThumbnail(textViewHolder).setVisibility(View.VISIBLE);
        // Opinion items prefer story_image and fall back to thumb_image even when that is empty.
        // Other items load thumb_image only when it is non-empty, and hide the thumbnail
        // otherwise. The corner radius is the round_corner_medium dimension truncated to whole
        // pixels.
        if (AppUtilsKt.checkIsNewsItemOpinion(mTwoImageList.get(position))) {

            String imageUrl = "";
            if (!TextUtils.isEmpty(mTwoImageList.get(position).story_image))
                imageUrl = mTwoImageList.get(position).story_image;
            else
                imageUrl = mTwoImageList.get(position).thumb_image;

            NewsManager.getInstance().downloadImageGlide(TextTwoImageHolder.getItemThumbnail(textViewHolder), imageUrl, mActivity, (int) mActivity.getResources().getDimension(R.dimen.round_corner_medium));
        } else if (!TextUtils.isEmpty(mTwoImageList.get(position).thumb_image)) {
            NewsManager.getInstance().downloadImageGlide(TextTwoImageHolder.getItemThumbnail(textViewHolder), mTwoImageList.get(position).thumb_image, mActivity, (int) mActivity.getResources().getDimension(R.dimen.round_corner_medium));
        } else {
            TextTwoImageHolder.getItemThumbnail(textViewHolder).setVisibility(View.GONE);
        }

        // Only the first row has its top margin zeroed, so the list starts flush with the widget.
        // The cast holds because RecyclerView's LayoutParams extend MarginLayoutParams.
        if (position == 0) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textViewHolder.itemView.getLayoutParams();
            layoutParams.topMargin = 0;
            textViewHolder.itemView.setLayoutParams(layoutParams);
        }

        String bgColor = AppUtilsKt.getBgColorForWidget(parentItem, textViewHolder.itemView.getContext());
        String textColor = AppUtilsKt.getTextColorForWidget(parentItem, textViewHolder.itemView.getContext());
        Navigation navigation = ConfigManager.getInstance().getNavigation(navPos);

        // A widget-level text colour wins and colours both the title and the byline. Failing that,
        // when the navigation entry has both a section background colour and a font colour,
        // setSectionFontColor styles the title. Otherwise the title takes body_text_1. In the last
        // two cases the byline keeps its colour.
        if (!TextUtils.isEmpty(textColor)) {
            // textcolor not null so set text color
            TextTwoImageHolder.getWidgetText(textViewHolder).setTextColor(Color.parseColor(textColor));
            TextTwoImageHolder.getByLineText(textViewHolder).setTextColor(Color.parseColor(textColor));
        } else if (navigation != null && !TextUtils.isEmpty(navigation.getSectionbgcolor()) && !TextUtils.isEmpty(navigation.getSectionfontcolor())) {
            if (!TextUtils.isEmpty(navigation.getSectionfontcolor()))
                AppUtilsKt.setSectionFontColor(TextTwoImageHolder.getWidgetText(textViewHolder), navigation);
        } else {
            TextTwoImageHolder.getWidgetText(textViewHolder).setTextColor(ContextCompat.getColor(textViewHolder.itemView.getContext(), R.color.body_text_1));
        }

        String gradientColor = AppUtilsKt.getGradientColorForWidget(parentItem, textViewHolder.itemView.getContext());

        // The divider depends only on bgColor, because the gradient branch gives the same result
        // as bgColor alone. With a background, the last row's divider is INVISIBLE and keeps its
        // space, while other rows' dividers are GONE. With no background, every divider shows.
        if (position == (mTwoImageList.size() - 1)) {
            if (!TextUtils.isEmpty(bgColor) && !TextUtils.isEmpty(gradientColor)) {
                // background color set, so hide the divider
                TextTwoImageHolder.getDiv(textViewHolder).setVisibility(View.INVISIBLE);
            } else if (!TextUtils.isEmpty(bgColor)) {
                TextTwoImageHolder.getDiv(textViewHolder).setVisibility(View.INVISIBLE);
            } else {
                TextTwoImageHolder.getDiv(textViewHolder).setVisibility(View.VISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(bgColor) && !TextUtils.isEmpty(gradientColor)) {
                // background color set, so hide the divider
                TextTwoImageHolder.getDiv(textViewHolder).setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(bgColor)) {
                TextTwoImageHolder.getDiv(textViewHolder).setVisibility(View.GONE);
            } else {
                TextTwoImageHolder.getDiv(textViewHolder).setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions and carry no item identity.
        return position;
    }

    @Override
    public int getItemCount() {
        return this.mTwoImageList.size();
    }

    public List<NewsItems> getNumberListList() {
        return mTwoImageList;
    }

    /**
     * This is an inner class so that onClick can reach the enclosing adapter's listener.
     */
    public class TextTwoImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mTwoImagePos;
        private ImageView mItemThumbnail;
        private AppCompatTextView mWidgetText;
        private TextView mByLineText;
        private View div;

        // get holder view
        public static View getDiv(TextTwoImageHolder holder) {
            return holder.div;
        }

        public static TextView getByLineText(TextTwoImageHolder holder) {
            return holder.mByLineText;
        }

        // get holder imageview
        public static ImageView getItemThumbnail(TextTwoImageHolder holder) {
            return holder.mItemThumbnail;
        }

        // get holder textview
        public static TextView getTwoImagePos(TextTwoImageHolder holder) {
            return holder.mTwoImagePos;
        }

        // get holder textview
        public static AppCompatTextView getWidgetText(TextTwoImageHolder holder) {
            return holder.mWidgetText;
        }

        public TextTwoImageHolder(View itemView) {
            super(itemView);

            mWidgetText = (AppCompatTextView) itemView.findViewById(R.id.news_widget_text);
            mByLineText = (TextView) itemView.findViewById(R.id.news_item_subline);
            mItemThumbnail = (ImageView) itemView.findViewById(R.id.item_thumbnail);
            mTwoImagePos = (TextView) itemView.findViewById(R.id.numberlist_pos);
            div = (View) itemView.findViewById(R.id.numberlist_div);
            // The whole row is clickable. The position comes from the tag set in onBindViewHolder,
            // so a row must be bound before it is clicked.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();

            if (getOnNumberListItemClickListener(NumberListWidgetAdapter.this) != null) {
                // Reports the tagged adapter position, with null as the second argument.
                getOnNumberListItemClickListener(NumberListWidgetAdapter.this).onTrendingItemClciked(position, null);
            }
        }
    }

    public static BaseFragment.OnTrendingItemClickListner getOnNumberListItemClickListener(NumberListWidgetAdapter adapter) {
        return adapter.mOnNumberListItemClickListner;
    }
}
