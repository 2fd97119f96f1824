/*
 * Does for reply rows what CommentLikeListener does for top-level comments. onFetchChild reads a
 * Reply's liked and disliked flags and updates the shared CommentGroupHolder's count text and the
 * enabled state of its buttons. onFetch is empty, so top-level comments are ignored here.
 */
package com.velvino.core.ui.adapters;

import android.text.TextUtils;

import com.velvino.core.config.model.CommentsItem;
import com.velvino.core.config.model.Reply;
import com.velvino.core.ui.comments.util.CommentUtil;

public final class CommentReplyLikeListener implements CommentUtil.IsCommentLikedInterface {
    public final CommentsListAdapter adapter;

    public CommentReplyLikeListener(CommentsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onFetchChild(Reply reply, CommentsListAdapter.CommentGroupHolder holder) {
            // A null reply changes nothing on the holder.
            if (reply != null) {
                if (reply.isLiked()) {
                    // Stored likes plus one are shown: "0" or an empty value both display " (1)"
                    // after the label. A non-numeric value throws NumberFormatException from
                    // parseInt.
                    if (!TextUtils.isEmpty(reply.getLikes()))
                        holder.likeTextView.setText(CommentsListAdapter.getLikeLabel(adapter) + " (" + ((Integer.parseInt(reply.getLikes()) + 1)) + ")");
                    else
                        holder.likeTextView.setText(CommentsListAdapter.getLikeLabel(adapter) + " (" + ((Integer.parseInt("0") + 1)) + ")");
                    // Disabling the like button and enabling dislike leaves only the switch to the
                    // other reaction available.
                    holder.likeButton.setEnabled(false);
                    holder.dislikeButton.setEnabled(true);

                } else if (reply.isDisliked()) {
                    if (!TextUtils.isEmpty(reply.getUnlikes()))
                        holder.dislikeTextView.setText(CommentsListAdapter.getDislikeLabel(adapter) + " (" + ((Integer.parseInt(reply.getUnlikes()) + 1)) + ")");
                    else
                        holder.dislikeTextView.setText(CommentsListAdapter.getDislikeLabel(adapter) + " (" + ((Integer.parseInt("0") + 1)) + ")");
                    holder.dislikeButton.setEnabled(false);
                    holder.likeButton.setEnabled(true);


                } else {
                    // With neither flag set, both reaction buttons remain enabled.
                    holder.dislikeButton.setEnabled(true);
                    holder.likeButton.setEnabled(true);
                }
            }

    }

    @Override
    public final void onFetch(CommentsItem commentsItem, CommentsListAdapter.CommentGroupHolder holder) {

    }
}
