package unnamed

import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.NewsListingFragment

/**
 * lambdaType selects the branch in invoke. Each branch casts first, second and third to its own
 * classes, so they must match the type. A type without a branch does nothing. (The library types
 * that shared this class come from their own libraries.)
 */
internal class MultiCaseFunction12(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Int,
    val lambdaType: Int,
) : (Any?) -> Unit {

    /**
     * Fixes type 4. Its parameters list second before first, but they are stored by name.
     */
    constructor(second: NewsListingFragment, first: BaseActivity, third: NewsItems, fourth: Int) :
        this(first, second, third, fourth, 4)

    override fun invoke(result: Any?) {
        when (lambdaType) {
            4 -> {
                NewsListingFragment.onVoiceHostsLoaded(
                    second as NewsListingFragment,
                    first as BaseActivity,
                    third as NewsItems,
                    fourth,
                    result as List<String>?,
                )
            }
        }
    }
}
