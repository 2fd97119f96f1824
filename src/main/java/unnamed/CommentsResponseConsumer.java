/*
 * One Rx Consumer class that routes the outcome of comment actions back to a CommentsListFragment,
 * with kind, fixed at construction, choosing the handler. Kinds 0, 2 and 4 take a retrofit
 * Response and report a successful dislike, like or abuse report; kinds 1 and 3, and any other
 * value, take a Throwable and go to the shared error handler.
 */
package unnamed;

import com.velvino.core.ui.comments.ui.CommentsListFragment;

import io.reactivex.rxjava3.functions.Consumer;

import retrofit2.Response;

public final class CommentsResponseConsumer implements Consumer {
    public final int kind;
    public final CommentsListFragment fragment;

    public CommentsResponseConsumer(CommentsListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object value) {
        // Each branch casts the value, so a success kind handed a Throwable throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                CommentsListFragment._access$onDisLikeCommentSuccess(this.fragment, (Response) value);
                return;
            case 1:
                CommentsListFragment._access$onResultsError(this.fragment, (Throwable) value);
                return;
            case 2:
                CommentsListFragment._access$onLikeCommentSuccess(this.fragment, (Response) value);
                return;
            case 3:
                CommentsListFragment._access$onResultsError(this.fragment, (Throwable) value);
                return;
            case 4:
                CommentsListFragment._access$onReportAbuseSuccess(this.fragment, (Response) value);
                return;
            default:
                CommentsListFragment._access$onResultsError(this.fragment, (Throwable) value);
                return;
        }
    }
}
