package unnamed

import android.app.Activity
import android.text.TextUtils
import androidx.compose.material3.carousel.Keyline
import androidx.compose.material3.carousel.KeylineList
import androidx.compose.material3.carousel.KeylineListScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.ParagraphInfo
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseActivity

class ActionLambda(
    private val fromIndex: Int,
    private val toIndex: Int,
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {
    /**
     * kind picks the action and how target and p1 are cast. Any kind other than 0 or 1 runs the
     * deep-link case.
     */
    override fun invoke(p1: Any?): Unit = when (kind) {
        0 -> (target as Path).addPath(
            path = with(receiver = p1 as ParagraphInfo) {
                // The indices are made local to the paragraph, and the path is mapped back to
                // global coordinates before it is added.
                paragraph.getPathForRange(
                    start = fromIndex.toLocalIndex(),
                    end = toIndex.toLocalIndex()
                ).toGlobal()
            }
        )

        1 -> p1.let {
            it as KeylineListScope
            // On a copy, the keyline at fromIndex moves to toIndex, then all are re-added in that
            // order. For example, [a,b,c] moved from 0 to 2 gives [b,c,a].
            val workingItems: MutableList<Keyline> = (target as KeylineList).toMutableList()
            val removeAt: Keyline = workingItems[fromIndex]
            workingItems.removeAt(index = fromIndex)
            workingItems.add(index = toIndex, removeAt)
            workingItems.forEach { keyline ->
                it.add(size = keyline.size, isAnchor = keyline.isAnchor)
            }
        }

        else -> with(receiver = target as Activity) activity@{
            with(receiver = p1 as NewsItems) {
                val deepLink: String? =
                    if (!TextUtils.isEmpty(applink)) applink else link
                // Nothing happens when both are empty.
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
