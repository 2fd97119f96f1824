/*
 * Runs one of two actions picked by caseIndex on an untyped target: case 0 returns a log string,
 * and any other case detaches a View.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.moengage.inapp.internal.engine.TAG
import com.moengage.inapp.internal.model.enums.TemplateAlignment

class AlignContainerLambda(
    private val target: Any,
    private val caseIndex: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> "$TAG alignContainer() : alignment: ${target as TemplateAlignment}"
            else -> {
                // The casts throw if target is not a View or its parent is null or not a
                // ViewGroup.
                val view = target as View
                val parent = view.parent as ViewGroup
                parent.removeView(view)
            }
        }
    }
}
