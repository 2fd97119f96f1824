/*
 * Posts a comment on the IO dispatcher and then reports the outcome through the fragment's
 * lopperPost. A non-empty server reply is shown, or a fixed text is shown instead when the build
 * name matches. An empty or null reply shows the failure string, but only while the fragment is
 * still attached.
 */
package unnamed

import android.text.TextUtils
import com.velvino.core.R
import com.velvino.core.config.model.UserInfo
import com.velvino.core.ui.comments.ui.CommentsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CommentPostCoroutine(
    fragment: CommentsFragment,
    info: UserInfo
) {
    // withContext suspends the caller until postComment returns, so the branches below always see
    // the finished reply.
    val result = withContext(Dispatchers.IO) {
        fragment.commentsDetailViewModel.postComment(
            message = fragment.commentsDetailViewModel.commentStatus,
            term3 = fragment.term2,
            term2 = fragment.term1,
            term1 = fragment.locator,
            locator = fragment.commentsDetailViewModel.getPostedBy(),
            postURL = fragment.overrideUrl,
            term8 = info.nick,
            term9 = info.isVerified,
            tags = fragment.getTags()
        )
    }
    // TextUtils.isEmpty is true for both null and "", so either reply counts as a failure.
    if (!TextUtils.isEmpty(
            result
        )
    ) {
        // This compares the literal "samplenews" case-insensitively against two names. Only a
        // match replaces the server reply with the fixed text below.
        if ("samplenews".equals("india", true) || "samplenews".equals("crickethi", true)) {
            fragment.lopperPost(
                "\u091f\u093f\u092a\u094d\u092a\u0923\u0940 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0927\u0928\u094d\u092f\u0935\u093e\u0926\n\u0906\u092a\u0915\u0940 \u091f\u093f\u092a\u094d\u092a\u0923\u0940 \u091c\u093e\u0901\u091a\u0928\u0947 \u0915\u0947 \u092c\u093e\u0926 \u092a\u094d\u0930\u0915\u093e\u0936\u093f\u0924 \u0915\u0940 \u091c\u093e\u090f\u0917\u0940\n"
            )
        } else {
            fragment.lopperPost(
                result ?: ""
            )
        }
    } else if (fragment.isAdded) {
        val string =
            fragment.requireContext().getString(R.string.post_comment_failed)
        fragment.lopperPost(
            string
        )
    }
}
