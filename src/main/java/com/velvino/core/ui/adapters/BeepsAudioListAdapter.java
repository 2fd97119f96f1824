/*
 * Lists the player's audio queue and marks the playing row. Rows bind straight from the list the
 * adapter was given, and mPlayingIndex decides which row shows the progress ring. A tap moves that
 * index, rebinds the old and new rows and reports the new position to the listener. appendItems
 * grows the same list, so new stories show up as rows at its end.
 */
package com.velvino.core.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.databinding.BeepsAudioListItemBinding;
import com.velvino.core.utils.TimeUtils;

import java.util.List;

/**
 * The queue of the beeps audio player: one row per story of the listing that has audio, the
 * playing one marked by its progress ring. A tap on a row asks the listener to play that index.
 */
public class BeepsAudioListAdapter extends RecyclerView.Adapter<BeepsAudioListAdapter.QueueHolder> {

    public interface OnQueueItemClickListener {
        void onQueueItemClick(int adapterPosition);
    }

    private final Context mContext;
    /**
     * Held, not copied: the caller's list must be mutable, since appendItems adds to it.
     */
    private final List<NewsItems> mItems;
    private final int mNavigationPos;
    private final String mNavTitle;
    private final String mSectionTitle;
    private final OnQueueItemClickListener mListener;
    private int mPlayingIndex;

    public BeepsAudioListAdapter(Context context, int playIndex, List<NewsItems> items, int navigationPos,
                                 String navTitle, String sectionTitle, OnQueueItemClickListener listener) {
        mContext = context;
        mPlayingIndex = playIndex;
        mItems = items;
        mNavigationPos = navigationPos;
        mNavTitle = navTitle;
        mSectionTitle = sectionTitle;
        mListener = listener;
    }

    /**
     * Stories loaded after the queue was built join its end; the list is the one the player
     * plays from, so they become playable too.
     */
    public void appendItems(List<NewsItems> newItems) {
        // Inserted rows start at the old size: with 10 items and 5 new ones, rows 10 to 14 are
        // announced.
        int start = mItems.size();
        mItems.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    @NonNull
    @Override
    public QueueHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QueueHolder(BeepsAudioListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QueueHolder holder, int position) {
        NewsItems item = mItems.get(position);
        holder.binding.tvQueueTitle.setText(item.title);
        // An empty duration shows blank rather than being formatted.
        holder.binding.tvQueueDuration.setText(TextUtils.isEmpty(item.media_duration) ? "" : TimeUtils.getVideoDuration(item.media_duration));
        holder.binding.pbQueueDuration.setVisibility(position == mPlayingIndex ? View.VISIBLE : View.GONE);
        // The thumbnail is preferred; the full image is used when it is empty.
        String image = !TextUtils.isEmpty(item.thumb_image) ? item.thumb_image : item.image;
        Glide.with(mContext).load(image).into(holder.binding.ivQueueThumb);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind, so it stays right after rows
            // are inserted; NO_POSITION, while a layout is pending, is ignored.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            int previous = mPlayingIndex;
            mPlayingIndex = adapterPosition;
            // Both rows rebind so the ring moves: with row 2 playing, a tap on row 5 redraws rows
            // 2 and 5. Tapping the playing row rebinds it twice.
            notifyItemChanged(previous);
            notifyItemChanged(adapterPosition);
            if (mListener != null) mListener.onQueueItemClick(adapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class QueueHolder extends RecyclerView.ViewHolder {
        final BeepsAudioListItemBinding binding;

        QueueHolder(BeepsAudioListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
