package unnamed

import android.view.View

import com.velvino.core.utils.ApplicationUtils

/**
 * offset is an Int captured with capture. The secondary constructor only swaps the argument order.
 */
class MultiCaseLambda6(
    val offset: Int,
    val capture: Any?,
    val caseId: Int
) : Function1<Any?, Any?> {
    constructor(capture: Any?, offset: Int, caseId: Int) : this(offset, capture, caseId)

    // Every caseId sizes the view. (The library cases that shared this class come from their own
    // libraries; case 0 called CardListingViewModel.postReadyState, which that class lacks.)
    override fun invoke(payload: Any?): Any? = when (caseId) {
        else -> {
            capture as View
            val screenHeight = ApplicationUtils.getScreenHeight(capture.context)
            // offset is a percentage of screen height: 30 on 2000 px gives 600. Integer division
            // truncates.
            val targetHeight = screenHeight * offset / 100
            capture.layoutParams = capture.layoutParams.apply { height = targetHeight }
            Unit
        }
    }
}
