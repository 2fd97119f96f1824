/*
 * Builds container-margin log text lazily, each message prefixed with the engine tag.
 */
package unnamed

import com.moengage.inapp.internal.engine.BaseViewEngine

class ContainerMarginLogMessage(
    private val engine: BaseViewEngine,
    private val kind: Int,
) : () -> String {
    /**
     * Kind 0 includes the view-creation metadata, 1 the portrait skip, 2 a bare prefix, and any
     * other value the null-activity case.
     */
    override fun invoke(): String = when (kind) {
        0 -> "${engine.tag} setContainerMargin(): ViewCreationMeta : ${engine.viewCreationMeta}"
        1 -> "${engine.tag} setContainerMargin(): Setting Margin not required in Portrait Mode"
        2 -> "${engine.tag} setContainerMargin(): "
        else -> "${engine.tag} setContainerMargin() : Activity is null, returning"
    }

}
