package unnamed

import android.content.Context
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseActivity

/**
 * The "see more" button under a capped widget table: opens the widget's app link, as a tap on the
 * card does, when the widget is shown inside a BaseActivity.
 */
class WidgetActionCallback(
    private val context: Context,
    private val item: NewsItems,
    private val menuId: Int,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        val activity = context as? BaseActivity ?: return
        activity.onHandleDeepLink(item, item.applink, menuId, position, false, false, true, -1, null, -1, false, false, false, null, "", "")
    }
}
