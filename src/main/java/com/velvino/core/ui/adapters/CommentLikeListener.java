/*
 * Shows the current user's reaction on a top-level comment row. onFetch takes a CommentsItem and
 * updates the holder's like or dislike count text and the enabled state of both buttons. Label
 * text comes from the adapter's static label getters. onFetchChild is empty, so reply rows are
 * left alone here.
 */
package com.velvino.core.ui.adapters;

import android.text.TextUtils;

import com.velvino.core.config.model.CommentsItem;
import com.velvino.core.config.model.Reply;
import com.velvino.core.ui.comments.util.CommentUtil;

public final class CommentLikeListener implements CommentUtil.IsCommentLikedInterface {

    public final CommentsListAdapter adapter;


    public CommentLikeListener(CommentsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onFetchChild(Reply reply, CommentsListAdapter.CommentGroupHolder holder) {

    }

    @Override
    public final void onFetch(CommentsItem commentsItem, final CommentsListAdapter.CommentGroupHolder holder) {
            // A null item leaves the row exactly as it was bound.
            if (commentsItem!= null) {
                if (commentsItem.isLiked()) {
                    // The shown count is the stored count plus one: likes "7" gives the like label
                    // followed by " (8)", and an empty or null count gives " (1)". A non-numeric
                    // count makes parseInt throw NumberFormatException.
                    if (!TextUtils.isEmpty(commentsItem.getLikes()))
                        holder.likeTextView.setText(CommentsListAdapter.getLikeLabel(adapter) + " (" + ((Integer.parseInt(commentsItem.getLikes()) + 1)) + ")");
                    else
                        holder.likeTextView.setText(CommentsListAdapter.getLikeLabel(adapter) + " (" + ((Integer.parseInt("0") + 1)) + ")");
                    // The chosen reaction's button is disabled and the opposite one enabled, so
                    // the user can switch but not react the same way again.
                    holder.likeButton.setEnabled(false);
                    holder.dislikeButton.setEnabled(true);
                } else if (commentsItem.isDisliked()) {
                    if (!TextUtils.isEmpty(commentsItem.getUnlikes()))
                        holder.dislikeTextView.setText(CommentsListAdapter.getDislikeLabel(adapter) + " (" + ((Integer.parseInt(commentsItem.getUnlikes()) + 1)) + ")");
                    else
                        holder.dislikeTextView.setText(CommentsListAdapter.getDislikeLabel(adapter) + " (" + ((Integer.parseInt("0") + 1)) + ")");
                    holder.dislikeButton.setEnabled(false);
                    holder.likeButton.setEnabled(true);


                } else {
                    // With no recorded reaction both buttons stay usable.
                    holder.dislikeButton.setEnabled(true);
                    holder.likeButton.setEnabled(true);
                }
            }
    }
}
