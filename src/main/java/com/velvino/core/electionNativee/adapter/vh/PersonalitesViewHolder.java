/*
 * Binds a candidate card in the personalities list: the name with a bold party, a status badge,
 * the region and a photo. The photo is first fetched from a template URL through the shared Volley
 * ImageLoader; on failure a NetworkImageView loads the fallback picture URL instead. Status colors
 * come from a comma-separated list given at construction. Clicks forward the position stored by
 * setItemClickListeners to whichever listeners are set.
 */
package com.velvino.core.electionNativee.adapter.vh;

import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.velvino.core.R;
import com.velvino.core.electionNativee.pojo.CandidateDetailData;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;

public class PersonalitesViewHolder extends RecyclerView.ViewHolder{

    private ImageView img;
    private TextView name;
    private TextView status;
    private TextView region;
    private NetworkImageView imageViewNetwork;
    private ImageLoader.ImageContainer mImageContainer;

    private int mItemPos;
    private RecyclerViewFragment.ListItemClickListner mItemClickListener;
    private BaseFragment.OnTrendingItemClickListner mTrendingClickListener;
    private BaseFragment.OnBreakinggItemClickListner mBreakingClickListener;

    /**
     * Status colors as hex digits without '#': index 0 for won or leading, 1 for lost or trailing,
     * 2 for any other status.
     */
    private String[] colors;

    public PersonalitesViewHolder(@NonNull View itemView, String colors) {
        super(itemView);
        img = (ImageView) itemView.findViewById(R.id.image_view);
        name = (TextView) itemView.findViewById(R.id.tv_candidate_name);
        status = (TextView) itemView.findViewById(R.id.tv_status_loc);
        region = (TextView) itemView.findViewById(R.id.tv_area);

        imageViewNetwork = (NetworkImageView) itemView.findViewById(R.id.image_view_ni);

        // A string with no comma leaves colors null, so status coloring is skipped on every bind.
        if(!TextUtils.isEmpty(colors) && colors.contains(","))
            this.colors = colors.split(",");

        // The position and listeners are read at click time, so setItemClickListeners must run
        // after each rebind for clicks to report the right item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mItemClickListener!=null)
                    mItemClickListener.onItemClicked(mItemPos,null,null,null);
                if(mTrendingClickListener!=null)
                    mTrendingClickListener.onTrendingItemClciked(mItemPos, null);

                if(mBreakingClickListener!=null)
                    mBreakingClickListener.onBreakingItemClciked(mItemPos);
            }
        });
    }

    public void bindData(CandidateDetailData data,String picUrl,String imageUrl) {
        // The "@cand_name" placeholder is filled with getCd(), with spaces encoded as %20, so "A
        // B" becomes "A%20B".
        imageUrl = imageUrl.replace("@cand_name",data.getCd().replace(" ","%20"));

        String finalPicUrl = picUrl;
        // Holders are recycled, so the previous row's pending image request is cancelled before a
        // new one starts; otherwise a late response could paint the wrong photo.
        if(mImageContainer!=null)
            mImageContainer.cancelRequest();
        img.setVisibility(View.VISIBLE);
        imageViewNetwork.setVisibility(View.GONE);
        mImageContainer = VolleyRequestQueue.getInstance().getImageLoader().get(imageUrl, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // When the image is not cached, Volley first calls this with isImmediate true and
                // a null bitmap, which clears the old photo until the real bitmap arrives.
                img.setImageBitmap(response.getBitmap());
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the plain image view is hidden and the NetworkImageView loads picUrl
                // instead.
                img.setVisibility(View.GONE);
                imageViewNetwork.setVisibility(View.VISIBLE);
                imageViewNetwork.setImageUrl(finalPicUrl, VolleyRequestQueue.getInstance().getImageLoader());
            }
        });

        // A getCd() of "?" is shown as an empty name.
        String nm= data.getCd().equals("?")?"":data.getCd();
        CharSequence text = nm+" | <b>"+data.getP()+"</b>";
        name.setText(Html.fromHtml(text.toString()));
        status.setText(data.getSta() == null ? "" : data.getSta().trim());

        // Coloring needs a non-empty status and at least three colors. For example, "Trailing"
        // uses colors[1] for the badge background and the region text, with white badge text.
        if(!TextUtils.isEmpty(data.getSta()) && colors!=null && (2 < colors.length)){
            int color = -1;
            if(data.getSta().equalsIgnoreCase("won") || data.getSta().equalsIgnoreCase("leading")) {
                color = Color.parseColor("#"+colors[0]);
            }else if(data.getSta().equalsIgnoreCase("lost") || data.getSta().equalsIgnoreCase("trailing")){
                color = Color.parseColor("#"+colors[1]);
            }else {
                color = Color.parseColor("#"+colors[2]);
            }
            status.setBackgroundColor(color);
            status.setTextColor(Color.WHITE);
            region.setTextColor(color);
        }

        region.setText(data.getNm());

    }

    public void setItemClickListeners(int position,RecyclerViewFragment.ListItemClickListner mItemClickListener,BaseFragment.OnTrendingItemClickListner mTrendingClickListener,BaseFragment.OnBreakinggItemClickListner mBreakingClickListener) {
        this.mItemPos = position;
        this.mItemClickListener = mItemClickListener;
        this.mTrendingClickListener = mTrendingClickListener;
        this.mBreakingClickListener = mBreakingClickListener;
    }
}
