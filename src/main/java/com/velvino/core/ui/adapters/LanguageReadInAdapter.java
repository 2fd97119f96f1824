/*
 * Lists strings as single-text rows and passes the tapped position and its string to a
 * RecyclerViewFragment.ListItemClickListner. The list starts as null and arrives later through
 * setDataList, which refreshes every row; until then getItemCount reports zero, so nothing is
 * bound.
 */
package com.velvino.core.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.ui.RecyclerViewFragment;

import java.util.List;

public class LanguageReadInAdapter extends RecyclerView.Adapter<LanguageReadInAdapter.ItemViewHolder> {
    private Context mContext;
    private RecyclerViewFragment.ListItemClickListner mItemClickListner;
    private List<String> mDataList;

    public LanguageReadInAdapter(Context context, RecyclerViewFragment.ListItemClickListner itemClickListner) {
        this.mContext = context;
        this.mItemClickListner = itemClickListner;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.langauge_readin_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The tag is put on the text view, not the row, because the click listener is registered
        // on the text view and reads the tag from it.
        holder.textView.setText(mDataList.get(position));
        holder.textView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps onBindViewHolder from being called before
        // setDataList.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * The given list itself is kept, and notifyDataSetChanged makes every visible row rebind from
     * it.
     */
    public void setDataList(List<String> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text1);
            textView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The string is looked up in the current list when the tap happens, using the position
            // from the last bind; the fourth argument is always null.
            if (mItemClickListner != null) {
                int pos = (int) view.getTag();
                mItemClickListner.onItemClicked(pos, mDataList.get(pos), view, null);
            }
        }
    }
}
