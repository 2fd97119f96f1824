/*
 * Turns a news-item click into deep-link navigation. The stored target is cast to an Activity and
 * the argument to NewsItems. The item's link then goes to the activity's deep-link handler
 * together with the stored fromIndex and toIndex.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseActivity

class ActionLambda(
    private val fromIndex: Int,
    private val toIndex: Int,
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {
    /**
     * Every kind runs the deep-link case. (The library kinds that shared this class come from
     * their own libraries.)
     */
    override fun invoke(newsItem: Any?): Unit = when (kind) {
        else -> with(receiver = target as Activity) activity@{
            with(receiver = newsItem as NewsItems) {
                val deepLink: String? =
                    if (!TextUtils.isEmpty(applink)) applink else link
                // TextUtils.isEmpty treats null and "" alike, so an empty applink falls back to
                // link, and when both are empty nothing is dispatched.
                if (!TextUtils.isEmpty(deepLink)) (this@activity as BaseActivity).onHandleDeepLink(
                    null,
                    deepLink,
                    fromIndex,
                    toIndex,
                    false,
                    false,
                    false,
                    -1,
                    null,
                    -1,
                    false,
                    false,
                    false,
                    null,
                    "",
                    ""
                )
            }
        }

    }

}
