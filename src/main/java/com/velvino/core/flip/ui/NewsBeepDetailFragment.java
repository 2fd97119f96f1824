/*
 * Shows one story card. getInstance puts the item and its position and section indices into the
 * arguments bundle, and onCreate reads them back. onCreateView fills a headline, a top-rounded
 * image and the highlight rows from that item. Taps on the card, the close icon and the left and
 * right strips all go through onClick, which drops any tap within 1000 ms of the last accepted one
 * and passes the view, the item id and the link to the NewsBeepClickListener. That listener comes
 * from getInstance or, when none was given, from onAttach.
 */
package com.velvino.core.flip.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.flip.utils.HighLightsTextUtil;
import com.velvino.core.flip.utils.NewsBeepClickListener;
import com.velvino.core.utils.ImageUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UiUtil;

/**
 * Fragment class adds NewsBeeps story items
 *
 */
public class NewsBeepDetailFragment extends Fragment implements View.OnClickListener {

    private String TAG = NewsBeepDetailFragment.class.getSimpleName();
    private NewsItems newsListItem;
    private String data;
    private int position, navPos, secPos;
    /**
     * Elapsed-realtime mark of the last accepted tap. It starts at 0, so the first tap passes once
     * the device has been up for more than a second.
     */
    private long mLastClickTime = 0;
    /**
     * Held per instance. It is not kept in the arguments bundle, so it is not restored with them;
     * a restored instance takes it from its parent fragment or activity when either implements it.
     */
    private NewsBeepClickListener clickListener;

    /**
     * Default instance method of Fragment
     */
    public static NewsBeepDetailFragment getInstance(int position, NewsItems listItems, NewsBeepClickListener mClickListener, int navPos, int secPos) {
        NewsBeepDetailFragment fragment = new NewsBeepDetailFragment();
        // The keys written here must match the ones onCreate reads back.
        Bundle bundle = new Bundle();
        bundle.putParcelable("news_item", listItems);
        bundle.putInt("position", position);
        bundle.putInt("navigation_position", navPos);
        bundle.putInt("section_position", secPos);
        fragment.clickListener = mClickListener;
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void reportItemClicked(View v){
        try{
            // A report is sent only when the item, its id and the listener are all present. The
            // link may be null and is passed on unchanged.
            if(newsListItem != null && newsListItem.id != null && clickListener != null){
                clickListener.onNewsItemClicked(v, newsListItem.id, newsListItem.link);
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Example: if the last accepted tap was at 5000 ms, a tap at 5600 ms is ignored (600 <
        // 1000) and one at 6100 ms is accepted. Only accepted taps move the mark, so holding a
        // burst of taps does not push the window forward.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        int viewId = v.getId();
        // All four views report the same way, and the receiver tells them apart by view id. Any
        // other view routed here still moves the throttle mark but reports nothing.
        if (viewId == R.id.storyDetailContainer || viewId == R.id.iv_close) {
            reportItemClicked(v);
        } else if (viewId == R.id.viewRight) {
            reportItemClicked(v);
            LogUtils.LOGD(TAG, "Clicked On Right");
        } else if (viewId == R.id.viewLeft) {
            reportItemClicked(v);
            LogUtils.LOGD(TAG, "Clicked On Left");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only used when getInstance supplied no listener. A parent fragment that implements the
        // interface wins over the host context.
        if (clickListener == null) {
            if (getParentFragment() instanceof NewsBeepClickListener) {
                clickListener = (NewsBeepClickListener) getParentFragment();
            } else if (context instanceof NewsBeepClickListener) {
                clickListener = (NewsBeepClickListener) context;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments the item stays null and all three indices stay 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            newsListItem = bundle.getParcelable("news_item");
            position = bundle.getInt("position");
            navPos = bundle.getInt("navigation_position");
            secPos = bundle.getInt("section_position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_beeps_detail, container, false);
        TextView tvHeadline = (TextView) view.findViewById(R.id.tvHeadline);
        ImageView ivStoryThumb = (ImageView) view.findViewById(R.id.iv_story_thumb);
        TextView tvStoryDetail = (TextView) view.findViewById(R.id.tvStoryDetail);
        LinearLayout descriptionView =  view.findViewById(R.id.description_container);

        RelativeLayout relMain = (RelativeLayout) view.findViewById(R.id.storyDetailContainer);
        View viewLeft = view.findViewById(R.id.viewLeft);
        View viewRight = view.findViewById(R.id.viewRight);
        ImageView ivClose = (ImageView)view.findViewById(R.id.iv_close);

        // A null or empty title hides the headline, so it takes no space in the layout.
        if (!TextUtils.isEmpty(newsListItem.title)) {
            tvHeadline.setVisibility(View.VISIBLE);
            tvHeadline.setText(newsListItem.getTitle());
        } else {
            tvHeadline.setVisibility(View.GONE);
        }

        viewRight.setOnClickListener(this);
        viewLeft.setOnClickListener(this);
        relMain.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        // The container is cleared first so that a recreated view does not stack a second set of
        // highlight rows.
        descriptionView.removeAllViews();
        ImageUtils.loadTopRoundImageIntoView(getActivity(),newsListItem.story_image, ivStoryThumb,  getResources().getDimension(R.dimen.native_author_margin_left));
        HighLightsTextUtil.printShortNews(getActivity(), descriptionView, newsListItem.highlights, UiUtil.getColorWrapper(getActivity(), R.color.body_text_1), this, 0, false);

        return view;
    }

}
