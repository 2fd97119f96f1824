/*
 * Binds candidate rows for a personalities list. It inflates the item layout and passes the
 * display work to PersonalitesViewHolder, along with the default image URL, picture scheme and
 * colors string given at construction. Click listeners set through setItemClickListeners are
 * copied into each holder when it is created.
 */
package com.velvino.core.electionNativee.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvino.core.R;
import com.velvino.core.electionNativee.adapter.vh.PersonalitesViewHolder;
import com.velvino.core.electionNativee.pojo.CandidateDetailData;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;

import java.util.List;

public class PersonalitesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; a null list reports zero items.
     */
    private List<CandidateDetailData> mPersonsList;
    private RecyclerViewFragment.ListItemClickListner mItemList;
    private BaseFragment.OnTrendingItemClickListner mTrendingListener;
    private BaseFragment.OnBreakinggItemClickListner mBreakingClickListener;
    private final String mDefaultImgUrl;
    private final String mPicScheme;
    private final String mColors;
    private int itemPos;

    public PersonalitesAdapter(List<CandidateDetailData> personsList, String defaultImgUrl, String mPicScheme, String colors) {
        this.mPersonsList = personsList;
        this.mDefaultImgUrl = defaultImgUrl;
        this.mPicScheme = mPicScheme;
        this.mColors = colors;
     }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_personalites, parent, false);
        PersonalitesViewHolder viewHolder = new PersonalitesViewHolder(view, mColors);
        // Listeners reach a holder only when it is created, so holders created before
        // setItemClickListeners keep the earlier values, which are null at first.
        viewHolder.setItemClickListeners(itemPos, mItemList, mTrendingListener, mBreakingClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PersonalitesViewHolder)holder).bindData(mPersonsList.get(position), mDefaultImgUrl, mPicScheme);
    }

    @Override
    public int getItemCount() {
        return mPersonsList != null ? mPersonsList.size() : 0;
    }

    /**
     * itemPos is stored as given and passed to every holder; it is not the row's adapter position.
     */
    public void setItemClickListeners(int itemPos, RecyclerViewFragment.ListItemClickListner mItemList,
                                      BaseFragment.OnTrendingItemClickListner mTrendingClickListener,
                                      BaseFragment.OnBreakinggItemClickListner mBreakingClickListener) {
        this.itemPos = itemPos;
        this.mItemList = mItemList;
        this.mTrendingListener = mTrendingClickListener;
        this.mBreakingClickListener = mBreakingClickListener;
    }
}
