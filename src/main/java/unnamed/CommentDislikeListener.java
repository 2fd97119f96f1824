/*
 * Forwards a click on a comment row's dislike control to the click listener held by the adapter,
 * passing the row position captured when this listener was built.
 */
package unnamed;

import android.view.View;

import com.velvino.core.ui.adapters.CommentsListAdapter;

// Click listener for the dislike action on a comment row
public final class CommentDislikeListener implements View.OnClickListener {
    public final CommentsListAdapter adapter;
    public final int position;

    public CommentDislikeListener(CommentsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View it) {
        CommentsListAdapter.getClickListener(this.adapter).onDisLikeClick(this.position);
    }
}
