/*
 * Turns pages of comments into the two-level rows of an expandable list and routes every tap on
 * them to the fragment's click listener. The constructor reads the like and dislike labels and
 * takes the first page, and addCommentItemsToList appends later pages. Group positions map to
 * comments by halving, so getGroup, getChildrenCount and getChild all divide by two, and the group
 * type keeps the name and text layouts apart when views are recycled. Tapping a comment's reply
 * label writes its group position into replyPosition, where it stays for the posting code to read.
 */
package com.velvino.core.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.config.model.Comments;
import com.velvino.core.config.model.CommentsItem;
import com.velvino.core.config.model.Reply;
import com.velvino.core.databinding.CommentListItemBinding;
import com.velvino.core.databinding.CommentNameItemBinding;
import com.velvino.core.databinding.CommentReplyItemBinding;
import com.velvino.core.ui.BaseFragment;

import java.util.ArrayList;

import unnamed.CommentDislikeListener;

/**
 * A story's comments in the comments list: each comment takes two groups, its commenter's name
 * row (even position) and its text with the like, dislike, reply and report actions (odd
 * position), whose children are the comment's replies. Hence the listener halves a group position
 * to find the comment.
 */
public class CommentsListAdapter extends BaseExpandableListAdapter {

    /** No comment chosen to reply to: the next post is a top-level comment. */
    public static final int NO_REPLY = 999;

    /** The group position of the comment the next post answers; NO_REPLY when none. */
    public int replyPosition = NO_REPLY;

    private final Context mContext;
    private final ArrayList<CommentsItem> mComments = new ArrayList<>();
    private final BaseFragment.CommentsLikeDislikeClickListener mClickListener;
    private final String mLikeLabel;
    private final String mDislikeLabel;

    public CommentsListAdapter(Context context, Comments comments, BaseFragment.CommentsLikeDislikeClickListener clickListener) {
        mContext = context;
        mClickListener = clickListener;
        // Both labels are read once here, and bindCommon puts them in front of every count.
        mLikeLabel = context.getString(R.string.comment_like);
        mDislikeLabel = context.getString(R.string.comment_dislike);
        addCommentItemsToList(comments);
    }

    /**
     * Static reads of private fields, for callers that hold only the adapter instance.
     */
    public static String getLikeLabel(CommentsListAdapter adapter) {
        return adapter.mLikeLabel;
    }

    public static String getDislikeLabel(CommentsListAdapter adapter) {
        return adapter.mDislikeLabel;
    }

    public static BaseFragment.CommentsLikeDislikeClickListener getClickListener(CommentsListAdapter adapter) {
        return adapter.mClickListener;
    }

    /** A further page of comments joins the end of the list. */
    public void addCommentItemsToList(Comments comments) {
        // A null page, or a page with no list, adds nothing. Nothing here notifies the list view,
        // so the caller refreshes it after appending.
        if (comments != null && comments.getCommentsItemsList() != null) {
            mComments.addAll(comments.getCommentsItemsList());
        }
    }

    @Override
    public int getGroupCount() {
        // Each comment takes two groups, so three comments give six groups, numbered 0 to 5.
        return mComments.size() * 2;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Even groups are name rows and never expand. An odd group halves to its comment: group 5
        // gives comment 2, and a null reply list counts as zero.
        if (groupPosition % 2 == 0) return 0;
        ArrayList<Reply> replies = mComments.get(groupPosition / 2).replyItems;
        return replies == null ? 0 : replies.size();
    }

    @Override
    public CommentsItem getGroup(int groupPosition) {
        return mComments.get(groupPosition / 2);
    }

    @Override
    public Reply getChild(int groupPosition, int childPosition) {
        // There is no null check on replyItems: the list asks only for children that
        // getChildrenCount counted, and it counts zero when the list is null.
        return mComments.get(groupPosition / 2).replyItems.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, and with hasStableIds false the list does not use them to follow
        // rows across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getGroupTypeCount() {
        return 2;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Using parity as the type means a recycled convertView always comes from the same layout
        // as the row being bound, so bind() on either branch gets matching views.
        return groupPosition % 2;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CommentsItem item = getGroup(groupPosition);
        if (groupPosition % 2 == 0) {
            CommentNameItemBinding nameBinding = convertView == null
                    ? CommentNameItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
                    : CommentNameItemBinding.bind(convertView);
            nameBinding.name.setText(item.name);
            nameBinding.time.setText(item.created);
            return nameBinding.getRoot();
        }
        CommentListItemBinding binding = convertView == null
                ? CommentListItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : CommentListItemBinding.bind(convertView);
        // A new holder wraps the binding's views on every bind, and nothing is kept on the view
        // between binds.
        CommentGroupHolder holder = new CommentGroupHolder(binding.comment, binding.likeBtn, binding.likeCount,
                binding.dislikeBtn, binding.dislikeCount, binding.replies, binding.report);
        bindCommon(holder, item);
        // Two replies give the reply label followed by " (2)"; with no replies the bare label
        // shows.
        int replies = getChildrenCount(groupPosition);
        holder.repliesTextView.setText(replies > 0
                ? mContext.getString(R.string.comment_reply) + " (" + replies + ")"
                : mContext.getString(R.string.comment_reply));
        // Like, dislike and report all pass the group position, not the comment index, and the
        // receiver halves it.
        holder.likeButton.setOnClickListener(v -> mClickListener.onLikeClick(groupPosition));
        holder.dislikeButton.setOnClickListener(new CommentDislikeListener(this, groupPosition));
        holder.reportTextView.setOnClickListener(v -> mClickListener.onReportClick(groupPosition));
        // This only sets the field, which stays at this group until other code sets it back to
        // NO_REPLY.
        holder.repliesTextView.setOnClickListener(v -> replyPosition = groupPosition);
        // It is built after bindCommon has written the feed's counts and after the click listeners
        // are set.
        new CommentLikeListener(this).onFetch(item, holder);
        return binding.getRoot();
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Reply reply = getChild(groupPosition, childPosition);
        CommentReplyItemBinding binding = convertView == null
                ? CommentReplyItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : CommentReplyItemBinding.bind(convertView);
        binding.name.setText(reply.name);
        binding.time.setText(reply.created);
        // Reply rows fill the same seven-view holder, so bindCommon serves comments and replies
        // alike.
        CommentGroupHolder holder = new CommentGroupHolder(binding.comment, binding.likeBtn, binding.likeCount,
                binding.dislikeBtn, binding.dislikeCount, binding.replies, binding.report);
        bindCommon(holder, reply);
        // Reply rows share the reply view but offer no reply action, so the view is hidden rather
        // than left blank.
        holder.repliesTextView.setVisibility(View.GONE);
        // Reply callbacks carry the odd text group and the reply's index among that comment's
        // replies.
        holder.likeButton.setOnClickListener(v -> mClickListener.onChildLikeClick(groupPosition, childPosition));
        holder.dislikeButton.setOnClickListener(v -> mClickListener.onChildDisLikeClick(groupPosition, childPosition));
        holder.reportTextView.setOnClickListener(v -> mClickListener.onChildReportClick(groupPosition, childPosition));
        new CommentReplyLikeListener(this).onFetchChild(reply, holder);
        return binding.getRoot();
    }

    /** The text and the counts as the feed gives them; the like listeners then add this reader's vote. */
    private void bindCommon(CommentGroupHolder holder, CommentsItem item) {
        holder.commentTextView.setText(item.comment);
        // A null or empty count shows as 0: likes "" gives the like label followed by " (0)". The
        // dislike count comes from getUnlikes.
        holder.likeTextView.setText(mLikeLabel + " (" + (TextUtils.isEmpty(item.getLikes()) ? "0" : item.getLikes()) + ")");
        holder.dislikeTextView.setText(mDislikeLabel + " (" + (TextUtils.isEmpty(item.getUnlikes()) ? "0" : item.getUnlikes()) + ")");
        holder.reportTextView.setText(R.string.comment_report);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver clicks on reply rows.
        return true;
    }

    /**
     * The views of one comment or reply row.
     */
    public static class CommentGroupHolder {
        public final TextView commentTextView;
        public final ImageView likeButton;
        public final TextView likeTextView;
        public final ImageView dislikeButton;
        public final TextView dislikeTextView;
        public final TextView repliesTextView;
        public final TextView reportTextView;

        public CommentGroupHolder(TextView commentTextView, ImageView likeButton, TextView likeTextView,
                                  ImageView dislikeButton, TextView dislikeTextView, TextView repliesTextView,
                                  TextView reportTextView) {
            this.commentTextView = commentTextView;
            this.likeButton = likeButton;
            this.likeTextView = likeTextView;
            this.dislikeButton = dislikeButton;
            this.dislikeTextView = dislikeTextView;
            this.repliesTextView = repliesTextView;
            this.reportTextView = reportTextView;
        }
    }
}
